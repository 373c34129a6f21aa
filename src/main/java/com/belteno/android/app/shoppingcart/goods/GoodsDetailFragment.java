/*
 * Shows one product's detail page inside a host activity and keeps its on-page cart quantity in
 * step with a local greenDAO cart table. When the fragment is first shown, it reads the goods id
 * and list position from its arguments, counts matching cart rows and asks its presenter for the
 * details. onSuccess then fills in the name, price, banner, reviews and web description, and wires
 * the add, plus and minus buttons. Those buttons write rows through insertDb, either directly or
 * through a specification dialog fetched by getSpec, and ask the host to refresh its bottom cart.
 * Cart changes posted on the event bus come back through onMainThread, and onResume re-reads the
 * table, so the count text and add button follow edits made elsewhere.
 */
package com.belteno.android.app.shoppingcart.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CommodityEntityDao;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.comment.goodsComment.GoodsCommentList;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.GoodsSpuVoAdapter;
import com.belteno.android.app.shoppingcart.CommodityEntity;
import com.belteno.android.app.shoppingcart.adapter.GoodsCommentAdapter;
import com.belteno.android.app.shoppingcart.dialog.SpecifictionDialog;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsDetailMapVo;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsDetailVo;
import com.belteno.android.app.shoppingcart.spec.SpecificationsContract;
import com.belteno.android.app.shoppingcart.spec.SpecificationsPresenter;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.tortenix.spanbuilder.Spans;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The host activity must implement CallBackValue. The count TextView is both the display and the
 * source of the current quantity that the plus and minus buttons start from.
 */
public class GoodsDetailFragment extends BaseFragment<GoodsDetailContract.Presenter> implements GoodsDetailContract.View {


    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goodsSpuVo)
    RecyclerView recyclerView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.buy_num_good_rate)
    TextView buyNumGoodRate;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.goods_images)
    Banner goodsImages;
    @BindView(R.id.addCart)
    ImageView addCart;
    @BindView(R.id.tvMinus)
    TextView tvMinus;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.goods_comment)
    MaxRecyclerView goods_comment;
    @BindView(R.id.observable_scrollview)
    ObservableScrollView observableScrollview;
    @BindView(R.id.superTextView)
    SuperTextView superTextView;
    @BindView(R.id.radiusTextView)
    RadiusTextView radiusTextView;
    private boolean isPrepared;
    /**
     * Banner image addresses. The list is cleared and rebuilt on each successful detail response.
     */
    private List<String> imgs = new ArrayList<String>();
    /**
     * Holds 0 until onLazyInitView reads the "goodsid" argument, or -1 if that argument is absent.
     * Cart queries compare it as a string.
     */
    private int goodsid;
    private SpecificationsPresenter specificationsPresenter;
    private SpecifictionDialog dialog;
    /**
     * Position from the arguments. It is stored as the sort value of every cart row this page
     * writes.
     */
    private int position;
    /**
     * Inflated once and reused as the SPU list header, which is attached only when that list has
     * items.
     */
    private View headerView;
    Unbinder unbinder;
    /**
     * Currency formatter for the default locale's currency, capped at two fraction digits. Every
     * price span is formatted with it.
     */
    private NumberFormat nf;
    private CallBackValue callBackValue;
    private View rootView;
    /**
     * Fixed value sent along with each scroll offset to the host's sendScrollview.
     */
    private int mHeight = 250;
    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and then binds the annotated views. None of the bound fields
        // can be used before this step.
        rootView = inflater.inflate(R.layout.fragment_goods_detail, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        // Registers for bus events so that onMainThread receives cart changes. onDestroyView
        // unregisters.
        Bus.getDefault().register(this);
        headerView = getLayoutInflater().inflate(R.layout.header_goods_info_title, null);
        goods_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the outer observable scroll view handles the scrolling, and
        // the comment list is laid out inside it rather than scrolling on its own.
        goods_comment.setNestedScrollingEnabled(false);
        goods_comment.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));//分割线
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式
        webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webView.getSettings().setJavaScriptEnabled(true);// 启用JS
        webView.getSettings().setSupportZoom(true);        //支持缩放
        // This later call overrides the earlier setBuiltInZoomControls(true). The built-in zoom
        // controls end up off, while zoom support stays enabled.
        webView.getSettings().setBuiltInZoomControls(false);//设置内置的缩放控件
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAppCacheEnabled(true);//开启H5离线缓存
        webView.getSettings().setDomStorageEnabled(true);//开启DOM缓存。
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // Layout manager for the SPU list. Its adapter is set in onSuccess.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the host activity means a host that does not implement CallBackValue throws
        // ClassCastException here.
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selects this goods' rows whose plain count or specification quantity is above zero.
        // greenDAO joins the where and whereOr conditions with AND.
        QueryBuilder<CommodityEntity> qb = DBHelper.getInstance().getCommodity().queryBuilder();
        qb.where(CommodityEntityDao.Properties.Goodsid.eq(String.valueOf(goodsid)));
        qb.whereOr(CommodityEntityDao.Properties.Count.gt(0), CommodityEntityDao.Properties.Specification_num.gt(0));
        List<CommodityEntity> rdList = qb.list();
        int spec = 0;
        if (rdList.size() > 0) {
            for (int i = 0; i < rdList.size(); i++) {
                // A row with specification id 0 holds a plain count, which is shown as is. A row
                // with a spec id adds its specification_num to a running total. Example: spec rows
                // of 2 and 3 show 5, but a plain row of 4 visited after them replaces the text
                // with 4, because the last write wins.
                if (rdList.get(i).getSpecification_id() == 0) {
                    count.setText(rdList.get(i).getCount() + "");
                    addCart.setVisibility(View.GONE);
                } else {
                    addCart.setVisibility(View.GONE);
                    spec = spec + rdList.get(i).getSpecification_num();
                    count.setText(spec + "");
                }
            }
        } else {
            // No matching row means nothing of this goods is in the cart, so the add button
            // returns. The count text is left as it was.
            addCart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Reports the current scroll offset once, before any scroll event, so the host starts from
        // the present position.
        callBackValue.sendScrollview(observableScrollview.getScrollY(), mHeight);
        observableScrollview.scrollTo(0, observableScrollview.getScrollY());
        // getArguments() must not be null here. A missing key yields -1.
        goodsid = getArguments().getInt("goodsid", -1);
        position = getArguments().getInt("position", -1);
        // The same cart lookup as in onResume, repeated now that goodsid holds the argument value.
        QueryBuilder<CommodityEntity> qb = DBHelper.getInstance().getCommodity().queryBuilder();
        qb.where(CommodityEntityDao.Properties.Goodsid.eq(String.valueOf(goodsid)));
        qb.whereOr(CommodityEntityDao.Properties.Count.gt(0), CommodityEntityDao.Properties.Specification_num.gt(0));
        List<CommodityEntity> rdList = qb.list();
        int spec = 0;
        if (rdList.size() > 0) {
            for (int i = 0; i < rdList.size(); i++) {
                if (rdList.get(i).getSpecification_id() == 0) {
                    count.setText(rdList.get(i).getCount() + "");
                    addCart.setVisibility(View.GONE);
                } else {
                    addCart.setVisibility(View.GONE);
                    spec = spec + rdList.get(i).getSpecification_num();
                    count.setText(spec + "");
                }
            }
        } else {
            addCart.setVisibility(View.VISIBLE);
        }
        // the presenter registers itself as mPresenter through setPresenter
        new GoodsDetailPresenter(this);

        // Requests the details. The response arrives through onSuccess or onError.
        mPresenter.getGoodsDetail(goodsid);
        observableScrollview.setZoomView(goodsImages);
        // The listener removes itself on its first call, so the scroll listener is attached once,
        // after the banner has been laid out. From then on, each scroll forwards the new vertical
        // offset t, with mHeight, to the host.
        goodsImages.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        goodsImages.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        observableScrollview.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {

                            @Override
                            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                                callBackValue.sendScrollview(t, mHeight);
                            }
                        });
                    }
                });
    }

    /**
     * Called by the bus for each posted CommodityEntity. Only events whose goodsid matches this
     * page change the count.
     */
    @BusReceiver
    public void onMainThread(CommodityEntity entity) {
        if (goodsid == entity.getGoodsid()) {
            // A plain item carries its count in the event itself. A count of zero or less restores
            // the add button and leaves the count text unchanged.
            if (entity.getSpecification_id() == 0) {
                if (entity.getCount() > 0) {
                    count.setText(entity.getCount() + "");
                    addCart.setVisibility(View.GONE);
                } else {
                    addCart.setVisibility(View.VISIBLE);
                }
            } else {
                // The event holds only one specification row, so the total is rebuilt from the
                // table. Example: matching rows of 1 and 2 show 3, and no matching rows show 0
                // with the add button visible.
                QueryBuilder<CommodityEntity> qb = DBHelper.getInstance().getCommodity().queryBuilder();
                qb.where(CommodityEntityDao.Properties.Goodsid.eq(String.valueOf(goodsid)));
                qb.whereOr(CommodityEntityDao.Properties.Count.gt(0), CommodityEntityDao.Properties.Specification_num.gt(0));
                List<CommodityEntity> rdList = qb.list();
                // The button shows again only when no matching row remains and hides while any
                // row matches.
                if(rdList.isEmpty()){
                    addCart.setVisibility(View.VISIBLE);
                }else {
                    addCart.setVisibility(View.GONE);
                }
                int spec = 0;
                for (int i = 0; i < rdList.size(); i++) {
                    int specificationNum = rdList.get(i).getSpecification_num();
                    spec = spec + specificationNum;
                }
                count.setText(spec + "");
            }

        }
        // Runs for every event, whatever its goodsid. An entity with an empty goods name brings
        // the add button back.
        if (TextUtils.isEmpty(entity.getGoodsName())) {
            addCart.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so no events reach a destroyed view.
        Bus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(@NonNull GoodsDetailContract.Presenter presenter) {
        // checkNotNull throws NullPointerException for a null presenter. Otherwise the presenter
        // is stored as mPresenter, which onLazyInitView uses right after constructing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String result) {
        // The response carries a "success" flag, the detail under "result" and review data under
        // "map". Nothing is drawn when the flag is false.
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
        if (jsonObject.getBoolean("success")) {
            // Cleared first so that a repeated response does not append a second set of banner
            // images.
            imgs.clear();
            final GoodsDetailVo detailResult = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("result"), GoodsDetailVo.class);
            goodsName.setText(detailResult.getGoodsName());
            GoodsSpuVoAdapter goodsSpuVoAdapter = new GoodsSpuVoAdapter(R.layout.item_goods_spu, detailResult.getGoodsSpuVo());
            recyclerView.setAdapter(goodsSpuVoAdapter);
            if (detailResult.getGoodsSpuVo().size() > 0) {
                goodsSpuVoAdapter.setHeaderView(headerView);
            }
            GoodsDetailMapVo map = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("map"), GoodsDetailMapVo.class);
            // With a good rate of 98, the left text reads "商品评价(好评率98%)". The title and the rate
            // use different sizes and colours.
            Spans spans = Spans.builder()
                    .text("商品评价", 14, getResources().getColor(R.color.home_tab_text_color))//设置文字大小和颜色
                    .text("(好评率", 12, getResources().getColor(R.color.goods_text_color))//设置文字大小和颜色
                    .text(detailResult.getGood_rate() + "%", 12, getResources().getColor(R.color.money_color))//设置文字大小和颜色
                    .text(")", 12, getResources().getColor(R.color.goods_text_color))//设置文字大小和颜色
                    .build();
            superTextView.setLeftString(spans);
            superTextView.setRightString(map.getCommentCount() + "条评论");
            // Opens the comment list, passing the goods id and goods name as extras.
            superTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), GoodsCommentList.class);
                    intent.putExtra("goodsid",goodsid);
                    intent.putExtra("goodsName",detailResult.getGoodsName());
                    startActivity(intent);
                }
            });
            // The label and discount depend on VipPlus.getUserPlus(). A value of 1 uses
            // dis_plusmember, 0 uses dis_member, and -1 shows the base price with the label
            // hidden. Any other value leaves the label and price as they were.
            switch (VipPlus.getUserPlus()) {
                case 1:
                    // Activity tag id "0" gives the fixed label and colours. Any other id uses the
                    // tag name and a background parsed from the colour code with "#" prepended.
                    // Color.parseColor throws IllegalArgumentException if the result is not a
                    // valid colour.
                    if (detailResult.getActivity_tag_id().equals("0")) {
                        radiusTextView.setText("黑卡会员专享");
                        radiusTextView.getDelegate().setTextColor(getResources().getColor(R.color.app_orange));
                        radiusTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.home_tab_text_color));
                    } else {
                        radiusTextView.setText(detailResult.getActivity_tag_name());
                        radiusTextView.getDelegate().setBackgroundColor(Color.parseColor("#"+detailResult.getActivity_tag_color_code()));
                    }
                    // A zero member discount hides the label and shows only the base price.
                    if (detailResult.getDis_plusmember() == 0d) {
                        radiusTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.transparent));
                        radiusTextView.setVisibility(View.GONE);
                        Spans moneySpans = Spans.builder()
                                .text(nf.format(detailResult.getPrice()), 14, getResources().getColor(R.color.money_color))//设置文字大小和颜色
                                .build();

                        price.setText(moneySpans);
                    } else {
                        radiusTextView.setVisibility(View.VISIBLE);
                        // Example: a price of 100 with dis_plusmember 20 shows 80 at size 14,
                        // followed by 100 at size 12 with a strike-through line. Both amounts are
                        // formatted by nf.
                        Spans moneySpans = Spans.builder()
                                .text(nf.format(detailResult.getPrice() - detailResult.getDis_plusmember()), 14, getResources().getColor(R.color.money_color))//设置文字大小和颜色
                                .text(nf.format(detailResult.getPrice()), 12, getResources().getColor(R.color.goods_text_color))//设置文字大小和颜色
                                .deleteLine()
                                .build();

                        price.setText(moneySpans);
                    }

                    break;
                case -1:
                    radiusTextView.setVisibility(View.GONE);
                    Spans moneySpans = Spans.builder()
                            .text(nf.format(detailResult.getPrice()), 14, getResources().getColor(R.color.money_color))//设置文字大小和颜色
                            .build();
                    price.setText(moneySpans);
                    break;
                case 0:
                    // Same layout as case 1, but driven by dis_member. The default label here
                    // changes only the background colour, not the text colour.
                    if (detailResult.getActivity_tag_id().equals("0")) {
                        radiusTextView.setText("轻奢会员专享");
                        radiusTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_orange));
                    } else {
                        radiusTextView.setText(detailResult.getActivity_tag_name());
                        radiusTextView.getDelegate().setBackgroundColor(Color.parseColor("#"+detailResult.getActivity_tag_color_code()));
                    }
                    if (detailResult.getDis_member() == 0d) {
                        radiusTextView.setVisibility(View.GONE);
                        Spans moneySpans1 = Spans.builder()
                                .text(nf.format(detailResult.getPrice()), 14, getResources().getColor(R.color.money_color))//设置文字大小和颜色
                                .build();

                        price.setText(moneySpans1);
                    } else {
                        radiusTextView.setVisibility(View.VISIBLE);
                        Spans moneySpans1 = Spans.builder()
                                .text(nf.format(detailResult.getPrice() - detailResult.getDis_member()), 14, getResources().getColor(R.color.money_color))//设置文字大小和颜色
                                .text(nf.format(detailResult.getPrice()), 12, getResources().getColor(R.color.goods_text_color))//设置文字大小和颜色
                                .deleteLine()
                                .build();
                        price.setText(moneySpans1);
                    }

                    break;

            }
            // A null or empty unit becomes "". Example: buyNum 12, unit "件" and rate 98 give
            // "月售12件", two tabs, then "好评率98%".
            String unit = TextUtils.isEmpty(detailResult.getUnit()) ? "" : detailResult.getUnit();
            buyNumGoodRate.setText("月售" + detailResult.getBuyNum() + unit + "\t\t好评率" + detailResult.getGood_rate()+"%");
            GoodsCommentAdapter adapter = new GoodsCommentAdapter(R.layout.item_goods_comment_detail, map.getGoodscomment(),detailResult.getGoodsName());
            goods_comment.setAdapter(adapter);
            // Type "1" builds five banner images from img through img_4, and any other type builds
            // one. Each image path is joined to the same server prefix.
            if (detailResult.getType().equals("1")) {
                imgs.add("https://www.mall.example:91/" + detailResult.getImg());
                imgs.add("https://www.mall.example:91/" + detailResult.getImg_1());
                imgs.add("https://www.mall.example:91/" + detailResult.getImg_2());
                imgs.add("https://www.mall.example:91/" + detailResult.getImg_3());
                imgs.add("https://www.mall.example:91/" + detailResult.getImg_4());
            } else {
                imgs.add("https://www.mall.example:91/" + detailResult.getImg());
            }
            // The click listeners capture detailResult, so after each response the buttons act on
            // the latest details.
            addCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For type "8", the add is refused with a toast if the cart already has any
                    // positive row with the same shop id and type. Rows from other shops do not
                    // block it.
                    if (detailResult.getType().equals("8")) {
                        List<CommodityEntity> commodityEntities = loadList(String.valueOf(detailResult.getShopId()), detailResult.getType());
                        if (commodityEntities.size() > 0) {
                            ToastUtils.show("体检类套餐,每个订单只能够买一套餐");
                            return;
                        }
                    }
                    // An empty spec_cnt means the goods has no specifications, so count 1 is
                    // written directly under the goods id. Otherwise the specification dialog
                    // opens and does the writing later.
                    if (TextUtils.isEmpty(detailResult.getSpec_cnt())) {
                        addCart.setVisibility(View.GONE);
                        count.setText("1");
                        insertDb(detailResult,null,position,1);
                    } else {
                        getSpec(position,detailResult);
                    }
                    // The host refresh runs immediately. For goods with specifications, it runs
                    // before the dialog choice, and onAddCart refreshes again afterwards.
                    callBackValue.refreshBottomCart();
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailResult.getType().equals("8")) {
                        List<CommodityEntity> commodityEntities = loadList(String.valueOf(detailResult.getShopId()), detailResult.getType());
                        if (commodityEntities.size() > 0) {
                            ToastUtils.show("体检类套餐,每个订单只能够买一套餐");
                            return;
                        }
                    }
                    // The current quantity is read from the count text, and empty text counts as
                    // 0. Example: "2" becomes 3, which insertDb writes over the earlier row keyed
                    // by the goods id.
                    int countQuantity = 0;
                    if (!TextUtils.isEmpty(count.getText().toString().trim())) {
                        countQuantity = Integer.parseInt(count.getText().toString().trim());
                    }
                    if (TextUtils.isEmpty(detailResult.getSpec_cnt())) {
                        countQuantity = countQuantity + 1;
                        count.setText(countQuantity + "");
                        insertDb(detailResult,null,position,countQuantity);
                        addCart.setVisibility(View.GONE);
                    } else {
                        getSpec(position,detailResult);
                    }
                    callBackValue.refreshBottomCart();
                }
            });
            tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus works only for goods without specifications. Goods with specifications
                    // get a toast directing removal to the cart.
                    if (TextUtils.isEmpty(detailResult.getSpec_cnt())) {
                        // Example: "3" becomes 2, the row is rewritten with 2 and the text
                        // updates. "1" becomes 0: the row is rewritten with count 0, so the cart
                        // queries no longer match it, and the add button returns while the text
                        // still reads "1".
                        int countQuantity = Integer.parseInt(count.getText().toString().trim());
                        countQuantity = countQuantity - 1;
                        insertDb(detailResult,null,position,countQuantity);
                        if (!TextUtils.isEmpty(count.getText().toString().trim()) && countQuantity != 0) {
                            count.setText(countQuantity + "");
                        } else {
                            addCart.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.show("当前商品为多规格商品,请至购物车中删除");
                    }
                    callBackValue.refreshBottomCart();
                }
            });
            // The banner starts only after the image list is complete. Glide loads each image.
            goodsImages.setImages(imgs).setImageLoader(new GlideImageLoader()).start();
            // The description page is addressed by the goods id, not by any field of the response.
            webView.loadUrl("https://www.mall.example:446//goods/toGoodsDetail?id=" + goodsid);
        }
    }

    /**
     * Fetches the goods' specifications through a new SpecificationsPresenter with an inline view
     * whose loading and presenter callbacks do nothing. On success it shows a SpecifictionDialog,
     * and each choice made there writes one cart row per specification.
     */
    private void getSpec(final int position, final GoodsDetailVo goodsVo) {
        specificationsPresenter = new SpecificationsPresenter(new SpecificationsContract.View() {
            @Override
            public void showLoadding() {

            }

            @Override
            public void hiddenLoadding() {

            }

            @Override
            public void setPresenter(@NonNull SpecificationsContract.Presenter presenter) {

            }

            @Override
            public void onSuccess(String result) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                if (jsonObject.getBoolean("success")) {
                    // Parses the "result" array into the SpecVo list the dialog offers.
                    List<SpecVo> specVoList = JSONArray.parseArray(jsonObject.getString("result"), SpecVo.class);
                    dialog = new SpecifictionDialog(getActivity(), new SpecifictionDialog.onDialogClickListener() {
                        @Override
                        public void onAddCart(SpecVo specVo) {
                            // greenDAO load returns null when no row has this spec id. The
                            // dereference then throws, and the catch starts the quantity at 1.
                            // Otherwise the stored quantity grows by one, for example from 2 to 3.
                            try {
                                CommodityEntity commodity = load(specVo.getId());
                                specVo.setSpecNum(commodity.getSpecification_num() + 1);
                            } catch (Exception e) {
                                specVo.setSpecNum(1);
                            }
                            // The count argument 0 has no effect here, because insertDb takes the
                            // quantity from the SpecVo.
                            insertDb(goodsVo,specVo,position,0);
                            callBackValue.refreshBottomCart();
                            // Sums specification_num over every row of this goods id, whatever its
                            // count. Example: spec rows of 3 and 1 display 4.
                            List<CommodityEntity> commodityEntityList = DBHelper.getInstance().getCommodity().queryRaw("where GOODSID=?", String.valueOf(goodsid));
                            int num = 0;
                            for (int i = 0; i < commodityEntityList.size(); i++) {
                                num = num + commodityEntityList.get(i).getSpecification_num();
                            }
                            count.setText(num + "");
                            dialog.dismiss();
                            addCart.setVisibility(View.GONE);
                        }
                    }, specVoList,goodsVo.getImg(),goodsVo.getGoodsName());
                }
                // The dialog is shown only when one exists and is not already on screen.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            public void onError() {

            }
        });

        specificationsPresenter.getSpec(goodsVo.getId());
    }
    /**
     * Looks up a cart row by primary key. It returns null when no row has that key.
     */
    private CommodityEntity load(long id){
        return  DBHelper.getInstance().getCommodity().load(id);
    }
    /**
     * Builds a full cart row from the detail and writes it with insertOrReplace, so an existing
     * row with the same key is overwritten, not added to. With a SpecVo, the key and
     * specification_id are the spec id and the quantity comes from specNum. Without one, the key
     * is the goods id and the count parameter is the quantity.
     */
    private void insertDb(GoodsDetailVo detailResult,Object object,int position,int count) {
        CommodityEntity entity = new CommodityEntity();
        entity.setGoodsName(detailResult.getGoodsName());
        entity.setImg(detailResult.getImg());
        entity.setShopId(detailResult.getShopId());
        entity.setTypeId(detailResult.getTypeid());
        entity.setUnit(detailResult.getUnit());
        entity.setUnitid(detailResult.getUnitid());
        entity.setSort(position);
        entity.setType(detailResult.getType());
        entity.setDis_member(detailResult.getDis_member());
        entity.setDis_plusmember(detailResult.getDis_plusmember());
        entity.setPrice(detailResult.getPrice());
        entity.setGoodsid(detailResult.getId());
        if (null != object) {
            // A non-null object must be a SpecVo. Any other type throws ClassCastException.
            SpecVo specVo = (SpecVo) object;
            entity.setId(specVo.getId());
            entity.setSpecification_dis_member(specVo.getDis_member());
            entity.setSpecification_dis_plusmember(specVo.getDis_plusmember());
            entity.setSpecification_name(specVo.getName());
            entity.setSpecification_price(specVo.getPrice());
            entity.setSpecification_num(specVo.getSpecNum());
            entity.setSpecification_id(specVo.getId());
        } else {
            entity.setId(detailResult.getId());
            entity.setCount(count);
        }
        DBHelper.getInstance().getCommodity().insertOrReplace(entity);
    }

    /**
     * Returns the cart rows with the given shop id and type that have a positive count or
     * specification quantity. The add and plus buttons use it to allow only one such type "8"
     * entry per shop.
     */
    private List<CommodityEntity> loadList(String shopId, String type) {
        QueryBuilder<CommodityEntity> qb = DBHelper.getInstance().getCommodity().queryBuilder();
        qb.where(CommodityEntityDao.Properties.ShopId.eq(shopId), CommodityEntityDao.Properties.Type.eq(type));
        qb.whereOr(CommodityEntityDao.Properties.Count.gt(0), CommodityEntityDao.Properties.Specification_num.gt(0));
        return qb.list();
    }
}
