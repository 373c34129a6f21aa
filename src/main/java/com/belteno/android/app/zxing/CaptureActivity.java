/*
 * Hosts a QR scanning fragment and sends each decoded string to a screen, an event-bus post or a
 * shop lookup. The decode callback tests the text in a fixed order: first two pay addresses, by
 * the part before "?"; then JSON carrying a numeric "type"; then substring markers; anything else
 * goes to a plain result screen. Shop lookups go through the presenter, which calls
 * onShopDetailSuccess with the same type and money, so the reply can pick the next screen. The
 * presenter is built at the end of onCreate and hands itself back through setPresenter, which
 * fills the mPresenter used by the scan callback.
 */
package com.belteno.android.app.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.CodeEvent;
import com.belteno.android.app.bus.InviteCode;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.ZxingResultActivity;
import com.belteno.android.app.mvp.blackcard.vo.VipPlusVo;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderFoodDetailActivity;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.payforMerchant.PayForMerchantActivity;
import com.belteno.android.app.mvp.shop.vo.ShopDetailVo;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.ShoppingCartActivity;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CaptureActivity extends BaseActivity<CaptureContract.Presenter> implements CaptureContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;
    /**
     * The torch button; onViewClicked flips its label between the two actions.
     */
    @BindView(R.id.open_light)
    TextView openLight;
    /**
     * 扫描付款链接（非JSON）时的类型，查询商家后跳转直接付款
     */
    private static final int TYPE_NO_JSON = 8;

    private CaptureFragment captureFragment;
    /**
     * Tracks whether the torch was last switched on, so each tap sends the opposite state to
     * CodeUtils.
     */
    private boolean isOpen = false;

    /**
     * 是否需要处理扫码返回邀请码
     */
    private boolean codeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("扫一扫");

        // Defaults to false. When true, an invite-code link is posted back as a CodeEvent instead
        // of opening registration.
        codeView = getIntent().getBooleanExtra("codeView", false);

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Every decoded string from the fragment arrives in analyzeCallback below.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        // The constructor calls setPresenter on this activity, which is where the instance is
        // kept.
        new CapturePresenter(this);

    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // 按扫描内容的地址区分处理
            String[] apiUrl = result.split("[?]");
            if (apiUrl[0].equals("http://wx.pay.example/payH5/payOrder")) {
                // Only the first two parameters are used, by position and not by name: shopId[1]
                // is "12" and money[1] is "30" in the example above.
                String[] shopParams = apiUrl[1].split("&");
                String[] shopId = shopParams[0].split("=");
                // If there is no second parameter, indexing shopParams[1] throws and the catch
                // repeats the lookup with an empty money.
                try {
                    String[] money = shopParams[1].split("=");
                    // The map point comes from the city record with key 1 in the local database.
                    // TYPE_NO_JSON later makes onShopDetailSuccess open direct payment.
                    mPresenter.getShopDetail(shopId[1], DBHelper.getInstance().getCityInfo().load(1L).getMapPoint(), TYPE_NO_JSON, money[1]);
                } catch (Exception e) {
                    mPresenter.getShopDetail(shopId[1], DBHelper.getInstance().getCityInfo().load(1L).getMapPoint(), TYPE_NO_JSON, "");
                }
            }else if (apiUrl[0].equals("http://wx.pay.example/payH5/payOrderByScan")) {
                String[] shopParams = apiUrl[1].split("&");
                // Only the first parameter's value is passed on, e.g. "orderNo=A1&sumPrice=5"
                // sends "A1" to PayForMerchantActivity.
                String[] orderNo = shopParams[0].split("=");
                String[] sumPrice = shopParams.length > 1 ? shopParams[1].split("=") : new String[0];


                Intent intent = new Intent(CaptureActivity.this, PayForMerchantActivity.class);
                intent.putExtra("orderNo", orderNo[1]);

                startActivity(intent);

            }else if (Util.isJSON(result)) {
                JSONObject j = JSON.parseObject(result);
                // A missing "type" becomes -1, which falls to the default case and does nothing.
                final int type = j.getInteger("type") != null ? j.getInteger("type") : -1;
                Intent intent = null;
                switch (type) {
                    case 0:
                        String url = j.getString("url");
                        intent = new Intent(CaptureActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        break;
                    // Types 1, 2 and 3 all look up the shop by "shopid" and pass their own type.
                    // In onShopDetailSuccess, type 3 opens the shopping cart and the others open
                    // shop detail.
                    case 1:
                        String shopId = j.getString("shopid");
                        mPresenter.getShopDetail(shopId, DBHelper.getInstance().getCityInfo().load(1L).getMapPoint(), type, "");

                        break;
                    case 2:
                        String shopId_sea = j.getString("shopid");
                        mPresenter.getShopDetail(shopId_sea, DBHelper.getInstance().getCityInfo().load(1L).getMapPoint(), type, "");

                        break;
                    case 3:
                        String shopId_grounding = j.getString("shopid");
                        mPresenter.getShopDetail(shopId_grounding, DBHelper.getInstance().getCityInfo().load(1L).getMapPoint(), type, "");

                        break;
                    case 4:// 点餐
                        String orderNo = j.getString("orderno");
                        intent = new Intent(CaptureActivity.this, OrderFoodDetailActivity.class);
                        intent.putExtra("order_no", orderNo);
                        startActivity(intent);
                        break;

                    case 5:// 桌号
                        String deskno = j.getString("deskno");
                        // The desk number is posted as a bare String on the default bus, then the
                        // scanner closes.
                        Bus.getDefault().post(deskno);
                        finish();
                        break;
                    case 9:// 邀请码扫描
                        String invite_code = j.getString("invite_code");
                        InviteCode code = new InviteCode();
                        code.setInvite_code(invite_code);
                        // The invite code is wrapped in InviteCode so bus subscribers can tell it
                        // from the desk-number String.
                        Bus.getDefault().post(code);
                        finish();

                        break;
                    default:
                        break;
                }
            } else if (result.indexOf("toBindBlackcard") != -1) {
                // The raw string is passed because getVipPlusInfo takes the card code from the
                // text after the first "=".
                getVipPlusInfo(result);
            } else if (result.indexOf("toInviteCodeScan") != -1) {
                if (codeView) {
                    // The value after "=" in the query, e.g. "toInviteCodeScan?code=AB12" gives
                    // "AB12". The same extraction feeds registration below.
                    String[] split = apiUrl[1].split("=");
                    Bus.getDefault().post(new CodeEvent(split[1]));
                    finish();
                } else {
                    String invite_code = apiUrl[1].split("=")[1];
                    //调转至注册页面
                    Intent intent1 = new Intent(CaptureActivity.this, RegisterBlack.class);
                    intent1.putExtra("code", invite_code);
                    startActivity(intent1);
                }
            } else if (result.indexOf("toLogistics") != -1) {
                // The whole scanned string becomes the web view's URL. The same happens for the
                // toMySpreadShare marker.
                Intent intent = new Intent(CaptureActivity.this, WebViewActivity.class);
                intent.putExtra("url", result);
                startActivity(intent);

            } else if (result.indexOf("toMySpreadShare") != -1) {
                Intent intent = new Intent(CaptureActivity.this, WebViewActivity.class);
                intent.putExtra("url", result);

                startActivity(intent);
            } else {
                // Unmatched content is handed over as raw text.
                Intent intent = new Intent(CaptureActivity.this, ZxingResultActivity.class);
                intent.putExtra("content", result);
                startActivity(intent);
            }
        }

        @Override
        public void onAnalyzeFailed() {

        }
    };


    @OnClick({R.id.open_light})
    public void onViewClicked() {
        // The label names the action the next tap will perform.
        if (!isOpen) {
            CodeUtils.isLightEnable(true);
            isOpen = true;
            openLight.setText("关闭照明灯");
        } else {
            CodeUtils.isLightEnable(false);
            isOpen = false;
            openLight.setText("打开照明灯");
        }
    }

    @Override
    public void setPresenter(@NonNull CaptureContract.Presenter presenter) {
        // Called from the CapturePresenter constructor; the presenter stored here serves every
        // later shop lookup.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onShopDetailSuccess(String result, final int type, String money) {
        // The "success" flag is read before mapping the reply into ShopDetailVo; false shows the
        // shop-not-found toast.
        if (JSONObject.parseObject(result).getBoolean("success")) {
            ShopDetailVo shopDetailVo = JSONObject.parseObject(result, ShopDetailVo.class);
            // The scanned money travels in the Parcelable; it is empty for JSON types and for pay
            // links without a second parameter.
            shopDetailVo.getMap().setMoney(money);
            if (type == TYPE_NO_JSON) {
                Intent intent = new Intent(this, DirectPayment.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("shopdetail", shopDetailVo);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (type == 3) {
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                // The shop id arrives as a string and is parsed to int for the cart extra.
                intent.putExtra("shopid", Integer.parseInt(shopDetailVo.getResult().getId()));
                intent.putExtra("type", shopDetailVo.getResult().getType());
                startActivity(intent);
            } else {
                // Any type other than TYPE_NO_JSON and 3, which here means 1 or 2, opens shop
                // detail.
                Util.onIntentShopDetail(shopDetailVo.getResult().getId(), this);
            }
        } else {
            ToastUtils.show("商家不存在");
        }
    }

    /**
     * Posts to vipPlus/getUserPlusInfo with no parameters. On success, opens BlackActivate with
     * the user's plus level and code_no, the text between the first and second "=" of the scan,
     * e.g. "toBindBlackcard?code=X9" gives "X9".
     */
    private void getVipPlusInfo(final String result) {
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject object = JSON.parseObject(response);
                // An unsuccessful reply opens nothing and shows no message.
                if (object.getBoolean("success")) {
                    VipPlusVo vipPlusVo = JSONObject.parseObject(object.getString("result"), VipPlusVo.class);
                    Intent intent = new Intent(CaptureActivity.this, BlackActivate.class);
                    intent.putExtra("code_no", result.split("=")[1]);
                    intent.putExtra("Level_plus", vipPlusVo.getLevel_plus());
                    startActivity(intent);
                }
            }


            @Override
            protected void onFaild(Throwable errorMsg) {
                // Only transport failures reach here and show the network toast.
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onVipPlusSuccess(String result) {

    }
}
