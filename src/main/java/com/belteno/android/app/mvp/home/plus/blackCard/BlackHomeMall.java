/*
 * Shows a two-column staggered list of goods fetched page by page from the server, plus a header
 * card built from the first advertisement entry. The first successful page creates the adapter and
 * then requests the banner. The adapter is attached to the list only when that banner request
 * ends, whether it succeeds, returns a non-success reply or fails. Later pages go into the
 * existing adapter, and page 1 clears it first. Each resume recounts the cart badge from locally
 * stored cart goods for the fixed shop id, and the cart button opens either the registration
 * screen or the cart, depending on an intent flag.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.MallShopAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.cart.BlackCartActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tortenix.spanbuilder.Spans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackHomeMall extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.shop_mall_list)
    RecyclerView shopMallList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.move_top)
    ImageView moveTop;
    private MallShopAdapter mallShopAdapter;
    private BGABadgeImageView shoppingCart;
    /**
     * One-based page counter shared by refresh and load-more. Refresh resets it to 1, load-more
     * increments it before requesting, and a failed load-more steps it back.
     */
    private int page = 1;
    private boolean isShowTitle;
    /**
     * Also filters the cart badge query in onResume, so only goods of this shop are counted.
     */
    private String shopid = "999";//黑卡商城 shopid
    /**
     * Read from the launching intent. It is forwarded to the goods detail screen and decides where
     * the cart button leads.
     */
    private boolean registerCart = false;//是否购黑卡
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_home_mall);
        ButterKnife.bind(this);
        toolbarTitle.setText("黑卡特权消费区");
        shopMallList.setHasFixedSize(true);
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", false);
        // This replaces the title set just above. The same isShowTitle flag is forwarded to the
        // detail screen on item clicks.
        toolbarTitle.setText(isShowTitle?"DemoVIP品牌经销商铺专区":"黑卡特权消费区");
        // Writes the shop id to shared preferences under "shop_id" each time the screen is
        // created.
        Util.saveSharedPreferences(this,"shop_id",shopid);
        registerCart = getIntent().getBooleanExtra("registerCart", false);
        shopMallList.addItemDecoration(new SpacesItemDecoration(10,20));
        shoppingCart = (BGABadgeImageView) findViewById(R.id.shopping_cart);
        toolbar.setBackgroundResource(R.color.vip_color_d);
        toolbar.setRecourseColor("#00000000");
        // Two vertical columns whose items can have different heights.
        shopMallList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_mall_back);
        // The first load runs with page still 1, before the refresh listener is attached.
        getMallList(page);
        //设置下拉刷新上拉加载
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always restarts at the first page. The indicator is closed right after
                // the request is sent, without waiting for the reply.
                page = 1;
                getMallList(page);
                refreshLayout.finishRefreshing();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Increments the counter before requesting. If that request fails while the
                // counter is unchanged, onFaild rolls it back.
                page++;
                getMallList(page);
                refreshLayout.finishLoadmore();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Selects stored cart rows for this shop with BuyCount above 0 and sums their counts. For
        // example, rows with counts 2 and 3 show a badge of "5".
        List<CardGoodsEntity> list = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.ShopId.eq(shopid)).list();
        shoppingCart.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);    // 设置提示点在右上角
        // With no matching rows, the badge is hidden instead of showing 0.
        if (list.size() > 0) {
            int bedgeCount = 0;
            for (int i = 0; i < list.size(); i++) {
                bedgeCount = bedgeCount + list.get(i).getBuyCount();
            }
            shoppingCart.showTextBadge(String.valueOf(bedgeCount));
        } else {
            shoppingCart.hiddenBadge();
        }
    }

    /**
     * The parameter shadows the field. Callbacks therefore compare the requested page with
     * BlackHomeMall.this.page to tell whether a newer request has replaced it.
     */
    private void getMallList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", page);

        RetrofitManager.getInstance().post("goods/getBrandPlusGoodsPageList", params, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                JSONObject jsonObject = JSON.parseObject(value);

                if (jsonObject.getBoolean("success")) {
                    JSONObject json = JSONObject.parseObject(jsonObject.getString("result"));
                    int totalPages = json.getInteger("totalPages");
                    List<ShopCartVo> list = JSONArray.parseArray(json.getString("items"), ShopCartVo.class);
                    // The first successful reply builds the adapter from its items. Attaching it
                    // to the list is left to getMainBanner, so the header can be added before the
                    // list first draws.
                    if (mallShopAdapter == null) {
                        mallShopAdapter = new MallShopAdapter(R.layout.item_shop_mall, list);
                        getMainBanner(mallShopAdapter);
                    } else {
                        // Data beyond the server's page count is dropped. For example, with
                        // totalPages 3, a reply for page 4 adds nothing.
                        if (page <= totalPages) {
                            // On page 1 the old items are cleared, so a refresh replaces the list
                            // instead of appending to it.
                            if (page==1){
                                mallShopAdapter.getData().clear();
                                mallShopAdapter.notifyDataSetChanged();
                            }
                            mallShopAdapter.addData(list);
                        }
                    }
                    // Set again on every successful reply. It opens the detail screen for the
                    // clicked entry of the adapter's current data.
                    mallShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            Intent intent = new Intent(BlackHomeMall.this.getApplication(), BlackCardGoodsDetail.class);
                            intent.putExtra("goodsid", mallShopAdapter.getData().get(i).getId());
                            intent.putExtra("registerCart",registerCart);
                            intent.putExtra("isShowTitle",isShowTitle);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            protected void onFaild(Throwable error) {
                // Rolls back only load-more requests (page above 1), and only if no later request
                // has moved the counter. For example, if the field is 3 and page 3 fails, the
                // field becomes 2.
                if (page > 1 && BlackHomeMall.this.page == page) {
                    BlackHomeMall.this.page = page - 1;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called once, when the adapter is first created. It decides when the adapter is attached and
     * fills the header card.
     */
    private void getMainBanner(MallShopAdapter adapter) {
        Map<String, Object> params = new HashMap<>();
        params.put("mode", 0);
        // City id and map point both come from the stored city row with key 1.
        params.put("cityid",DBHelper.getInstance().getCityInfo().load(1L).getCityId());

        params.put("position", "g");
        params.put("map_point", DBHelper.getInstance().getCityInfo().load(1L).getMapPoint());
        RetrofitManager.getInstance().post("firstpage/getNewAdvertisementList", params, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                JSONObject jsonObject = JSON.parseObject(value);
                if (jsonObject.getBoolean("success")) {
                    List<HomeChildBannerVo> list = JSONArray.parseArray(jsonObject.getString("result"), HomeChildBannerVo.class);
                    // The header is added before setAdapter, so it appears on the first draw.
                    View headerView = LayoutInflater.from(BlackHomeMall.this).inflate(R.layout.header_mall_goods, null);
                    adapter.addHeaderView(headerView);
                    shopMallList.setAdapter(adapter);
                    ImageView goodsImage = headerView.findViewById(R.id.goods_img);
                    TextView tv_shopName = headerView.findViewById(R.id.name);
                    TextView tv_shopPlusPrice = headerView.findViewById(R.id.plus_price);
                    TextView tv_shopPrice = headerView.findViewById(R.id.price);
                    // Only the first advertisement entry is used. An empty list leaves the header
                    // views unfilled but still attached.
                    if (list.size() > 0) {
                        goodsImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(BlackHomeMall.this.getApplication(), BlackCardGoodsDetail.class);
                                intent.putExtra("goodsid", list.get(0).getGoodsid());
                                startActivity(intent);
                            }
                        });
                        // The image path from the entry is appended to a fixed base address.
                        GlideImageLoader.getInstance().displayImageContent(BlackHomeMall.this, "https://www.demo-shop.example:91/" + list.get(0).getImg(), goodsImage);
                        tv_shopName.setText(list.get(0).getGoods_name());
                        tv_shopPrice.setText(Util.decimalFormatMoney(list.get(0).getPrice()));
                        Spans span = Spans.builder()
                                .text(Util.decimalFormatMoney(list.get(0).getPrice() - list.get(0).getDis_plusmember())).deleteLine().build();
                        tv_shopPlusPrice.setText(span);
                        Drawable vip = getResources().getDrawable(R.mipmap.ic_plus_goods);
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // must be set first or the icon stays empty.
                        vip.setBounds(0, 0, vip.getMinimumWidth(), vip.getMinimumHeight());
                        // In each case the plain text set on tv_shopPlusPrice is replaced by the
                        // struck span on the next line. With price 100, dis_member 10 and
                        // dis_plusmember 20, states -1 and 0 show 90 with the icon beside the
                        // struck 80, while state 1 shows 80 without the icon. Any other value
                        // leaves the main price at 100.
                        switch (VipPlus.getUserPlus()) {
                            case (-1):
                                tv_shopPrice.setText(Util.decimalFormatMoney(list.get(0).getPrice() - list.get(0).getDis_member()));
                                tv_shopPlusPrice.setText(Util.decimalFormatMoney(list.get(0).getPrice() - list.get(0).getDis_plusmember()));
                                tv_shopPlusPrice.setText(span);
                                tv_shopPlusPrice.setCompoundDrawables(vip, null, null, null);
                                break;
                            case (1):
                                tv_shopPrice.setText(Util.decimalFormatMoney(list.get(0).getPrice() - list.get(0).getDis_plusmember()));
                                tv_shopPlusPrice.setText(Util.decimalFormatMoney(list.get(0).getPrice() - list.get(0).getDis_member()));
                                tv_shopPlusPrice.setText(span);
                                tv_shopPlusPrice.setCompoundDrawables(null, null, null, null);
                                break;
                            case (0):
                                tv_shopPrice.setText(Util.decimalFormatMoney(list.get(0).getPrice() - list.get(0).getDis_member()));
                                tv_shopPlusPrice.setText(Util.decimalFormatMoney(list.get(0).getPrice() - list.get(0).getDis_plusmember()));
                                tv_shopPlusPrice.setText(span);
                                tv_shopPlusPrice.setCompoundDrawables(vip, null, null, null);
                                break;
                        }
                    }

                } else {
                    // A non-success reply still attaches the adapter, with no header.
                    shopMallList.setAdapter(adapter);
                }
            }

            @Override
            protected void onFaild(Throwable error) {
                // On failure the adapter is still attached, so the goods list shows without the
                // header.
                shopMallList.setAdapter(adapter);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * One handler for both bound buttons, dispatched on view id.
     */
    @OnClick({R.id.shopping_cart, R.id.move_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart:
                // When the screen was opened with registerCart set, the cart button leads to
                // registration and passes the flag along.
                if (registerCart){
                    Intent intent = new Intent(this, RegisterBlack.class);
                    intent.putExtra("registerCart", registerCart);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(this, BlackCartActivity.class));
                }

                break;
            case R.id.move_top:
                // Position 0 is the header when one was added.
                shopMallList.smoothScrollToPosition(0);
                break;
        }
    }
}
