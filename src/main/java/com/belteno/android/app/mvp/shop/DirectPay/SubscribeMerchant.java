/*
 * Screen where a user books a shop visit: it collects party size, name, sex, phone, SMS code,
 * remark and a time picked from a dialog. Booking takes three round trips in order: the get-code
 * button asks for an SMS code, and the submit button only checks that code. The booking is built
 * and sent only when the check reply reports success. Each presenter reply arrives as raw JSON and
 * is parsed here with fastjson, and a successful booking closes the screen. The countdown on the
 * get-code button starts only after a successful code request and is cancelled in onDestroy.
 */
package com.belteno.android.app.mvp.shop.DirectPay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.ChooseDateDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.shop.vo.ReserveOrderVo;
import com.belteno.android.app.util.TimeCount;
import com.belteno.android.app.util.Util;

import java.util.Date;

/**
 * 预约商家
 */
public class SubscribeMerchant extends BaseActivity<ReserveOrderContract.Presenter> implements ReserveOrderContract.View{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.person_number)
    EditText personNumber;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.code_number)
    EditText codeNumber;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.choose_time)
    TextView chooseTime;
    private ChooseDateDialog dateDialog;
    /**
     * Read from the launching intent's "shopid" extra; if that extra is absent, this stays null.
     */
    private String shopid;
    private String reserveSex="0";//预约的人的性别  0为男性 1为女性
    /**
     * Built with a 60000 ms span, a 1000 ms step and the getCode view; it is started only by a
     * successful code request.
     */
    private TimeCount time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_merchant);
        ButterKnife.bind(this);
        // The presenter registers itself through setPresenter in its constructor, so mPresenter is
        // set here without keeping the result. This must run before any click can reach
        // onViewClicked.
        new ReserveOrderPresenter(this);
        toolbarTitle.setText("预约");
        initToolBar(toolbar,true,"");
        shopid = getIntent().getStringExtra("shopid");
        time = new TimeCount(60000, 1000, getCode);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Both radio listeners react only to becoming checked, so reserveSex follows the last
        // button selected. If neither button is touched, it stays "0".
        male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    reserveSex="0";
                }
            }
        });
        female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    reserveSex="1";
                }
            }
        });
        // The dialog writes the chosen date, formatted by Util.StampToDate, straight into
        // chooseTime; that text is later read as the reservation time.
        dateDialog=new ChooseDateDialog(this, new ChooseDateDialog.OnSelectBtnClickListener() {
            @Override
            public void Ok(Date selectTime, TextView types) {
                types.setText(Util.StampToDate(selectTime));
            }
        },chooseTime);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down.
        time.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.getCode,R.id.submit,R.id.choose_time})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.getCode:
                //获取短信验证码
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Only an empty phone is rejected locally; a badly formatted number comes back
                // from the server as status 105.
                mPresenter.getCode(phone.getText().toString().trim(), "1");
                break;
            case R.id.choose_time:
               // The isShowing check keeps a second tap from calling show on a dialog that is
               // already open.
               if(!dateDialog.isShowing()){
                   dateDialog.show();
               }
                break;
            case R.id.submit:
                //校验短信验证码
                mPresenter.checkCode(phone.getText().toString().trim(),codeNumber.getText().toString().trim(),"1");
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull ReserveOrderContract.Presenter presenter) {
        // checkNotNull throws if the presenter is null, so a missing presenter fails during setup
        // rather than at the first click.
        mPresenter= $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String json) {
        JSONObject object= JSON.parseObject(json);
        // When the success flag is false, no message is shown and the screen stays open.
        if(object.getBoolean("success")){
           ToastUtils.show("预约成功");
           finish();
        }
    }

    @Override
    public void onGetCodeSuccess(String json) {
        JSONObject object= JSON.parseObject(json);
        if(object.getBoolean("success")){
            // The countdown starts and the code field becomes focusable only on success; a failed
            // request leaves the timer idle.
            time.start();
            codeNumber.setFocusable(true);
            codeNumber.setFocusableInTouchMode(true);
            codeNumber.requestFocus();
            ToastUtils.show("获取验证码成功");
        }else{
            //105 表示手机号格式不正确
            if (TextUtils.equals("105", object.getString("status"))) {
                ToastUtils.show("手机号码格式不正确");
            }
        }
    }

    @Override
    public void onCheckCodeSuccess(String json) {
        JSONObject object= JSON.parseObject(json);
        if(object.getBoolean("success")){
            // Builds the booking from the form as it stands when the check succeeds, with the type
            // fixed to "c" and the time taken from whatever chooseTime shows. The object is
            // serialized to JSON and posted by the presenter.
            ReserveOrderVo vo=new ReserveOrderVo();
            vo.setType("c");
            vo.setShopId(shopid);
            vo.setReserveTime(chooseTime.getText().toString().trim());
            vo.setReserveNum(personNumber.getText().toString().trim());
            vo.setReserveName(name.getText().toString().trim());
            vo.setReserveMobile(phone.getText().toString().trim());
            vo.setReserveRemark(remark.getText().toString().trim());
            vo.setReserveSex(reserveSex);
            mPresenter.submitReserveOrder(JSON.toJSONString(vo));
        }else{
            String key=object.getString("status");
            // Only statuses 117 and 109 produce a message; any other failure status shows nothing.
            switch (key){
                case "117":
                    ToastUtils.show("短信验证码已失效,需要重新获取");
                    break;
                case "109":
                    ToastUtils.show("输入的短息验证码不正确");
                    break;
            }
        }
    }

}
