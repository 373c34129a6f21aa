/*
 * Lets the user pay a black card recharge order by Alipay or WeChat. onCreate reads the amount and
 * order number from the intent, shows the amount, lists the two methods and starts a countdown on
 * passTime; tapping a method stores its position in mPosition. The pay button sends orderNo to the
 * presenter's Alipay or WeChat call, and the View callbacks take the JSON reply. Only when the
 * reply's success flag is true is its result handed to the Alipay helper, or parsed into WXPayVo
 * for WeChat pay.
 */
package com.belteno.android.app.mvp.blackcard.pay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.alipay.AliPayHandler;
import com.belteno.android.app.alipay.AliPayUtils;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.pay.ChoosePayAdapter;
import com.belteno.android.app.mvp.pay.ChoosePayVo;
import com.belteno.android.app.mvp.pay.PayContract;
import com.belteno.android.app.mvp.pay.PayPresenter;
import com.belteno.android.app.mvp.pay.WXPayUtil;
import com.belteno.android.app.mvp.pay.WXPayVo;
import com.belteno.android.app.util.TextViewTimeCount;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BlackCardChoosePay extends BaseActivity<PayContract.Presenter> implements PayContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.pass_time)
    TextView passTime;
    @BindView(R.id.choose_pay)
    RecyclerView choosePay;
    @BindView(R.id.pay_money)
    TextView payMoney;

    @BindView(R.id.pay)
    TextView pay;
    private TextViewTimeCount tc;
    private NumberFormat numberFormat;
    private AliPayHandler aliPayHandler;
    private double amount;
    private int mPosition = 0;//选择支付方式 0支付宝 1 微信
    private String orderNo;

    /**
     * Countdown length in seconds; onCreate turns it into 900 × 1000 = 900000 ms.
     */
    private long result = 900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_card_choose_pay);
        ButterKnife.bind(this);

        initToolBar(toolbar,true,"");
        // Without a "pay" extra the amount is -1.
        amount = getIntent().getDoubleExtra("pay",-1);
        orderNo = getIntent().getStringExtra("orderNo");
        toolbarTitle.setText("黑卡充值");
        // The instance is not stored here; onViewClicked calls mPresenter, which this class
        // assigns only in setPresenter.
        new PayPresenter(this);
        numberFormat = NumberFormat.getCurrencyInstance();
        // Caps the formatted amount at two decimals; the currency symbol and grouping follow the
        // default locale.
        numberFormat.setMaximumFractionDigits(2);
        String money = numberFormat.format(amount);

        // Alipay outcomes only raise a toast; a checking result shows nothing.
        aliPayHandler = new AliPayHandler() {
                    @Override
                    protected void onSuccess() {
                        ToastUtils.show("支付成功");
                    }

                    @Override
                    protected void onChecking() {
                    }

                    @Override
                    protected void onFail() {
                        ToastUtils.show("取消支付");
                    }
                };
                // The formatted amount is split after its first character, so that character is
                // drawn at size 12 and the rest at 18, after a label of size 14.
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color)).text(money.substring(0, 1), 12, getResources().getColor(R.color.money_color)).text(money.substring(1, money.length()), 18, getResources().getColor(R.color.money_color))
                        .build();
                payMoney.setText(spans);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        choosePay.setLayoutManager(new LinearLayoutManager(this));

        final ChoosePayAdapter adapter = new ChoosePayAdapter(R.layout.item_choose_pay,getList());
        choosePay.setAdapter(adapter);

        // Counts down from 900000 ms in 1000 ms steps and is handed the passTime view.
        tc = new TextViewTimeCount(result*1000,1000,passTime);
        tc.start();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                mPosition = position;
                // The adapter's selection is set too and every row redrawn, so the highlight moves
                // to the tapped row.
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.pay)
    public void onViewClicked() {
        // Any other mPosition sends nothing.
        switch (mPosition){
            case 0://支付宝
                mPresenter.AliPay(orderNo,2);
                break;
            case 1://微信
                mPresenter.WxPay(orderNo,2);
                break;
        }
    }


    /**
     * 支付方式列表
     */
    private List<ChoosePayVo> getList(){
        // Array order fixes the positions: index 0 is Alipay and index 1 WeChat, matching the
        // cases in onViewClicked, so pic and name must keep the same length and order.
        int[] pic = {R.mipmap.ic_ali_pay,R.mipmap.ic_wx_pay};
        String[] name = {"支付宝","微信"};
        List<ChoosePayVo> list = new ArrayList<>();
        for (int i=0;i<pic.length;i++){
            list.add(new ChoosePayVo(name[i],pic[i]));
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops along with the screen.
        if (tc != null) {
            tc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(@NonNull PayContract.Presenter presenter) {
        // A null presenter throws instead of being stored.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onAliPaySuccess(String json) {
        JSONObject object = JSON.parseObject(json);
        // A false success flag ends here with no message.
        if (object.getBoolean("success")) {
            String orderString = object.getString("result");
            AliPayUtils payUtils = new AliPayUtils(this,aliPayHandler);
            payUtils.pay(orderString);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onWXPaySuccess(String json) {
        JSONObject object = JSON.parseObject(json);
        if (object.getBoolean("success")) {
            // order_type is saved before WXPayUtil.Pay starts, so the value is already stored when
            // the payment begins.
            Util.saveSharedPreferences(this, "order_type", 2L);
            // The "result" field holds a nested JSON string, which is parsed on its own into
            // WXPayVo.
            WXPayVo vo = JSONObject.parseObject(object.getString("result"), WXPayVo.class);
            WXPayUtil.Pay(this, vo.getAppid(), vo.getMch_id(), vo.getPrepay_id(), vo.getWxpackage(),
                    vo.getNonce_str(), vo.getTimestamp(), vo.getSign());
        }
    }
}
