/*
 * Confirms a flash-sale order for an e-coupon product: the product id, SKU and quantity come from
 * the launching Intent, and the contact name and phone come from shared preferences. initView
 * wires the views and then calls Submit, which asks the server for the order summary. Only when
 * that succeeds does it attach the coupon and pay handlers, so taps before the reply do nothing.
 * The total stored in totalPrice is later discounted by the coupon chosen in MyCoupons, which
 * returns through onActivityResult. Paying requires an SMS code, requested through sendCode and
 * throttled by TimeCount, and CheckCode submits the order before opening PayActivity.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * @description: 抢购订单（ 电子券商品）确认页面
 */
public class OrderBuyisEcoupon extends AppCompatActivity {

    /**
     * Quantity passed as a string extra; it is sent unchanged to both order endpoints and shown on
     * the pay button.
     */
    private String num;

    /**
     * Undiscounted order total from the buynow reply; it is the base for the discount display and
     * is handed to MyCoupons and PayActivity.
     */
    private double totalPrice;

    /**
     * Read once from shared preferences in initView; it is used both as the SMS target and as
     * orderPhone.
     */
    private String tel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_ecoupon);


        initView();

    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown keeps onTick and onFinish from updating sendCode after the
        // activity is gone; the null check covers a destroy before initView ran.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Stays 0 until a coupon result arrives, and is -1 if that result lacks the extra; CheckCode
     * treats any value of 0 or below as no coupon.
     */
    int couponId;

    private TimeCount time;

    int productSkuId;
    private String productId;

    private void initView() {

        // One 60-second countdown that ticks each second, created once and reused by every
        // successful code send.
        time = new TimeCount(60000, 1000);

        sex = (RadioGroup) findViewById(R.id.sex);
        male = (RadioButton) findViewById(R.id.male);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        username = (TextView) findViewById(R.id.username);
        jifen = (TextView) findViewById(R.id.jifen);
        female = (RadioButton) findViewById(R.id.female);
        telphone = (TextView) findViewById(R.id.telphone);
        beizhu = (EditText) findViewById(R.id.beizhu);
        allMoney = (TextView) findViewById(R.id.all_money);
        payInto = (TextView) findViewById(R.id.payInto);
        code = (EditText) findViewById(R.id.code);
        sendCode = (Button) findViewById(R.id.send_code);
        couponLayout = (LinearLayout) findViewById(R.id.coupon_layout);

        //获取部分商品信息
        num = getIntent().getStringExtra("num");
        productId = getIntent().getStringExtra("productId");
        // Defaults to 0 when the extra is absent.
        productSkuId = getIntent().getIntExtra("productSkuId", 0);


        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("订单确认");
        username.setText("联系人:  " + Util.getSharedPreferences(OrderBuyisEcoupon.this, "userName"));

        tel = Util.getSharedPreferences(OrderBuyisEcoupon.this, "telphone");

        telphone.setText("手机号码  " + tel);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that TimeJudgmentUtils reports as a fast repeat is ignored, so a double
                // tap cannot pop two screens.
                if (!TimeJudgmentUtils.isFastDoubleClick())
                    onBackPressed();
            }
        });

        sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the radio choice to the orderSex value: male is 0, which is also the field
                // default, and female is 1.
                if (checkedId == male.getId()) {  //男
                    sexNum = 0;
                } else if (checkedId == female.getId()) {  //女
                    sexNum = 1;
                }
            }
        });

        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });

        // Called last so that every view field is assigned before the response handlers touch
        // them.
        Submit();  //初始化界面的数据
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        //判断手机号是否正确
        if (Util.checkMobileNumber(tel)) {
            // Only numbers that pass Util.checkMobileNumber reach the server; otherwise only a
            // toast is shown.
            HttpUtil httpUtil = HttpUtil.instance(OrderBuyisEcoupon.this);
            RequestParams rp = new RequestParams();
            rp.put("phone", tel);
            httpUtil.post("http://store.example/api/v1/order/sendphone", rp, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The countdown starts only when the reply's result field contains "Success",
                    // so a failed send leaves the button usable at once.
                    if (JSON.parseObject(responseString).getString("result").contains("Success")) {
                        time.start();
                        ToastUtil.showShort(OrderBuyisEcoupon.this, "发送验证码成功");
                    } else {
                        ToastUtil.showShort(OrderBuyisEcoupon.this, "发送验证码失败");
                    }
                }
            });
        } else {
            ToastUtil.showShort(OrderBuyisEcoupon.this, "请输入正确的手机号");
        }
    }

    /**
     * 获取立即购买的商品信息并初始化页面
     */
    private void Submit() {  //初始化商品信息内容
        //填写商品总数量
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);
        rp.put("productSkuId", productSkuId);
        rp.put("num", num);

        new RequestInLogin(OrderBuyisEcoupon.this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                // If the session is not logged in, the user is sent to the login screen instead of
                // seeing the order.
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);

                // Only totalInfo drives this screen; the item fields below are read but not shown.
                JSONObject item = json.getJSONObject("item");
                //获取单件商品的图片路径
                item.getString("imagePath");
                //商品名称
                item.getString("productName");
                //商品分类的名称
                item.getString("productChooseName");
                //当前购买的数量
                item.getInteger("count").intValue();
                //当前购买立即购买的单个商品的优惠价格
                item.getString("productNowprice");

                JSONObject totalInfo = json.getJSONObject("totalInfo");
                // Stored before the listeners are attached, so the coupon screen always receives
                // the current total.
                totalPrice = totalInfo.getDouble("totalPrice");
                allMoney.setText("合计:￥" + totalPrice);

                //获取优惠券金额
                couponLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderBuyisEcoupon.this, MyCoupons.class);
                        intent.putExtra("totalPrice", totalPrice);
                        intent.putExtra("Flag", true);
                        // Request code 2 is the one onActivityResult checks for the coupon result.
                        startActivityForResult(intent, 2);
                    }
                });
                //支付按钮的内容
                payInto.setText("去支付(" + num + ")");
                payInto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pay leads to CheckCode, which refuses an empty code before any request
                        // is made.
                        CheckCode();  //检验验证码
                    }
                });
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(OrderBuyisEcoupon.this.getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/buynow", rp);
    }

    /**
     * 获取优惠券返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the coupon screen returns without an Intent, the exception is caught and the labels
        // keep their old text.
        if (requestCode == 2) {
            try {
                couponId = data.getIntExtra("couponId", -1);
                double couponsMoney = data.getDoubleExtra("couponsMoney", 0);
                jifen.setText("已优惠￥" + couponsMoney);

                // The discount is recomputed from the stored total each time, so choosing again
                // does not stack. For example, 100.0 − 20.0 shows "合计:￥80.0".
                allMoney.setText("合计:￥" + (totalPrice - couponsMoney));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 检查验证码并且添加到我的订单中
     */
    private void CheckCode() {
        String checkcode = code.getText().toString().trim();
        // A blank code after trimming stops the submit, and no request is sent.
        if (Util.isBlank(checkcode)) {
            ToastUtil.showShort(OrderBuyisEcoupon.this, "请输入验证码");
            return;
        }
        //填写商品总数量
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);
        rp.put("productSkuId", productSkuId);
        rp.put("num", num);
        // Zero or below means no coupon, and the server gets an empty couponId.
        if (couponId <= 0) {
            rp.put("couponId", "");
        } else {
            rp.put("couponId", couponId);
        }
        //填写注册购买人信息
        rp.put("orderUsername", Util.getSharedPreferences(OrderBuyisEcoupon.this, "userName"));
        rp.put("orderPhone", tel);
        rp.put("orderYzma", checkcode);
        rp.put("orderNote", beizhu.getText().toString());
        rp.put("orderSex", sexNum);
        // Sends a fixed pType of "1" with every submit from this screen.
        rp.put("pType", "1");

        new RequestInLogin(OrderBuyisEcoupon.this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                LogUtil.e(response);
                // Success is detected by substring, as in sendCode; otherwise the server's info
                // text is toasted and the user stays on this screen.
                if (json.getString("result").contains("Success")) {
                    //跳转到订单页面
                    JSONObject content = json.getJSONObject("content");
                    //生成的订单号码
                    Intent intent = new Intent(OrderBuyisEcoupon.this, PayActivity.class);
                    intent.putExtra("orderNo", content.getString("orderNo"));
                    //订单合计的金额
                    intent.putExtra("orderTotalprice", content.getDouble("orderTotalprice"));
                    //商品总价
                    intent.putExtra("totalPrice", totalPrice);
                    //订单的id
                    intent.putExtra("orderId", content.getString("orderId"));
                    //使用优惠券的优惠金额
                    intent.putExtra("orderOffmoney", content.getInteger("orderOffmoney"));
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(OrderBuyisEcoupon.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(OrderBuyisEcoupon.this.getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/saveBuyNowInstore", rp);
    }

    Button sendCode;
    EditText code;
    LinearLayout couponLayout;
    TextView allMoney;
    EditText beizhu;
    TextView telphone;
    RadioButton female;
    TextView jifen;
    TextView username;
    Toolbar toolbar;
    RadioButton male;
    RadioGroup sex;
    TextView payInto;
    /**
     * Sent as orderSex; it stays 0 unless the female button is checked.
     */
    int sexNum = 0;


    // 点击获取验证码刷新显示
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores both clickable and enabled, so a new code can be requested after the full
            // 60 seconds.
            sendCode.setText("重新获取");
            sendCode.setClickable(true);
            sendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time. For example, 42300 ms shows "重发(42)".
            sendCode.setClickable(false);
            sendCode.setText("重发(" + millisUntilFinished / 1000 + ")");
        }
    }


}
