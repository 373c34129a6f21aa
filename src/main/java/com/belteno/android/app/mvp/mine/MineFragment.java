/*
 * Shows the signed-in user's profile page: name, avatar, two score counters, a membership badge
 * and two grids of shortcuts that open other screens. Every load goes through loadData, which asks
 * the presenter for user info by city id. onSuccess fills the profile, caches the user in Hawk and
 * shared preferences, wires click handlers, then asks the presenter for plus info. The reply to
 * that, onPlusSuccess, fills the scores, the badge and the second grid. couponCount is the state
 * the two replies share: onSuccess writes it and onPlusSuccess hands it to the second grid's
 * adapter, so the second grid shows the count from the latest user-info reply.
 */
package com.belteno.android.app.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.MineMenuKey;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.bus.BindBlankEvent;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.util.GridDividerItemDecoration;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.loadinglayout.LoadingView;
import com.belteno.android.app.mvp.BaseMainFragment;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.comment.useComment.MerchantComment;
import com.belteno.android.app.mvp.home.MessageActivity;
import com.belteno.android.app.mvp.home.home.charitable.LoveBankActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.EnergyValueActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.EgergyBall;
import com.belteno.android.app.mvp.mine.adapter.MenuAdapter;
import com.belteno.android.app.mvp.mine.collection.UserCollection;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.footer.FooterActivity;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.mine.setting.SettingCenter;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.NetUtil;
import com.belteno.android.app.util.NoFastClickUtils;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Acts as the view side of MineContract; the presenter calls back into onSuccess, loginFaild and
 * onPlusSuccess.
 */
public class MineFragment extends BaseMainFragment<MineContract.Presenter> implements MineContract.View {


    @BindView(R.id.user_head_img)
    CircleImageView userHeadImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.frame_layout)
    ConstraintLayout frameLayout;
    @BindView(R.id.observable_scrollview)
    NestedScrollView observableScrollview;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mine_menu)
    RecyclerView menu;
    @BindView(R.id.mine_order_menu)
    RecyclerView mineOrderMenu;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.into_black_card)
    ImageView intoBlackCard;

    @BindView(R.id.vip_plus_level)
    ImageView vipPlusLevel;
    @BindView(R.id.auto_linelayout)
    AutoLinearLayout autoLinearLayout;
    @BindView(R.id.into_black_score)
    RelativeLayout intoBlackScore;
    @BindView(R.id.into_power_score)
    RelativeLayout intoPowerScore;
    @BindView(R.id.black_score)
    TextView blackScore;
    @BindView(R.id.power_score)
    TextView powerScore;


    /**
     * Wraps the scroll view and switches it between content and a not-logged-in state. This is
     * separate from statusLayoutManager, which covers the refresh layout with loading and error
     * states.
     */
    private LoadingLayout mLoadingLayout;//加载布局
    /**
     * Labels are paired by index with itemMenu in getMenuList, and index 0 to 2 is the position
     * handled by the click switch in onSuccess, so all three must keep the same order and length.
     */
    String[] menuText = new String[]{"公告协议", "我的消息", "我的邀请码"};
    Integer[] itemMenu = new Integer[]{com.belteno.android.app.R.mipmap.ic_mine_agreement,
            com.belteno.android.app.R.mipmap.ic_mine_message,
            com.belteno.android.app.R.mipmap.ic_mine_invite_code};
    /**
     * The last label is chosen once, when the fragment instance is built, from
     * VipPlus.getUserPlus(). A later change in plus status does not change it. The nine entries
     * must line up with orderRecourse and with cases 0 to 8 in onPlusSuccess.
     */
    String[] orderMenu = new String[]{"评价", "我的收藏", "足迹", "爱心银行", "渠道招商",
            "商户入驻", "黑卡经纪人", "优惠券", VipPlus.getUserPlus() > 0 ? "管家中心" : "客服中心"};
    Integer[] orderRecourse = new Integer[]{
            com.belteno.android.app.R.mipmap.ic_mine_evaluate,
            com.belteno.android.app.R.mipmap.ic_mine_collection,
            com.belteno.android.app.R.mipmap.ic_mine_footer_print,
            com.belteno.android.app.R.mipmap.ic_mine_love_bank,
            com.belteno.android.app.R.mipmap.ic_mine_channel_join,
            com.belteno.android.app.R.mipmap.ic_mine_merchant_join,
            com.belteno.android.app.R.mipmap.ic_mine_economic_man,
            com.belteno.android.app.R.mipmap.ic_mine_coupons,
            VipPlus.getUserPlus() > 0 ? com.belteno.android.app.R.mipmap.ic_mine_guanjia : com.belteno.android.app.R.mipmap.ic_mine_kefu,
    };
    private TimePickerView pvCustomTime;
    /**
     * Rebuilt with a new adapter on every successful plus-info reply.
     */
    private MenuAdapter menuAdapter1;
    /**
     * Written by onSuccess and read by onPlusSuccess when it builds the second grid.
     */
    private int couponCount;
    /**
     * Owns the loading, error and empty states laid over refreshLayout. Its error child retries
     * through loadData.
     */
    private StatusLayoutManager statusLayoutManager;
    private int mHeight;

    @Override
    protected int setLayoutId() {
        return com.belteno.android.app.R.layout.fragment_mine;
    }


    /**
     * Builds the status layer and shows its loading state before the presenter exists, so the
     * screen is covered until the first reply arrives. setPresenter below is what assigns
     * mPresenter in this class. Bus registration here is undone in onDestroyView.
     */
    @Override
    protected void initData() {
        super.initData();
        AutoUtils.autoSize(autoLinearLayout);
        LoadingView loadingView = new LoadingView(getActivity());
        loadingView.startLayoutAnimation();
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onCustomerChildClick(View view) {
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // The error layout's retry child reruns the same user-info request.
                        loadData();
                    }
                })
                .setErrorLayout(com.belteno.android.app.R.layout.layout_status_layout_manager_error)
                .setLoadingLayout(loadingView)
                .setEmptyLayout(com.belteno.android.app.R.layout._loading_layout_empty)
                .build();
        statusLayoutManager.showLoadingLayout();
        Bus.getDefault().register(this);
        new MinePresenter(this);
        mLoadingLayout = getLayout(observableScrollview);
        // A state of -1 is taken as no connection. It only raises a toast; the views are still set
        // up, and onResume still starts a load.
        if (NetUtil.getNetWorkState(getActivity()) == -1) {
            ToastUtils.show("当前无网络连接");
        }
        // Pull-to-refresh and load-more are both turned off, so reloads come only from lifecycle
        // callbacks, bus events and reconnects.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingCenter.class);
                startActivity(intent);
            }
        });
        // Both grids use three columns: the three-item menu fills one row and the nine-item menu
        // fills three.
        menu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        menu.addItemDecoration(new GridDividerItemDecoration(1, getResources().getColor(R.color.search_color)));
        mineOrderMenu.addItemDecoration(new GridDividerItemDecoration(1, getResources().getColor(R.color.search_color)));
        mineOrderMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // With nested scrolling off, the grid moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        mineOrderMenu.setNestedScrollingEnabled(false);

    }

    /**
     * Reloads on every return to the fragment, so edits made in screens opened from here show up
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * After an automatic login the profile is fetched again so it reflects the new session.
     */
    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        loadData();
    }

    /**
     * This bus event triggers a full reload of user info and, through it, plus info.
     */
    @BusReceiver
    public void onMainThread(EgergyBall egergyBall) {
        loadData();
    }

    /**
     * Builds a fresh list with one MineMenuKey per label, taking the icon at the same index. The
     * length comes from the labels, so icons must be at least as many. For example, three labels
     * and three icons give three keys in label order.
     */
    private List<MineMenuKey> getMenuList(String[] menu, Integer[] itemMenu) {
        List<MineMenuKey> list = new ArrayList<>();
        list.clear();
        MineMenuKey[] mineMenuKeys = new MineMenuKey[menu.length];
        for (int i = 0; i < (mineMenuKeys.length); i++) {
            MineMenuKey mineMenu = new MineMenuKey();
            mineMenu.setKey(menu[i]);
            mineMenu.setImageRecourse(itemMenu[i]);
            list.add(mineMenu);
        }
        return list;
    }


    @Override
    public void setPresenter(@NonNull MineContract.Presenter presenter) {
        // Rejects a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets a light status-bar font for the profile header. onSuccess switches to a dark font
        // when the user is not logged in.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.3f).init();
    }


    @BusReceiver
    public void onMainThread(BindBlankEvent bindBlankEvent) {
        // Only the plus info is refreshed here. The second grid is rebuilt with the couponCount
        // kept from the last user-info reply.
        mPresenter.getPlusInfo();
    }

    /**
     * Parses the reply's success flag. The status layer is cleared before branching, so the
     * loading view goes away whether or not the user is logged in. On success the profile is
     * filled and the plus-info request is chained last.
     */
    @Override
    public void onSuccess(String value) {
        JSONObject jsonObject = JSON.parseObject(value);
        final boolean success = jsonObject.getBoolean("success");
        statusLayoutManager.showSuccessLayout();
        if (success) {

            mLoadingLayout.showContent();
            // The nested map carries the counters: messageCount goes to the first grid's adapter,
            // and couponCount is kept for the second grid.
            JSONObject map = JSONObject.parseObject(jsonObject.getString("map"));
            int messageCount = map.getInteger("messageCount");
            couponCount = map.getInteger("couponCount");
            // A new adapter and click listener are created on every successful reply. The message
            // count is passed as the third argument with zero as the fourth; the second grid does
            // the reverse with the coupon count.
            MenuAdapter menuAdapter = new MenuAdapter(com.belteno.android.app.R
                    .layout.item_mine_menu, getMenuList(menuText, itemMenu), messageCount, 0);
            menu.setAdapter(menuAdapter);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow the order of menuText.
                    switch (position) {
                        case 0:
                            //公告协议
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example:91//app_static/html/help_list.html");
                            startActivity(intent);
                            break;
                        case 1:
                            //我的消息
                            Intent intent1 = new Intent(getActivity(), MessageActivity.class);
                            intent1.putExtra("url", "https://www.shop.example/VipPhone/plus/toHint");
                            startActivity(intent1);
                            break;
                        case 2:
                            //邀请码
                            if (!NoFastClickUtils.isFastClick()) {
                                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                                intent2.putExtra("url", "https://www.shop.example/VipPhone/plusPower/toMyInviteCode");
                                startActivity(intent2);
                            }
                            break;
                    }
                }
            });
            // The same parsed user is stored under two Hawk keys, user_information and account,
            // and its real name and plus level are saved to shared preferences.
            final UserInfo user = JSONObject.parseObject(jsonObject.getString("result"), UserInfo.class);
            Hawk.put("user_information", user);
            Util.saveSharedPreferences(getActivity(), "real_name", user.getReal_name());
            Util.saveSharedPreferences(getActivity(), "level", user.getLevel_plus());
            // Click handlers are re-set on every successful reply, so each one works with the user
            // object from the latest reply.
            intoBlackScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", "https://www.shop.example/VipPhone/plusPower/toPlusScoresLog");
                    startActivity(intent);
                }
            });
            intoPowerScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), EnergyValueActivity.class);
                    startActivity(intent);
                }
            });
            intoBlackCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MineVipPlusActivity.class);
                    intent.putExtra("url", "https://www.shop.example/VipPhone/plus/toMyPlus");
                    startActivity(intent);
                }
            });
            Hawk.put("account", user);
            sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                    intent2.putExtra("url", "https://www.shop.example/VipPhone/index/toVipSignDayAppNew?");
                    startActivity(intent2);
                }
            });
            // Falls back to the mobile number when the nickname is empty.
            nickName.setText(TextUtils.isEmpty(user.getPickName()) ? user.getMobile() : user.getPickName());
            // The avatar path is relative and is appended to the server host. An empty path loads
            // nothing, so any earlier image stays in place.
            if (!TextUtils.isEmpty(user.getHeadpic())) {
                Glide.with(getActivity()).load("https://www.shop.example:91/" + user.getHeadpic()).into(userHeadImg);
            }
            userHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    Bundle bundle = new Bundle();
                    // The user is passed as a Parcelable extra, which requires UserInfo to
                    // implement Parcelable.
                    bundle.putParcelable("userinfo", user);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            //获取会员等级
            mPresenter.getPlusInfo();
        } else {
            // The not-logged-in view uses a dark status-bar font, the reverse of
            // onActivityCreated.
            ImmersionBar.with(this).statusBarDarkFont(true, 0.3f).init();
            mLoadingLayout.showNotLogin();
            // The retry action opens the login screen. When the user returns, onResume reloads the
            // data.
            mLoadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Called when the user-info request fails. It shows the error layout, whose retry calls
     * loadData.
     */
    @Override
    public void loginFaild() {
        statusLayoutManager.showErrorLayout();
    }

    /**
     * Fills the plus section. When the success flag is false nothing changes, so the second grid
     * stays unset until a successful reply arrives.
     */
    @Override
    public void onPlusSuccess(String value) {
        JSONObject jsonObject = JSON.parseObject(value);
        if (jsonObject.getBoolean("success")) {
            final UserVipPlusInfo userVipPlusInfo = JSONObject.parseObject(jsonObject.getString("result"), UserVipPlusInfo.class);
            Hawk.put("vip_plus_info", userVipPlusInfo);
            menuAdapter1 = new MenuAdapter(com.belteno.android.app.R
                    .layout.item_mine_menu, getMenuList(orderMenu, orderRecourse), 0, couponCount);
            mineOrderMenu.setAdapter(menuAdapter1);
            Util.saveSharedPreferences(getActivity(), "card_no", userVipPlusInfo.getPlus_bank_cardno());
            Util.saveSharedPreferences(getActivity(), "card_name", userVipPlusInfo.getPlus_bank_username());
            Util.saveSharedPreferences(getActivity(), "card_blank_name", userVipPlusInfo.getPlus_bank_name());
            // Concatenating with an empty string means setText always gets text and never a
            // resource id.
            blackScore.setText(userVipPlusInfo.getPlus_scores_total() + "");
            powerScore.setText(userVipPlusInfo.getPower_scores() + "");
            // The badge takes one of three images. A plus level above zero with an empty
            // pay_shopid gives ic_user_vip_plus. A plus level above zero with a shop id gives
            // vip_plus. Any other level gives ic_vip_ordinary.
            if (userVipPlusInfo.getLevel_plus() > 0) {
                vipPlusLevel.setBackgroundResource(TextUtils.isEmpty(userVipPlusInfo.getPay_shopid()) ? R.mipmap.ic_user_vip_plus : R.mipmap.vip_plus);
            } else
                vipPlusLevel.setBackgroundResource(R.mipmap.ic_vip_ordinary);
            menuAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow the order of orderMenu.
                    switch (position) {
                        case 0:
                            //评价
                            Intent intent = new Intent(getActivity(), MerchantComment.class);
                            startActivity(intent);
                            break;
                        case 1:
                            //我的收藏
                            Intent intent1 = new Intent(getActivity(), UserCollection.class);
                            startActivity(intent1);
                            break;
                        case 2:
                            //足迹
                            Intent intent2 = new Intent(getActivity(), FooterActivity.class);
                            startActivity(intent2);
                            break;
                        case 3:
                            //爱心银行
                            Intent intent3 = new Intent(getActivity(), LoveBankActivity.class);
                            startActivity(intent3);
                            break;
                        case 4:
                            //渠道招商
                            Intent intent4 = new Intent(getActivity(), WebViewActivity.class);
                            intent4.putExtra("url", "https://www.shop.example/VipPhone/shopApply/toApply");
                            startActivity(intent4);
                            break;
                        case 5:
                            //商户入驻
                            Intent intent5 = new Intent(getActivity(), ApplyJoinActivity.class);
                            startActivity(intent5);
                            break;
                        case 6:
                            //黑卡经纪人
                            if ("1".equals(userVipPlusInfo.getPlus_agent())) {
                                Intent intent6 = new Intent(getActivity(), ObserbleWebViewActivity.class);
                                intent6.putExtra("url", "https://www.shop.example/VipPhone/plus/toIncomeList");
                                startActivity(intent6);
                            } else {
                                Intent intent6 = new Intent(getActivity(), WebViewActivity.class);
                                intent6.putExtra("url", "https://www.shop.example/VipPhone/plusPower/toBlackAgent");
                                startActivity(intent6);
                            }

                            break;
                        case 7:
                            //优惠券
                            Intent intent7 = new Intent(getActivity(), CouponsActivity.class);
                            intent7.putExtra("Flag", 100);
                            startActivity(intent7);
                            break;
                        // Both possible labels for the last item open the same
                        // SobotUtils.startSobot entry.
                        case 8:
                            SobotUtils.startSobot(getActivity());
                            break;
                    }
                }
            });

        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);

        // Reloads through loadData, so the stored city id gets the same default-id fallback.
        loadData();
    }

    @Override
    protected void onNetworkDisConnected() {
        // Only the base handling runs; the screen keeps its last loaded content while offline.
        super.onNetworkDisConnected();

    }


    /**
     * Unregisters from the Bus registered in initData, so bus events stop reaching a fragment
     * whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }

    /**
     * Every reload path ends here. It reads the city row with key 1 from the local database and
     * sends its city id, or "109006" when that id is empty.
     */
    private void loadData() {
        GaoDeCityEntity cityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        mPresenter.getUserInfo(TextUtils.isEmpty(cityEntity.getCityId()) ? "109006" : cityEntity.getCityId());
    }

}
