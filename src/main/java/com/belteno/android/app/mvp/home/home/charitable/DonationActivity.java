/*
 * Runs the donation screen. A pager shows a cash page, plus a love-coin page when the launch flag
 * is not positive, and one submit button whose label and action follow the selected page. Amounts
 * arrive as strings through RefreshBottomTextView and are kept per page in text and text1, so
 * switching pages can redraw the label. Submit checks the amount, then either asks the presenter
 * for a cash, project or love-help order chosen by flag, or, for coins, opens a PayFragment whose
 * password callback sends the coin donation. Presenter replies come back as JSON strings to the
 * on* methods, which open PayActivity, a result screen or the login screen, or show a toast.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.NonePassWordDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.home.charitable.donation.DonationContract;
import com.belteno.android.app.mvp.home.home.charitable.donation.DonationPresenter;
import com.belteno.android.app.mvp.home.home.charitable.fragment.CashDonationFragment;
import com.belteno.android.app.mvp.home.home.charitable.fragment.CharityDonationFragment;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.vo.ProjectDetailVo;
import com.belteno.android.app.mvp.home.home.charitable.vo.PwdEvent;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.mvp.password.PayFragment;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.mvp.pay.PayActivity;
import com.belteno.android.app.util.GlideImageLoader;
import com.mcxiaoke.bus.Bus;

import java.util.ArrayList;
import java.util.List;

public class DonationActivity extends BaseActivity<DonationContract.Presenter> implements DonationContract.View, CallBackValue, PayPwdView.InputCallBack {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Index of the selected page, where 0 is cash and 1 is love coins; it decides which of text
     * and text1 a refresh updates and which branch submit runs.
     */
    private int mPosition = 0;
    /**
     * Last cash amount reported for page 0, kept as a decimal string because submit and
     * onSaveLoveHelpOrder parse it with Double.parseDouble; it starts at "0", so an untouched page
     * is refused as zero.
     */
    private String text = "0";
    /**
     * Last love-coin count for page 1, parsed with Integer.parseInt on submit and again in
     * onInputFinish, so it must hold a whole number.
     */
    private String text1 = "0";
    /**
     * Coin password and coin balance, both supplied by setPassWord; an empty password makes submit
     * show the set-password dialog instead of the payment sheet.
     */
    private String password = "";
    private int loveCoinNum = 0;
    private MyPagerAdapter adapter;
    /**
     * Tab titles, filled in onCreate in the same order as fragments, so index i names
     * fragments.get(i).
     */
    private List<String> CHANNELS = new ArrayList<>();
    private List<Fragment> fragments;
    private CashDonationFragment cashDonationFragment;
    private CharityDonationFragment charityDonationFragment;
    private ProjectDetailVo detail; //从爱心项目页面传来的数据
    private int flag;//标记  从哪个页面进来的  是爱心项目还是首页
    private NonePassWordDialog dialog;
    private PayFragment payFragment;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("爱心捐赠");
        detail = getIntent().getParcelableExtra("detail");
        // The presenter object is not stored here; this class assigns mPresenter only in
        // setPresenter.
        new DonationPresenter(this);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        // Both extras default to -1 when absent. A positive flag gives the single cash page; 100
        // also loads the project image and routes submit to projectDonation, 1 routes it to
        // getCashDonation, and 2 to saveLoveHelpOrder with id.
        flag = getIntent().getIntExtra("flag", -1);
        id = getIntent().getIntExtra("id", -1);

        fragments = new ArrayList<>();
        cashDonationFragment = new CashDonationFragment();
        charityDonationFragment = new CharityDonationFragment();
        if (flag > 0) {//项目捐赠
            CHANNELS.add("现金捐赠");
            if (flag == 100)
                GlideImageLoader.getInstance().displayImage(this, "https://www.app.example:91/" + detail.getImg(), image);
            // With one page the tab strip is hidden, so mPosition stays 0 and only the cash
            // branches can run.
            tabs.setVisibility(View.GONE);
            fragments.add(cashDonationFragment);
        } else {//综合捐赠
            CHANNELS.add("现金捐赠");
            CHANNELS.add("爱心币捐赠");
            fragments.add(cashDonationFragment);
            fragments.add(charityDonationFragment);
        }
        // The adapter reads CHANNELS and fragments, so both must be filled before setAdapter; here
        // that gives a count of 1 or 2.
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        // Shown from submit when no coin password exists; "set" opens CheckPassWordActivity with
        // pay_flag "1" and closes the dialog, while "cancel" only closes it.
        dialog = new NonePassWordDialog(DonationActivity.this, new NonePassWordDialog.onMenuClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSet() {
                Intent  intete=new Intent(DonationActivity.this,CheckPassWordActivity.class);
                intete.putExtra("pay_flag","1");
                startActivity(intete);
                dialog.dismiss();
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the label from the stored string of the newly selected page; after
                // entering 50 on page 0 and 3 on page 1, going back to page 0 shows the 50 label
                // again.
                mPosition = position;
                switch (position) {
                    case 0:
                        submit.setText("支付" + text + "元 确认捐款");
                        break;
                    case 1:
                        submit.setText("支付" + text1 + "个爱心, 确认捐款");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void RefreshBottomTextView(String price) {
        switch (mPosition) {
            case 0:
                text = price;
                submit.setText("支付" + price + "元 确认捐款");
                break;
            case 1:
                text1 = price;
                submit.setText("支付" + price + "个爱心, 确认捐款");
                break;
        }
    }

    @Override
    public void setPassWord(String passWord, int loveCoinNum) {
        password = passWord;
        this.loveCoinNum = loveCoinNum;
    }

    @Override
    public void setPresenter(@NonNull DonationContract.Presenter presenter) {
        // Throws NullPointerException on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onCashDonation(String response) {//爱心捐赠现金
        JSONObject object = JSON.parseObject(response);
        if (object.getBoolean("success")) {
            JSONObject object1 = JSONObject.parseObject(object.getString("result"));
            Intent intent = new Intent(DonationActivity.this, PayActivity.class);
            Double pay = object1.getDouble("pay");
            intent.putExtra("pay", pay);
            String orderNo = object1.getString("orderNo");
            intent.putExtra("order_no", orderNo);
            startActivity(intent);
        } else {
            String string = object.getString("status");
            if (string.equals("001") || string.equals("002") || string.equals("003")) {
                Intent intenr = new Intent(this, LoginActivity.class);
                startActivity(intenr);
            }
        }
    }

    @Override
    public void onCharityDonation(String response) {//爱心币捐赠
        JSONObject object = JSON.parseObject(response);

        if (object.getBoolean("success")) {
            ToastUtils.show("捐赠成功");
            Intent intent = new Intent(this, CharitableResult.class);
            startActivity(intent);
            //刷新爱心币数目
            Bus.getDefault().post(new PwdEvent());
            if (payFragment != null)
                payFragment.dismiss();

        } else {
            String status = object.getString("status");
            switch (status) {
                case "379":
                    ToastUtils.show("爱心币必须大于0");
                    break;
                case "378":
                    ToastUtils.show("爱心币支付密码错误");
                    break;
                case "230":
                    ToastUtils.show("爱心币余额不足");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onProjectDonation(String response, double mCash) {
        JSONObject object = JSON.parseObject(response);
        if (object.getBoolean("success")) {
            Intent intent = new Intent(DonationActivity.this, PayActivity.class);
            intent.putExtra("order_no", object.getString("result"));
            intent.putExtra("pay", mCash);
            intent.putExtra("Flag", 100);
            startActivity(intent);
        }
    }

    @Override
    public void onSaveLoveHelpOrder(String response) {//心动助贫是否保存成功
        JSONObject object = JSON.parseObject(response);
        boolean success = object.getBoolean("success");
        // The amount sent to PayActivity is read again from text when the reply arrives, not taken
        // from the request; a failed reply does nothing.
        double cash = Double.parseDouble(text);
        if (success) {
            Intent intent = new Intent(DonationActivity.this, PayActivity.class);
            intent.putExtra("pay", cash);
            intent.putExtra("order_no", object.getString("result"));
            startActivity(intent);
        }
    }


    @Override
    public void onError() {
        ToastUtils.show("网络不给力");
    }

    @Override
    public void onInputFinish(String psd) {//爱心捐赠密码回调
        // Runs after the pay sheet collects the password; the coin count is parsed again from
        // text1, and the second argument is always 0.
        int loveCoin = Integer.parseInt(text1);
        mPresenter.getCharityDonation(loveCoin, 0, psd);
    }

    @OnClick({R.id.submit})
    public void onViewClicked() {
        switch (mPosition) {
            case 0://现金捐赠
                // A zero amount is refused; both "0" and "0.00" parse to 0.0. Any other flag than
                // 100, 1 or 2 sends no request.
                double cash = Double.parseDouble(text);
                if (cash == 0) {
                    ToastUtils.show("捐赠金额不能为0");
                    return;
                }
                if (flag == 100) {//项目相关的捐赠
                    mPresenter.projectDonation(detail.getId(), cash);
                } else if (flag == 1) {//专项资金爱心捐赠
                    mPresenter.getCashDonation(cash);
                } else if (flag == 2) {//心动助贫捐赠
                    mPresenter.saveLoveHelpOrder(String.valueOf(id), cash);
                }
                break;
            case 1://爱心币捐赠
                // Checks run in order: zero count, then missing password, then count above balance
                // (8 coins with 5 available is refused); only then does the PayFragment open with
                // this activity as its input callback.
                int loveCoin = Integer.parseInt(text1);
                if (loveCoin == 0) {//判断金额
                    ToastUtils.show("捐赠爱心币不能为0");
                    return;
                }
                if (TextUtils.isEmpty(password)) {//爱心兑换密码  是否设置密码
                    if (!dialog.isShowing())
                        dialog.show();
                    return;
                }
                if (loveCoin > loveCoinNum) {
                    ToastUtils.show("捐赠数量不能大与当前可捐赠数量");
                    return;
                }
                payFragment = PayFragment.newInstance(loveCoin);
                payFragment.setPaySuccessCallBack(DonationActivity.this);
                payFragment.show(getSupportFragmentManager(), "Pay");
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by index while titles and count come from CHANNELS, so the two
     * lists must stay the same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CHANNELS.get(position);
        }

        @Override
        public int getCount() {
            return CHANNELS.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
