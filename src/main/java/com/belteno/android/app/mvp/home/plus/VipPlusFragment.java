/*
 * Shows the user's plus-level status and a paged list of shops, driving a presenter and rendering
 * the JSON strings it hands back. initView binds the views, registers on the event bus, wires
 * pull-to-refresh and load-more, then calls initData. initData creates the presenter and requests
 * the user's status and page 1 of a shop search for the city record stored under id 1 in the local
 * database. Each response reaches onSuccess with an int code: 2 fills or extends the shop list, 8
 * fills the header and privilege grid. The page and isRefresh fields are shared between the
 * refresh callbacks and onSuccess, and together decide whether a page replaces or extends the
 * list.
 */
package com.belteno.android.app.mvp.home.plus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.PulsVipAdapter;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.InScrollGridView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.BlackCardDialog;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.choosecity.vo.CityAreaVo;
import com.belteno.android.app.mvp.home.home.adapter.ShopVoAdapter;
import com.belteno.android.app.mvp.register.RegisterActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.List;

public class VipPlusFragment  extends BaseFragment<VipPlusContract.Presenter> implements VipPlusContract.View{

    Unbinder unbinder;
    @BindView(R.id.vip_list)
    RecyclerView vipList;
    @BindView(R.id.header_image)
    CircleImageView headerImage;
    @BindView(R.id.pick_name)
    TextView pickName;
    @BindView(R.id.status_plus)
    TextView statusPlus;
    @BindView(R.id.loginStatusView)
    LinearLayout loginStatusView;
    @BindView(R.id.vip_plus_jurisdiction)
    InScrollGridView vipPlusJurisdiction;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mTextView_num)
    TextView mTextViewNum;
    @BindView(R.id.no_black_vip)
    FrameLayout noBlackVip;
    @BindView(R.id.is_black_vip)
    RelativeLayout isBlackVip;
    @BindView(R.id.get_black_card)
    TextView get_black_card;
    /**
     * Created anew on every initData call, so the refresh callbacks and bus receivers always use
     * the latest instance. It is a separate field from the mPresenter assigned in setPresenter.
     */
    VipPlusPresenter plusPresenter;

    /**
     * Number of the page most recently requested. Page 1 replaces the list and higher pages append
     * to it. It is reset to 1 by pull-to-refresh and after a flagged refresh in onSuccess.
     */
    private int page = 1;
    /**
     * Set by a city change or a location event so that the next code-2 response replaces the list
     * wholesale. onSuccess clears it.
     */
    private boolean isRefresh = false;

    private ShopVoAdapter adapter;
    /**
     * Holds only the last page parsed, not the whole list shown.
     */
    private List<ShopVo> datas;
    private LoadingLayout loadingLayout;

    /**
     * Twelve labels, one per grid cell, paired index by index with the twelve icon ids passed to
     * each PulsVipAdapter in onSuccess.
     */
    private String[] vipName = {"尊贵身份", "贴心管家", "轻奢福利", "轻奢沙龙", "特权折扣", "车位预留", "公益慈善", "优先体验", "定制旅行", "酒店特权", "私人飞机", "海外专享"};

    /**
     * Built once here and reused. The card button shows it only if it is not already showing.
     */
    private BlackCardDialog dialog;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_plus, null);
        // Must run before any bound field is touched. Every view field below is null until this
        // call.
        unbinder = ButterKnife.bind(this, view);
        vipList.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipList.setNestedScrollingEnabled(false);
        // onSuccess uses this to switch the login-status area between its content and the
        // not-logged-in prompt.
        loadingLayout = getLayout(loginStatusView);
        // Enables both onMainThread receivers. The registration is dropped in onDestroyView.
        Bus.getDefault().register(this);
        dialog=new BlackCardDialog(getActivity());
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting page makes the coming code-2 response replace the list rather than
                // append to it.
                page = 1;
                plusPresenter.getUserPlus();
                GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load(1l);
                // Same request as load-more and initData.
                plusPresenter.getSearchList(page, entity.getCityId(), entity.getMapPoint(), "", "", "1", "", "", "", "", "", "", "", "", "", "", "", "");
                // Called right after the requests are issued, not when onSuccess runs.
                refreshLayout.finishRefreshing();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // onSuccess reads this same field to choose between append and replace. Example:
                // after page 1 is shown, load-more sets page to 2, and a response with totalPages
                // 3 is appended.
                page++;
                GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load(1l);
                plusPresenter.getSearchList(page, entity.getCityId(), entity.getMapPoint(), "", "", "1", "", "", "", "", "", "", "", "", "", "", "", "");
                refreshLayout.finishLoadmore();
            }

        });
        // Runs after the listeners are attached, so the first response lands on bound views.
        initData();
        return view;

    }


    @Override
    public void onChangeCity(CityAreaVo cityAreaVo) {
        super.onChangeCity(cityAreaVo);
        // Makes the next code-2 response replace the list instead of being treated as the current
        // page.
        isRefresh = true;
        initData();
    }

    @BusReceiver
    public void onMainThread(PoiItem item) {
        isRefresh = true;
        initData();
    }



    protected void initData() {
        // Replaces any earlier presenter, so responses to requests made through the old one still
        // arrive here through the view callbacks.
        plusPresenter = new VipPlusPresenter(this);
        plusPresenter.getUserPlus();
        GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load(1l);
        // Always asks for page 1 but leaves the page field alone. When isRefresh is set, onSuccess
        // puts page back to 1 itself.
        plusPresenter.getSearchList(1, entity.getCityId(), entity.getMapPoint(), "", "", "1", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    @Override
    public void setPresenter(@NonNull VipPlusContract.Presenter presenter) {

        // Throws on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);

    }

    @Override
    public void onSuccess(String result, int code) {
        JSONObject jsonObject = JSON.parseObject(result);
        // Read for every code, but only the code-8 branch consults it.
        boolean success = jsonObject.getBoolean("success");
        switch (code) {
            case 2:
                JSONObject resultPage = JSON.parseObject(jsonObject.getString("result"));
                // Used below to ignore pages past the last one.
                int pageCount = resultPage.getInteger("totalPages");
                datas = JSONArray.parseArray(resultPage.getString("items"), ShopVo.class);
                // The first response creates the adapter around that page's items, whatever page
                // number was asked for.
                if (adapter == null) {
                    adapter = new ShopVoAdapter(getActivity(), R.layout.item_shop, datas);
                    vipList.setAdapter(adapter);
                } else {
                    // isRefresh is set by city or location changes, which ask for page 1 again; it is
                    // cleared here, and the page starts again from 1.
                    if (isRefresh) {
                        adapter.setNewData(datas);
                        adapter.notifyDataSetChanged();
                        isRefresh = false;
                        page = 1;
                    }
                    // Pages past totalPages are ignored. For example, page 3 with totalPages 2
                    // leaves the list unchanged.
                    if (page <= pageCount) {
                        // the first page replaces the list, later pages are appended
                        if (page == 1) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.addData(datas);
                        }
                    }
                }
                // Reattached on every code-2 response. It reaches the fragment's adapter through
                // VipPlusFragment.this because the callback parameter has the same name.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), ShopDetail.class);
                        // position indexes the adapter's current data list, which includes pages
                        // appended earlier.
                        intent.putExtra("shopid", VipPlusFragment.this.adapter.getData().get(position).getShopid());
                        intent.putExtra("title", VipPlusFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                });
                break;
            case 8:
                if (success) {
                    loadingLayout.showContent();
                    JSONObject result_succ = JSON.parseObject(jsonObject.getString("result"));
                    String headpic = result_succ.getString("headpic");
                    // headpic is a relative path joined onto a fixed base address.
                    GlideImageLoader.getInstance().displayImage(getActivity(),"https://www.media-host.example:91/" + headpic,headerImage);
                    pickName.setText(result_succ.getString("pick_name"));
                    // A level_plus of "0" shows the isBlackVip panel and hides noBlackVip. Any
                    // other value does the reverse and shows the card number.
                    if(result_succ.getString("level_plus").equals("0")){
                        statusPlus.setText("未开通");
                        isBlackVip.setVisibility(View.VISIBLE);
                        noBlackVip.setVisibility(View.GONE);
                        get_black_card.setText("获取黑卡");
                    }else {
                        isBlackVip.setVisibility(View.GONE);
                        noBlackVip.setVisibility(View.VISIBLE);
                        statusPlus.setText("黑卡");
                        mTextViewNum.setText("NO." + result_succ.getString("plus_cardno"));
                        get_black_card.setText("升级黑卡");
                        }
                    // Attached in both branches, so the button opens the same dialog whatever the
                    // level.
                    get_black_card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!dialog.isShowing()){
                                dialog.show();
                            }
                        }
                    });
                    // This local variable hides the list adapter field. It stays null for any
                    // level outside "0" to "4", and the grid then gets a null adapter.
                    PulsVipAdapter adapter = null;
                    switch (result_succ.getString("level_plus")){
                        case "0" :
                            // Each higher level swaps more leading icons from the level set to the
                            // leve set: "0" swaps none, "1" eight, "2" ten, "3" eleven and "4" all
                            // twelve.
                            adapter = new PulsVipAdapter(getActivity(),vipName,new int[]{R.mipmap.level1,R.mipmap.level2,R.mipmap.level3,R.mipmap.level4,R.mipmap.level5,R.mipmap.level6,R.mipmap.level7,R.mipmap.level8,R.mipmap.level9,R.mipmap.level10,R.mipmap.level11,R.mipmap.level12});
                            break;
                        case "1":
                            adapter = new PulsVipAdapter(getActivity(),vipName,new int[]{R.mipmap.leve1,R.mipmap.leve2,R.mipmap.leve3,R.mipmap.leve4,R.mipmap.leve5,R.mipmap.leve6,R.mipmap.leve7,R.mipmap.leve8,R.mipmap.level9,R.mipmap.level10,R.mipmap.level11,R.mipmap.level12});
                            break;
                        case "2":
                            adapter = new PulsVipAdapter(getActivity(),vipName,new int[]{R.mipmap.leve1,R.mipmap.leve2,R.mipmap.leve3,R.mipmap.leve4,R.mipmap.leve5,R.mipmap.leve6,R.mipmap.leve7,R.mipmap.leve8,R.mipmap.leve9,R.mipmap.leve10,R.mipmap.level11,R.mipmap.level12});
                            break;
                        case "3":
                            adapter = new PulsVipAdapter(getActivity(),vipName,new int[]{R.mipmap.leve1,R.mipmap.leve2,R.mipmap.leve3,R.mipmap.leve4,R.mipmap.leve5,R.mipmap.leve6,R.mipmap.leve7,R.mipmap.leve8,R.mipmap.leve9,R.mipmap.leve10,R.mipmap.leve11,R.mipmap.level12});
                            break;
                        case "4":
                            adapter = new PulsVipAdapter(getActivity(),vipName,new int[]{R.mipmap.leve1,R.mipmap.leve2,R.mipmap.leve3,R.mipmap.leve4,R.mipmap.leve5,R.mipmap.leve6,R.mipmap.leve7,R.mipmap.leve8,R.mipmap.leve9,R.mipmap.leve10,R.mipmap.leve11,R.mipmap.leve12});
                            break;
                    }
                    vipPlusJurisdiction.setAdapter(adapter);
                } else {
                    // When success is false, the grid shows the same icon set as level "0", and
                    // the prompt replaces the content.
                    PulsVipAdapter adapter = new PulsVipAdapter(getActivity(),vipName,new int[]{R.mipmap.level1,R.mipmap.level2,R.mipmap.level3,R.mipmap.level4,R.mipmap.level5,R.mipmap.level6,R.mipmap.level7,R.mipmap.level8,R.mipmap.level9,R.mipmap.level10,R.mipmap.level11,R.mipmap.level12});
                    vipPlusJurisdiction.setAdapter(adapter);
                    loadingLayout.showVipNotLogin();
                    // A single listener serves both prompt buttons and routes by the clicked
                    // view's id. Any other id does nothing.
                    loadingLayout.setRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;
                            switch (v.getId()) {
                                case R.id.login:
                                    intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    break;
                                case R.id.register:
                                    intent = new Intent(getActivity(), RegisterActivity.class);
                                    startActivity(intent);
                                    break;
                            }

                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onError() {
        ToastUtils.showMsg("网络不给力");
    }

    @BusReceiver
    public void onMainThread(UserInfo userInfo) {
        // A user-info event refreshes only the status card; the shop list keeps its current page.
        plusPresenter.getUserPlus();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so receivers stop firing once the view is
        // gone.
        Bus.getDefault().unregister(this);
    }
}
