package com.belteno.android.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belteno.android.app.bus.PayBus;
import com.belteno.android.app.mvp.home.home.charitable.CharitableResult;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.wxUtil.wxConstant;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.Bus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果, handed on as the screen that started the payment handles its Alipay result. That
 * screen left its kind under SP "order_type": 2 an order from OrderPayActivity, which also left
 * its "order_no" (its detail opens, paid or not), or a black-card top-up from BlackCardChoosePay
 * (a toast); 1 and 4 a payment from PayActivity (the result page when paid); 101 a recharge
 * waiting for PayBus.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, wxConstant.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        long orderType = Util.getSharedPreferencesLong(this, "order_type");
        boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
        String orderNo = Util.getSharedPreferences(this, "order_no");
        if (orderType == 2 && orderNo != null) {
            Util.removeKeySharedPreferences(this, "order_no");
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_no", orderNo);
            startActivity(intent);
        } else if (orderType == 2) {
            ToastUtils.show(paid ? "支付成功" : "取消支付");
        } else if ((orderType == 1 || orderType == 4) && paid) {
            startActivity(new Intent(this, CharitableResult.class));
        } else if (orderType == 101) {
            if (paid) {
                Bus.getDefault().post(new PayBus());
            } else {
                ToastUtils.show("充值失败");
            }
        }
        finish();
    }
}
