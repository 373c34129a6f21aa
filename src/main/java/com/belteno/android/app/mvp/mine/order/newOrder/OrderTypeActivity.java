/*
 * Despite its name, this is a fragment that shows the user's orders by category. A title tap opens
 * a popup grid of nine categories. Picking one updates the title and highlight, then builds a new
 * pager adapter from that category's status tab labels and type code and attaches it to the tab
 * strip. Each time the fragment resumes, it asks the server whether the user is logged in and
 * shows either the order views or a login prompt. It holds no presenter.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.OrderTypeMenu;
import com.belteno.android.app.mvp.BaseMainFragment;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.mine.order.newOrder.adapter.OrderPagerAdapter;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.pop.PopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderTypeActivity extends BaseMainFragment{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_arrow)
    ImageView arrow;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.not_login)
    LinearLayout not_login;
    @BindView(R.id.is_login)
    LinearLayout is_login;
    @BindView(R.id.login)
    Button login;

    private OrderPagerAdapter orderPagerAdapter;

    /**
     * Parallel to orderType: the category at index i shows menuName[i] and sends orderType[i], so
     * both arrays need the same length (nine each).
     */
    private String[] menuName = {"全部订单","直接买单","购物订单","外卖订单","美食预定",
            "酒店预定","旅游预定","体检预定","堂食"};
    /**
     * Type codes passed to the pager adapter; the first entry, used for the all-orders category,
     * is the empty string.
     */
    private String[] orderType = {"","7","5","2","1","3","4","9","0"};

    /**
     * Index of the category shown now, into menuName and orderType; it starts at 0, the all-orders
     * category.
     */
    private int mPosition = 0;

    /**
     * Tab labels for the all-orders category; the label arrays below serve the other categories,
     * chosen in the switch further down.
     */
    private String[] allOrder = {"全部","未完成","已完成","退款/售后"};

    private String[] order_01 = {"待支付","已完成","退款/售后"};
    private String[] order_02 = {"待支付","待发货","待收货","已完成","退款/售后"};
    private String[] order_03 = {"待支付","待确认","待使用","已完成","退款/售后"};
    private String[] order_04 = {"待支付","待确认","待送达","已完成","退款/售后"};
    private String[] order_05 = {"待支付","待确认","已完成","退款/售后"};

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Asks for dark status-bar icons after the base setup, so they show against a light
        // toolbar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_type;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        List<OrderTypeMenu> datas = new ArrayList<>();
        datas.clear();
        OrderTypeMenu[] typeMenus = new OrderTypeMenu[menuName.length];
        // Builds one menu item per label; the loop runs over menuName.length and also indexes
        // orderType, which is why the arrays must match.
        for (int i = 0; i < menuName.length; i++) {
            typeMenus[i] = new OrderTypeMenu();
            typeMenus[i].setName(menuName[i]);
            typeMenus[i].setType(orderType[i]);
            datas.add(typeMenus[i]);
        }
        title.setText(menuName[mPosition]);
        // The first pager uses the all-orders labels with orderType[0], matching mPosition 0 and
        // the adapter's default highlight.
        orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(allOrder),orderType[mPosition]);
        viewPager.setAdapter(orderPagerAdapter);
        // SlidingTabLayout builds its tabs from the pager's adapter, so this call comes after
        // setAdapter and is repeated after each adapter swap.
        tabLayout.setViewPager(viewPager);

        View topView = View.inflate(getActivity(), R.layout.dialog_order_type_top, null);
        RecyclerView recyclerView = topView.findViewById(R.id.order_type_menu);
        // Five columns, so the nine categories fill one row of five and a second row of four.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),5));
        OrderMenuAdapter orderMenuAdapter = new OrderMenuAdapter(R.layout.item_orde_menu,datas);
        recyclerView.setAdapter(orderMenuAdapter);

        // The popup is created once and reused; each title tap shows it again with the same grid
        // and adapter.
        PopWindow popWindow = new PopWindow.Builder(getActivity()).create();
        popWindow.setIsShowCircleBackground(false);
        popWindow.addContentView(topView);
        popWindow.setControlViewAnim(arrow, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true);
        // The order menu opens only from the title; the arrow view is passed to the popup above so
        // it animates as the popup opens and closes.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.show(view);

                orderMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Keeps the fragment's index and the adapter's highlight in step, then
                        // refreshes the grid so the old and new rows are both redrawn.
                        mPosition = position;
                        orderMenuAdapter.setsPosition(position);
                        orderMenuAdapter.notifyDataSetChanged();
                        title.setText(menuName[mPosition]);
                        popWindow.dismiss();
                        // Goes back to the first tab before the adapter is replaced, so the new
                        // set of tabs starts on its first page.
                        viewPager.setCurrentItem(0);
                        tabLayout.setCurrentTab(0);

                        // Each case passes a label array and orderType[mPosition]; for example
                        // position 1 gets order_01's three labels with type "7", and position 8
                        // gets order_05's four labels with type "0".
                        switch (mPosition){
                            case 0:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(allOrder),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 1:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_01),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 2:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_02),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 3:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_04),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 4:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_03),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 5:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_03),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 6:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_03),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 7:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_03),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            case 8:
                                orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), Arrays.asList(order_05),orderType[mPosition]);
                                viewPager.setAdapter(orderPagerAdapter);
                                tabLayout.setViewPager(viewPager);
                                break;
                            // With nine items the grid only gives positions 0 to 8, so this branch
                            // is never reached and the pager is left as it was.
                            default:
                                break;
                        }
                    }
                });
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the login screen; when the user comes back, onResume checks again and
                // swaps the layouts.
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the toolbar by the status bar height so it is not drawn under the status bar.
        ImmersionBar.setTitleBar(getActivity(),toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume keeps the shown layout up to date after a login or logout
        // elsewhere in the app.
        isLogin();
    }

    private void isLogin() {
        // Posts to the "isLogin" endpoint; only onSuccess changes the UI, so if the call fails
        // both layouts keep their current visibility.
        RetrofitManager.getInstance().post("isLogin", new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject object = JSON.parseObject(s);
                // getBoolean returns a Boolean; if the response has no "success" key it returns
                // null, and unboxing that throws inside onSuccess.
                boolean success = object.getBoolean("success");
                // Exactly one of the two layouts is visible: the order views when logged in, the
                // login prompt otherwise.
                if (success){
                    not_login.setVisibility(View.GONE);
                    is_login.setVisibility(View.VISIBLE);
                }else {
                    not_login.setVisibility(View.VISIBLE);
                    is_login.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }
}
