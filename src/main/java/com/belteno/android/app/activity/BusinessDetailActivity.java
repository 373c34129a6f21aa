/*
 * Loads and shows one merchant's page. The merchant id comes from the launching intent, and
 * initView then starts five independent requests: merchant info through the login-aware wrapper, a
 * product list, gallery images, detail text and pay settings, and comments. Each request fills its
 * own views and click handlers when it succeeds, and the responses can arrive in any order. The
 * product list is paged by asking the server for page*3 items, and getMore can only run after
 * getShopList has created the adapter. Adding or removing a favourite calls getData again, so the
 * bookmark icon and its click handler are rebuilt from fresh data.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.GalleryAdapter;
import com.belteno.android.app.adapter.ShopListAdapter;
import com.belteno.android.app.bean.BusinessBean;
import com.belteno.android.app.bean.GoodsCommentBean;
import com.belteno.android.app.bean.ImageUrlBean;
import com.belteno.android.app.bean.ShopListBean;
import com.belteno.android.app.dialog.CallNumberDialog;
import com.belteno.android.app.dialog.CanPayDialog;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.IconButton;
import com.belteno.android.app.view.InScrollListView;
import com.belteno.android.app.view.MoreTextView;
import com.belteno.android.app.view.MyRecyclerView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.Header;

/**
 * Most handlers and dialogs are created inside network callbacks, so a view has no click behaviour
 * until its request has succeeded.
 */
public class BusinessDetailActivity extends BaseActivity {

    TextView view;
    private TextView mername;
    private TextView mercomcounts;
    private TextView meraddress;
    private TextView mermoblie;
    private RatingBar mRatingBar;
    private InScrollListView mListView;
    private Toolbar toolbar;
    private ShopListAdapter shopListAdapter;
    LinearLayout more;
    TextView textView;
    private IconButton pinglun;
    private ImageView video, video_, share, guanzhu;
    private Button order_buy;
    private CallNumberDialog dialog;
    private ImageView back;
    private CanPayDialog canPayDialog;
    private MyRecyclerView recyclerview_horizontal;
    private GalleryAdapter galleryAdapter;
    MoreTextView story;
    private TextView textView1;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_business_detail;
    }

    /**
     * Gallery images from the last getImage response; the whole list is replaced on each response.
     */
    List<ImageUrlBean> list;
    /**
     * Merchant id taken from the intent, 0 when the extra is missing, and used as the key for
     * every request on this screen.
     */
    int id;
    TextView zanweishangchuan;
    private int productSptype;
    private LinearLayout dianping;
    private InScrollListView list_dianping;

    @Override
    protected void initView() {

        productSptype = getIntent().getIntExtra("productSptype",-1);

        textView1 = (TextView) findViewById(R.id.textView1);
        dianping= (LinearLayout) findViewById(R.id.qingshedianping);
        textView = (TextView) findViewById(R.id.textView);
        zanweishangchuan = (TextView) findViewById(R.id.zanweishangchuan);
        story = (MoreTextView) findViewById(R.id.story);
        // A missing "merchantId" extra does not stop the screen: every request is still sent with
        // merid 0.
        id = getIntent().getIntExtra("merchantId", 0);

        list_dianping= (InScrollListView) findViewById(R.id.list_dianping);

        more = (LinearLayout) findViewById(R.id.more);
        order_buy = (Button) findViewById(R.id.order_buy);
        view = (TextView) findViewById(R.id.view);
        mername = (TextView) findViewById(R.id.mername);
        mercomcounts = (TextView) findViewById(R.id.mercomcounts);
        meraddress = (TextView) findViewById(R.id.meraddress);
        mermoblie = (TextView) findViewById(R.id.mermoblie);
        mRatingBar = (RatingBar) findViewById(R.id.room_ratingbar);
        mListView = (InScrollListView) findViewById(R.id.shop_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerview_horizontal = (MyRecyclerView) findViewById(R.id.id_recyclerview_horizontal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_horizontal.setLayoutManager(linearLayoutManager);
        // These three requests run concurrently, and each callback touches only the views it owns.
        getData(id);
        // page starts at 1, so the first request asks for count "3".
        getShopList(id, String.valueOf(page*3));
        getImage(id);
        // Each tap on the more row asks for a larger count; see getMore.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMore(id);
            }
        });
        video = (ImageView) findViewById(R.id.video);
        video_ = (ImageView) findViewById(R.id.video_);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters out repeated taps so that onBackPressed is not fired
                // twice in a row.
                if (!TimeJudgmentUtils.isFastDoubleClick())
                    onBackPressed();
            }
        });
        share = (ImageView) findViewById(R.id.fenxiang);
        guanzhu = (ImageView) findViewById(R.id.guanzhu);

        // Until this response arrives, order_buy, pinglun and both video icons have no listeners,
        // and taps on them do nothing.
        getDetail(id);
        // Opens SalonComment with the merchant id under the extra key "id".
        dianping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessDetailActivity.this,SalonComment.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });

        // The merchant id is sent here as the "proid" parameter.
        goodsComment();

    }


    /**
     * Posts merid and count, where count is the total number of products wanted, and parses the
     * "result" field as an array. Each success replaces the adapter and shopItems outright, so
     * calling it again resets the list to what the server returned.
     */
    private void getShopList(int ids, String count) {
        final HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("merid", ids);
        rp.put("count", count);
        httpUtil.post("http://mall.example/api/v1/merpro2", rp, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                final List<ShopListBean> data = JSONArray.parseArray(JSON.parseObject(responseString).getString("result"), ShopListBean.class);
                shopListAdapter = new ShopListAdapter(BusinessDetailActivity.this, data);
                // A separate copy, which getMore extends and its click listener indexes by row
                // position.
                shopItems = new ArrayList<ShopListBean>(data);
                mListView.setAdapter(shopListAdapter);
                // The empty-list text is only ever made visible here and is never hidden again,
                // even if a later response has products.
                if (data.size() == 0) {
                    textView.setVisibility(View.VISIBLE);
                }
                // This listener reads from the data captured in this response; getMore swaps in a
                // listener that reads shopItems, so rows it appends still resolve.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(BusinessDetailActivity.this, ShopDetail.class);
                        intent.putExtra("proid", data.get(position).getProid());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Count multiplier for the product requests. getMore increments it before each request, so the
     * first tap sends "6" and the second "9". Collapsing the list does not reset it.
     */
    int page =1;
    private List<ShopListBean> shopItems;
    /**
     * Sends the larger count and appends the whole result to both the adapter and shopItems, then
     * refreshes the list. The "more" label text depends on whether that result was empty.
     */
    private void getMore(final int ids) {
        // No adapter means the first getShopList response has not arrived yet, so there is nothing
        // to append to; page is left unchanged.
        if (shopListAdapter == null) return;
        page++;
        final HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("merid", ids);
        rp.put("count", String.valueOf(page*3));
        httpUtil.post("http://mall.example/api/v1/merpro2", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                final List<ShopListBean> list = JSONArray.parseArray(JSON.parseObject(responseString).getString("result"), ShopListBean.class);
                // An empty answer switches the label to its collapse text and reloads the first
                // three items through getShopList, which replaces the adapter and shopItems.
                if (list.size() == 0) {
                    view.setText("收起");
                    getShopList(ids,"3");
                }else {
                    view.setText("显示更多商品");
                }
                // Both lists receive the same items in the same order, which keeps shopItems
                // positions in line with the rows the listener below looks up.
                shopListAdapter.addAll(list);
                shopItems.addAll(list);
                shopListAdapter.notifyDataSetChanged();
                // Unlike the listener set in getShopList, this one also passes isEcoupon to
                // ShopDetail.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(BusinessDetailActivity.this, ShopDetail.class);
                        intent.putExtra("proid",shopItems.get(position).getProid());
                        intent.putExtra("isEcoupon",shopItems.get(position).getIsEcoupon());
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * Fetches merchant info through RequestInLogin and fills the header views. Share, favourite
     * and call handlers are then built around this response's bean. A later call replaces all of
     * them, which is how the favourite state refreshes after shoucang or quxiaoshoucang.
     */
    private void getData(final int merid) {
        RequestParams rp = new RequestParams();
        rp.put("merid", merid);
        new RequestInLogin(this, new RequestInLoginHandler() {

            @Override
            public void notLogin() {

            }

            @Override
            public void requestSuccess(String response) {
                final BusinessBean data = JSONObject.parseObject(response, BusinessBean.class);
                mername.setText(data.getMerchantName());
                // Shows the count followed by a fixed suffix, for example 12 becomes "12条评论".
                mercomcounts.setText(data.getMercomcounts() + "条评论");
                // getMerstar is passed straight to the RatingBar, which clamps it to its
                // configured star range.
                mRatingBar.setRating(data.getMerstar());
                meraddress.setText(data.getMerchantAddress());
                mermoblie.setText(data.getMerchantMoblie());
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtil shareUtil = ShareUtil.instance(BusinessDetailActivity.this);
                        // The same merchant name is passed as both the title and the text,
                        // together with fixed links.
                        shareUtil.showShare("http://mall.example/", data.getMerchantName(), "http://www.portal.example/", data.getMerchantName(), "http://mall.example/");
                    }
                });
                // Only the string "0" counts as not collected; any other value shows the collected
                // icon.
                if (data.getIscollect().equals("0")) {
                    guanzhu.setImageResource(R.mipmap.ic_guanzhu);
                } else {
                    guanzhu.setImageResource(R.mipmap.ic_yishoucang);
                }
                // The decision uses the iscollect value captured from this response. The listener
                // stays stale until getData runs again after a successful toggle.
                guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getIscollect().equals("0")) {
                            shoucang(merid);
                        } else {
                            quxiaoshoucang(merid);
                        }
                    }
                });
                // A new dialog is built for each response, bound to that response's phone number.
                // SelectCall starts ACTION_CALL with "tel:" plus the number, and Android requires
                // the CALL_PHONE permission for that.
                dialog = new CallNumberDialog(BusinessDetailActivity.this, new CallNumberDialog.SelectCallNumber() {
                    @Override
                    public void SelectCall() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data1 = Uri.parse("tel:" + data.getMerchantMoblie());
                        intent.setData(data1);
                        startActivity(intent);
                    }

                    @Override
                    public void SelectCancel() {
                        dialog.dismiss();
                    }
                }, data.getMerchantMoblie());
                mermoblie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The isShowing check stops repeated taps from showing the dialog again
                        // while it is already open.
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                });
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }

        }).requestUriInLogin("/api/v1/mercon", rp);
    }

    /**
     * Uses OkHttpUtils, not HttpUtil, and expects the body to be a bare JSON array of
     * ImageUrlBean. It attaches the gallery adapter and a click handler that opens the full-screen
     * pager.
     */
    private void getImage(int id) {
        OkHttpUtils
                .post()
                .url("http://mall.example/api/v1/merimg")
                .addParams("merid", String.valueOf(id))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(response);
                        list = JSONArray.parseArray(response, ImageUrlBean.class);
                        galleryAdapter = new GalleryAdapter(BusinessDetailActivity.this, list);

                        recyclerview_horizontal.setAdapter(galleryAdapter);

                        final String[] urls = new String[list.size()];
                        for (int i=0;i<list.size();i++){
                            urls[i] = "http://mall.example/"+list.get(i).getMerchantimgImg().trim();
                        }

                        galleryAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                enterPhotoDetailed(urls,position);
                            }
                        });
                    }
                });
    }

    /**
     * Hands ImagePagerActivity all URLs plus the index to start on. The call to
     * overridePendingTransition(0, 0) removes the switch animation.
     */
    protected void enterPhotoDetailed(String[] urls, int position) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
        this.overridePendingTransition(0, 0);
    }

    /**
     * 收藏
     */
    private void shoucang(final int id) {
        // Adds the merchant as a favourite; when the user is not logged in, it goes to the login
        // screen. It counts as success only if "result" contains "Success", and then getData
        // reloads so the icon and toggle flip. Any other result is ignored without a message.
        RequestParams rp = new RequestParams();
        rp.put("merid", id);
        new RequestInLogin(this, new RequestInLoginHandler() {

            @Override
            public void notLogin() {
                toLoginActivity(BusinessDetailActivity.this);
            }

            @Override
            public void requestSuccess(String response) {
                if (JSON.parseObject(response).getString("result").contains("Success")) {
                    ToastUtil.showShort(BusinessDetailActivity.this, "成功收藏");
                    getData(id);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(BusinessDetailActivity.this, error);
            }

        }).requestUriInLogin("/api/v1/user/mercollect2", rp);
    }

    /**
     * 取消收藏
     */
    private void quxiaoshoucang(final int id) {
        // Mirror of shoucang against the delete endpoint. On the same "Success" check it reloads
        // through getData, so the toggle goes back to adding.
        RequestParams rp = new RequestParams();
        rp.put("merid", id);
        new RequestInLogin(this, new RequestInLoginHandler() {

            @Override
            public void notLogin() {
                toLoginActivity(BusinessDetailActivity.this);
            }

            @Override
            public void requestSuccess(String response) {
                if (JSON.parseObject(response).getString("result").contains("Success")) {
                    ToastUtil.showShort(BusinessDetailActivity.this, "取消收藏");
                    getData(id);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(BusinessDetailActivity.this, error);
            }

        }).requestUriInLogin("/api/v1/user/delmercollect2", rp);
    }


    /**
     * Posts to the same mercon endpoint as getData, but without the login wrapper. It reads
     * merchantShortnote, merchantMivideo, merchantName and merchantCanPay to set up the story text
     * and the comment, order and video buttons.
     */
    private void getDetail(final int ids) {
        final HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("merid", ids);
        httpUtil.post("http://mall.example/api/v1/mercon", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                final JSONObject json = JSON.parseObject(responseString);
                String merchantShortnote = json.getString("merchantShortnote");
                final String merchantMivideo = json.getString("merchantMivideo");
                // Any exception from the story views is swallowed, so the listeners below are
                // still installed.
                try {
                    // A null or empty note shows the placeholder and removes the story view from
                    // the layout.
                    if (merchantShortnote == null || merchantShortnote.equals("")) {
                        zanweishangchuan.setVisibility(View.VISIBLE);
                        story.setVisibility(View.GONE);
                    } else {
                        story.setText(merchantShortnote);
                    }
                } catch (Exception e) {
                }
                // Looked up here, not in initView, so the field stays null until the first detail
                // response.
                pinglun = (IconButton) findViewById(R.id.pinglun);
                pinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BusinessDetailActivity.this, Pinglun.class);
                        // merchantName is read from json at tap time; json is the response
                        // captured by this listener.
                        intent.putExtra("merchantName", json.getString("merchantName"));
                        intent.putExtra("merid", ids);
                        startActivity(intent);
                    }
                });
                // Rebuilt on each detail response; cancelling only dismisses it.
                canPayDialog = new CanPayDialog(BusinessDetailActivity.this, new CanPayDialog.OnCanPaySelect() {
                    @Override
                    public void onCancel() {
                        canPayDialog.dismiss();
                    }
                });

                order_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A merchantCanPay of 0 blocks ordering with the dialog. Any other value
                        // opens OrderBuy with the merchant id sent as "merchantOpenid".
                        if (json.getInteger("merchantCanPay") == 0) {
                            if (!canPayDialog.isShowing()) {
                                canPayDialog.show();
                            }
                        } else {
                            Intent intent = new Intent(BusinessDetailActivity.this, OrderBuy.class);
                            intent.putExtra("merchantOpenid", ids);
                            intent.putExtra("merchantName", json.getString("merchantName"));
                            startActivity(intent);
                        }
                    }
                });
                // Shows the toast only when Util.isBlank reports no video value for this merchant.
                video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Util.isBlank(merchantMivideo)) {
                            ToastUtil.showShort(BusinessDetailActivity.this, "还没有相关微视");
                        }

                    }
                });
                // Same check as the other video icon, using the same captured value.
                video_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Util.isBlank(merchantMivideo)) {
                            ToastUtil.showShort(BusinessDetailActivity.this, "还没有相关微视");
                        }
                    }
                });
            }
        });
    }

    /*
    查询商品评论
     */
    private void goodsComment (){
        // Sends the merchant id as "proid" and parses the body as a bare array. Only an empty
        // result changes the screen, by showing textView1.
        HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("proid",id);
        httpUtil.post("http://mall.example/api/v1/goodsComment", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<GoodsCommentBean> datas = JSONArray.parseArray(responseString,GoodsCommentBean.class);
                if (datas.size()==0){
                    textView1.setVisibility(View.VISIBLE);
                }
            }
        });

    }

}
