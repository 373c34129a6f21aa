/*
 * Shows the details of one recharge order. onCreate reads an order number and a type code from the
 * launching Intent, and initView picks a branch: "0" sets up the phone-recharge header and
 * request, "2" the oil-card ones, and any other code leaves the type row blank and sends no
 * request. On a success flag, each request parses "result" into rechargeVo, fills the amount,
 * status, info and order text, shows the pay row only for flag "0", and stores the account.
 * Tapping that row passes rechargeVo, account and timepass to RechargePayActivity.
 */
package com.belteno.android.app.recharge;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recharge.vo.RechargeRecordVo;
import com.belteno.android.app.util.Constant;
import com.belteno.android.app.util.Util;

import java.util.HashMap;
import java.util.Map;

public class RechargeDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tv_rechargeType)
    TextView tvRechargeType;
    @BindView(R.id.tv_rechargeCount)
    TextView tvRechargeCount;
    @BindView(R.id.tv_rechargeStatus)
    TextView tvRechargeStatus;
    @BindView(R.id.tv_rechargeInfo)
    TextView tvRechargeInfo;
    @BindView(R.id.tv_orderInfo)
    TextView tvOrderInfo;
    @BindView(R.id.tv_goRecharge)
    TextView tvGoRecharge;
    @BindView(R.id.rl_goRecharge)
    RelativeLayout rlGoRecharge;
    /**
     * This is the only parameter sent to either detail endpoint.
     */
    private String orderno;
    /**
     * Compared as text, so "0" and "2" must arrive as strings. getStringExtra gives null for a
     * missing or non-string extra, and null matches neither branch.
     */
    private String type;
    /**
     * Stays null until a detail request succeeds; the pay screen later receives the whole object.
     */
    private RechargeRecordVo rechargeVo;
    /**
     * Holds the phone number for type "0" or the game_userid for type "2", taken from the response
     * for the pay screen.
     */
    private String account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
        ButterKnife.bind(this);

        orderno = getIntent().getStringExtra("orderno");
        type = getIntent().getStringExtra("type");

        // Runs after binding because it writes into the bound views.
        initView();
    }

    private void initView() {
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("充值详情");

        if (TextUtils.equals("0",type)){
            //手机充值
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_mobile_recharge);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvRechargeType.setText("手机充值");
            // setCompoundDrawables draws the icon at its set bounds, so the bounds must be set
            // first; the icon goes on the left of the text.
            tvRechargeType.setCompoundDrawables(drawable,null,null,null);

            getPhoneOrderDetail();

        }else if (TextUtils.equals("2",type)){
            //加油卡充值
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_pour_oil_round);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvRechargeType.setText("加油卡充值");
            tvRechargeType.setCompoundDrawables(drawable,null,null,null);
            getOilOrderDetail();
        }

    }

    /**
     * Same flow as getPhoneOrderDetail. It differs only in the endpoint, the account field
     * (game_userid) and the label on the order-info text.
     */
    private void getOilOrderDetail() {

        Map<String,Object> params = new HashMap<>();
        params.put("orderno",orderno);

        RetrofitManager.getInstance().post("chargeOil/getOilOrderDetail", params, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {

                JSONObject obj = JSON.parseObject(response);
                // The boolean "success" gates everything below; when it is false the screen is
                // left as it was.
                boolean success = obj.getBoolean("success");

                if (success){

                    rechargeVo = JSON.parseObject(obj.getString("result"),RechargeRecordVo.class);

                    tvRechargeCount.setText(Util.decimalFormatMoney(rechargeVo.getTotal()));
                    // The flag code picks both the status text and its color from Constant maps
                    // keyed by the same flag.
                    tvRechargeStatus.setText(Constant.rechargeStatusMap.get(rechargeVo.getFlag()));
                    tvRechargeStatus.setTextColor(ContextCompat.getColor(RechargeDetailActivity.this, Constant.rechargeStatusColorMap.get(rechargeVo.getFlag())));
                    // Five lines in a fixed order: the remark (a placeholder when empty), the
                    // account, the total, the paid amount and the pay-type label.
                    tvRechargeInfo.setText(((TextUtils.isEmpty(rechargeVo.getRemark())) ? "空" : rechargeVo.getRemark()) + "\n" +
                            rechargeVo.getGame_userid() + "\n" +
                            Util.decimalFormatMoney(rechargeVo.getTotal()) + "\n" +
                            Util.decimalFormatMoney(rechargeVo.getPay()) + "\n" +
                            Constant.payTypeMap.get(rechargeVo.getPay_type()));

                    tvOrderInfo.setText("加油卡充值\n" +
                            rechargeVo.getOrderid() + "\n" +
                            rechargeVo.getCreate_time());

                    // Only flag "0" shows the pay row. Every other flag, including null, hides it.
                    if (TextUtils.equals("0",rechargeVo.getFlag())){
                        rlGoRecharge.setVisibility(View.VISIBLE);
                    }else {
                        rlGoRecharge.setVisibility(View.GONE);
                    }

                    account = rechargeVo.getGame_userid();

                }
            }

            // Errors and completion change nothing on screen.
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Posts the order number to chargePhone/getPhoneOrderDetail and fills the same views as the
     * oil-card request, with the phone number as the account.
     */
    private void getPhoneOrderDetail() {

        Map<String,Object> params = new HashMap<>();
        params.put("orderno",orderno);

        RetrofitManager.getInstance().post("chargePhone/getPhoneOrderDetail", params, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {

                JSONObject obj = JSON.parseObject(response);
                boolean success = obj.getBoolean("success");

                if (success){

                    rechargeVo = JSON.parseObject(obj.getString("result"),RechargeRecordVo.class);

                    tvRechargeCount.setText(Util.decimalFormatMoney(rechargeVo.getTotal()));
                    tvRechargeStatus.setText(Constant.rechargeStatusMap.get(rechargeVo.getFlag()));
                    tvRechargeStatus.setTextColor(ContextCompat.getColor(RechargeDetailActivity.this, Constant.rechargeStatusColorMap.get(rechargeVo.getFlag())));
                    tvRechargeInfo.setText(((TextUtils.isEmpty(rechargeVo.getRemark())) ? "空" : rechargeVo.getRemark()) + "\n" +
                            rechargeVo.getPhoneno() + "\n" +
                            Util.decimalFormatMoney(rechargeVo.getTotal()) + "\n" +
                            Util.decimalFormatMoney(rechargeVo.getPay()) + "\n" +
                            Constant.payTypeMap.get(rechargeVo.getPay_type()));

                    tvOrderInfo.setText("手机充值\n" +
                            rechargeVo.getOrderid() + "\n" +
                            rechargeVo.getCreate_time());


                    if (TextUtils.equals("0",rechargeVo.getFlag())){
                        rlGoRecharge.setVisibility(View.VISIBLE);
                    }else {
                        rlGoRecharge.setVisibility(View.GONE);
                    }

                    // Stored so that onViewClick can hand the phone number to the pay screen.
                    account = rechargeVo.getPhoneno();
                }

            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Left empty because this screen keeps no presenter.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }


    /**
     * Called by the debounced listener that the binding class attaches to rl_goRecharge.
     */
    @OnClick({R.id.rl_goRecharge})
    public void onViewClick(View view){
        switch (view.getId()){

            case R.id.rl_goRecharge:
                //去支付
                Intent intent = new Intent(this,RechargePayActivity.class);
                // putExtra accepts only a Serializable or Parcelable object here, so
                // RechargeRecordVo is one of these. The timepass extra is also read from this
                // object.
                intent.putExtra("rechargeVo",rechargeVo);
                intent.putExtra("account",account);
                intent.putExtra("timepass",rechargeVo.getTimepass());
                startActivity(intent);
                break;

        }
    }
}
