/*
 * Shows one product's detail screen. It fetches the product named by the intent's goods id, then
 * fills the banner, name, prices, spec label, comments, guarantee grid and embedded web page from
 * that response, and wires the cart and buy buttons to the fetched data. Scrolling the outer view
 * sets the toolbar's opacity and which of the three tabs is checked, using offsets re-measured
 * before each draw; tapping a tab scrolls to those same offsets. The cart badge is summed from the
 * local database on resume, after an add to cart, and on String bus events. A second request loads
 * the user to decide whether the membership prompt appears, and it runs again on login events.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ObservableNestScrollView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.dialog.BlackCardBottomDialog;
import com.belteno.android.app.dialog.GoodsDetailBottomDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.GoodsSpuVoAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.cart.BlackCartActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.fragment.AtributeAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.fragment.GoodsPlusCommentAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsDetailMapVo;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsDetailVo;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.tortenix.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class BlackCardGoodsDetail extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.goods_radio_button)
    RadioButton goodsRadioButton;
    @BindView(R.id.comment_radio_button)
    RadioButton commentRadioButton;
    @BindView(R.id.detail_radio_button)
    RadioButton detailRadioButton;
    @BindView(R.id.RadioGBottem)
    RadioGroup RadioGBottem;
    @BindView(R.id.scrollView)
    ObservableNestScrollView scrollView;
    @BindView(R.id.view_detail)
    TextView viewDetail;
    @BindView(R.id.plus_layout)
    RadiusLinearLayout plusLayout;
    @BindView(R.id.open_plus)
    TextView openPlus;
    @BindView(R.id.shop_image)
    ImageView shopImage;
    @BindView(R.id.price_plus)
    TextView pricePlus;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.choose_spec)
    TextView chooseSpec;
    @BindView(R.id.attribute)
    RecyclerView attribute;
    @BindView(R.id.superTextView)
    SuperTextView superTextView;
    @BindView(R.id.goods_comment)
    RecyclerView goodsComment;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.customer_service)
    ImageView customerService;
    @BindView(R.id.collection)
    ImageView collection;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.add_cart)
    TextView addCart;
    @BindView(R.id.exchange_bg)
    RelativeLayout exchangeBg;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.goodsSpuVo)
    RecyclerView goodsSpuVo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the intent with a default of false and passed only to the bottom dialog that the
     * guarantee grid opens.
     */
    private boolean isShowTitle;
    /**
     * Banner image addresses. The list is cleared and rebuilt on each successful detail response,
     * so a repeated load never duplicates slides.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Scroll offset of the comments section, re-measured on every pre-draw as the title bar's top
     * minus twice its height. For example, top 1200 and height 50 give 1100. It stays 0 until the
     * first draw.
     */
    private int commendTop;
    /**
     * Scroll offset of the detail section, measured from viewDetail the same way as commendTop, so
     * a jump stops two bar heights above the section.
     */
    private int goodsDetailTop;
    /**
     * Goods id from the intent. It is sent with the detail and spec requests and is used to look
     * up this product's local cart rows.
     */
    private String goodsid;
    /**
     * Scroll distance over which the toolbar fades from clear to opaque white: half of the banner
     * height minus the toolbar height. For example, a 600 px banner and a 100 px toolbar give 250.
     */
    private int mHeight;
    /**
     * Intent flag, false by default. It selects which member discount is shown and saved, where
     * the cart button leads, which submit call buy uses, and whether the membership prompt is
     * hidden.
     */
    private boolean registerCart;
    private LayoutInflater inflater;
    /**
     * Initial checked state of the first tab. Each tab tap flips it.
     */
    boolean isClick = true;
    /**
     * Badge image view for the cart. It is looked up by id instead of bound, and it is also a
     * target of the click handler below.
     */
    private BGABadgeImageView cart;
    /**
     * Shop value from shared preferences, compared as text against fixed values to pick the buy
     * label, the goods type and the submit call. It is parsed with Long.valueOf when a cart row is
     * saved, so it must be numeric text.
     */
    private String shopid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_card_goods_detail);
        // Binding must follow setContentView and come before any bound field is used, or those
        // fields are still null.
        ButterKnife.bind(this);
        cart = findViewById(R.id.cart);
        initToolBar(toolbar, true, "");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", false);
        goodsid = getIntent().getStringExtra("goodsid");
        // The equals calls that follow need a non-null value here, so the preference must already
        // be stored when this screen opens.
        shopid = Util.getSharedPreferences(this, "shop_id");
        // For this shop value the buy label is changed and the guarantee grid is hidden. The same
        // value later selects goods type "7".
        if (shopid.equals("998")) {
            buy.setText("立即兑换");
            attribute.setVisibility(View.GONE);
        }
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Four columns, so the four items from getMenus fill one row.
        attribute.setLayoutManager(new GridLayoutManager(this, 4));
        // Nested scrolling is turned off on the three inner lists, so their content scrolls with
        // the outer ObservableNestScrollView, whose listener drives the toolbar and tabs.
        attribute.setNestedScrollingEnabled(false);
        goodsComment.setNestedScrollingEnabled(false);
        goodsSpuVo.setNestedScrollingEnabled(false);
        // Caching is switched off here and again below, so the detail page is fetched fresh on
        // each load. setBuiltInZoomControls is called twice, and the later false call is the one
        // that takes effect.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        webView.getSettings().setSupportZoom(true);
        //隐藏缩放工具
        webView.getSettings().setBuiltInZoomControls(false);
        //扩大比例的缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAppCacheEnabled(false);
        // DOM storage is enabled for scripts in the loaded detail page that use web storage.
        webView.getSettings().setDomStorageEnabled(true);
        goodsSpuVo.setLayoutManager(new LinearLayoutManager(this));
        registerCart = getIntent().getBooleanExtra("registerCart", false);
        // Only starts the request. Views are filled and the add-to-cart and buy listeners are
        // attached in its success callback, so those buttons do nothing until a successful
        // response arrives.
        getGoodsDetail(goodsid);
        // The count badge is placed at the top-right corner of the cart icon.
        cart.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        // The page opens scrolled to the top, so the first tab starts checked.
        goodsRadioButton.setChecked(isClick);

        // This listener is never removed and returns true so drawing continues. Offsets are
        // therefore refreshed on every frame and follow layout growth as the lists and web view
        // fill in after data arrives.
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Example: viewDetail at top 2000 with height 40 gives 2000 - 80 = 1920, so the
                // detail tab takes over from 1920 px of scroll.
                goodsDetailTop = viewDetail.getTop() - viewDetail.getHeight() * 2;
                commendTop = superTextView.getTop() - superTextView.getHeight() * 2;
                return true;
            }
        });

        // The global layout listener removes itself on its first call, so the fade height is
        // computed and the scroll listener attached once, after the banner and toolbar have real
        // heights instead of 0.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: banner 600, toolbar 100 gives (600 - 100) / 2 = 250.
                mHeight = (banner.getHeight() - toolbar.getHeight()) / 2;
                scrollView.setOnObservableScrollViewListener(new ObservableNestScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(int scrollX, int scroll, int oldScrollX, int oldScrollY) {
                        // Logs the vertical scroll offset on every scroll event.
                        Log.e("t=====", scroll + "");
                        // Branch order matters. Scroll values below mHeight are caught first, so
                        // the comment and detail tabs are only checked from mHeight up. The final
                        // branch is reached only when scroll is at least mHeight and still below
                        // commendTop. That branch and the comment and detail branches make the
                        // toolbar opaque and show the tab group, and only the first branch hides it.
                        if (scroll <= 0) {
                            RadioGBottem.setVisibility(View.GONE);
                            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        } else if (scroll > 0 && scroll < mHeight) {
                            // Opacity grows linearly through the fade zone. With mHeight 250 and
                            // scroll 125, 125 / 250 * 255 = 127.5, cast to 127, so the toolbar is
                            // about half-opaque white. When mHeight is 0 no positive scroll is
                            // below it, so this branch and its division are skipped.
                            float mAlpha = ((float) scroll / mHeight) * 255;
                            toolbar.setBackgroundColor(Color.argb((int) mAlpha, 255, 255, 255));
                            // Inside the fade zone the first tab is re-checked only while the
                            // scroll is still above the comments offset.
                            if (scroll < commendTop) {
                                goodsRadioButton.setChecked(true);
                            }
                        } else if (scroll >= commendTop && scroll < goodsDetailTop) {
                            // Between the comments offset and the detail offset, the comments tab
                            // is checked and the opaque toolbar with the tab group is shown.
                            commentRadioButton.setChecked(true);
                            RadioGBottem.setVisibility(View.VISIBLE);
                            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        } else if (scroll >= goodsDetailTop) {
                            // From the detail offset down, the detail tab is checked.
                            detailRadioButton.setChecked(true);
                            RadioGBottem.setVisibility(View.VISIBLE);
                            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        } else {
                            RadioGBottem.setVisibility(View.VISIBLE);
                            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    }
                });
            }
        });

        // Each RadioButton child of the tab group gets a click listener, and any other child is
        // skipped. The tab is chosen by its trimmed text, so the layout labels must match the
        // three case strings exactly; any other text matches no case and nothing scrolls.
        for (int i = 0; i < RadioGBottem.getChildCount(); i++) {
            if (RadioGBottem.getChildAt(i) instanceof RadioButton) {
                ((RadioButton) RadioGBottem.getChildAt(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String radioButtonText = ((RadioButton) view).getText().toString().trim();
                        switch (radioButtonText) {
                            case "商品":
                                isClick = !isClick;

                                // The first tab returns to the top of the page.
                                scrollView.scrollTo(0, 0);
                                break;
                            case "评论":
                                isClick = !isClick;

                                // Jumps to the offsets measured by the pre-draw listener. Before
                                // the first draw both offsets are 0, so these tabs would scroll to
                                // the top.
                                scrollView.scrollTo(0, commendTop);
                                break;
                            case "详情":
                                isClick = !isClick;

                                scrollView.scrollTo(0, goodsDetailTop);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * The badge is recounted every time the screen returns to the foreground, so changes made in
     * the cart screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataNumber();
    }

    /**
     * Sums the buy counts of local cart rows whose count is above 0 and whose shop matches this
     * shop. Rows with counts 2 and 3 show badge "5"; no matching rows hide the badge. The shop
     * filter keeps other shops' items out of the total.
     */
    private void getDataNumber() {
        List<CardGoodsEntity> queryList = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.ShopId.eq(shopid)).list();
        if (queryList.size() > 0) {
            int count = 0;
            for (int i = 0; i < queryList.size(); i++) {
                count += queryList.get(i).getBuyCount();
            }
            cart.showTextBadge(String.valueOf(count));
        } else {
            cart.hiddenBadge();
        }
    }

    /**
     * Handles String bus events. The message text replaces the spec label, and the badge is
     * recounted from the database.
     */
    @BusReceiver
    public void onMainThread(String message) {
        chooseSpec.setText(message);
        getDataNumber();
    }

    /**
     * Posts the goods id. The success callback builds the whole screen, and any later request
     * (user info, specs) starts from inside it.
     */
    private void getGoodsDetail(String goodsid) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsid", goodsid);
        // Completion is ignored. A failed request shows a toast and leaves the screen as laid out.
        RetrofitManager.getInstance().post("goods/getgoodsDetail", params, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {
                // A failure only shows a toast and changes no views.
                ToastUtils.show("网络异常,请稍后重试");

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String res) throws Exception {
                JSONObject jsonObject = JSONObject.parseObject(res);
                Boolean success = jsonObject.getBoolean("success");
                // Only a response whose success field is true fills the screen; a false response
                // leaves every view as laid out.
                if (success) {
                    // The response carries two parts: "result" is parsed as the product fields,
                    // and "map" supplies the comment count and the comment list.
                    GoodsDetailVo detailResult = JSONObject.parseObject(jsonObject.getString("result"), GoodsDetailVo.class);
                    GoodsDetailMapVo detailMapVo = JSONObject.parseObject(jsonObject.getString("map"), GoodsDetailMapVo.class);

                    // The shop line has a priority order. attribute1 text wins. Otherwise a
                    // positive purchase limit shows a limit message in gold; for example, a limit
                    // of 2 puts 2 into the message. With neither, the line is hidden.
                    if (!TextUtils.isEmpty(detailResult.getAttribute1())) {
                        shopName.setText(detailResult.getAttribute1());
                    } else {
                        if (detailResult.getLimit_num() > 0) {
                            shopName.setText("此件商品每个账户限购" + detailResult.getLimit_num() + "件");
                            shopName.setTextColor(Color.parseColor("#B7A374"));
                        } else {
                            shopName.setVisibility(View.GONE);
                        }
                    }


                    // With an empty list the status manager shows the empty layout over the list.
                    // The adapter below is still attached with the empty list.
                    if (detailResult.getGoodsSpuVo().size() == 0) {
                        StatusLayoutManager spuManager = new StatusLayoutManager.Builder(goodsSpuVo)
                                .setEmptyLayout(inflate(R.layout.layout_empty))
                                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                                .build();
                        spuManager.showEmptyLayout();
                    }
                    GoodsSpuVoAdapter spuAdapter = new GoodsSpuVoAdapter(R.layout.item_goods_spu, detailResult.getGoodsSpuVo());
                    goodsSpuVo.setAdapter(spuAdapter);

                    //规格/商品属性选择
                    if (!TextUtils.isEmpty(detailResult.getSpec_cnt())) {
                        chooseSpec.setText("请选择:规格和属性");
                        chooseSpec.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getSpec(String.valueOf(detailResult.getId()), detailResult);

                            }
                        });
                    } else {
                        chooseSpec.setVisibility(View.GONE);
                    }
                    // The heading joins the label in black at size 14 with the comment count in
                    // brackets at size 12 in the goods text color; a count of 12 shows as "(12)".
                    Spans success1 = Spans.builder().text("用户评价", 14, Color.BLACK)
                            .text("(" + detailMapVo.getCommentCount() + ")", 12, getResources().getColor(R.color.goods_text_color))
                            .build();
                    superTextView.setLeftString(success1);


                    //商品图片
                    imgs.clear();
                    if (!TextUtils.isEmpty(detailResult.getImg())) {
                        imgs.add("https://www.mall.example:91/" + detailResult.getImg());
                    }
                    if (!TextUtils.isEmpty(detailResult.getImg_1())) {
                        imgs.add("https://www.mall.example:91/" + detailResult.getImg_1());
                    }
                    if (!TextUtils.isEmpty(detailResult.getImg_2())) {
                        imgs.add("https://www.mall.example:91/" + detailResult.getImg_2());
                    }
                    if (!TextUtils.isEmpty(detailResult.getImg_3())) {
                        imgs.add("https://www.mall.example:91/" + detailResult.getImg_3());
                    }
                    if (!TextUtils.isEmpty(detailResult.getImg_4())) {
                        imgs.add("https://www.mall.example:91/" + detailResult.getImg_4());
                    }
                    goodsName.setText(detailResult.getGoodsName());
                    // The description line is hidden when there is no text, instead of showing an
                    // empty row.
                    if (TextUtils.isEmpty(detailResult.getDescribe())) {
                        describe.setVisibility(View.GONE);
                    } else {
                        describe.setText(detailResult.getDescribe());
                    }
                    // Uses the numeric shop id from the response, not the preference string. For
                    // this id the price takes the goods text color and the span built by getSpan,
                    // and the brand logo is loaded. The brand block is shown only when a brand
                    // name exists.
                    if (detailResult.getShopId() == 998) {
                        money.setTextColor(ContextCompat.getColor(BlackCardGoodsDetail.this, R.color.goods_text_color));
                        merchantName.setText(detailResult.getBrand_name());
                        GlideImageLoader.getInstance().displayImage(BlackCardGoodsDetail.this, "https://www.mall.example:91/" + detailResult.getBrand_img(), shopImage);
                        if (TextUtils.isEmpty(detailResult.getBrand_name())) {
                            exchangeBg.setVisibility(View.GONE);
                        } else {
                            exchangeBg.setVisibility(View.VISIBLE);
                        }

                        money.setText(getSpan("原价:", Util.decimalFormatMoney(detailResult.getPrice())));
                    } else {
                        // Any other shop gets a plain price line.
                        money.setText("售价:" + Util.decimalFormatMoney(detailResult.getPrice()));
                    }

                    // The member price is the price minus a discount, and registerCart decides
                    // which discount applies. For example, price 2500 with discount 300 shows
                    // 2200. The cart entity saved below stores the same discount.
                    if (registerCart) {
                        pricePlus.setText((Util.decimalFormat(detailResult.getPrice() - detailResult.getDis_primember())));
                    } else {
                        pricePlus.setText((Util.decimalFormat(detailResult.getPrice() - detailResult.getDis_plusmember())));
                    }

                    // Requested only after the product loads, so the membership prompt is set at
                    // the same time as the prices.
                    getUserInfo();
                    //设置图片集合
                    banner.setImages(imgs)
                            //设置图片加载器
                            .setImageLoader(new GlideImageLoader())
                            //必须最后调用的方法，启动轮播图。
                            .start();

                    // The comment list gets a vertical layout before its empty state and adapter
                    // are set.
                    goodsComment.setLayoutManager(new LinearLayoutManager(BlackCardGoodsDetail.this));
                    // With zero comments, a separate empty-comment layout is shown over the list.
                    if (detailMapVo.getCommentCount() == 0) {
                        StatusLayoutManager mLayoutManager = new StatusLayoutManager.Builder(goodsComment)
                                .setEmptyLayout(inflate(R.layout.layout_empty_comment))
                                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                                .build();
                        mLayoutManager.showEmptyLayout();
                    }

                    // The adapter receives the product name along with the comments from the map
                    // part.
                    GoodsPlusCommentAdapter commentAdapter = new GoodsPlusCommentAdapter(R.layout.item_goods_black_card_comment, detailMapVo.getGoodscomment(), detailResult.getGoodsName());
                    goodsComment.setAdapter(commentAdapter);

                    // The guarantee grid uses the fixed items from getMenus. Tapping any item
                    // opens the same bottom dialog, which is created once per successful response.
                    AtributeAdapter attributeAdapter = new AtributeAdapter(R.layout.item_atributter, getMenus());
                    attribute.setAdapter(attributeAdapter);

                    GoodsDetailBottomDialog detailBottomDialog = GoodsDetailBottomDialog.newInstance(isShowTitle);
                    attributeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            detailBottomDialog.show(getSupportFragmentManager());
                        }
                    });
                    // The web view loads the full product description page for the fetched product
                    // id.
                    webView.loadUrl("https://www.mall.example:446//goods/toGoodsDetail?id=" + detailResult.getId());
                    // Adds one unit of a product without specs to the local cart; products with
                    // specs go through the spec dialog instead. Because the row's id is the
                    // product id, insertOrReplace overwrites the product's existing row instead of
                    // adding a second one.
                    addCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Looks up existing rows with a positive count for this goods id, so
                            // the new count can build on the stored one.
                            List<CardGoodsEntity> queryList = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.GoodsId.eq(goodsid)).list();

                            if (!TextUtils.isEmpty(detailResult.getSpec_cnt())) {
                                getSpec(goodsid, detailResult);
                            } else {
                                CardGoodsEntity entity = new CardGoodsEntity();
                                // When a stored row's goods id equals the fetched product id, the
                                // count is the stored count plus one; for example, stored 2 is
                                // saved as 3. With no stored rows the count starts at 1.
                                if (queryList.size() > 0) {
                                    for (int i = 0; i < queryList.size(); i++) {
                                        if (queryList.get(i).getGoodsId() == detailResult.getId()) {
                                            entity.setBuyCount(queryList.get(i).getBuyCount() + 1);
                                        } else {
                                            entity.setBuyCount(1);
                                        }
                                    }
                                } else {
                                    entity.setBuyCount(1);
                                }
                                // The product id doubles as the row key, which is what lets
                                // insertOrReplace replace the earlier row for this product.
                                entity.setId((long) detailResult.getId());
                                entity.setRank_price(detailResult.getPrice());
                                // The same discount field used for the member price shown on
                                // screen is stored with the row.
                                if (registerCart) {
                                    entity.setRank_price_dis_member(detailResult.getDis_primember());
                                } else {
                                    entity.setRank_price_dis_member(detailResult.getDis_plusmember());
                                }
                                entity.setRank_img(detailResult.getImg());
                                entity.setDescribe(detailResult.getDescribe());
                                entity.setGoodsName(detailResult.getGoodsName());
                                // Throws NumberFormatException if the shop preference is not
                                // numeric.
                                entity.setShopId(Long.valueOf(shopid));
                                entity.setGoodsId(detailResult.getId());
                                // After saving, a toast confirms the add and the badge is
                                // recounted so it reflects the new total.
                                DBHelper.getInstance().getBlackCardGoods().insertOrReplace(entity);
                                ToastUtils.show("加入购物车成功");
                                getDataNumber();
                            }
                        }
                    });
                    // Checks run in order. A sold-out flag of 1 stops the purchase. For shop "999"
                    // the price after the discount must be at least 2000. Products with specs open
                    // the spec dialog. Any other product is submitted at once as a one-item order.
                    buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads cached membership info from Hawk and calls a method on it, so
                            // the info must already be cached when buy is tapped.
                            UserVipPlusInfo info = Hawk.get("vip_plus_info");
                            int level_plus = info.getLevel_plus();
                            if (detailResult.getFlag() == 1) {
                                ToastUtils.show("此商品已售罄");
                                return;
                            }
                            // Example for this shop: 2500 - 600 = 1900 is blocked with a toast,
                            // while 2500 - 400 = 2100 goes on.
                            if (shopid.equals("999")) {
                                if (level_plus == 1) {
                                    if (detailResult.getPrice() - detailResult.getDis_primember() < 2000) {
                                        ToastUtils.show("购买金额未满2000,无法成为黑卡会员");
                                        return;
                                    }
                                } else {
                                    if (detailResult.getPrice() - detailResult.getDis_primember() < 2000) {
                                        ToastUtils.show("购买金额未满2000,无法成为黑卡会员");
                                        return;
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(detailResult.getSpec_cnt())) {
                                getSpec(goodsid, detailResult);
                            } else {
                                // A direct purchase always orders exactly one unit of this
                                // product.
                                List<ShopCartVo> shopCartlists = new ArrayList<>();
                                ShopCartVo shopCartVo = new ShopCartVo();
                                shopCartVo.setGoods_num(1);
                                shopCartVo.setGoods_id(detailResult.getId());
                                shopCartVo.setGoods_name(detailResult.getGoodsName());
                                shopCartlists.add(shopCartVo);


                                // The order wraps the one-item list together with the shop value
                                // as text.
                                GoodsCollectionVo collectionVo = new GoodsCollectionVo();
                                collectionVo.setShopid(String.valueOf(shopid));
                                collectionVo.setGoodslist(shopCartlists);
                                Log.e("response", JSON.toJSONString(collectionVo));
                                // Goods type by shop: "998" gives "7", "999" gives "6", and any
                                // other shop gives "4". It is set before the order is serialized
                                // for submission.
                                if (shopid.equals("998")) {
                                    collectionVo.setGoods_type("7");
                                } else if (shopid.equals("999")) {
                                    collectionVo.setGoods_type("6");
                                } else {
                                    collectionVo.setGoods_type("4");
                                }
                                // Shop "999" with registerCart uses the registration submit with
                                // "f", and without it uses onSubmit with "d". Every other shop
                                // uses onSubmit with an empty flag.
                                if (shopid.equals("999")) {
                                    if (registerCart) {
                                        Util.onRegBlackCardSubmit(BlackCardGoodsDetail.this, JSON.toJSONString(collectionVo), "f");
                                    } else {
                                        Util.onSubmit(BlackCardGoodsDetail.this, JSON.toJSONString(collectionVo), "d");
                                    }
                                } else {
                                    Util.onSubmit(BlackCardGoodsDetail.this, JSON.toJSONString(collectionVo), "");
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The cart icon opens the registration screen, passing the flag along, when registerCart is
     * set; otherwise it opens the cart activity.
     */
    @OnClick({R.id.cart, R.id.collection, R.id.customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cart:
                Intent intent;
                if (registerCart) {
                    intent = new Intent(this, RegisterBlack.class);
                    intent.putExtra("registerCart", registerCart);
                } else {
                    intent = new Intent(this, BlackCartActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.collection:
                break;
            case R.id.customer_service:
                break;
        }
    }

    /**
     * Fetches the product's specs and opens the spec dialog with them, the product and the
     * registerCart flag. The parsed list is copied into an ArrayList because that is the type the
     * dialog factory takes. A failed or unsuccessful response opens nothing.
     */
    public void getSpec(String goodsId, GoodsDetailVo goodsDetailVo) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsid", goodsId);
        RetrofitManager.getInstance().post("goods/getgoodspecs", params, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String res) throws Exception {
                JSONObject response = JSON.parseObject(res);
                Boolean success = response.getBoolean("success");
                if (success) {
                    List<SpecVo> specVos = JSONArray.parseArray(response.getString("result"), SpecVo.class);
                    ArrayList<SpecVo> specList = new ArrayList<>();
                    specList.addAll(specVos);

                    BlackCardBottomDialog blackCardBottomDialog = BlackCardBottomDialog.newInstance(specList, goodsDetailVo, registerCart);
                    blackCardBottomDialog.show(getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * Four fixed label and icon pairs; their order is the order of the guarantee grid.
     */
    private List<Pair<String, Integer>> getMenus() {
        List<Pair<String, Integer>> pairList = new ArrayList<>();
        pairList.add(new Pair<>("假一赔十", R.mipmap.ic_goods_compensate));
        pairList.add(new Pair<>("正品保证", R.mipmap.ic_goods_quality));
        pairList.add(new Pair<>("会员包邮", R.mipmap.ic_goods_free));
        pairList.add(new Pair<>("不支持七天退换", R.mipmap.ic_goods_authority));
        return pairList;
    }

    /**
     * Sends the city id from row 1 of the local city table, so that row must exist before this
     * runs. On success the prompt is hidden when registerCart is set, and otherwise shown only for
     * users whose level_plus is below 1, leading to the registration screen. An unsuccessful
     * response shows the prompt leading to the login screen instead.
     */
    private void getUserInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cityid", DBHelper.getInstance().getCityInfo().load(1L).getCityId());
        RetrofitManager.getInstance().post("user/getuser", hashMap, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String res) throws Exception {
                JSONObject response = JSON.parseObject(res);
                Boolean success = response.getBoolean("success");
                // setCompoundDrawables draws with the bounds the drawable already has, so the
                // bounds are set to its minimum size before use.
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_plus_right_more);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                if (success) {
                    UserInfo info = JSONObject.parseObject(response.getString("result"), UserInfo.class);
                    if (registerCart) {
                        openPlus.setText("");
                        openPlus.setCompoundDrawables(null, null, null, null);
                    } else {
                        if (info.getLevel_plus() < 1) {
                            openPlus.setText("开通");
                            openPlus.setCompoundDrawables(drawable, null, null, null);
                            openPlus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getApplication(), RegisterBlack.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            openPlus.setText("");
                            openPlus.setCompoundDrawables(null, null, null, null);
                        }
                    }
                } else {
                    openPlus.setText("开通");
                    openPlus.setCompoundDrawables(drawable, null, null, null);
                    openPlus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplication(), LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * After a login event the user info is reloaded, so the prompt can disappear or start pointing
     * to registration.
     */
    @BusReceiver
    public void onMainThread(LoginEvent loginEvent) {
        getUserInfo();
    }

    /**
     * Joins the label and the amount into one span with the builder's deleteLine style. It is used
     * for the price line of shop 998.
     */
    private Spannable getSpan(String s1, String s2) {

        return Spans.builder()
                .text(s1).text(s2).deleteLine().build();
    }

    /**
     * Left empty: this screen calls RetrofitManager directly instead of going through a presenter.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {
    }

}
