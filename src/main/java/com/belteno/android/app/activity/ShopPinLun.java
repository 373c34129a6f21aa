/*
 * Shows an order's products for review, lets the user write one comment with a rating and
 * pictures, then posts that comment for every product in the order. getData loads the order by its
 * bhid and builds a PinglunAdapter, which holds the comment text, rating and picked image paths;
 * the submit button gets its listener only after that load. On submit, uploadHead checks the text,
 * getRequestParams packs the scaled images, and the upload reply decides whether each per-product
 * Talksubmit call sends the returned image string or an empty one. onActivityResult feeds picker
 * and preview results back into the adapter.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.PinglunAdapter;
import com.belteno.android.app.bean.ProductsBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ImageUtil;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;

/**
 * 订单点评界面
 */

public class ShopPinLun extends BaseActivity {

    /**
     * Request codes handed to PinglunAdapter in getData and matched again in onActivityResult; the
     * two values must differ, or picker and preview results would land in the same branch.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * One static client shared by every instance of this screen; Talksubmit sets a new persistent
     * cookie store on it before each post.
     */
    private static AsyncHttpClient client = new AsyncHttpClient(); //实例化对象
    private PinglunAdapter adapter;

    private GridAdapter girdAdapter;
    private String TAG = Pinglun.class.getSimpleName();
    /**
     * Share toggles: isClick belongs to wx_chart, isClick2 to qq and isClick1 to sina; each starts
     * false and is flipped only by its own icon's click listener.
     */
    private ImageView wx_chart, sina, qq;
    private boolean isClick = false;
    private boolean isClick1 = false;
    private boolean isClick2 = false;
    private RecyclerView recyclerview;
    List<ProductsBean> datas;
    private Toolbar toolbar;
    private Button pinglun;
    /**
     * Read from the orderId extra, -1 when absent, and sent as productOrderid with every comment.
     */
    private int orderId;
    /**
     * Order number from the orderBhid extra, sent as bhid when loading the order detail.
     */
    private String orderBhid;
    private Switch kaiguan;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_shop_pinlun;
    }

    @Override
    protected void initView() {
        kaiguan = (Switch) findViewById(R.id.kaiguan);
        //订单Id
        orderId = getIntent().getIntExtra("orderId", -1);
        pinglun = (Button) findViewById(R.id.pinglun);
        orderBhid = getIntent().getStringExtra("orderBhid");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("订单点评");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        wx_chart = (ImageView) findViewById(R.id.wx_chart);
        qq = (ImageView) findViewById(R.id.qq);
        sina = (ImageView) findViewById(R.id.sina);
        // Each share icon swaps between its plain and "un" image, flips its flag and shows a
        // toast; no request is made here.
        wx_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    wx_chart.setImageResource(R.mipmap.ic_wc_un);
                    isClick = false;
                    ToastUtil.showShort(getApplication(), "已取消同步到微信");
                } else {
                    wx_chart.setImageResource(R.mipmap.ic_wx);
                    ToastUtil.showShort(getApplication(), "发表后将同步到微信");
                    isClick = true;
                }
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick2) {
                    qq.setImageResource(R.mipmap.ic_qq_un);
                    isClick2 = false;
                    ToastUtil.showShort(getApplication(), "已取消同步到QQ");
                } else {
                    qq.setImageResource(R.mipmap.ic_qq);
                    ToastUtil.showShort(getApplication(), "发表后将同步到QQ");
                    isClick2 = true;
                }
            }
        });

        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick1) {
                    sina.setImageResource(R.mipmap.ic_sina_un);
                    isClick1 = false;
                    ToastUtil.showShort(getApplication(), "已取消同步到新浪微博");
                } else {
                    sina.setImageResource(R.mipmap.ic_sina);
                    ToastUtil.showShort(getApplication(), "发表后将同步到新浪微博");
                    isClick1 = true;
                }
            }
        });
    }

    @Override
    protected void getData() {
        // Loads the order detail for orderBhid; when the user is not logged in, the login screen
        // opens instead.
        RequestParams rp = new RequestParams();
        rp.put("bhid", orderBhid);
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {

                JSONObject json = JSON.parseObject(response);
                // The order object supplies the creator name and merchant image that the adapter
                // shows above the products.
                JSONObject order = json.getJSONObject("order");
                String orderCreateuser = order.getString("orderCreateuser");
                String merchantImg = order.getString("merchantImg");

                // datas keeps the products in reply order; uploadHead later posts one comment per
                // entry.
                datas = JSONArray.parseArray(json.getString("products"), ProductsBean.class);

                // Screen width in whole inches, truncated: 1080 px at 480 dpi gives 2, passed to
                // the adapter as its column count.
                int cols = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
                adapter = new PinglunAdapter(ShopPinLun.this, datas
                        , orderCreateuser, merchantImg, REQUEST_CAMERA_CODE, REQUEST_PREVIEW_CODE, cols);
                recyclerview.setAdapter(adapter);

                // The submit listener is attached only here, after adapter and datas exist, so a
                // tap before the detail loads does nothing.
                pinglun = (Button) findViewById(R.id.pinglun);
                pinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadHead();
                    }
                });

            }

            @Override
            public void requestError(String error) {
                // The server's error text is shown as is.
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/orderDetail_store", rp);
    }

    /**
     * 上传评论图片，然后为每个商品提交评论
     */
    public void uploadHead() {
        HttpUtil httpUtil = HttpUtil.instance(ShopPinLun.this);
        RequestParams rp = getRequestParams();
        // The text is trimmed before the blank check, so a comment of only spaces is rejected
        // before any upload starts.
        final String mPinglun = adapter.getContent().getText().toString().trim();
        if (Util.isBlank(mPinglun)) {
            ToastUtil.showShort(getApplication(), "请输入评论内容");
            return;
        }

        // All picked images go up in one request, and its single reply is reused for every
        // product.
        httpUtil.post("http://shop.example/api/v1/img/uploadimg", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure no comment is posted; the toast shows the status code followed by the
                // exception.
                ToastUtil.showShort(getApplication(), "图片上传失败 " + i + " " + throwable);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                JSONObject json = JSON.parseObject(s);

                // Each product gets the same text, rating and image string: if result contains
                // Success, content is sent as imgs, otherwise imgs is empty but the comment still
                // posts.
                for (int j = 0; j < datas.size(); j++) {
                    int id = datas.get(j).getOrderproductProid();
                    if (json.getString("result").contains("Success")) {
                        String image = json.getString("content");
                        Talksubmit(id, mPinglun, image, orderId);
                    } else {
                        Talksubmit(id, mPinglun, "", orderId);
                    }

                }
            }
        });
    }

    /**
     * Builds a one-element JSON array for a single product's comment and posts it as UTF-8 JSON;
     * its blank check repeats uploadHead's, so any other caller also gets the prompt.
     */
    private void Talksubmit(int productcommentProductid, String productcommentContent, String imgs, int productOrderid) {
        JSONObject json = new JSONObject();
        JSONArray jsonArr = new JSONArray();

        if (Util.isBlank(productcommentContent)) {
            ToastUtil.showShort(getApplication(), "请输入评论内容");
        } else {
            try {
                json.put("productcommentProductid", productcommentProductid);
                json.put("productcommentContent", productcommentContent);
                json.put("imgs", imgs);
                json.put("productOrderid", productOrderid);

                // The adapter gives the rating as text: blank sends star 0, otherwise it is
                // parsed, so "4" sends 4.
                if (Util.isBlank(adapter.getRating())) {
                    json.put("productcommentStar", 0);
                } else {
                    json.put("productcommentStar", Integer.parseInt(adapter.getRating()));
                }
                // A checked switch sends productcommentIshide 0, an unchecked one sends 1.
                if (kaiguan.isChecked()) {
                    json.put("productcommentIshide", 0);
                } else {
                    json.put("productcommentIshide", 1);

                }

                jsonArr.add(json);
                StringEntity entity = new StringEntity(jsonArr.toString(), "UTF-8");
                // The store is built from this context on each call, so the post carries the
                // cookies the library has persisted.
                PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
                client.setCookieStore(myCookieStore);

                client.post(this, "http://shop.example/api/v1/user/saveProductComment2", entity, "application/json", new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            // Only a result containing Success gives a toast; any other result
                            // passes silently.
                            if (response.getString("result").contains("Success")) {
                                ToastUtil.showShort(getApplication(), "评论成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // The status code and the exception text are joined with no separator.
                        ToastUtil.showShort(getApplication(), statusCode + throwable.toString());
                    }
                });

            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are used, so a cancelled pick leaves the adapter's images
        // unchanged; each screen is expected to return its list under the key read below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "list: list = [" + list.size());
                    adapter.loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + ListExtra.size());
                    adapter.loadAdpater(ListExtra);
                    break;
            }
        }
    }


    /**
     * Puts each adapter image, scaled by ImageUtil.scal, under its file name. The whole loop
     * shares one try, so a failure on one image skips the rest; the params built so far are still
     * returned and uploaded.
     */
    public RequestParams getRequestParams() {
        RequestParams rp = new RequestParams();
        try {
            for (int j = 0; j < adapter.getImagePaths().size(); j += 1) {
                String imagePath = adapter.getImagePaths().get(j);
                File f = new File(imagePath);
                Uri uri = Uri.fromFile(f);
                rp.put(f.getName(), ImageUtil.scal(uri));
            }
        } catch (Exception e) {
            Log.e(TAG, "getRequestParams", e);
            ToastUtil.showShort(getApplication(), "图片处理失败");
        }
        return rp;
    }

    /**
     * Grid adapter over image paths, showing one ImageView per path.
     */
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // A list of exactly 7 loses its last entry, leaving 6; the caller's list changes too,
            // since the same object is kept.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);

            }
            inflater = LayoutInflater.from(ShopPinLun.this);

        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused, with the ImageView cached in a ViewHolder
            // tag.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.item_image_, null);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final String path = listUrls.get(position);
            // This marker path shows the add-picture icon; any other path is loaded by Glide with
            // a center crop, a cross-fade, and default_error as both placeholder and error image.
            if (path.equals("000000")) {
                holder.image.setImageResource(R.mipmap.icon_addpic_focused);
            } else {
                Glide.with(ShopPinLun.this)
                        .load(path)
                        .apply(new RequestOptions().placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.image);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }

    }
}
