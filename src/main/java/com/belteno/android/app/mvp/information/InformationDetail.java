/*
 * Shows one article whose id comes from the articleid intent extra. getDetail fetches the author,
 * shop, follow and like state plus the first comment page, fills the header views and attaches the
 * follow, shop and long-press handlers. The article body loads into the web view only on the first
 * fetch; a RefreshInformationEvent fetches again without reloading the body and scrolls to the
 * bottom. The result field holds the last parsed detail, which the share menu and the follow and
 * shop handlers all read. Likes, follows and shop favourites each post to their own endpoint and
 * change the views only on success.
 */
package com.belteno.android.app.mvp.information;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.RefreshInformationEvent;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.ClickLongZxingWebView;
import com.belteno.android.app.customView.DividerItemDecoration;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.EditTextCommentDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.information.adapter.CommmentAdapter;
import com.belteno.android.app.mvp.information.vo.InformationAuthor;
import com.belteno.android.app.mvp.information.vo.InformationComment;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.sobot.chat.widget.statusbar.StatusBarCompat;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationDetail extends BaseActivity {

    @BindView(R.id.author_image)
    CircleImageView authorImage;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.merchant_logo)
    CircleImageView merchantLogo;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.into_shop_detail)
    RadiusTextView intoShopDetail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    ClickLongZxingWebView webview;
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.follow_status)
    RadiusTextView followStatus;
    @BindView(R.id.po_image1)
    ShineButton poImage1;
    @BindView(R.id.panel_root)
    LinearLayout panelRoot;
    @BindView(R.id.editor)
    RadiusTextView editor;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    /**
     * Set to -1 when the extra is missing; sent with every detail and like request and passed to
     * the comment dialog.
     */
    private int articleid;
    /**
     * Replaced by a new dialog on each tap on the editor view.
     */
    private EditTextCommentDialog editTextCommentDialog;
    /**
     * Null until getDetail succeeds. The share item checks for null, and the follow and shop
     * handlers are attached only after this is set.
     */
    private InformationAuthor result;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);
        // The status bar is set to white, and the navigation bar to black only on API 21 and
        // above, where Window.setNavigationBarColor exists.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (!isSoftShowing()) {
            if (editTextCommentDialog != null)
                editTextCommentDialog.dismiss();
        }
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("轻奢资讯");
        // Installed as the action bar, so the share menu from onCreateOptionsMenu appears in this
        // toolbar.
        setSupportActionBar(toolbar);
        articleid = getIntent().getIntExtra("articleid", -1);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the comment list moves with the outer NestedScrollView
        // instead of scrolling on its own.
        commentList.setNestedScrollingEnabled(false);
        commentList.addItemDecoration(new DividerItemDecoration(this));
        // true also loads the article page into the web view.
        getDetail(articleid, true);
        poImage1.init(this);
        // Only the change to checked sends a like; unchecking sends nothing. onClickGoodNum
        // unchecks the button again if the server refuses.
        poImage1.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                if (checked) {
                    onClickGoodNum(articleid);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // Until a detail has loaded, the share item does nothing, because the call needs
            // result's title, shop logo and shop name.
            if (result != null) {
                ShareUtil.instance(this).showShare("https://www.app-host.example:446//article/articleContent?articleid=" + articleid, result.getTitle(), "https://www.app-host.example:91/" + result.getShop_logo(), result.getShop_name(), "https://www.app-host.example:446//article/articleContent?articleid=" + articleid, "3", String.valueOf(articleid));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @BusReceiver
    public void onMainThread(RefreshInformationEvent refresh) {
        // false keeps the page already loaded in the web view.
        getDetail(articleid, false);
        // Posted to the view's queue, so the scroll to the bottom runs after the current layout
        // work.
        nestedScrollview.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Fills the header from result, sets the follow label and colours from isFollow, locks the
     * like button when is_good is 1, and builds a new comment adapter. Handlers are attached again
     * on each successful fetch. Failures are ignored, and the views keep their earlier state.
     */
    private void getDetail(int articleid, final boolean isLoadHTML) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("articleid", articleid);
        RetrofitManager.getInstance().post("article/getArticleDetail", map, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject object = JSON.parseObject(json);
                // Returns before result is assigned, so earlier data and handlers stay in place.
                if (!object.getBoolean("success")) {
                    return;
                }
                result = JSONObject.parseObject(object.getString("result"), InformationAuthor.class);
                GlideImageLoader.getInstance().displayImage(InformationDetail.this, "https://www.app-host.example:91/" + result.getAuthor_head_pic(), authorImage);
                createTime.setText(Util.StampToDate(result.getCreateTime()));
                author.setText(result.getAuthor_name());
                merchantName.setText(result.getShop_name());
                GlideImageLoader.getInstance().displayImage(InformationDetail.this, "https://www.app-host.example:91/" + result.getShop_logo(), merchantLogo);
                title.setText(result.getTitle());
                if (result.isFollow()) {
                    followStatus.getDelegate().setBackgroundColor(getResources().getColor(R.color.appMainColor));
                    followStatus.setText("已关注");
                    followStatus.setTextColor(Color.WHITE);
                } else {
                    followStatus.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    followStatus.setText("关注");
                    followStatus.setTextColor(getResources().getColor(R.color.appMainColor));
                }
                // The like is only set here, never cleared; any is_good other than 1 leaves the
                // button as it is.
                if (result.getIs_good() == 1) {
                    poImage1.setChecked(true);
                    poImage1.setClickable(false);
                }
                // Loading only on the first fetch keeps the web view's scroll and state when the
                // detail is fetched again.
                if (isLoadHTML)
                    webview.loadUrl("https://www.app-host.example:446//article/articleContent?articleid=" + articleid);
                // Comments sit under map, then comment, then items in the response.
                JSONObject object1 = JSONObject.parseObject(object.getString("map"));
                JSONObject object2 = JSONObject.parseObject(object1.getString("comment"));
                List<InformationComment> informationComments = JSONArray.parseArray(object2.getString("items"), InformationComment.class);
                CommmentAdapter commmentAdapter = new CommmentAdapter(R.layout.item_information_comment, informationComments);
                commentList.setAdapter(commmentAdapter);
                // A long press on the web view passes a path to getBitmap, which tries to decode a
                // code from it.
                webview.setmCallBack(new ClickLongZxingWebView.LongClickCallBack() {
                    @Override
                    public void onLongClickCallBack(String path) {
                        getBitmap(path);
                    }
                });
                followStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request type follows the label text: the label that isFollow true
                        // sets sends "1", and any other text sends "0".
                        if (followStatus.getText().toString().equals("已关注")) {
                            FollowArticle("1", result.getCreator());
                        } else {
                            FollowArticle("0", result.getCreator());
                        }
                    }
                });
                intoShopDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addfavorites(result.getShopid());
                    }
                });
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success, type "0" marks result as followed and applies the followed style; any other type
     * marks it unfollowed. A failure leaves the label as it was, so the next tap sends the same
     * request.
     */
    private void FollowArticle(final String type, int authorid) {
        Map<String, Object> map = new HashMap<>();
        map.put("author_id", authorid);
        map.put("type", type);
        RetrofitManager.getInstance().post("article/addOrCancelArticleFollow", map, new StringObserver() {
            @Override
            protected void onSuccess(String json) {
                JSONObject object = JSON.parseObject(json);
                if (object.getBoolean("success")) {
                    if (type.equals("0")) {
                        result.setFollow(true);
                        followStatus.getDelegate().setBackgroundColor(getResources().getColor(R.color.appMainColor));
                        followStatus.setText("已关注");
                        followStatus.setTextColor(Color.WHITE);
                    } else {
                        result.setFollow(false);
                        followStatus.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                        followStatus.setText("关注");
                        followStatus.setTextColor(getResources().getColor(R.color.appMainColor));
                    }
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
     * Opens the shop detail screen only when the server reports success; otherwise the user stays
     * here.
     */
    private void addfavorites(int shopid) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        RetrofitManager.getInstance().post("favorites/addShopFavorites", map, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject object = JSON.parseObject(json);
                if (object.getBoolean("success")) {
                    Util.onIntentShopDetail(result.getShopid() + "", InformationDetail.this);
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    /**
     * The callback's result parameter shadows the result field, so the toast shows the decoded
     * text. Decoding failures are silent.
     */
    private void getBitmap(String path) {
        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                ToastUtils.show(result);
            }

            @Override
            public void onAnalyzeFailed() {

            }
        });
    }

    @OnClick(R.id.editor)
    public void onViewClicked() {
        // A new dialog is made on each tap, and the field keeps the latest one.
        editTextCommentDialog = EditTextCommentDialog.newInstanse(articleid);

        editTextCommentDialog.show(getSupportFragmentManager());
    }

    /**
     * On success the button stays checked and stops taking clicks, the same state getDetail sets
     * for is_good 1. A refusal or a network failure unchecks it, so the user can try again.
     */
    private void onClickGoodNum(int articleid) {
        Map<String, Object> map = new HashMap<>();
        map.put("articleid", articleid);
        RetrofitManager.getInstance().post("article/addArticleGood", map, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject object = JSON.parseObject(json);
                if (object.getBoolean("success")) {
                    poImage1.setChecked(true);
                    poImage1.setClickable(false);
                } else {
                    poImage1.setChecked(false);
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                poImage1.setChecked(false);
            }
        });
    }

    /**
     * Counts the keyboard as showing when the visible frame's bottom is above two thirds of the
     * decor view height. Example: a 1800 px decor view gives 1200 in integer math, so a bottom of
     * 1000 counts as showing and 1800 does not. Before layout the height is 0, so the result is
     * false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }
}
