/*
 * Shows the user's plus benefits and picks one of three fragments from the level_plus value
 * fetched from vipPlus/getUserPlusInfo. The fetch runs on every onResume and again after an
 * auto-login event. Each successful fetch caches the parsed info in Hawk under vip_plus_info,
 * which LoveDonateActivity reads. A scroll callback fades the toolbar background from transparent
 * to white over the first mHeight pixels. Both the back key and a back press finish the activity.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.ObservableScrollViewValue;
import com.belteno.android.app.mvp.home.plus.blackCard.fragment.VipPlusFragment;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.orhanobut.hawk.Hawk;
import com.tortenix.spanbuilder.Spans;

/**
 * 我拥有的黑钻权益
 */

public class MineVipPlusActivity extends BaseActivity implements ObservableScrollViewValue {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;

    @BindView(R.id.container)
    FrameLayout container;
    /**
     * 标题栏由透明渐变为不透明的滚动距离
     */
    private int mHeight = 100;

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_vip_plus);
        ButterKnife.bind(this);
        // Starts fully transparent so the title sits over the content until scrolling begins;
        // callBackListener then sets the background colour.
        toolbar.setBackgroundColor(0x00000000);
        toolbar.setRecourseColor("#00000000");
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        // The title is two runs of 14-size text in different colours.
        Spans titleText = Spans.builder().text("黑钻权益", 14, ContextCompat.getColor(this, R.color.appMainColor))
                .text("  将在红利释放完成后失效", 14, ContextCompat.getColor(this, R.color.home_tab_text_color)).build();
        toolbarTitle.setText(titleText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on each resume refreshes the cached info and the fragment choice whenever
        // the screen returns.
        getUser_2();
    }

    @Override
    public void onAutoLogin(LoginEvent cardLogin) {
        super.onAutoLogin(cardLogin);
        getUser_2();
    }

    @Override
    public void callBackListener(int scrollY) {
        // With mHeight 100, scrollY 40 gives scale 0.4 and alpha 102, so the white background is
        // 40% opaque. A scroll of 100 or more is fully opaque, and 0 or below is fully
        // transparent.
        if (scrollY <= 0) {
            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY < mHeight) {
            float scale = (float) scrollY / mHeight;
            float alpha = (255 * scale);
            //透明度随滚动距离从0渐变到255
            toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }


    private void getUser_2(){
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSONObject.parseObject(s);
                if (jsonObject.getBoolean("success")){
                    UserVipPlusInfo userVipPlusInfo = JSONObject.parseObject(jsonObject.getString("result"),UserVipPlusInfo.class);
                    Hawk.put("vip_plus_info",userVipPlusInfo);
                    // A level above 0 other than 4 shows the toolbar and VipPlusFragment. Level 4
                    // shows MissionFailFragment. Any level of 0 or below hides the toolbar and
                    // shows BlackCardPlusNewFragment.
                    if (userVipPlusInfo.getLevel_plus()>0&&userVipPlusInfo.getLevel_plus()!=4){
                        toolbar.setVisibility(View.VISIBLE);
                        // The findFragment check stops repeated fetches from loading the same
                        // fragment again.
                        if (findFragment(VipPlusFragment.class)==null){
                            loadRootFragment(R.id.container,VipPlusFragment.newInstance());
                        }
                    }else if (userVipPlusInfo.getLevel_plus()==4){
                        if (findFragment(MissionFailFragment.class)==null){
                            loadRootFragment(R.id.container,new MissionFailFragment());
                            // The title is hidden only on the fetch that first loads this
                            // fragment, and this branch leaves the toolbar's visibility unchanged.
                            toolbarTitle.setVisibility(View.GONE);
                        }
                    }else {
                        toolbar.setVisibility(View.GONE);
                        if (findFragment(BlackCardPlusNewFragment.class)==null){
                            loadRootFragment(R.id.container,new BlackCardPlusNewFragment());
                        }
                    }

                }
            }

            @Override
            protected void onFaild(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // finish runs whatever the super call did, so a back press leaves this screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key on its down event and returns true to consume it, finishing
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
