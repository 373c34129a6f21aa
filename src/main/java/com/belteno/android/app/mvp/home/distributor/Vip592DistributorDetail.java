/*
 * Shows one distributor shop's detail page: the shop id from the intent drives three presenter
 * requests (shop detail, activities and coupons, recommended shops), and the matching callbacks
 * onSuccess, onActivitySuccess and onRecommendList fill the views. Cart contents live in the local
 * card-goods table; initDBdata sums this shop's buy counts into the badge and rewires the checkout
 * footer, and it reruns on resume, after an add-to-cart and on bus messages. Goods with specs go
 * through getGoodSpec and onGoodSpecSuccess to a bottom dialog instead of being ordered directly.
 * The toolbar fades from transparent to white as the page scrolls, using a height measured after
 * layout. detailVo is assigned only in onSuccess, and the scroll listener, favorites toggle and
 * share action all read it, so they depend on the detail response having arrived.
 */
package com.belteno.android.app.mvp.home.distributor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.dialog.CouponActvityDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.distributor.adapter.DistributorGoodsAdapter;
import com.belteno.android.app.mvp.home.distributor.dialog.BottomSpecDialog;
import com.belteno.android.app.mvp.home.distributor.goodsList.DistributorGoodsActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackCardGoodsDetail;
import com.belteno.android.app.mvp.home.plus.blackCard.cart.BlackCartActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.shop.adapter.MerchantCommentAdapter;
import com.belteno.android.app.mvp.shop.comment.MerchantComment;
import com.belteno.android.app.mvp.shop.vo.CouponActivity;
import com.belteno.android.app.mvp.shop.vo.ShopDetailCommentVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recyclerview.adapter.ShopGalleryAdapter;
import com.belteno.android.app.shoppingcart.vo.ShopVo;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.GridSpacingItemDecoration;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 渠道商铺详情
 */
public class Vip592DistributorDetail extends BaseActivity<DistributorContract.Presenter> implements DistributorContract.View {
    @BindView(R.id.shop_in_image)
    ImageView shopInImage;
    @BindView(R.id.merchant_activity)
    SuperTextView merchantActivity;
    @BindView(R.id.near_shop)
    RecyclerView nearShop;
    @BindView(R.id.shop_comment)
    RecyclerView shopComment;
    /**
     * Shop id taken from the "shopid" intent extra; it is sent with every presenter request,
     * filters the cart query, and is parsed with Long.valueOf or Long.parseLong when a cart row is
     * written or the spec dialog opens, so those paths need it to be numeric.
     */
    private String shopid;
    @BindView(R.id.observable_scrollview)
    ObservableScrollView observableScrollview;//带放大功能的scrollview
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;//放置放大部分区域
    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.call_merchant)
    TextView callMerchant;
    @BindView(R.id.shop_detail_footer)
    RadiusTextView shopDetailFooter;
    @BindView(R.id.recommend_shop_list)
    MaxRecyclerView recommendShopList;
    @BindView(R.id.more_shop)
    TextView moreShop;
    @BindView(R.id.more_comment)
    TextView moreComment;
    @BindView(R.id.near_shop_title)
    TextView nearShopTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shop_detail_more_layout)
    LinearLayout shopDetailMoreLayout;
    private ShopDetailVo detailVo;//获取到的所有商铺详情信息
    /**
     * Assigned once in the global layout listener as frameLayout height minus toolbar height, and
     * used as the scroll distance over which the toolbar goes from transparent to opaque; it is 0
     * until that layout pass runs.
     */
    private int mHeight;//scrollview弹出的图片的高度
    /**
     * Created in onSuccess, so it is null until the detail response arrives; onResume and
     * onMainThread check for null before using it.
     */
    private DistributorGoodsAdapter distributorGoodsAdapter;
    private static final int PRC_PHOTO_PREVIEW = 1;

    private BGABadgeTextView cart_num;//购物车数量

    /**
     * Binds the views, starts the three network loads and configures the lists; the results are
     * applied later in the view callbacks, not here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_592_distributor);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        // The toolbar starts fully transparent over the header image, matching the scrollY <= 0
        // branch of the scroll listener set up in onSuccess.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        new DistributorPresenter(this);
        shopid = getIntent().getStringExtra("shopid");
        // Stores the shop id in shared preferences under "shop_id", so it is kept outside this
        // activity's intent.
        Util.saveSharedPreferences(this, "shop_id", shopid);
        mPresenter.getShopDetail(shopid);//加载预览图片等
        // Lets the ObservableScrollView stretch the header image when the page is pulled past its
        // top.
        observableScrollview.setZoomView(shopImg);
        toolbar.setRecourseColor("#00000000");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_white_back);
        // The badge view has no @BindView field, so it is looked up by hand after
        // ButterKnife.bind.
        cart_num=findViewById(R.id.cart_num);
        cart_num.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        cart_num.getBadgeViewHelper().setBadgeHorizontalMarginDp(10);
        mPresenter.getShopActivity(shopid);//加载活动优惠卷等
        shopComment.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10)));
        // Vertical scrolling is turned off so the comment list never scrolls itself and all
        // scrolling goes to the outer scroll view.
        shopComment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPresenter.getDistributorRecommendList();//获取附近好店
        // Recommended goods appear in a two-column grid with 15dp gaps; the final true also adds
        // the gap at the outer edges.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        recommendShopList.setLayoutManager(manager);
        recommendShopList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(this, 15), true));
        // Nested scrolling is disabled so fling and scroll gestures go to the enclosing
        // ObservableScrollView.
        recommendShopList.setNestedScrollingEnabled(false);
        nearShop.setLayoutManager(new LinearLayoutManager(this));
        nearShop.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 15), 0, DensityUtil.dp2px(this, 15), DensityUtil.dp2px(this, 15)));
        nearShop.setNestedScrollingEnabled(false);
        cart_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(Vip592DistributorDetail.this, BlackCartActivity.class );
                startActivity(intent);
            }
        });
    }

    /**
     * Runs each time the page comes back to the front, for example after visiting the cart or a
     * goods detail, so the badge and footer reflect the current table contents; the adapter
     * refresh rebinds the goods rows once onSuccess has created it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initDBdata();
        if (distributorGoodsAdapter!=null){
            distributorGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads this shop's cart rows with BuyCount > 0 and shows their summed count on the badge; for
     * example, rows with counts 2 and 3 give the badge text "5", and a sum of 0 hides the badge.
     * The footer listener captures this snapshot of rows, so every cart change has to call this
     * method again or checkout would submit stale data.
     */
    private void  initDBdata(){
        final List datas = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.ShopId.eq(shopid)).list();
        int number = 0;
        for (int i=0;i<datas.size();i++){
            number=number+((CardGoodsEntity)datas.get(i)).getBuyCount();
        }
        if (number==0){
            cart_num.hiddenBadge();
        }else {
            cart_num.showTextBadge(""+number);
        }
        // A new listener replaces the old one on each call, so the footer always submits the
        // latest snapshot.
        shopDetailFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is submitted when the snapshot is empty; the user only gets a prompt to
                // add goods first.
                if (datas.size()==0){
                    ToastUtils.show("请添加商品到购物车");
                    return;
                }
                List<ShopCartVo> cartVos = new ArrayList<>();
                for (int i=0;i<datas.size();i++){
                    ShopCartVo cartVo =new ShopCartVo();
                    cartVo.setGoods_num(((CardGoodsEntity)datas.get(i)).getBuyCount());
                    cartVo.setGoods_id((int) ((CardGoodsEntity)datas.get(i)).getGoodsId());
                    // Only rows that have a first-rank spec name send spec_id, and for those rows
                    // the row's own id is sent as spec_id; rows without a spec send just the goods
                    // id and count.
                    if (!TextUtils.isEmpty(((CardGoodsEntity)datas.get(i)).getRankOneName())) {
                        cartVo.setSpec_id(((CardGoodsEntity) datas.get(i)).getId().intValue());
                    }
                    cartVo.setGoods_name(((CardGoodsEntity)datas.get(i)).getGoodsName());
                    cartVos.add(cartVo);
                }
                GoodsCollectionVo goodsCollectionVo =new GoodsCollectionVo();
                goodsCollectionVo.setShopid(shopid);
                goodsCollectionVo.setGoodslist(cartVos);
                // Uses the same goods_type value as the single-item "buy" path in onSuccess, so
                // both checkouts send the same request shape.
                goodsCollectionVo.setGoods_type("4");
                // Hands the serialized order (shop id, goods list and type) to Util.onSubmit,
                // which continues the checkout from this activity.
                Util.onSubmit(Vip592DistributorDetail.this, JSON.toJSONString(goodsCollectionVo),"");
            }
        });
    }

    /**
     * Applies the shop detail response; the rest of the body runs only when its "success" field is
     * true, and the whole response is then mapped to ShopDetailVo.
     */
    @Override
    public void onSuccess(String data) {
        JSONObject object = JSONObject.parseObject(data);
        if (object.getBoolean("success")) {//请求成功
            detailVo = JSONObject.parseObject(data,ShopDetailVo.class);
            // Sets the starting favorites icon on the top-state menu item; the scroll listener
            // keeps it in sync afterwards through setToolbarMenu.
            if (detailVo.getMap().isFavorites()) {//收藏图标
                MenuItem item = toolbar.getMenu().findItem(R.id.collection_white);
                if (item != null) {
                    item.setIcon(R.mipmap.ic_merchant_is_collection);
                }
            }
            score.setText(detailVo.getResult().getScores());//评分
            callMerchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + detailVo.getResult().getMobile()));
                    startActivity(dialIntent);
                }
            });
            // Builds the gallery URLs by prefixing each relative path with the server's base
            // address; a null list leaves the preview with no images.
            final ArrayList<String> url = new ArrayList<>();
            if(detailVo.getResult().getUrl()!=null) {
                for (int i = 0; i < detailVo.getResult().getUrl().size(); i++) {
                    url.add("https://www.shopapp.example:91/"+detailVo.getResult().getUrl().get(i));
                }
            }
            shopInImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoPreviewWrapper(url);//预览图片
                }
            });
            GlideImageLoader.getInstance().displayImage(this, "https://www.shopapp.example:91/" + detailVo.getResult().getImg_1(), shopImg);//显示预览图片到scrollView
            GlideImageLoader.getInstance().displayImage(this, "https://www.shopapp.example:91/" + detailVo.getResult().getImg(), shopLogo);//商铺头像
            shopname.setText(detailVo.getResult().getShopName());//商铺名称
            // The observer is captured here, but its layout listener is added only at the end of
            // this method, after all the content views have been filled.
            final ViewTreeObserver viewTreeObserver = frameLayout.getViewTreeObserver();

            distributorGoodsAdapter = new DistributorGoodsAdapter(R.layout.item_distributor, detailVo.getMap().getRecommendGoods());
            recommendShopList.setAdapter(distributorGoodsAdapter);
            distributorGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent =new Intent(Vip592DistributorDetail.this, BlackCardGoodsDetail.class);
                    intent.putExtra("isShowTitle",true);
                    intent.putExtra("goodsid",String.valueOf(distributorGoodsAdapter.getData().get(position).getId()));
                    startActivity(intent);
                }
            });

            // With no recommended goods, the placeholder text is shown and no click listener is
            // set, so the label stays inert.
            if(detailVo.getMap().getRecommendGoods().size()==0){
                moreShop.setText("该商户暂无精品推荐");
                moreShop.setTextColor(ContextCompat.getColor(this,R.color.home_tab_text_color));
            }else {
                moreShop.setText("所有商品>");
                moreShop.setTextColor(ContextCompat.getColor(this,R.color.appMainColor));
                moreShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Vip592DistributorDetail.this, DistributorGoodsActivity.class);
                        intent.putExtra("shopid", detailVo.getResult().getId());
                        intent.putExtra("shopname", detailVo.getResult().getShopName());
                        startActivity(intent);
                    }
                });
            }
            // Handles the two buttons inside a goods row. cards holds the stored cart rows for
            // this goods id with a count above zero; that query is filtered by goods id only, not
            // by shop.
            distributorGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<CardGoodsEntity> cards = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.GoodsId.eq(distributorGoodsAdapter.getData().get(position).getId())).list();
                    switch (view.getId()) {
                        // Goods without a spec count are ordered at once as a single unit; goods
                        // with specs ask the presenter for their spec list, and onGoodSpecSuccess
                        // then opens the selection dialog.
                        case R.id.buy:
                            if (TextUtils.isEmpty(distributorGoodsAdapter.getData().get(position).getSpec_cnt())) {
                                List<ShopCartVo> cartVos = new ArrayList<>();
                                ShopCartVo cartVo =new ShopCartVo();
                                cartVo.setGoods_num(1);
                                cartVo.setGoods_id(distributorGoodsAdapter.getData().get(position).getId());
                                cartVo.setGoods_name(distributorGoodsAdapter.getData().get(position).getGoods_name());
                                cartVos.add(cartVo);
                                GoodsCollectionVo goodsCollectionVo =new GoodsCollectionVo();
                                goodsCollectionVo.setShopid(shopid);
                                goodsCollectionVo.setGoodslist(cartVos);
                                goodsCollectionVo.setGoods_type("4");
                                Log.e("response", JSON.toJSONString(goodsCollectionVo));
                                Util.onSubmit(Vip592DistributorDetail.this,JSON.toJSONString(goodsCollectionVo),"");
                            } else {
                                mPresenter.getGoodSpec(String.valueOf(distributorGoodsAdapter.getData().get(position).getId()), distributorGoodsAdapter.getData().get(position));
                            }
                            break;
                        // Adds one unit to the local cart. The new count is built from the stored
                        // count, for example a stored count of 2 becomes 3; with no stored row the
                        // count is 1.
                        case R.id.image:
                            if (TextUtils.isEmpty(distributorGoodsAdapter.getData().get(position).getSpec_cnt())) {
                                CardGoodsEntity card = new CardGoodsEntity();
                                if (cards.size() > 0) {
                                    for (int i = 0; i < cards.size(); i++) {
                                        if (cards.get(i).getGoodsId() == distributorGoodsAdapter.getData().get(position).getId()) {
                                            card.setBuyCount(cards.get(i).getBuyCount() + 1);
                                        } else {
                                            card.setBuyCount(1);
                                        }
                                    }
                                } else {
                                    card.setBuyCount(1);
                                }
                                // The row key is the goods id, so insertOrReplace overwrites this
                                // goods' existing row instead of adding a second one.
                                card.setId((long) distributorGoodsAdapter.getData().get(position).getId());
                                card.setRank_price((distributorGoodsAdapter.getData().get(position).getPrice()));
                                card.setRank_price_dis_plusmember((distributorGoodsAdapter.getData().get(position).getDis_plusmember()));
                                card.setRank_price_dis_member((distributorGoodsAdapter.getData().get(position).getDis_member()));
                                card.setRank_img((distributorGoodsAdapter.getData().get(position).getImg()));
                                card.setDescribe((distributorGoodsAdapter.getData().get(position).getDescribe()));
                                card.setGoodsName((distributorGoodsAdapter.getData().get(position).getGoods_name()));
                                card.setGoodsId((distributorGoodsAdapter.getData().get(position).getId()));
                                card.setShopId(Long.valueOf(shopid));

                                DBHelper.getInstance().getBlackCardGoods().insertOrReplace(card);
                                ToastUtils.show("加入购物车成功");
                                // Re-reads the table so the badge and the footer's snapshot
                                // include the row just written.
                                initDBdata();
                                distributorGoodsAdapter.notifyDataSetChanged();
                            } else {
                                mPresenter.getGoodSpec(String.valueOf(distributorGoodsAdapter.getData().get(position).getId()), distributorGoodsAdapter.getData().get(position));
                            }
                            break;
                    }
                }
            });

            // Only a null list counts as having no comments; an empty list still gets the adapter
            // and the "more comments" link.
            List<ShopDetailCommentVo> comments = detailVo.getMap().getComments();
            if (comments != null) {
                MerchantCommentAdapter pinLunAdapter = new MerchantCommentAdapter(true, R.layout.item_merchant_comment, comments);
                shopComment.setAdapter(pinLunAdapter);
                moreComment.setText("更多评价 >");
                moreComment.setTextColor(getResources().getColor(R.color.appMainColor));
                moreComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Vip592DistributorDetail.this, MerchantComment.class);
                        intent.putExtra("shopid", detailVo.getResult().getId());
                        startActivity(intent);
                    }
                });
            } else {
                moreComment.setText("该商户暂无评论,消费后可发表评论哦。");
                moreComment.setTextColor(getResources().getColor(R.color.home_tab_text_color));
            }

            // Heights are only known after layout, so mHeight is computed here, and the listener
            // removes itself first so this block runs once per registration.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mHeight = frameLayout.getHeight() - toolbar.getHeight();
                    //滑动改变透明度
                    observableScrollview.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                        @Override
                        public void onObservableScrollViewListener(int l, int scrollY, int oldl, int oldt) {
                            // The toolbar has three bands: at the top it is transparent with white
                            // icons; while scrollY is between 0 and mHeight its alpha is
                            // proportional to scrollY; past the image it is opaque white with dark
                            // icons and the shop name as title.
                            if (scrollY <= 0) {
                                toolbar.setNavigationIcon(R.mipmap.ic_jszb_white_back);
                                toolbar.setRecourseColor("#00000000");
                                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                                mImmersionBar.statusBarDarkFont(false, 0.2f).init();
                                setToolbarMenu(true, detailVo.getMap().isFavorites());
                            } else if (scrollY > 0 && scrollY < mHeight) {
                                // For example, with mHeight 600 and scrollY 150, scale is 0.25 and
                                // alpha is 63.75, cast to 63 out of 255.
                                float scale = (float) scrollY / mHeight;
                                float alpha = (255 * scale);
                                //这里是渐变 透明度的关键
                                toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                                mImmersionBar.statusBarDarkFont(false, scale).init();
                                toolbarTitle.setText("");
                                toolbar.setNavigationIcon(R.mipmap.ic_jszb_white_back);
                            } else {
                                toolbar.setRecourseColor("#cccccc");
                                toolbarTitle.setText(detailVo.getResult().getShopName());
                                toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
                                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                                mImmersionBar.statusBarDarkFont(true, 0.2f).init();
                                setToolbarMenu(false, detailVo.getMap().isFavorites());
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * Any string posted on the bus refreshes the goods rows and the cart badge. Before the detail
     * response arrives the adapter is null, and the message is then ignored, badge included.
     */
    @BusReceiver
    public void onMainThread(String msg) {
        if (distributorGoodsAdapter!=null) {
            distributorGoodsAdapter.notifyDataSetChanged();
            initDBdata();
        }
    }


    /**
     * 预览图片
     *
     * @param urls 预览的图片路径集合
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(ArrayList<String> urls) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录

            photoPreviewIntentBuilder.previewPhotos(urls); // 当前预览的图片路径集合
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * A single generic network error toast is shared by every request that reports failure through
     * this callback.
     */
    @Override
    public void onError() {
        ToastUtils.show("网络不给力");
    }

    /**
     * Fills the activity/coupon bar. It is hidden when both lists are empty. The first activity
     * name is cut to 17 characters plus an ellipsis once it reaches 17, and its type picks the
     * icon, with unknown types using the type "0" icon. A first coupon, if present, replaces both
     * the text and the icon.
     */
    @Override
    public void onActivitySuccess(String response) {
        JSONObject object = JSON.parseObject(response);
        if (object.getBoolean("success")) {
            final CouponActivity activity = JSONObject.parseObject(object.getString("map"), CouponActivity.class);
            if (activity.getActivityList().size() == 0 && activity.getCouponList().size() == 0) {
                merchantActivity.setVisibility(View.GONE);
            } else {
                merchantActivity.setVisibility(View.VISIBLE);
            }
            if (activity.getActivityList().size() > 0) {
                if (activity.getActivityList().get(0).getActivityName().length() >= 17) {
                    String str = activity.getActivityList().get(0).getActivityName().substring(0, 17);
                    merchantActivity.setLeftString(str + "···");
                } else {
                    merchantActivity.setLeftString(activity.getActivityList().get(0).getActivityName());
                }
                switch (activity.getActivityList().get(0).getType()) {
                    case "0":
                        merchantActivity.setLeftIcon(R.mipmap.jian);
                        break;
                    case "1":
                        merchantActivity.setLeftIcon(R.mipmap.zhe);
                        break;
                    case "2":
                        merchantActivity.setLeftIcon(R.mipmap.zeng);
                        break;
                    case "3":
                        merchantActivity.setLeftIcon(R.mipmap.juan);
                        break;
                    default:
                        merchantActivity.setLeftIcon(R.mipmap.jian);
                        break;
                }
            }
            if (activity.getCouponList().size() > 0) {
                merchantActivity.setLeftString(activity.getCouponList().get(0).getName());
                merchantActivity.setLeftIcon(R.mipmap.juan);
            }
            // The dialog is built once per response and is shown on tap only when it is not
            // already open, so repeated taps don't stack dialogs.
            final CouponActvityDialog dialog = new CouponActvityDialog(this, activity, shopid);
            // The two sizes are added as integers before the string is appended; for example, 2
            // coupons and 1 activity give "3个活动".
            merchantActivity.setRightString(activity.getCouponList().size() + activity.getActivityList().size() + "个活动");
            merchantActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            });
        }

    }

    /**
     * Shows nearby shops after removing entries whose id matches the current shop. Tapping a shop
     * opens a new instance of this activity for that shop id.
     */
    @Override
    public void onRecommendList(String result) {
        JSONObject object = JSONObject.parseObject(result);
        if (object.getBoolean("success")) {
            List<ShopVo> brandDealerShopVos = JSONArray.parseArray(object.getString("result"), ShopVo.class);
            for (int i = 0; i < brandDealerShopVos.size(); i++) {
                if (shopid.equals(brandDealerShopVos.get(i).getId())) {
                    brandDealerShopVos.remove(i);
                }
            }
            final ShopGalleryAdapter adapter = new ShopGalleryAdapter(R.layout.item_recommend_distributor, brandDealerShopVos);
            nearShop.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    Intent intent = new Intent(Vip592DistributorDetail.this, Vip592DistributorDetail.class);
                    intent.putExtra("shopid", adapter.getData().get(i).getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Copies the parsed specs into an ArrayList, the type BottomSpecDialog.newInstance takes, and
     * passes the goods row plus the numeric shop id so the dialog can add the chosen spec.
     */
    @Override
    public void onGoodSpecSuccess(String result, ShopDetailRecommendVo recommendVo) {

        JSONObject object = JSON.parseObject(result);
        if (object.getBoolean("success")) {
            List<SpecVo> list = JSONArray.parseArray(object.getString("result"), SpecVo.class);
            ArrayList<SpecVo> lists = new ArrayList<>();
            lists.addAll(list);
            BottomSpecDialog.newInstance(lists, recommendVo, Long.parseLong(shopid)).show(getSupportFragmentManager());
        }

    }

    /**
     * Marks the shop as a favorite locally, so the next tap goes to delCollection instead of
     * collection.
     */
    @Override
    public void onCollectionSuccess(String data,MenuItem item,boolean isTop) {
        if (JSON.parseObject(data).getBoolean("success")) {
            item.setIcon(R.mipmap.ic_merchant_is_collection);
            detailVo.getMap().setFavorites(true);
        }
    }

    /**
     * Clears the local favorite flag and restores the outline icon that fits the menu item's
     * state, white on the transparent toolbar and dark on the opaque one.
     */
    @Override
    public void onCancelCollection(String data, MenuItem item, boolean isTop) {
        if (JSON.parseObject(data).getBoolean("success")) {
            detailVo.getMap().setFavorites(false);
            if (isTop) {
                item.setIcon(R.mipmap.ic_shop_collection_white);
            } else {
                item.setIcon(R.mipmap.ic_shop_collection_darker);
            }
        }
    }

    /**
     * A successful user info response opens the share sheet with the shop's share link, name,
     * logo, résumé text and id; an unsuccessful response sends the user to log in.
     */
    @Override
    public void onUserInfo(String result) {
        JSONObject object = JSON.parseObject(result);
        if (object.getBoolean("success")) {
            UserInfo userInfo = JSONObject.parseObject(object.getString("result"), UserInfo.class);
            ShareUtil.instance(this).showShare("https://www.shopapp.example/VipPhone/shopShare/toShopShareDetail?shopid=" + detailVo.getResult().getId(),
                    detailVo.getResult().getShopName(),
                    "https://www.shopapp.example:91/" + detailVo.getResult().getImg(),
                    detailVo.getResult().getResume(),
                    "https://www.shopapp.example/VipPhone/shopShare/toShopShareDetail?shopid=" + detailVo.getResult().getId(),
                    "1",
                    detailVo.getResult().getId());
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void setPresenter(@NonNull DistributorContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so mPresenter is never assigned null through
        // this path.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * 切换顶部菜单的白色/深色图标及收藏状态
     */
    private void setToolbarMenu(boolean isTop, boolean isFavorites) {
        toolbar.getMenu().findItem(R.id.share_white).setVisible(isTop);
        toolbar.getMenu().findItem(R.id.collection_white).setVisible(isTop);
        toolbar.getMenu().findItem(R.id.share_darker).setVisible(!isTop);
        toolbar.getMenu().findItem(R.id.collection_darker).setVisible(!isTop);
        if (isFavorites) {//收藏图标
            toolbar.getMenu().findItem(R.id.collection_white).setIcon(R.mipmap.ic_merchant_is_collection);
            toolbar.getMenu().findItem(R.id.collection_darker).setIcon(R.mipmap.ic_merchant_is_collection);
        }else {
            toolbar.getMenu().findItem(R.id.collection_white).setIcon(R.mipmap.ic_shop_collection_white);
            toolbar.getMenu().findItem(R.id.collection_darker).setIcon(R.mipmap.ic_shop_collection_darker);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.shop_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.share_white://分享
                // Both share items request user info with the city id stored in the city table row
                // with key 1; the share sheet itself opens in onUserInfo.
                mPresenter.getUserInfo(DBHelper.getInstance().getCityInfo().load(1L).getCityId());
                break;
            case R.id.share_darker://分享
                mPresenter.getUserInfo(DBHelper.getInstance().getCityInfo().load(1L).getCityId());
                break;
            case R.id.collection_white://收藏
                // The isTop argument records which favorite item was tapped, so the icon can be
                // restored to match after a cancel.
                isLogin(item, true);
                break;
            case R.id.collection_darker://收藏
                isLogin(item, false);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks login with an "isLogin" post before toggling the favorite: when logged in, it adds or
     * removes the favorite based on detailVo's current flag; otherwise it opens login. onFaild
     * does nothing, so a failed request leaves the icon unchanged and shows no message.
     */
    private void isLogin(final MenuItem item, final boolean isTop) {
        RetrofitManager.getInstance().post("isLogin", new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                if (JSON.parseObject(data).getBoolean("success")) {
                    if (detailVo.getMap().isFavorites()) {
                        mPresenter.delCollection(shopid, item, isTop);
                    } else {
                        mPresenter.collection(shopid, item, isTop);
                    }
                } else {
                    toLoginActivity();
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
