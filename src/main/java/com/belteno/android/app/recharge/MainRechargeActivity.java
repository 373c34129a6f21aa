/*
 * Runs the mobile top-up screen: the number field is prefilled from the stored login info, and
 * each number entered or picked from contacts is looked up for province and carrier on a
 * background thread, with the result posted through mHandler to the bookName label. Face values
 * come from the server into a three-column grid, and the chosen value is kept in money. The
 * recharge button submits money with the trimmed number and opens the payment screen on success.
 * Because money is first set when the amount list arrives, submitting before that sends a null
 * face value.
 */
package com.belteno.android.app.recharge;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recharge.adapter.ChannelAdapter;
import com.belteno.android.app.recharge.adapter.RechargeAmountAdapter;
import com.belteno.android.app.recharge.vo.ChannelVo;
import com.belteno.android.app.recharge.vo.RechargeMobileVo;
import com.belteno.android.app.recharge.vo.RechargeRecordVo;
import com.belteno.android.app.util.GridSpacingItemDecoration;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.orhanobut.hawk.Hawk;
import com.sflin.csstextview.DensityUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值中心
 */
public class MainRechargeActivity extends BaseActivity {
    /** The system property that names another address for the number lookup (its province and carrier). */
    public static final String PHONE_AREA_PROPERTY = "phone.area.url";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.recharge_amount)
    RecyclerView rechargeAmount;
    @BindView(R.id.recharge_channel)
    RecyclerView rechargeChannel;
    @BindView(R.id.address_book)
    ImageView addressBook;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.phone)
    RadiusEditText phone;

    private RechargeAmountAdapter amountAdapter;
    /**
     * Selected face value, sent as the order's cardnum. It is null until getMobileChargeAmount
     * first succeeds, then follows the adapter's default position and each tap on an amount.
     */
    private String money;

    /**
     * No presenter is used; this screen calls the network layer directly.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechange_center);
        ButterKnife.bind(this);

        initToolBar(toolbar, true, "");
        toolbar.setRecourseColor("#00000000");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarRightMenu.setText("充值记录");
        toolbarTitle.setText("充值缴费中心");
        toolbarRightMenu.setTextColor(ContextCompat.getColor(this, R.color.appMainColor));
        //充值面额
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rechargeAmount.setLayoutManager(layoutManager);
        rechargeAmount.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(this, 15), true));
        // The cursor stays hidden until the field is tapped, and it is hidden again whenever an
        // amount is picked.
        phone.setCursorVisible(false);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone.setCursorVisible(true);
            }
        });
        //充值渠道
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 4);
        rechargeChannel.setLayoutManager(layoutManager1);
        rechargeChannel.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(this, 15), true));

        // The stored login object under "user_info" supplies the number used to prefill the field
        // below.
        UserLoginVo vo = Hawk.get("user_info");
        // The watcher is added before the prefill, so the setText below also fires it. The prefill
        // therefore starts two lookups, one labelled "未知" and one labelled "默认", and whichever
        // message arrives last sets the label.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    getPhone("未知", s.toString());
                }
            }
        });
        phone.setText(vo.getUser().getMobile());
        getPhone("默认", vo.getUser().getMobile());

        // Only one channel exists, so any tap opens the fuel card screen without checking the
        // position.
        List<ChannelVo> list = new ArrayList<>();
        list.add(new ChannelVo(R.mipmap.ic_gas_gift_card, "加油卡充值"));
        ChannelAdapter channelAdapter = new ChannelAdapter(R.layout.item_channel_menu, list);
        rechargeChannel.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MainRechargeActivity.this, OilcCardRechargeActivity.class);
                startActivity(intent);
            }
        });

        getMobileChargeAmount();
    }

    @OnClick({R.id.address_book, R.id.recharge, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_book:
                // Request code 0 is what onActivityResult matches to read the picked contact.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.recharge:
                // The trimmed number must be non-empty; money is passed on unchecked.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                } else {
                    rechargePhoneOrder(money, phone.getText().toString().trim());
                }
                break;
            case R.id.toolbar_right_menu:
                startActivity(new Intent(MainRechargeActivity.this, RechargeRecordActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 is handled and resultCode is not checked. A cancelled pick delivers null
        // data and simply returns.
        if (requestCode == 0) {
            if (data == null) {
                return;
            } else {
                String[] contacts = getPhoneContacts(data.getData());
                if (contacts[1] == null) {
                    return;
                }
                // Spaces are stripped, so "138 0000 1111" becomes "13800001111". The setText fires
                // the watcher as well, so this number is looked up twice, once labelled "未知" and
                // once with the contact name.
                String phoneNum = contacts[1].replace(" ", "");
                phone.setText(phoneNum);
                phone.setSelection(phoneNum.length());
                getPhone(contacts[0], phoneNum);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns {display name, first phone number}. The second slot stays null when the contact has
     * no phone rows. The method makes two queries: the picked contact URI for name and _ID, then
     * the Phone table filtered by CONTACT_ID.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the picked contact is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phone != null) {
                // A contact with several numbers yields only the first one the query returns.
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; getPhone always sends 1. The bundle carries "name"
            // (province), "contact" (the name passed to getPhone) and "phoneNumber" (the "sp"
            // value, or "未知" when that is empty).
            if (msg.what == 1) {

                String province = msg.getData().getString("name");
                String contact = msg.getData().getString("contact");
                String carrier = msg.getData().getString("phoneNumber");
                bookName.setText(contact + "(" + province + carrier + ")");

            }

            super.handleMessage(msg);
        }

    };

    /**
     * The lookup runs on a new thread because Android forbids network calls on the main thread.
     * The result goes back through mHandler so that bookName is updated on the UI thread. If
     * either JSON parse yields null, no message is sent and the label keeps its previous text.
     */
    private void getPhone(String contactName, String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                // The system property, when set, replaces the default base address. The number is
                // appended as the "number" query parameter.
                String url = System.getProperty(PHONE_AREA_PROPERTY, "https://cx.shouji.360.cn/phonearea.php") + "?number=" + phone;
                JSONObject object = JSON.parseObject(loadUrl(url));
                if (object == null) {
                    return;
                }
                // The fields sit inside the "data" member, which is read as a string and parsed a
                // second time.
                object = JSONObject.parseObject(object.getString("data"));
                if (object == null) {
                    return;
                }
                String province = object.getString("province");
                // An empty carrier becomes "未知". A null province would appear as "null" in the
                // label through string concatenation, for example "默认(null移动)".
                String carrier = TextUtils.isEmpty(object.getString("sp")) ? "未知" : object.getString("sp");
                bundle.putString("name", province);
                bundle.putString("contact", contactName);
                bundle.putString("phoneNumber", carrier);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Reads the whole body line by line and joins the lines without separators. On any exception
     * it returns whatever was read so far, possibly "", which the caller's parse then has to
     * handle. The reader is closed in finally on every path.
     */
    private String loadUrl(String urlString) {
        StringBuilder builder = new StringBuilder();
        BufferedReader in = null;
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                builder.append(inputLine);
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    private void rechargePhoneOrder(String money, String mobile) {
        // The loading dialog shown here is dismissed both at the end of onSuccess and in onFaild.
        ProgressDialogUtil.showLoading(this, "正在加载中...");
        RechargeMobileVo mobileVo = new RechargeMobileVo();
        mobileVo.setCardnum(money);
        mobileVo.setMode("2");
        mobileVo.setPay_type("0");
        mobileVo.setPhoneno(mobile);
        mobileVo.setRemark("");
        Map<String, Object> params = new HashMap<>();
        // The whole order object travels as one JSON string under the "order" key.
        params.put("order", JSON.toJSONString(mobileVo));
        RetrofitManager.getInstance().post("chargePhone/submitPhoneOrder", params, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject object = JSON.parseObject(result);
                // On success, the "result" member becomes a RechargeRecordVo that is passed as a
                // Parcelable, together with the number as "account", to the payment screen.
                if (object.getBoolean("success")) {

                    RechargeRecordVo recordVo = JSONObject.parseObject(object.getString("result"), RechargeRecordVo.class);
                    Intent intent = new Intent(MainRechargeActivity.this, RechargePayActivity.class);
                    intent.putExtra("account", mobile);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("rechargeVo",recordVo);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    // Only these status codes produce a message; any other failure status closes
                    // the dialog silently.
                    switch (object.getString("status")) {
                        case "469":
                            ToastUtils.show("请输入正确的充值手机号码");
                            break;
                        case "470":
                            ToastUtils.show("请输入正确的充值金额");
                            break;
                        case "471":
                            ToastUtils.show("系统检测该手机号码及金额不能充值，请修改后重新提交");
                            break;
                        case "484":
                            ToastUtils.show("系统当前话费充值人数较多，请稍后再次充值");
                            break;
                        case "485":
                            ToastUtils.show("您当天的充值剩余次数为0，请明天再次充值");
                            break;
                        case "486":
                            ToastUtils.show("您当天的充值剩余金额不足，请明天再次充值");
                            break;
                    }

                }
                ProgressDialogUtil.dismiss(MainRechargeActivity.this);
            }

            @Override
            protected void onFaild(Throwable e) {
                ProgressDialogUtil.dismiss(MainRechargeActivity.this);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * After an automatic login the amount list is requested again. Because the adapter already
     * exists by then, only its data is replaced.
     */
    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        getMobileChargeAmount();
    }

    /**
     * The first success creates the adapter and sets money from the adapter's current position.
     * Later successes only swap the data and leave money unchanged until the next tap.
     */
    private void getMobileChargeAmount() {
        RetrofitManager.getInstance().post("chargePhone/getPhoneCardnum", new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject object = JSONObject.parseObject(result);
                if (object.getBoolean("success")) {
                    List<String> list = JSONArray.parseArray(object.getString("result"), String.class);
                    if (amountAdapter == null) {
                        amountAdapter = new RechargeAmountAdapter(R.layout.item_rechange_amount, list);
                        rechargeAmount.setAdapter(amountAdapter);
                        money = amountAdapter.getData().get(amountAdapter.getmPosition());
                    } else {
                        amountAdapter.setNewData(list);
                    }
                    // The listener is set again on every success, replacing the previous one.
                    amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The new position is stored before the full refresh so every cell
                            // redraws its selected state.
                            amountAdapter.setmPosition(position);
                            phone.setCursorVisible(false);
                            amountAdapter.notifyDataSetChanged();
                            money = amountAdapter.getData().get(position);
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onFaild(Throwable e) {
            }
        });
    }
}
