/*
 * Shows one merchant's detail page. onCreate reads the shop id from the launching intent and asks
 * the presenter for the shop detail. onSuccess with type 10 stores the parsed ShopDetailVo in
 * detailVo and fills the header, services row, recommended goods, comments and nearby shops from
 * it. Most later handlers (share, favorite, footer button, goods and hotel callbacks) read
 * detailVo, so they rely on that response having arrived first. For hotel shops (type "1") the
 * recommended list is replaced by rooms for the dates in nowDay and nextDay, which a ChooseHotel
 * bus event can change, and a scroll listener fades the toolbar in while coupons load separately
 * into the merchantActivity row.
 */
package com.belteno.android.app.mvp.shop;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.GaoMap.GDLocationUtil;
import com.belteno.android.app.GaoMap.MapActivity;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.ChooseHotel;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.RoundTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.CouponActvityDialog;
import com.belteno.android.app.hotelCalendar.HotelCalendar;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.mine.footer.FooterEntity;
import com.belteno.android.app.mvp.mine.hotel.HotelActivity;
import com.belteno.android.app.mvp.mine.order.hotel.HotelOrderConfirmationActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.shop.DirectPay.SubscribeMerchant;
import com.belteno.android.app.mvp.shop.adapter.HotelAdapter;
import com.belteno.android.app.mvp.shop.adapter.MerchantCommentAdapter;
import com.belteno.android.app.mvp.shop.adapter.MerchantNearShopAdapter;
import com.belteno.android.app.mvp.shop.adapter.MerchantRecommendAdapter;
import com.belteno.android.app.mvp.shop.adapter.MerchantServiceAdapter;
import com.belteno.android.app.mvp.shop.comment.MerchantComment;
import com.belteno.android.app.mvp.shop.vo.CouponActivity;
import com.belteno.android.app.mvp.shop.vo.HotelRoomVo;
import com.belteno.android.app.mvp.shop.vo.MerchantServiceVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailCommentVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailNearVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailVo;
import com.belteno.android.app.mvp.tourism.TourismRouteActivity;
import com.belteno.android.app.mvp.webview.MerchantDetailWeb;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.ShoppingCartActivity;
import com.belteno.android.app.shoppingcart.goods.GoodsDetail;
import com.belteno.android.app.shoppingcart.vo.GoodsResultVo;
import com.belteno.android.app.shoppingcart.vo.GoodsTypeVo;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.MyDivider;
import com.belteno.android.app.util.ScrollGridLayoutManager;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.orhanobut.hawk.Hawk;
import com.sflin.csstextview.DensityUtil;
import com.tencent.smtt.sdk.WebView;
import com.tortenix.spanbuilder.Spans;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Detail screen implementing the view contract. Every presenter callback receives raw JSON, parses
 * it itself and acts only when its boolean "success" field is true, so a reply without that field
 * fails at unboxing.
 */
public class ShopDetail extends BaseActivity<ShopDetailContract.Presenter> implements ShopDetailContract.View {


    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.open_time)
    TextView openTime;
    @BindView(R.id.shop_resume)
    TextView shopResume;
    @BindView(R.id.open_time_of)
    RoundTextView openTimeOf;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.shop_comment)
    RecyclerView shopComment;
    @BindView(R.id.observable_scrollview)
    ObservableScrollView observableScrollview;
    @BindView(R.id.recommend_shop_list)
    MaxRecyclerView recommendShopList;
    @BindView(R.id.merchant_services)
    RecyclerView merchantRecyclerView;
    @BindView(R.id.shop_detail_h5)
    WebView shopDetailH5;
    @BindView(R.id.shop_detail_h5_layout)
    LinearLayout shopDetailH5Layout;
    @BindView(R.id.look_h5_detail)
    TextView lookH5Detail;
    @BindView(R.id.layout_content_01)
    LinearLayout layoutContent01;
    @BindView(R.id.near_shop)
    RecyclerView nearShop;
    @BindView(R.id.layout_content_02)
    LinearLayout layoutContent02;
    @BindView(R.id.shop_in_image)
    ImageView shopInImage;
    @BindView(R.id.merchant_activity)
    SuperTextView merchantActivity;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.shop_detail_more_layout)
    LinearLayout shopDetailMoreLayout;
    @BindView(R.id.shop_detail_footer)
    RadiusTextView shopDetailFooter;
    @BindView(R.id.call_merchant)
    ImageView callMerchant;
    @BindView(R.id.Nav)
    ImageView Nav;
    /**
     * Scroll distance over which the toolbar fades from transparent to opaque: the header frame's
     * height minus the toolbar's, measured after layout once the detail has loaded. For example, a
     * 600 px frame and a 150 px toolbar give 450, so a scroll of 225 px yields half opacity.
     */
    private int mHeight;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.near_shop_title)
    TextView nearShopTitle;
    @BindView(R.id.more_comment)
    TextView moreComment;
    private MerchantRecommendAdapter merchantRecommendAdapter;
    /**
     * Shop id string from the intent's "shopid" extra. It goes unchanged to the presenter and to
     * most intents, and is parsed with Integer.parseInt where an int extra is needed, which throws
     * if it is not numeric.
     */
    private String shopid;
    /**
     * The activity builds its own presenter and sends every request through this field rather than
     * through mPresenter.
     */
    private ShopDetailPresenter shopDetailPresenter;
    /**
     * Stay dates as yyyy-MM-dd strings: set to today and tomorrow when a hotel detail loads,
     * replaced by ChooseHotel events, and read when a room order or the calendar screen is
     * started.
     */
    private String nowDay;
    private String nextDay;
    private LayoutInflater inflater;
    @BindView(R.id.more_shop)
    TextView moreShop;
    private boolean finishEnter;
    private static final int PRC_PHOTO_PREVIEW = 1;


    /**
     * Location sent with the detail request as a "latitude,longitude" string. It starts from the
     * stored city record and is overwritten when a location fix arrives.
     */
    private String map_point;
    /**
     * Last parsed detail response. It is null until onSuccess handles type 10, and the collection
     * callbacks keep its favorites flag in step with the server.
     */
    private ShopDetailVo detailVo;

    /**
     * Binds views and configures the three lists before any data exists. The detail request and
     * the coupon request both start here and fill the views later through callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        initToolBar(toolbar, true, "");
        // The toolbar starts transparent with a white back icon so it sits over the header image.
        // The scroll listener makes it opaque once the header has scrolled away.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        shopid = getIntent().getStringExtra("shopid");
        shopDetailPresenter = new ShopDetailPresenter(this);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_white_back);
        // The stored city record with key 1 supplies a fallback point for when no location fix has
        // arrived yet.
        map_point = DBHelper.getInstance().getCityInfo().load(1l).getMapPoint();
        // The fix is delivered asynchronously, so the detail request below is sent with whatever
        // map_point holds at that moment. A later fix only changes the field and does not resend
        // the request.
        GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation result) {
                map_point = result.getLatitude() + "," + result.getLongitude();
            }
        });
        shopDetailPresenter.getShopDetail(shopid, map_point);
        // Registers the header image with the custom scroll view as its zoom target.
        observableScrollview.setZoomView(shopImg);
        toolbar.setRecourseColor("#00000000");
        // A two-column grid that refuses vertical scrolling so the list lays out at full height
        // inside the outer scroll view. The comment and nearby lists below use the same override.
        recommendShopList.setLayoutManager(new ScrollGridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The 10 dp spacing is converted to pixels for the current screen density before it is
        // handed to the decoration.
        recommendShopList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10)));
        shopComment.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10)));
        shopComment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        nearShop.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Runs after shopid is read, because the coupon request posts that id.
        getMerchantActivity();
        // A one-pixel divider in the search colour separates the nearby shop rows.
        nearShop.addItemDecoration(new MyDivider(this, 1, 1, getResources().getColor(R.color.search_color)));
    }

    private void initOtherViews() {
        layoutContent01.setVisibility(View.VISIBLE);
        // 相对于原始位置的偏移量
        layoutContent01.setAlpha(0f);
        layoutContent01.setTranslationY(-30);
        layoutContent01.animate().setDuration(300).alpha(1).translationY(0);
        layoutContent02.setVisibility(View.VISIBLE);
        layoutContent02.setAlpha(0f);
        layoutContent02.setTranslationY(-30);
        layoutContent02.animate().setDuration(300).alpha(1).translationY(0);
    }

    /**
     * The status bar starts with light text because the toolbar is transparent over the image. The
     * scroll listener re-inits it with dark text once the toolbar turns white.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarDarkFont(false, 0.2f).init();
    }


    /**
     * The menu holds a white pair of share and collection items, used over the image, and a dark
     * pair, used on the white toolbar. setToolbarMenu toggles which pair is visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.shop_detail_menu, menu);
        return true;
    }


    /**
     * Both share items send the same user info request for the stored city, and the share sheet
     * opens in onUserInf. The collection items go through isLogin, which is told whether the white
     * (top) item was tapped so a cancel can restore the matching icon.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_white:
                shopDetailPresenter.getUserInfo(DBHelper.getInstance().getCityInfo().load(1l).getCityId());
                break;
            case R.id.share_darker:
                shopDetailPresenter.getUserInfo(DBHelper.getInstance().getCityInfo().load(1l).getCityId());
                break;
            case R.id.collection_darker:
                isLogin(item, false);
                break;
            case R.id.collection_white:
                isLogin(item, true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Branches on the label onSuccess set. "优惠买单" opens DirectPayment with the whole detail
     * parcelled, and "立即预约" opens SubscribeMerchant with the shop id. Without a saved "user_info"
     * entry in Hawk, either label opens the login screen, and any other label text does nothing.
     */
    @OnClick(R.id.shop_detail_footer)
    public void onViewClicked() {
        UserLoginVo userInfo = Hawk.get("user_info");
        switch (shopDetailFooter.getText().toString().trim()) {
            case "立即预约":
                if (userInfo != null) {
                    Intent intent = new Intent(this, SubscribeMerchant.class);
                    intent.putExtra("shopid", detailVo.getResult().getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case "优惠买单":
                if (userInfo != null) {
                    Intent intent = new Intent(this, DirectPayment.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shopdetail", detailVo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onSuccess(String json, int type) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        if (jsonObject.getBoolean("success")) {
            if (type == 10) {
                detailVo = JSONObject.parseObject(json, ShopDetailVo.class);
                // The height is read in a global layout listener because the frame and toolbar
                // have no size until laid out. Removing the listener first makes it one-shot, so
                // the scroll listener is not re-registered on every later layout pass.
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mHeight = frameLayout.getHeight() - toolbar.getHeight();
                        observableScrollview.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                            @Override
                            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                                // There are three zones. At or above the top the toolbar is fully
                                // transparent with white icons and the top menu pair. Between 0
                                // and mHeight the white background alpha grows with t. Past
                                // mHeight the toolbar is opaque with the shop name, dark icons and
                                // the bottom menu pair.
                                if (t <= 0) {
                                    // 处于顶部
                                    toolbar.setNavigationIcon(R.mipmap.ic_jszb_white_back);
                                    toolbar.setRecourseColor("#00000000");
                                    toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                                    mImmersionBar.statusBarDarkFont(false, 0.2f).init();
                                    setToolbarMenu(true, detailVo.getMap().isFavorites());
                                } else if (t > 0 && t < mHeight) {
                                    // For example, mHeight 450 and t 90 give a scale of 0.2 and an
                                    // alpha of 51 out of 255. The same scale is passed to the
                                    // status bar's immersion setting.
                                    float scale = (float) t / mHeight;
                                    float alpha = scale * 255;
                                    toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                                    mImmersionBar.statusBarDarkFont(false, scale).init();
                                    // In the fading zone the title stays blank, so the shop name
                                    // appears only once the toolbar is fully opaque.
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
                // Records this visit in the local footer table, keyed by the shop id.
                // insertOrReplace makes a revisit overwrite the stored entry and its date instead
                // of adding a second row. Long.valueOf throws if the id is not numeric.
                FooterEntity footerEntity = new FooterEntity(Long.valueOf(detailVo.getResult().getId()), detailVo.getResult().getScores(), detailVo.getResult().getResume(), new Date(), detailVo.getResult().getShopName(), detailVo.getResult().getImg_1());
                DBHelper.getInstance().getFooter().insertOrReplace(footerEntity);
                if (!TextUtils.isEmpty(detailVo.getResult().getShop_detail())) {
                    // Prepends a style rule that caps images inside paragraphs at the page width,
                    // then loads the HTML fragment directly. The same HTML string, not an address,
                    // is what MerchantDetailWeb receives in its "web" extra.
                    String url = "<style type=\"text/css\">p img{max-width: 100%;}</style>" + detailVo.getResult().getShop_detail();
                    shopDetailH5.loadData(url, "text/html", "utf-8");
                    lookH5Detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ShopDetail.this, MerchantDetailWeb.class);
                            intent.putExtra("web", url);
                            startActivity(intent);
                        }
                    });
                } else {
                    shopDetailH5Layout.setVisibility(View.GONE);
                }

                // Relative image paths from the response get the fixed image host prefix. A null
                // path list leaves the preview list empty rather than failing.
                ArrayList<String> url = new ArrayList<>();
                if (detailVo.getResult().getUrl() != null) {
                    for (int i = 0; i < detailVo.getResult().getUrl().size(); i++) {
                        String file = "https://www.merchant-app.example:91/" + detailVo.getResult().getUrl().get(i);
                        url.add(file);
                    }
                }
                // Preview goes through the permission wrapper because the preview screen saves
                // images to external storage.
                shopInImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoPreviewWrapper(url);
                    }
                });
                callMerchant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so it needs
                        // no call permission.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + detailVo.getResult().getMobile());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                Nav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ShopDetail.this, MapActivity.class);
                        intent.putExtra("mapPoint", detailVo.getResult().getMapPoint());
                        intent.putExtra("shopName", detailVo.getResult().getShopName());
                        intent.putExtra("ShopIcon", detailVo.getResult().getImg());
                        intent.putExtra("mobile", detailVo.getResult().getMobile());
                        // CLEAR_TOP reuses a map screen already on the back stack, dropping the
                        // screens above it, instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                //如果是酒店可以获取酒店房间列表
                if (detailVo.getResult().getType().equals("1")) {
                    // The default stay runs from today to tomorrow. Calendar.add rolls the month
                    // and year over, so a detail opened on the last day of a month gets the first
                    // of the next month as the check-out date.
                    Date date = new Date();
                    Date date1 = new Date();
                    Calendar cld = new GregorianCalendar();
                    cld.setTime(date);
                    cld.add(Calendar.DAY_OF_MONTH, 1);
                    Date tomorrowDate = cld.getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    nextDay = simpleDateFormat.format(tomorrowDate);
                    nowDay = simpleDateFormat.format(date);
                    shopDetailPresenter.getHotelRoom(shopid, nowDay, nextDay);
                }
                // Shows the collected icon when the shop is already a favorite. findItem returns
                // null if the toolbar menu is not inflated yet, hence the check.
                if (detailVo.getMap().isFavorites()) {
                    MenuItem menuItem = toolbar.getMenu().findItem(R.id.collection_white);
                    if (menuItem != null) {
                        //设置Icon
                        menuItem.setIcon(R.mipmap.ic_merchant_is_collection);
                    }
                }
                // reserve_shop "0" makes the footer a payment button, and any other value,
                // including null, makes it a booking button. onViewClicked branches on this label.
                shopDetailFooter.setText(TextUtils.equals(detailVo.getResult().getReserve_shop(), "0") ? "优惠买单" : "立即预约");
                score.setText(detailVo.getResult().getScores());
                GlideImageLoader.getInstance().displayImage(this, "https://www.merchant-app.example:91/" + detailVo.getResult().getImg_1(), shopImg);
                GlideImageLoader.getInstance().displayImage(this, "https://www.merchant-app.example:91/" + detailVo.getResult().getImg(), shopLogo);
                shopname.setText(detailVo.getResult().getShopName());
                openTime.setText(openTimeOrAllDay(detailVo.getResult().getOpen_time()));
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // Joins type name, area and distance with tab-pipe-tab separators. The distance
                // string is parsed and formatted to two decimals, so "1.5" shows as "1.50KM". A
                // null or non-numeric distance throws here and stops the rest of the page from
                // filling.
                shopResume.setText(detailVo.getResult().getShop_type_name() + "\t|\t" + detailVo.getResult().getCity_area_name() + "\t|\t" + decimalFormat.format(Double.parseDouble(detailVo.getResult().getDistance())) + "KM");
                address.setText(detailVo.getResult().getAddress());
                // Status "0" shows the open label (营业); any other value shows the resting label
                // (休息).
                String open = detailVo.getResult().getStatus().equals("0") ? "营业" : "休息";
                openTimeOf.setText(open);
                // Service flags use "0" for available. WIFI, the VIP service entry and parking are
                // each added only when their own flag is "0", in that order, and they come ahead
                // of the purchase-type entries below.
                List<MerchantServiceVo> merchantServices = new ArrayList<>();
                merchantServices.clear();
                MerchantServiceVo wIfi = new MerchantServiceVo();
                wIfi.setHasService(detailVo.getResult().getService_wifi());
                wIfi.setServiceType(detailVo.getResult().getService_wifi());
                wIfi.setServiceName("WIFI");
                wIfi.setImageRecouese(detailVo.getResult().getService_wifi().equals("0") ? R.mipmap.ic_wifi : R.mipmap.ic_wifi_n);
                MerchantServiceVo service = new MerchantServiceVo();
                service.setServiceName("服务");
                service.setHasService("0");
                service.setServiceType("0");
                service.setImageRecouese(R.mipmap.ic_vip_service);

                MerchantServiceVo park = new MerchantServiceVo();
                park.setServiceName("停车");
                park.setHasService(detailVo.getResult().getService_park());
                park.setServiceType(detailVo.getResult().getService_park());
                park.setImageRecouese(detailVo.getResult().getService_park().equals("0") ? R.mipmap.ic_merchant_park : R.mipmap.ic_merchant_park_n);

                if (detailVo.getResult().getService_wifi().equals("0")) {
                    merchantServices.add(wIfi);
                }
                if (detailVo.getResult().getService_menu().equals("0")) {
                    merchantServices.add(service);
                }
                if (detailVo.getResult().getService_park().equals("0")) {
                    merchantServices.add(park);
                }
                // A horizontal manager that blocks horizontal scrolling, so the services row never
                // scrolls sideways inside the page.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                //设置为横向布局
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Tapping a recommended item requests the shop's goods list for that item's type,
                // passing its position; the reply is handled in onGoodsList using the same
                // position.
                final List<ShopDetailRecommendVo> recommendVos = detailVo.getMap().getRecommendGoods();
                merchantRecommendAdapter = new MerchantRecommendAdapter(this, R.layout.item_merchant_recommend, recommendVos);
                recommendShopList.setAdapter(merchantRecommendAdapter);
                merchantRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        shopDetailPresenter.getGoodsList(Integer.parseInt(shopid), recommendVos.get(position).getType(), position);
                    }
                });
                // An empty recommendation list hides the section and its more link. Otherwise the
                // more link opens the cart screen for this shop and its type.
                if (recommendVos.size() == 0) {
                    shopDetailMoreLayout.setVisibility(View.GONE);
                    moreShop.setVisibility(View.GONE);
                } else {
                    moreShop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ShopDetail.this, ShoppingCartActivity.class);
                            intent.putExtra("shopid", Integer.parseInt(detailVo.getResult().getId()));
                            intent.putExtra("type", detailVo.getResult().getType());
                            startActivity(intent);
                        }
                    });
                }
                merchantRecyclerView.setLayoutManager(linearLayoutManager);
                // Each purchase-type code maps to a named entry with an icon. A code outside the
                // switch produces an entry with neither name nor icon, and every entry is flagged
                // as available.
                for (int i = 0; i < detailVo.getMap().getShopBuyType().size(); i++) {
                    MerchantServiceVo merchantService;
                    switch (detailVo.getMap().getShopBuyType().get(i)) {
                        case "0":
                            merchantService = new MerchantServiceVo();
                            merchantService.setServiceName("点餐");
                            merchantService.setImageRecouese(R.mipmap.ic_merchant_order);
                            break;
                        case "1":
                            merchantService = new MerchantServiceVo();
                            merchantService.setServiceName("订房");
                            merchantService.setImageRecouese(R.mipmap.ic_merchant_reservation);
                            break;
                        case "2":
                            merchantService = new MerchantServiceVo();
                            merchantService.setServiceName("线路");
                            merchantService.setImageRecouese(R.mipmap.ic_merchant_travel_line);
                            break;
                        case "3":
                            merchantService = new MerchantServiceVo();
                            merchantService.setServiceName("购物");
                            merchantService.setImageRecouese(R.mipmap.ic_merchant_shopping);
                            break;
                        case "4":
                            merchantService = new MerchantServiceVo();
                            merchantService.setServiceName("定制");
                            merchantService.setImageRecouese(R.mipmap.ic_merchant_customized);
                            break;
                        case "5":
                            merchantService = new MerchantServiceVo();
                            merchantService.setServiceName("洗车");
                            merchantService.setImageRecouese(R.mipmap.ic_merchant_wash_car);
                            break;
                        case "8":
                            merchantService = new MerchantServiceVo();
                            merchantService.setServiceName("体检");
                            merchantService.setImageRecouese(R.mipmap.ic_merchant_physical);
                            break;
                        default:
                            merchantService = new MerchantServiceVo();
                            break;
                    }
                    merchantService.setHasService("0");
                    merchantServices.add(merchantService);
                }
                MerchantServiceAdapter merchantServiceAdapter = new MerchantServiceAdapter(this, R.layout.item_merchant_service, merchantServices);
                merchantRecyclerView.setAdapter(merchantServiceAdapter);
                // Dispatches on the display name. 点餐, 购物, 定制 and 体检 open the cart screen with type
                // codes "0", "3", "4" and "8". 线路 and 订房 open the route and hotel screens, and 服务
                // opens MerchantService with the shop type and hint. 洗车, WIFI and 停车 open nothing.
                merchantServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (merchantServices.get(position).getServiceName()) {
                            case "服务":
                                Intent intent2 = new Intent(ShopDetail.this, MerchantService.class);
                                intent2.putExtra("shopid", detailVo.getResult().getId());
                                intent2.putExtra("shopType", detailVo.getResult().getType());
                                intent2.putExtra("vipservice_hint", detailVo.getResult().getVipservice_hint());
                                startActivity(intent2);
                                break;
                            case "点餐":
                                Intent intent1 = new Intent(ShopDetail.this, ShoppingCartActivity.class);
                                intent1.putExtra("shopid", Integer.parseInt(detailVo.getResult().getId()));
                                intent1.putExtra("type", "0");
                                startActivity(intent1);
                                break;
                            case "购物":
                                Intent intent4 = new Intent(ShopDetail.this, ShoppingCartActivity.class);
                                intent4.putExtra("shopid", Integer.parseInt(detailVo.getResult().getId()));
                                intent4.putExtra("type", "3");
                                startActivity(intent4);
                                break;
                            case "线路":
                                Intent intent5 = new Intent(ShopDetail.this, TourismRouteActivity.class);
                                intent5.putExtra("shopid", detailVo.getResult().getId());
                                startActivity(intent5);
                                break;
                            case "订房":
                                Intent intent6 = new Intent(ShopDetail.this, HotelActivity.class);
                                intent6.putExtra("shopid", detailVo.getResult().getId());
                                startActivity(intent6);
                                break;
                            case "定制":
                                Intent intent7 = new Intent(ShopDetail.this, ShoppingCartActivity.class);
                                intent7.putExtra("shopid", Integer.parseInt(detailVo.getResult().getId()));
                                intent7.putExtra("type", "4");
                                startActivity(intent7);
                                break;
                            case "洗车":
                                break;
                            case "体检":
                                Intent intent9 = new Intent(ShopDetail.this, ShoppingCartActivity.class);
                                intent9.putExtra("shopid", Integer.parseInt(detailVo.getResult().getId()));
                                intent9.putExtra("type", "8");
                                startActivity(intent9);
                                break;
                        }
                    }
                });

                // A null comment list switches the more link into a plain hint with no click
                // handler. A non-null list, even an empty one, gets the link to the full comments
                // screen.
                List<ShopDetailCommentVo> comments = detailVo.getMap().getComments();
                if (comments != null) {
                    MerchantCommentAdapter commentAdapter = new MerchantCommentAdapter(true, R.layout.item_merchant_comment, comments);
                    shopComment.setAdapter(commentAdapter);
                    moreComment.setText("更多评价 >");
                    moreComment.setTextColor(getResources().getColor(R.color.appMainColor));
                    moreComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ShopDetail.this, MerchantComment.class);
                            intent.putExtra("shopid", detailVo.getResult().getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    moreComment.setText("该商户暂无评论,消费后可发表评论哦。");
                    moreComment.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                }
                // An empty nearby list hides only the section title, and the adapter is still set
                // with the empty list.
                final List<ShopDetailNearVo> nearVos = detailVo.getMap().getNearshop();
                if (nearVos.size() == 0) {
                    nearShopTitle.setVisibility(View.GONE);
                }
                MerchantNearShopAdapter merchantNearShopAdapter = new MerchantNearShopAdapter(R.layout.item_merchant_near_shop, nearVos);
                nearShop.setAdapter(merchantNearShopAdapter);
                merchantNearShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a nearby shop opens a fresh instance of this same screen for
                        // that shop id, flagged with NEW_TASK.
                        Intent intent = new Intent(ShopDetail.this, ShopDetail.class);
                        intent.putExtra("title", nearVos.get(position).getShop_name());
                        intent.putExtra("shopid", nearVos.get(position).getShopid());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // Only status "163" has special handling; any other failed detail reply leaves the
            // page unfilled.
            if (TextUtils.equals(jsonObject.getString("status"), "163")) {
                new CircleDialog.Builder()
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.backgroundColor = Color.WHITE;
                                params.backgroundColorPress = Color.BLACK;
                            }
                        })
                        .setTitle("提示")
                        .setText("当前商家不存在")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .show(ShopDetail.this.getSupportFragmentManager());
            }
        }
    }

    /**
     * On success, opens the share sheet with this shop's share page link, name, logo image and
     * resume, plus its id. On failure, sends the user to login. Because it reads detailVo, it
     * needs the detail response to have arrived first.
     */
    @Override
    public void onUserInf(String userInfo) {
        JSONObject jsonObject = JSON.parseObject(userInfo);
        if (jsonObject.getBoolean("success")) {
            userInfo = jsonObject.getString("result");
            UserInfo userInfo1 = JSONObject.parseObject(userInfo, UserInfo.class);
            ShareUtil.instance(this).showShare("https://www.merchant-app.example/VipPhone/shopShare/toShopShareDetail?shopid=" + detailVo.getResult().getId(),
                    detailVo.getResult().getShopName(), "https://www.merchant-app.example:91/" + detailVo.getResult().getImg(), detailVo.getResult().getResume(),
                    "https://www.merchant-app.example/VipPhone/shopShare/toShopShareDetail?shopid=" + detailVo.getResult().getId(), "1", detailVo.getResult().getId());
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void onError() {

    }

    /**
     * On success, the tapped item shows the collected icon and the local favorites flag turns
     * true, so the next tap through isLogin cancels instead of adding.
     */
    @Override
    public void onCollectionSuccess(String json, MenuItem menuItem, boolean top) {
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject.getBoolean("success")) {
            //设置Icon
            menuItem.setIcon(R.mipmap.ic_merchant_is_collection);
            detailVo.getMap().setFavorites(true);
        }
    }

    /**
     * A date choice from the calendar screen replaces both stay dates and refetches rooms. The
     * order and calendar handlers then read the new dates from the fields.
     */
    @BusReceiver
    public void onMainThread(ChooseHotel event) {
        nowDay = event.getDate1();
        nextDay = event.getDate2();
        shopDetailPresenter.getHotelRoom(shopid, nowDay, nextDay);
    }

    /**
     * On success, clears the local favorites flag and restores the uncollected icon: white when
     * the tap came from the top pair, dark otherwise.
     */
    @Override
    public void onCancelCollection(String json, MenuItem menuItem, boolean top) {
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject.getBoolean("success")) {
            detailVo.getMap().setFavorites(false);
            if (top) {
                //设置Icon
                menuItem.setIcon(R.mipmap.ic_shop_collection_white);
            } else {
                menuItem.setIcon(R.mipmap.ic_shop_collection_darker);
            }
        }
    }


    /**
     * A result starting with "[null]" leaves the recommended goods untouched. Otherwise the grid
     * becomes a vertical room list, and a header shows check-in, check-out and the night count
     * while the recommendations title and more link are hidden. A failed reply only shows a
     * no-rooms toast.
     */
    @Override
    public void onHotelSuccess(String hotelList, String nowDay, String nextDay) {
        final JSONObject jsonObject = JSON.parseObject(hotelList);
        if (jsonObject.getBoolean("success")) {
            String resultHotel = jsonObject.getString("result");
            if (resultHotel.startsWith("[null]")) {
                return;
            } else {
                // Swapping in a plain vertical manager replaces the two-column grid used for
                // goods, since rooms show one per row.
                recommendShopList.setLayoutManager(new LinearLayoutManager(this));
            }
            final List<HotelRoomVo> roomVoList = JSONArray.parseArray(jsonObject.getString("result"), HotelRoomVo.class);
            final HotelAdapter hotelAdapter = new HotelAdapter(R.layout.item_hotel_room, roomVoList);
            recommendShopList.setAdapter(hotelAdapter);
            recommendShopList.setNestedScrollingEnabled(false);
            moreShop.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            hotelAdapter.notifyDataSetChanged();
            // Builds a one-room, quantity-1 order for this shop with goods_type "1" and the
            // current stay dates. It is serialised to JSON for the order confirm request, and the
            // reply arrives in onHotelOrderSuccess.
            hotelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ShopCartVo> shopCartVos = new ArrayList<>();
                    ShopCartVo shopCartVo = new ShopCartVo();
                    shopCartVo.setGoods_id(roomVoList.get(position).getId());
                    shopCartVo.setGoods_name(roomVoList.get(position).getName());
                    shopCartVo.setGoods_num(1);
                    shopCartVo.setUnit(roomVoList.get(position).getUnit());
                    shopCartVos.add(shopCartVo);
                    GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                    goodsCollectionVo.setShopid(shopid);
                    goodsCollectionVo.setGoodslist(shopCartVos);
                    goodsCollectionVo.setGoods_type("1");
                    // The dates come from the fields through ShopDetail.this, not from the method
                    // parameters, so a later ChooseHotel event changes what an existing room
                    // button sends.
                    goodsCollectionVo.setStart_time(ShopDetail.this.nowDay);
                    goodsCollectionVo.setEnd_time(ShopDetail.this.nextDay);
                    shopDetailPresenter.getHotelOrderConfirm(JSON.toJSONString(goodsCollectionVo));

                }
            });
            // A new adapter is built for each room response, so the header is added once per
            // adapter, not stacked.
            View view = inflater.inflate(R.layout.header_hotel, null);
            TextView inRoom = view.findViewById(R.id.in_room);
            TextView outRoom = view.findViewById(R.id.out_room);
            TextView totalNum = view.findViewById(R.id.total_num);
            hotelAdapter.addHeaderView(view);
            DateTimeFormatter dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd");//日期格式
            // The header parses the nowDay and nextDay parameters with the same yyyy-MM-dd pattern
            // used to write them; a string in another format throws here.
            DateTime dateTime = DateTime.parse(nowDay, dateTimeFormat);
            DateTime dateTime1 = DateTime.parse(nextDay, dateTimeFormat);
            inRoom.setText(getSpan("入住", getMonthDay(nowDay), Util.getWeek(dateTime)));
            outRoom.setText(getSpan("离店", getMonthDay(nextDay), Util.getWeek(dateTime1)));
            // The night count is the calDateToDay result for the two parsed dates, followed by an
            // arrow that hints at the tappable calendar link.
            totalNum.setText("共" + Util.calDateToDay(dateTime, dateTime1) + "晚 > ");
            // Opens the calendar with the current field dates. The new choice comes back as a
            // ChooseHotel event rather than as an activity result.
            totalNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ShopDetail.this, HotelCalendar.class);
                    intent.putExtra("nowDay", ShopDetail.this.nowDay);
                    intent.putExtra("nextDay", ShopDetail.this.nextDay);
                    startActivity(intent);
                }
            });
        } else {
            ToastUtils.show("所选时间暂无合适房间");
        }
    }

    /**
     * For route shops (type "2"), the tapped recommendation opens the route screen. Otherwise the
     * categories are searched for the tapped item's id, and the matching category's goods plus the
     * index inside it go to GoodsDetail. If several categories match, the last one wins; if none
     * matches, no list or index is added.
     */
    @Override
    public void onGoodsList(String goodsList, int position) {
        final JSONObject jsonObject = JSONObject.parseObject(goodsList);
        if (jsonObject.getBoolean("success")) {
            goodsList = jsonObject.getString("result");
            GoodsResultVo resultVo = JSONObject.parseObject(goodsList, GoodsResultVo.class);
            List<GoodsTypeVo> goodsTypeVos = resultVo.getGoodstype();
            Intent intent;
            if (detailVo.getResult().getType().equals("2")) {
                intent = new Intent(ShopDetail.this, TourismRouteActivity.class);
                intent.putExtra("shopid", detailVo.getResult().getId());
            } else {
                intent = new Intent(ShopDetail.this, GoodsDetail.class);
                Bundle bundle = new Bundle();
                for (int i = 0; i < goodsTypeVos.size(); i++) {
                    for (int j = 0; j < goodsTypeVos.get(i).getGoods().size(); j++) {
                        if (detailVo.getMap().getRecommendGoods().get(position).getId() == goodsTypeVos.get(i).getGoods().get(j).getId()) {
                            bundle.putSerializable("goodsList", (Serializable) goodsTypeVos.get(i).getGoods());
                            // Both extras carry the same index j: the item's position inside its
                            // own category, not inside the whole list.
                            intent.putExtra("goodsid_position", j);
                            intent.putExtra("position", j);
                        }
                    }
                }
                intent.putExtras(bundle);
                intent.putExtra("shopid", Integer.parseInt(shopid));
                intent.putExtra("flag", 100);
                intent.putExtra("type", detailVo.getMap().getRecommendGoods().get(position).getType());
            }
            startActivity(intent);
        }
    }

    /**
     * On success, parses the preview, then opens the confirmation screen with the shop type, the
     * parcelled preview and both stay dates. On failure, each listed status code shows its own
     * toast, and any status not listed opens the login screen.
     */
    @Override
    public void onHotelOrderSuccess(String hotelJson) {
        JSONObject jsonObject = JSON.parseObject(hotelJson);
        if (jsonObject.getBoolean("success")) {
            PreviewCartVo previewCartVo = JSON.parseObject(hotelJson, PreviewCartVo.class);
            Intent intent = new Intent(this, HotelOrderConfirmationActivity.class);
            intent.putExtra("type", previewCartVo.getMap().getShop().getType());
            Bundle bundle = new Bundle();
            bundle.putParcelable("previewVo", previewCartVo);
            intent.putExtra("ruzhu", nowDay);
            intent.putExtra("lidian", nextDay);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            String status = jsonObject.getString("status");
            switch (status) {
                case "118":
                    ToastUtils.show("参数存在空值");
                    break;
                case "184":
                    ToastUtils.show("参数格式错误");
                    break;
                case "185":
                    ToastUtils.show("类型指定错误");
                    break;
                case "186":
                    ToastUtils.show("房间库存不足,需重新下单");
                    break;
                case "187":
                    ToastUtils.show("房间库存已更新,需重新下单");
                    break;
                case "189":
                    ToastUtils.show("离店时间需晚于入点时间至少一天");
                    break;
                case "204":
                    ToastUtils.show("获取表数据失败");
                    break;
                case "546":
                    ToastUtils.show("订单中存在已下架或非该商家的商品，请确认后重试");
                    break;
                case "553":
                    ToastUtils.show("订单中限购商品已超出允许购买数量，请确认后重试");
                    break;
                case "168":
                    ToastUtils.show("商家休息中");
                    break;
                default:
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the injected presenter in mPresenter after a null check that throws on null; the
     * activity's own calls go through shopDetailPresenter instead.
     */
    @Override
    public void setPresenter(@NonNull ShopDetailContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * A null or empty opening time shows the all-day label (营业时间 全天); any other string is shown
     * unchanged.
     */
    private String openTimeOrAllDay(String str) {
        return TextUtils.isEmpty(str) ? "营业时间 全天" : str;
    }

    /**
     * Shows either the white (top) pair or the dark (bottom) pair of share and collection items.
     * Both collection icons are set from typeIs, the favorites flag, so the hidden pair already
     * shows the right state when the pairs swap.
     */
    private void setToolbarMenu(boolean isTop, boolean typeIs) {
        MenuItem itemTopShare = toolbar.getMenu().findItem(R.id.share_white);
        MenuItem itemTopCollection = toolbar.getMenu().findItem(R.id.collection_white);
        MenuItem itemBottomShare = toolbar.getMenu().findItem(R.id.share_darker);
        MenuItem itemBottomCollection = toolbar.getMenu().findItem(R.id.collection_darker);
        itemTopShare.setVisible(isTop);
        itemTopCollection.setVisible(isTop);
        itemBottomShare.setVisible(!isTop);
        itemBottomCollection.setVisible(!isTop);
        if (typeIs) {
            itemTopCollection.setIcon(R.mipmap.ic_merchant_is_collection);
            itemBottomCollection.setIcon(R.mipmap.ic_merchant_is_collection);
        } else {
            itemTopCollection.setIcon(R.mipmap.ic_shop_collection_white);
            itemBottomCollection.setIcon(R.mipmap.ic_shop_collection_darker);
        }
    }


    /**
     * Turns a yyyy-MM-dd string into month-day, padding only the month. The fifth of March gives
     * "03-5", and unparseable text returns an empty string after the stack trace is printed.
     */
    private String getMonthDay(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            if (Integer.parseInt(month) < 10) {
                month = "0" + (calendar.get(Calendar.MONTH)+1);
            }
            String day = String.valueOf(calendar.get(Calendar.DATE));
            return month + "-" + day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds three spans at size 14, with the middle part (the date) in a different colour from
     * the label and the weekday around it.
     */
    private Spannable getSpan(String text1, String text2, String text3) {
        return Spans.builder().text(text1, 14, getResources().getColor(R.color.goods_text_color))
                .text(text2, 14, getResources().getColor(R.color.home_tab_text_color))
                .text(text3, 14, getResources().getColor(R.color.goods_text_color)).build();
    }

    /**
     * With storage permission granted, opens the photo preview for the given list and saves images
     * into a BGAPhotoPickerDownload folder on external storage. Without it, the method asks for
     * permission using PRC_PHOTO_PREVIEW and the rationale text.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(ArrayList<String> url) {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 图片预览保存的路径
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir);

            photoPreviewIntentBuilder.previewPhotos(url);
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * Posts the shop id to shop/shopCouponAndActivity and fills the activity row, which is hidden
     * only when both lists are empty. The right text counts both lists, so 2 coupons and 1
     * activity give "3个活动", and network failures change nothing.
     */
    private void getMerchantActivity() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        RetrofitManager.getInstance().post("shop/shopCouponAndActivity", map, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject jsonObject = JSON.parseObject(json);
                if (jsonObject.getBoolean("success")) {
                    CouponActivity couponActivity = JSONObject.parseObject(jsonObject.getString("map"), CouponActivity.class);
                    if (couponActivity.getActivityList().size() == 0 && couponActivity.getCouponList().size() == 0) {
                        merchantActivity.setVisibility(View.GONE);
                    } else {
                        merchantActivity.setVisibility(View.VISIBLE);
                    }
                    if (couponActivity.getActivityList().size() > 0) {
                        // Activity names of 17 characters or more are cut to their first 17 and
                        // followed by "···". A 20-character name therefore shows 17 characters
                        // plus the ellipsis, while a 16-character name shows whole.
                        if (couponActivity.getActivityList().get(0).getActivityName().length() >= 17) {
                            String substring = couponActivity.getActivityList().get(0).getActivityName().substring(0, 17);
                            merchantActivity.setLeftString(substring + "···");
                        } else {
                            merchantActivity.setLeftString(couponActivity.getActivityList().get(0).getActivityName());
                        }
                        // Activity types "0" to "3" each pick their own icon, and any other type
                        // falls back to the same icon as "0".
                        switch (couponActivity.getActivityList().get(0).getType()) {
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
                    // A non-empty coupon list overrides the activity label and icon set above, so
                    // the first coupon wins whenever both lists have entries.
                    if (couponActivity.getCouponList().size() > 0) {
                        merchantActivity.setLeftString(couponActivity.getCouponList().get(0).getName());
                        merchantActivity.setLeftIcon(R.mipmap.juan);
                    }


                    // One dialog is built per response and reused. Checking isShowing stops
                    // repeated taps from opening it twice.
                    final CouponActvityDialog dialog = new CouponActvityDialog(ShopDetail.this, couponActivity, shopid);
                    merchantActivity.setRightString((couponActivity.getCouponList().size() + couponActivity.getActivityList().size()) + "个活动");
                    merchantActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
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

    /**
     * Asks the server whether the session is logged in before toggling the favorite. If so, it
     * deletes or adds the favorite according to detailVo's current flag, passing the tapped item
     * and isTop so the callback updates the right icon. A failed check opens login, and network
     * failures do nothing.
     */
    private void isLogin(final MenuItem item, final boolean isTop) {
        RetrofitManager.getInstance().post("isLogin", new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject jsonObject = JSON.parseObject(json);
                if (jsonObject.getBoolean("success")) {
                    if (detailVo.getMap().isFavorites()) {
                        shopDetailPresenter.delCollection(shopid, item, isTop);
                    } else {
                        shopDetailPresenter.collection(shopid, item, isTop);
                    }
                } else {
                    toLoginActivity();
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
