/*
 * Shows a server web page inside a WebView and lets the page's script drive native screens through
 * a bridge object named "client". onCreate lets the page open only if a user record is stored or
 * the "flag" extra is 100. initWebView then sets up the WebView, and each onResume calls LoadUrl,
 * which registers the bridge and then LoadUrlPath. LoadUrlPath asks the server whether the session
 * is logged in before it loads the URL, adding session, token and city parameters for portal
 * pages. File inputs on the page are answered by keeping the WebView's callback in mUploadMessage
 * or mUploadMessagesAboveL until the camera or gallery returns or the chooser is cancelled. On
 * charity detail pages a bottom bar shows like and share counts, and these are fetched again after
 * every like, unlike or share.
 */
package com.belteno.android.app.mvp.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.SignIntelligentEvent;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.customView.ProgressView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.SignIntelligentDialog;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.home.charitable.DonationActivity;
import com.belteno.android.app.mvp.home.home.charitable.LoveBankActivity;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableVo;
import com.belteno.android.app.mvp.home.plus.VipPlusContract;
import com.belteno.android.app.mvp.home.plus.VipPlusPresenter;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackDrillRechargeActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.EnergyValueActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.MerchantListActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObtainEnergyActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.PrizeAddressActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.mine.setting.account.AccountSecurity;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.NoFastClickUtils;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.sflin.csstextview.DensityUtil;
import com.sobot.chat.utils.ToastUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the View side of the VIP plus contract: the presenter's replies come back through
 * onSuccess, tagged with a numeric request id.
 */
public class WebViewActivity extends BaseActivity<VipPlusContract.Presenter> implements VipPlusContract.View {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Log tag; only the file-chooser path writes with it.
     */
    private static final String TAG = "PublicWebChromeClient";
    /**
     * Pending single-Uri callback from the openFileChooser overloads. It is answered exactly once,
     * either with a result or with null, and then cleared, so the page's file input can fire
     * again.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array callback from onShowFileChooser. It follows the same answer-once-then-clear
     * rule as mUploadMessage.
     */
    ValueCallback<Uri[]> mUploadMessagesAboveL;
    private final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_CHOOSE = 2;
    /**
     * Destination given to the camera in openCarcme. The camera writes the photo here rather than
     * returning it in the result intent, so onActivityResult reads the photo back from this field.
     */
    private Uri cameraUri;
    private VipPlusPresenter plusPresenter;
    /**
     * Read from the "Home" extra (default -1). When it equals 100, leaving the last history entry
     * starts HomeActivity before finishing.
     */
    private int home;
    /**
     * Page address from the "url" extra, set in initWebView. The options menu, the back handling,
     * LoadUrlPath and the share button all read it, so it must be set before they run.
     */
    private String url;
    private String token;
    /**
     * "flag" extra, default 0. The value 100 lets the page open even when no stored user record
     * exists.
     */
    private int flag;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    private SignIntelligentDialog dialog;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.zan_layout)
    LinearLayout zanLayout;
    @BindView(R.id.share_number)
    TextView shareNumber;
    @BindView(R.id.zan_img)
    ImageView zanImg;
    @BindView(R.id.zan_num)
    TextView zanNum;
    /**
     * Charity activity id from the "id" extra, default -1. It is sent with the detail, like and
     * share requests and passed on to DonationActivity.
     */
    private int id;

    /**
     * Thin progress bar placed inside the WebView; PublicWebChromeClient moves it and hides it
     * when loading reaches 100.
     */
    private ProgressView progressView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        plusPresenter = new VipPlusPresenter(this);
        id = getIntent().getIntExtra("id", -1);
        dialog = new SignIntelligentDialog(this);
        flag = getIntent().getIntExtra("flag", 0);

//新建一个进度条
        progressView = new ProgressView(this);
        // Full width, 2dp tall.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 2)));
        progressView.setColor(ContextCompat.getColor(this, R.color.appMainColor));
//初始进度为10(不能大于100，否则不显示)
        progressView.setProgress(10);
//把它加到WebBiew中
        mWebView.addView(progressView);

        // Continues only with a stored user or flag 100. Otherwise it opens login and finishes;
        // calling finish inside onCreate means onResume, and so LoadUrl, is not reached.
        UserLoginVo inFo = (UserLoginVo) Hawk.get("user_info");
        if (flag == 100 || inFo != null) {
            initWebView();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
    }

    /**
     * The menu is inflated every time but shown only when true is returned, which happens only for
     * shop-list URLs. If url is null, contains throws, the exception is caught and the menu stays
     * hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shop_add, menu);
        try {
            if (url.contains("plus/toShopList")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens a fresh instance of this activity on the add-business page.
        if (item.getItemId() == R.id.add) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.member-portal.example/VipPhone/plus/toAddBusiness");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the URL extras and sets up the toolbar, the bottom bar and the WebView settings. It
     * does not load anything itself; loading happens from onResume.
     */
    private void initWebView() {
        home = getIntent().getIntExtra("Home", -1);
        url = getIntent().getStringExtra("url");

        // Toolbar back steps through the page history first. At the root, the add-business-success
        // page closes through AppManager; other pages either go to HomeActivity (when home is 100)
        // or just finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if (url.contains("plus/toAddBusinessSuccess")) {
                        AppManager.getAppManager().finishActivity(WebViewActivity.this);
                    } else {
                        if (home == 100) {
                            Intent intent = new Intent(WebViewActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    }
                }
            }
        });
        // Result pages of the add-business flow turn the right toolbar text into a button that
        // opens the customer service chat.
        if (url.contains("plus/toAddBusinessFail") ||
                url.contains("plus/toAddBusinessSuccess")) {
            toolbarRightMenu.setText("联系客服");
            toolbarRightMenu.setTextColor(ContextCompat.getColor(this, R.color.appMainColor));
            toolbarRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SobotUtils.startSobot(WebViewActivity.this);
                }
            });
        }
        // Charity detail pages show the like and share bar, which getActivityDetail fills in
        // asynchronously.
        if (url.contains("toLoveDetail")) {
            bottomLayout.setVisibility(View.VISIBLE);
            getActivityDetail(id);
        }
        token = Util.getSharedPreferences(this, "token");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Every load bypasses the HTTP cache, so a page reloaded in onResume is fetched again.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new PublicWebChromeClient(toolbarTitle));
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        // This later call is the one that stays in effect: zoom is supported, but the on-screen
        // zoom controls are off.
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);

        mWebView.setWebViewClient(new PublicWebViewClient());
        String userAgent = mWebView.getSettings().getUserAgentString();
        // Appends the app marker directly to the default user agent, with no separator, so the
        // server sees it on every request.
        mWebView.getSettings().setUserAgent(userAgent + "Qsdp");
        // API 19 and below render the WebView in software; newer versions use a hardware layer.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Runs on every return to the screen, so the bridge is registered again and the page is
     * reloaded through LoadUrlPath each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadUrl();
    }

    /**
     * Receives the bus event for the sign-intelligent flow and closes this screen.
     */
    @BusReceiver
    public void onMainThread(SignIntelligentEvent event) {
        finish();
    }

    /**
     * Drives the progress bar, copies the page title into the toolbar and turns page file inputs
     * into the camera-or-gallery choice.
     */
    public class PublicWebChromeClient extends WebChromeClient {
        private TextView textView;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden for good. Later loads in the same WebView do not make it
            // visible again.
            if (newProgress == 100) {
                //加载完毕，进度条消失
                progressView.setVisibility(View.GONE);
            } else {
                //更新进度
                progressView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        public PublicWebChromeClient(TextView textView) {
            super();
            this.textView = textView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Ignores titles that are part of the current URL. For example, while a page has no
            // title tag, the title is often the address itself, so the toolbar keeps its previous
            // text.
            if (title != null && !view.getUrl().contains(title)) {
                textView.setText(title);
            }
        }

        //扩展浏览器上传文件
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            Log.d(TAG, "openFileChooser");
            // A previous request that was never answered is resolved with null first; otherwise
            // the WebView would keep waiting on it.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            selectImage();
        }

        /**
         * Older WebView overload; it forwards with an empty accept type, which is not used
         * afterwards anyway.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            openFileChooser(uploadMsg, acceptType);
        }


        /**
         * Returning true tells the WebView that this code will call filePathCallback later,
         * through onActivityResult or ReOnCancelListener.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = filePathCallback;
            selectImage();
            return true;
        }
    }

    @Override
    public void onSuccess(String json, int ids) {
        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(json);
        boolean success = jsonObject.getBoolean("success");
        // Only request id 8 is handled. On success it opens the my-plus page in
        // ObserbleWebViewActivity; otherwise it sends the user to login.
        if (ids == 8) {
            if (success) {
                Intent intent = new Intent(this, ObserbleWebViewActivity.class);
                intent.putExtra("url", "https://www.member-portal.example/VipPhone/plus/toMyPlus");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void setPresenter(@NonNull VipPlusContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Answers both pending upload callbacks with null and clears them. Any path that ends without
     * a file must go through here, or the page's file input stays blocked.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }
        }
    }

    private void selectImage() {
        // Without usable external storage the camera file cannot be created, so the request is
        // cancelled at once. Passing null is acceptable because onCancel ignores its argument.
        if (!Util.checkSDcard(this)) {
            new ReOnCancelListener().onCancel(null);
            return;
        }
        String[] selectPicTypeStr = {"拍照", "图库"};
        // Item 0 opens the camera and item 1 opens the gallery. Dismissing the dialog without a
        // choice goes to ReOnCancelListener.
        new AlertDialog.Builder(this).setOnCancelListener(new ReOnCancelListener()).setItems(selectPicTypeStr,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                openCarcme();
                                break;
                            case 1:
                                chosePicture();
                                break;
                        }
                    }
                }).show();
    }


    /**
     * Builds the array result: the camera gives cameraUri, and the gallery gives the Uri parsed
     * from the intent's data string. A cancelled result or missing data gives null, which still
     * has to be delivered so the callback is released.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                results = new Uri[]{cameraUri};
            }
        } else if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the toolbar navigation, except that it has no special case for the
        // add-business-success page. It always consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (home == 100) {
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates a uniquely named jpg path, using the current milliseconds, under a folder on
     * external storage. It makes the parent folders if needed, removes any file already at that
     * name, and launches the camera to write there.
     */
    private void openCarcme() {
        //调用相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 激活相机 需要传入一个uri，来保存相机的照片
        String pathName = Environment.getExternalStorageDirectory().getPath() +
                "/BigMoney/Images/" + System.currentTimeMillis() + ".jpg";
        File file = new File(pathName);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        // 7.0+ 需要转换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
        } else {
            cameraUri = Uri.fromFile(file);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intentCamera, REQUEST_CAMERA);
    }

    private void chosePicture() {
        // Asks for any image through a system chooser; the result returns as REQUEST_CHOOSE.
        Intent intentPic = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentPic.setType("image/*");
        startActivityForResult(Intent.createChooser(intentPic, null), REQUEST_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The array callback is answered first. The single-Uri path below then runs only if that
        // older callback is pending, so super.onActivityResult is reached only in that case.
        if (mUploadMessagesAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        }
        if (mUploadMessage == null) {
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                uri = cameraUri;
            }
        } else if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                // Gallery results pass a format check here; camera results are taken as-is.
                uri = afterChosePic(intent);
            }
        }
        mUploadMessage.onReceiveValue(uri);
        mUploadMessage = null;
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Accepts the picked Uri if its MIME type is png or jpeg, or if its path ends in .png, .PNG,
     * .jpg or .JPG. For example, a path ending in ".jpeg" whose type resolves to null is rejected
     * with a toast and null is returned. A null intent or missing data also returns null.
     */
    private Uri afterChosePic(Intent data) {
        if (data != null && data.getData() != null) {
            String path = data.getData().getPath();
            String type = getContentResolver().getType(data.getData());
            if ("image/png".equals(type) || "image/jpeg".equals(type) || path != null && (path.endsWith(".png") || path.endsWith(".PNG")
                    || path.endsWith(".jpg") || path.endsWith(".JPG"))) {
                return data.getData();
            } else {
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }


    @SuppressLint("JavascriptInterface")
    private void LoadUrl() {
        String token = Util.getSharedPreferences(this, "token");
        mWebView.addJavascriptInterface(new Object() {
            @SuppressLint("UseValueOf")
            @JavascriptInterface
            public void call(String name, String content) {
                switch (name) {
                    case "sharePromoCode":
                        // content is JSON with url, bind_name and promo_code. The name is
                        // URL-decoded only for the share text, while the link keeps bind_name as
                        // it arrived.
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(content);
                        String urlPath = jsonObject.getString("url");
                        String bindName = jsonObject.getString("bind_name");
                        String promoCode = jsonObject.getString("promo_code");
                        String decode = null;
                        try {
                            decode = URLDecoder.decode(bindName, "UTF-8");
                            ShareUtil.instance(WebViewActivity.this).
                                    showShare("https://www.member-portal.example/VipPhone/" + urlPath +
                                                    "?promo_code=" + promoCode + "&bind_name=" + bindName,
                                            "这是" + decode + "的专属黑卡会员推广码:" + promoCode + "，一起来加入吧！",
                                            "https://www.member-portal.example/app_static/image/logo.png",
                                            "消费即赚钱,生活即慈善", "https://www.member-portal.example/VipPhone/" + urlPath + "?promo_code=" +
                                                    promoCode + "&bind_name=" + bindName, "2", content
                                    );
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Opens the customer service chat.
                    case "contactBone":
                        SobotUtils.startSobot(WebViewActivity.this);
                        break;
                    case "closePage":
                        WebViewActivity.this.finish();
                        break;
                    case "goShop":
                        Util.onIntentShopDetail(content, WebViewActivity.this);
                        break;
                    case "socialApply":
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent.putExtra("url", "https://www.member-portal.example/VipPhone/love/toSocialDonationApply");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case "toBackPlus":
                        // NoFastClickUtils drops repeated triggers that arrive too close together,
                        // so a double tap does not close or open twice.
                        if (!NoFastClickUtils.isFastClick()) {
                            WebViewActivity.this.finish();
                        }
                        break;
                    case "setSignHint":
                        Util.saveSharedPreferences(WebViewActivity.this, "setSignHint",
                                Long.valueOf(content).longValue());
                        break;
                    case "toHeartbank":
                        Intent intent4 = new Intent(WebViewActivity.this, LoveBankActivity.class);
                        startActivity(intent4);
                        break;
                    case "revive":
                        Intent intent5 = new Intent(WebViewActivity.this, RegisterBlack.class);
                        startActivity(intent5);
                        break;
                    case "signContracts":
                        SignIntelligent();
                        break;
                    case "goShopType":
                        // content is JSON with typeid and parentid, which are forwarded unchanged
                        // to the merchant list.
                        JSONObject object = com.alibaba.fastjson.JSON.parseObject(content);
                        String typeid = object.getString("typeid");
                        String parentid = object.getString("parentid");
                        Intent intent2 = new Intent(WebViewActivity.this, MerchantListActivity.class);
                        intent2.putExtra("typeId", typeid);
                        intent2.putExtra("parentId", parentid);
                        startActivity(intent2);
                        break;
                    case "tologin":
                        Intent intent3 = new Intent(WebViewActivity.this, LoginActivity.class);
                        // Login is opened with flag 100.
                        intent3.putExtra("flag", 100);
                        startActivity(intent3);
                        break;
                    case "setHeadPic":
                        Intent headPic = new Intent(WebViewActivity.this, PersonalCenterActivity.class);
                        startActivity(headPic);
                        break;
                    case "setPickName":
                        Intent pickName = new Intent(WebViewActivity.this, PersonalCenterActivity.class);
                        startActivity(pickName);
                        break;
                    case "setAddress":
                        Intent address = new Intent(WebViewActivity.this, AddressActivity.class);
                        startActivity(address);
                        break;
                    case "setPayPassword":
                        Intent checkPassWord = new Intent(WebViewActivity.this, CheckPassWordActivity.class);
                        startActivity(checkPassWord);
                        break;
                    case "setBindWx":
                        Intent intent1 = new Intent(WebViewActivity.this, AccountSecurity.class);
                        startActivity(intent1);
                        break;
                    case "goInvite":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent6 = new Intent(getApplication(), ObserbleWebViewActivity.class);
                            intent6.putExtra("url", "https://www.member-portal.example/VipPhone/" + content);
                            intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent6);
                        }
                        break;
                    case "guide":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent8 = new Intent(getApplication(), ObserbleWebViewActivity.class);
                            intent8.putExtra("url", "https://www.member-portal.example/VipPhone/" + content);
                            intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent8);
                        }
                        break;
                    // Recognised but has no native action.
                    case "loginApp":
                        break;
                    case "goAllShop":
                        Intent intent7 = new Intent(getApplication(), HomeActivity.class);
                        startActivity(intent7);
                        break;
                    case "refuse":
                        WebViewActivity.this.finish();
                        break;
                    case "rechargePlusScores":
                        Intent intent9 = new Intent(WebViewActivity.this, BlackDrillRechargeActivity.class);
                        startActivity(intent9);
                        break;
                    case "toPlusScores":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent10 = new Intent(getApplication(), WebViewActivity.class);
                            intent10.putExtra("url", "https://www.member-portal.example/VipPhone/" + content);
                            intent10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent10);
                        }
                        break;
                    case "toMyPower":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent10 = new Intent(getApplication(), ObtainEnergyActivity.class);
                            startActivity(intent10);
                        }
                        break;
                    case "toMyPowers":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent10 = new Intent(getApplication(), EnergyValueActivity.class);
                            startActivity(intent10);
                        }
                        break;
                    // Posts a bus event, then closes every open instance of this activity through
                    // AppManager.
                    case "toMyPlus":
                        if (!NoFastClickUtils.isFastClick()) {
                            Bus.getDefault().post(new ObserbleWebViewActivity());
                            AppManager.getAppManager().finishActivity(WebViewActivity.class);
                        }
                        break;
                    case "toSignContracts":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent10 = new Intent(getApplication(), WebViewActivity.class);
                            // Same route as toPlusScores but without FLAG_ACTIVITY_NEW_TASK.
                            intent10.putExtra("url", "https://www.member-portal.example/VipPhone/" + content);
                            startActivity(intent10);
                        }
                        break;
                    case "toPlus":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent10 = new Intent(getApplication(), ObserbleWebViewActivity.class);
                            intent10.putExtra("url", "https://www.member-portal.example/VipPhone/" + content);
                            startActivity(intent10);
                        }
                        break;
                    case "toJoinBlack":
                        Intent intent11 = new Intent(getApplication(), RegisterBlack.class);
                        // Registration is opened with flag 100.
                        intent11.putExtra("flag", 100);
                        startActivity(intent11);
                        break;
                    case "toSocialDonation":
                        Intent intent13 = new Intent(WebViewActivity.this, DonationActivity.class);
                        // Passes this page's charity id along with a flag of 2 to the donation
                        // screen.
                        intent13.putExtra("id", id);
                        intent13.putExtra("flag", 2);
                        startActivity(intent13);
                        break;
                    case "toMyPrizeAddress":
                        Intent intent14 = new Intent(WebViewActivity.this, PrizeAddressActivity.class);
                        intent14.putExtra("prizeId", content);
                        startActivity(intent14);
                        break;
                    case "copyInviteCode":
                        // Puts content on the clipboard as plain text and confirms with a toast.
                        ClipboardManager clipboardcode = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipcode = ClipData.newPlainText("simple text copy", content);
                        clipboardcode.setPrimaryClip(clipcode);
                        ToastUtil.showToast(WebViewActivity.this, "复制成功");
                        break;
                    case "shareInviteCode":
                        if (!NoFastClickUtils.isFastClick()) {
                            // Shares an invite-scan link built from the code in content. Unlike
                            // shareMenuForPlatform, this share does not report back to the server.
                            ShareUtil.instance(WebViewActivity.this).
                                    showShare("https://www.member-portal.example/VipPhone/plus/toInviteCodeScan?code=" + content,
                                            "这是我的专属黑卡会员邀请码:" + content + "，一起来加入吧！",
                                            "https://www.member-portal.example/app_static/image/logo.png",
                                            "消费即赚钱,生活即慈善", "https://www.member-portal.example/VipPhone/plus/toInviteCodeScan?code=" +
                                                    content, "2", content
                                    );
                        }
                        break;
                    case "openUrl":
                        // content is a path relative to the portal base. An exact "plus/toMyPlus"
                        // first closes all instances of this activity, and the new page then opens
                        // in ObserbleWebViewActivity through the else branch below.
                        if (content.equals("plus/toMyPlus")) {
                            AppManager.getAppManager().finishActivity(WebViewActivity.class);
                        }
                        Intent intent15 = null;
                        // Chooses the host screen by substring. For example,
                        // "plus/toSmartContracts?a=1" opens in a new instance of this activity,
                        // while an unlisted path such as "plus/toShopList" opens in
                        // ObserbleWebViewActivity.
                        if (content.contains("plus/toBecomeAgent")) {
                            intent15 = new Intent(WebViewActivity.this, WebViewActivity.class);
                            intent15.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else if (content.contains("plus/toAddBusinessFail")
                                || content.contains("plusPower/toAddBusinessSuccess")) {
                            intent15 = new Intent(WebViewActivity.this, WebViewActivity.class);
                            intent15.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The add-business result pages also close the current screen, so back
                            // does not return into that flow.
                            finish();
                        } else if (content.contains("plus/toSmartContracts")) {
                            intent15 = new Intent(WebViewActivity.this, WebViewActivity.class);
                            intent15.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intent15 = new Intent(WebViewActivity.this, ObserbleWebViewActivity.class);
                        }
                        intent15.putExtra("url", "https://www.member-portal.example/VipPhone/" + content);
                        startActivity(intent15);
                        break;
                    case "toQingshe":
                        Intent intent16 = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent16.putExtra("url", "https://www.member-portal.example/VipPhone/plusPower/toPlus");
                        startActivity(intent16);
                        break;
                    case "goShopByAreaId":
                        // content is JSON with the area's id and name, which are passed to the
                        // merchant list.
                        JSONObject areaObject = com.alibaba.fastjson.JSON.parseObject(content);
                        String areaId = areaObject.getString("id");
                        String areaname = areaObject.getString("name");
                        Intent intentMerchant = new Intent(WebViewActivity.this, MerchantListActivity.class);
                        intentMerchant.putExtra("id", areaId);
                        intentMerchant.putExtra("name", areaname);
                        startActivity(intentMerchant);
                        break;
                    case "getPower":
                        Intent intentPower = new Intent(WebViewActivity.this, ObtainEnergyActivity.class);
                        startActivity(intentPower);
                        break;
                    default:
                        break;
                }
            }
        }, "client");
        LoadUrlPath();
    }

    private void SignIntelligent() {
        // Sends the city name from the cached location row (key 1) when that row exists. On
        // success it shows the dialog if it is not already open; on failure it shows a message for
        // status 390 to 393 and stays silent for any other status.
        Map<String, Object> map = new HashMap<>();
        GaoDeCityEntity cityEntity = DBHelper.getInstance().getCityInfo().load(1l);
        if (cityEntity != null) {
            map.put("city_name", cityEntity.getCityName());
        }
        RetrofitManager.getInstance().post("secondBlackCard/signIntelligentContract",
                map, new StringObserver() {
                    @Override
                    protected void onFaild(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(String json) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(json);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        } else {
                            String status = jsonObject.getString("status");
                            switch (status) {
                                case "391":
                                    ToastUtils.show("邀请码无效");
                                    break;
                                case "392":
                                    ToastUtils.show("邀请码被使用10次,无法继续使用");
                                    break;
                                case "393":
                                    ToastUtils.show("不是黑卡会员");
                                    break;
                                case "390":
                                    ToastUtils.show("没有实名认证");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, including disk files, before destroying it, so nothing from
        // this page is kept for later screens.
        mWebView.clearCache(true);
        mWebView.destroy();
    }

    /**
     * 显示文本分享
     */
    public void showShare(String url, String title, String imageUrl, String text, String urlRreal) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setUrl(url);
        oks.setImageUrl(imageUrl);
        oks.setComment(text);
        oks.setSite(title);
        oks.setSiteUrl(urlRreal);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }

        });
        oks.show(this);
    }

    private void LoadUrlPath() {
        // Checks the session with the server before loading. If the request fails, the bare URL is
        // loaded so the page still appears.
        RetrofitManager.getInstance().post("isLogin", new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {
                mWebView.loadUrl(url);
            }

            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject jsonObject = JSON.parseObject(json);
                boolean success = jsonObject.getBoolean("success");
                String end;
                if (success && isPortalUrl(url)) {
                    String sharedPreferences = Util.getSharedPreferences(WebViewActivity.this, "token");
                    // Fallback city id, used when the cached city row is missing. A null row makes
                    // getCityId throw, which the empty catch absorbs, keeping this value.
                    String cityId = "109006";
                    try {
                        GaoDeCityEntity cityEntity = DBHelper.getInstance().getCityInfo().load(1l);
                        cityId = cityEntity.getCityId();
                    } catch (Exception e) {

                    }
                    // Session, token and city are added only for logged-in requests to portal
                    // pages. For example, "page?a=1" becomes
                    // "page?a=1&sessionid=…&token=…&cityid=…", while "page" starts the list with
                    // "?".
                    if (url.contains("?")) {
                        end = url + "&sessionid=" + Util.getCookie() + "&token=" + sharedPreferences + "&cityid=" + cityId;
                    } else {
                        end = url + "?sessionid=" + Util.getCookie() + "&token=" + sharedPreferences + "&cityid=" + cityId;
                    }
                } else {
                    end = url;
                }
                mWebView.loadUrl(end);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * True only for https URLs whose host equals the portal host, ignoring case. A null or empty
     * string, an http URL or a subdomain all return false.
     */
    private boolean isPortalUrl(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        return "https".equalsIgnoreCase(scheme)
                && "www.member-portal.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * After an automatic re-login the page is loaded again, so the new session values are put into
     * the URL.
     */
    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        LoadUrlPath();
    }

    /**
     * Fetches the charity item and refreshes the like count, share count and like icon. It also
     * replaces the click listeners, which keep this response; an empty good_id means the user has
     * not liked the item yet.
     */
    private void getActivityDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance().post("lovefund/getLoveActivityDetail",
                map, new StringObserver() {
                    @Override
                    protected void onFaild(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(String json) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(json);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            String data = jsonObject.getString("result");
                            CharitableVo result = com.alibaba.fastjson.JSONObject.parseObject(data, CharitableVo.class);
                            zanNum.setText(result.getGood_num());
                            shareNumber.setText(result.getShare_num());
                            zanImg.setBackgroundResource(TextUtils.isEmpty(result.getGood_id()) ? R.mipmap.ic_love_project_no_zan : R.mipmap.ic_love_project_zan);
                            zanLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Toggles from the result shown in the bar. Each successful
                                    // like or unlike calls getActivityDetail again, which installs
                                    // listeners with the fresh state.
                                    if (TextUtils.isEmpty(result.getGood_id())) {
                                        zan(id);
                                    } else {
                                        cancelZan(id);
                                    }
                                }
                            });
                            shareLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Shares the page URL. The image path is resolved against the
                                    // portal host on port 91 and is used both as the image and as
                                    // the site URL.
                                    shareMenuForPlatform(url, result.getTitle(),
                                            "https://www.member-portal.example:91/" + result.getImg(), result.getTitle(),
                                            "https://www.member-portal.example:91/" + result.getImg());
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds a like for the item and refreshes the bar on success; a failure changes nothing on
     * screen.
     */
    private void zan(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance().post("lovefund/updateLoveFundGoodNum",
                map, new StringObserver() {
                    @Override
                    protected void onFaild(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(String json) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(json);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            getActivityDetail(id);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records one share on the server and refreshes the counts on success.
     */
    private void upDateShareNum(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance().post("lovefund/updateLoveFundShareNum",
                map, new StringObserver() {
                    @Override
                    protected void onFaild(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(String json) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(json);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            getActivityDetail(id);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the user's like and refreshes the bar on success.
     */
    private void cancelZan(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance().post("lovefund/minusLoveFundGoodNum",
                map, new StringObserver() {
                    @Override
                    protected void onFaild(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(String json) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(json);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            getActivityDetail(id);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same share setup as showShare, but a completed share reports the field id to upDateShareNum,
     * which then refreshes the counts. A share error shows a toast, and cancelling does nothing.
     */
    private void shareMenuForPlatform(String url, String title, String imageUrl, String text, String urlRreal) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setUrl(url);
        oks.setImageUrl(imageUrl);
        oks.setComment(text);
        oks.setSite(title);
        oks.setSiteUrl(urlRreal);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                upDateShareNum(id);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.show(this);
    }
}
