/*
 * Order confirmation screen for the cart entries whose ids arrive in the launching Intent. getData
 * posts those ids to the confirm endpoint, then shows the items and the total. Depending on type,
 * it either applies a point deduction or lets the user pick a coupon in MyCoupons. The calendar
 * screen supplies the visit date, and send_code asks the server to text a code to the stored
 * phone. Only after the confirmation loads does payInto call CheckCode, which submits the order
 * and opens PayActivity. totalPrice, couponId and sex are shared state written by callbacks and
 * read at submission.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.base.FirmOrderAdapter;
import com.belteno.android.app.bean.ShopItemBean;
import com.belteno.android.app.calendar.CalendarActivity;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/*
确认订单页面
 */
public class FirmOrderActivity extends BaseActivity implements View.OnClickListener {
    private RadioGroup sexRadio;
    private RadioButton male;
    private RadioButton female;
    private TextView Click_calendar;
    private EditText code;
    private TextView username;
    private TextView payInto;
    private Button send_code;
    private TextView allMoney;
    private RecyclerView recyclerView;
    private TimeCount time;
    private TextView telphone;
    private EditText beizhu;
    private Toolbar toolbar;
    private String tel;
    private TextView butie;
    /**
     * Read from the Intent. Whether it contains "64" picks between point deduction and coupon
     * selection in both getData and CheckCode.
     */
    private String type;
    private TextView youhuifangshi;
    /**
     * Points chosen on the previous screen; -1 when the Intent carries none.
     */
    private int usedPoint;
    private LinearLayout choose;

    /**
     * Receives one product id per item each time the confirmation reply arrives, in the order the
     * items were returned.
     */
    private List<Integer> productIds = new ArrayList<>();

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_firm_order;
    }

    @Override
    protected void initView() {
        youhuifangshi = (TextView) findViewById(R.id.youhuifangshi);
        choose = (LinearLayout) findViewById(R.id.choose);
        usedPoint = getIntent().getIntExtra("usedPoint", -1);
        type = getIntent().getStringExtra("type");
        time = new TimeCount(60000, 1000);
        sexRadio = (RadioGroup) findViewById(R.id.sex);
        butie = (TextView) findViewById(R.id.butie);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager LayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(LayoutManager);
        male = (RadioButton) findViewById(R.id.male);
        female = (RadioButton) findViewById(R.id.female);
        Click_calendar = (TextView) findViewById(R.id.Click_calendar);
        code = (EditText) findViewById(R.id.code);
        username = (TextView) findViewById(R.id.username);
        payInto = (TextView) findViewById(R.id.payInto);
        allMoney = (TextView) findViewById(R.id.all_money);
        telphone = (TextView) findViewById(R.id.telphone);
        beizhu = (EditText) findViewById(R.id.beizhu);
        send_code = (Button) findViewById(R.id.send_code);
        send_code.setOnClickListener(this);

        // Name and phone come from shared preferences, not from editable fields, so sendCode and
        // CheckCode always use the stored number in tel.
        username.setText("联系人:  " + Util.getSharedPreferences(this, "userName"));
        tel = Util.getSharedPreferences(this, "telphone");
        telphone.setText("手机号码  " + tel);
        Click_calendar.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("订单提交");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        // Maps the checked button to sex: 0 for male, 1 for female. If the user never touches the
        // group, sex keeps its field default of 0.
        sexRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == male.getId()) {
                    sex = 0;//0为男
                } else if (checkedId == female.getId()) {
                    sex = 1;
                }

            }
        });
    }

    /**
     * Loads the order summary for the cart ids. Everything that depends on the server's totals,
     * including the coupon chooser and the pay button, is wired inside the success callback.
     */
    @Override
    protected void getData() {
        super.getData();
        RequestParams rp = getRequestParams();
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {

            }

            @Override
            public void requestSuccess(String response) {
                // totalPrice is stored in the field so that the coupon result in onActivityResult
                // and the PayActivity launch can reuse it.
                JSONObject totalInfo = JSON.parseObject(response).getJSONObject("totalInfo");
                totalPrice = totalInfo.getDouble("totalPrice");
                if (type.contains("64")) {//积分支付
                    butie.setText("");
                    youhuifangshi.setText("积分抵扣");
                    // Points convert at 50 per unit with integer division: usedPoint 120 gives 120
                    // / 50 = 2, and a total of 30.5 shows 合计:￥28.5. The default of -1 gives 0, so
                    // nothing is deducted.
                    butie.setText("￥" + usedPoint / 50 + "元");
                    allMoney.setText("合计:￥" + (totalPrice - usedPoint / 50));
                } else {
                    youhuifangshi.setText("优惠券");
                    butie.setText("");
                    // The coupon list gets the current total and opens with request code 2. The
                    // chosen coupon comes back through onActivityResult.
                    choose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(FirmOrderActivity.this, MyCoupons.class);
                            intent.putExtra("Flag", true);
                            intent.putExtra("totalPrice", totalPrice);
                            startActivityForResult(intent, 2);
                        }
                    });
                    allMoney.setText("合计:￥" + totalPrice);
                }
                // Items are parsed from the items string inside totalInfo into ShopItemBean
                // objects for the adapter.
                List<ShopItemBean> datas = JSONArray.parseArray(totalInfo.getString("items"), ShopItemBean.class);
                FirmOrderAdapter adapter = new FirmOrderAdapter(FirmOrderActivity.this, datas);
                recyclerView.setAdapter(adapter);
                for (int i = 0; i < datas.size(); i++) {
                    productIds.add(datas.get(i).getProductId());
                }
                // Submission is wired only after a successful load, so CheckCode cannot run before
                // totalPrice and the discount display are set.
                payInto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckCode();
                    }
                });
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(FirmOrderActivity.this, error);
            }
        }).requestUriInLogin("/api/v1/order/confirmMyOrder", rp);
    }

    /*
    得到携带参数
     */
    public RequestParams getRequestParams() {
        RequestParams rp = new RequestParams();
        List<String> cardid = getIntent().getStringArrayListExtra("cartIds");
        Iterator<String> it = cardid.iterator();
        while (it.hasNext()) {
            rp.add("cartIds", (String.valueOf(it.next())));
        }
        return rp;
    }

    /**
     * Gender sent with the order; 0 until the radio group reports a change.
     */
    int sex;//0是男 1是女
    /**
     * Pre-discount total from the confirmation reply, passed to the coupon screen and to
     * PayActivity.
     */
    double totalPrice;//结算时总价；
    /**
     * Chosen coupon id. It stays 0 until a coupon result arrives, and CheckCode treats any value
     * of 0 or below as no coupon.
     */
    int couponId;


    /**
     * Only the calendar and send-code views are routed here; any other view id falls through
     * without action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Click_calendar:
                Intent intent = new Intent(FirmOrderActivity.this, CalendarActivity.class);//日历界面
                startActivityForResult(intent, 1);
                break;
            case R.id.send_code:
                sendCode();
                break;
        }

    }

    /**
     * Dispatches on requestCode only. A cancelled or empty result leaves data null, and the try
     * blocks absorb the resulting exception, so the display stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            try {
                String year = data.getStringExtra("year");
                String month = data.getStringExtra("month");
                String day = data.getStringExtra("day");
                // The three strings are joined with hyphens exactly as the calendar returned them;
                // this text is later sent as the visit date.
                Click_calendar.setText(year + "-" + month + "-" + day);
            } catch (Exception e) {

                e.getMessage();
            }
        } else if (requestCode == 2) {
            try {
                // Without a couponId extra this becomes -1. The display subtracts the coupon value
                // from the stored total: a total of 100 and a coupon of 15 show 合计:￥85.0.
                couponId = data.getIntExtra("couponId", -1);
                double couponsMoney = data.getDoubleExtra("couponsMoney", 0d);
                butie.setText("已优惠￥" + couponsMoney);
                allMoney.setText("合计:￥" + (totalPrice - couponsMoney));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        if (!Util.checkMobileNumber(tel)) {
            ToastUtil.showShort(this, "请输入正确的手机号");
            return;
        }
        HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("phone", tel);
        httpUtil.post("https://app.example/api/v1/order/sendphone", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(FirmOrderActivity.this, "发送验证码失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                String result = JSON.parseObject(responseString).getString("result");
                // Unlike a request that fails, only a reply whose result contains "Success" starts
                // the countdown, so a failed send leaves the button usable at once.
                if (result.contains("Success")) {
                    time.start();
                    ToastUtil.showShort(FirmOrderActivity.this, "发送验证码成功");
                } else {
                    ToastUtil.showShort(FirmOrderActivity.this, "发送验证码失败");
                }
            }
        });
    }

    /**
     * 核对验证码
     */

    private void CheckCode() {
        String checkcode = code.getText().toString().trim();
        // This local time holds the date text and hides the countdown field of the same name
        // within this method.
        String time = Click_calendar.getText().toString().trim();

        if (Util.isBlank(checkcode)) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        if (Util.isVisitDateMissing(time)) {
            ToastUtil.showShort(this, "请选择到店时间");
            return;
        }
        RequestParams rp = new RequestParams();
        // Repeats the multi-value cartIds encoding from getRequestParams, one add per id.
        List<String> cardid = getIntent().getStringArrayListExtra("cartIds");
        Iterator<String> it = cardid.iterator();
        while (it.hasNext()) {
            rp.add("cartIds", (String.valueOf(it.next())));
        }
        // Sends either the point amount or the coupon, never both, using the same type test as
        // getData.
        if (type.contains("64")) {
            rp.put("point", usedPoint);
        } else {
            // No coupon, whether the field default 0 or the -1 returned by an empty selection, is
            // sent as an empty couponId string.
            if (couponId <= 0) {
                rp.put("couponId", "");
            } else {
                rp.put("couponId", couponId);
            }
        }

        rp.put("orderPhone", tel);
        rp.put("orderUsername", Util.getSharedPreferences(this, "userName"));
        rp.put("orderYzma", checkcode);
        rp.put("orderYydate", time);
        rp.put("orderNote", beizhu.getText().toString());
        rp.put("orderSex", sex);
        rp.put("orderRaddressid", Util.getSharedPreferences(FirmOrderActivity.this, "addressId"));
        rp.put("pType", "0");
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                // On success, content supplies the order number, order id and final total for
                // payment. The local pre-discount total is also passed along. Any other result
                // shows the server's info text.
                JSONObject json = JSON.parseObject(response);
                LogUtil.e(response);
                if (json.getString("result").contains("Success")) {
                    JSONObject content = json.getJSONObject("content");
                    Intent intent = new Intent(FirmOrderActivity.this, PayActivity.class);
                    intent.putExtra("orderNo", content.getString("orderNo"));
                    intent.putExtra("orderTotalprice", content.getDouble("orderTotalprice"));
                    intent.putExtra("orderId", content.getString("orderId"));
                    intent.putExtra("totalPrice", totalPrice);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(FirmOrderActivity.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/saveInStoreOrder", rp);
    }

    /**
     * Stops the countdown so its callbacks don't update send_code after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left via integer division: 5 900 ms remaining displays 重发(5).
            // onFinish restores both clickable and enabled.
            send_code.setClickable(false);
            send_code.setText("重发(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            send_code.setText("重新获取");
            send_code.setClickable(true);
            send_code.setEnabled(true);
        }
    }


}
