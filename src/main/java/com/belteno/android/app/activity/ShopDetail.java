/*
 * Shows one product's detail page for the id given in the "proid" intent extra. getData posts that
 * id to the product-detail endpoint. Its success handler fills prices, names, stock, notes, the
 * image carousel and the detail-image list. It also wires the favorite, share, buy and add-to-cart
 * buttons with values captured from that reply. Buy and add-to-cart each open a new BuyDialog, in
 * mode 2 and 1 respectively. The dialog's SelectBuy callback either starts an order screen chosen
 * by productSptype or calls AddCartIn. A favorite toggle runs shoucang or quxiaoshoucang, and each
 * of these reruns getData on success, so the whole page and its listeners are rebuilt from the new
 * reply.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.base.ShopDetailsImage;
import com.belteno.android.app.bean.ADInfo;
import com.belteno.android.app.bean.ShopDetailBean;
import com.belteno.android.app.bean.choselist;
import com.belteno.android.app.dialog.BuyDialog;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.FullyLinearLayoutManager;
import com.belteno.android.app.view.ImageCycleView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ShopDetail extends BaseActivity {
    private ImageCycleView imageCycleView;

    private TextView text;


    private ImageView addCart;
    private RecyclerView recyclerview;
    /**
     * Carousel entries built from the reply's img array; the same list object is refilled on every
     * successful getData.
     */
    private ArrayList<ADInfo> infos = new ArrayList();

    private ShopDetailsImage imageAdapter;

    /**
     * The dialog from the latest buy or add-to-cart tap. SelectBuy reads the chosen spec id and
     * quantity from it, and AddCartIn's success callback dismisses it. So it must already be set
     * whenever AddCartIn runs.
     */
    private BuyDialog buyDialog;

    private ImageView guanzhu;
    private ImageView back;

    private Button buy;

    private TextView money_1;
    private TextView money;
    private TextView name;
    private TextView productname;
    private TextView count;
    private ImageView fenxiang;

    //商品ID
    private String proid;

    private TextView money_a;


    /**
     * Image paths in the reply are relative. Each one is trimmed and prefixed with the shop base
     * address before ImageLoader loads it into the slide; a null or empty path leaves that slide's
     * ImageView untouched.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LogUtil.e("http://shop.example/" + imageURL);
            if (imageURL != null && !imageURL.equals("")) {
                ImageLoader.getInstance().displayImage("http://shop.example/" + imageURL.trim(), imageView);
            }
        }

        // Left empty, so tapping a carousel slide does nothing.
        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {


        }
    };

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        text = (TextView) findViewById(R.id.text);
        imageCycleView = (ImageCycleView) findViewById(R.id.image_cycle_view);
        addCart = (ImageView) findViewById(R.id.add_cart);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        FullyLinearLayoutManager LayoutManager = new FullyLinearLayoutManager(this);
        recyclerview.setLayoutManager(LayoutManager);
        imageCycleView.setShow(true);
        guanzhu = (ImageView) findViewById(R.id.guanzhu);
        back = (ImageView) findViewById(R.id.back);
        // getData posts this value, so initView must run before getData.
        proid = getIntent().getStringExtra("proid");
        money_a = (TextView) findViewById(R.id.money_a);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeJudgmentUtils.isFastDoubleClick()) {
                    //do nothing
                } else {
                    onBackPressed();
                }
            }
        });

        buy = (Button) findViewById(R.id.buy);

        // 中划线

        money_1 = (TextView) findViewById(R.id.money_1);
        money = (TextView) findViewById(R.id.money);

        name = (TextView) findViewById(R.id.name);
        productname = (TextView) findViewById(R.id.productName);
        count = (TextView) findViewById(R.id.count);
        fenxiang = (ImageView) findViewById(R.id.fenxiang);
    }

    @Override
    protected void getData() {
        HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("proid", proid);
        httpUtil.post("http://shop.example/api/v1/prodetail", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(ShopDetail.this, "加载失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                JSONObject vo = json.getJSONObject("vo");
                // productZynote holds HTML. When it is not blank it is rendered through
                // Html.fromHtml in the primary color; otherwise placeholder text with a framed
                // background is shown.
                if (!Util.isBlank(vo.getString("productZynote"))) {
                    text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    text.setText(Html.fromHtml(vo.getString("productZynote")));

                } else {
                    text.setText("暂无注意事项");
                    text.setBackgroundResource(R.drawable.bg_text_view);


                }

                // "0" means not yet a favorite: it picks the outline icon, and a tap adds the
                // favorite. Any other value means already a favorite. The value is captured final
                // from this reply, so the listener toggles by this snapshot. The getData rerun
                // after a toggle installs a new listener with the updated value.
                final String isCollect = json.getString("isCollect");
                if (isCollect.equals("0")) {
                    guanzhu.setImageResource(R.mipmap.ic_guanzhu);
                } else {
                    guanzhu.setImageResource(R.mipmap.ic_yishoucang);
                }
                guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCollect.equals("0")) {
                            shoucang(Integer.parseInt(proid));
                        } else {
                            quxiaoshoucang(Integer.parseInt(proid));
                        }
                    }
                });

                final String productName = vo.getString("productName");
                final String merchantName = vo.getString("merchantName");
                String productOldprice = vo.getString("productOldprice");
                String productNowprice = vo.getString("productNowprice");
                String productStock = vo.getString("productStock");
                final String productId = vo.getString("productId");

                money_1.setText("￥" + productOldprice);
                money.setText("￥" + productNowprice);
                // The bitwise OR adds strike-through to the old price while keeping the paint's
                // other flags.
                money_1.getPaint().setFlags(money_1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                name.setText(productName);
                money_a.setText("￥" + productNowprice);
                productname.setText(merchantName);
                count.setText("数量:" + productStock);
                // getInteger returns an Integer, and unboxing it into an int throws
                // NullPointerException if the reply has no isEcoupon field; productSptype below
                // behaves the same.
                final int isEcoupon = vo.getInteger("isEcoupon");

                fenxiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtil shareUtil = ShareUtil.instance(ShopDetail.this);
                        // The product name serves as both the share title and its text.
                        shareUtil.showShare("http://shop.example/", productName, "http://www.company.example/", productName, "http://shop.example/");
                    }
                });
                // Each entry's productimgImg path is collected and then wrapped in an ADInfo for
                // the carousel. For example, two entries give two slides in reply order.
                List<ShopDetailBean> images = JSONArray.parseArray(json.getString("img"), ShopDetailBean.class);
                List<String> imageurl = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    imageurl.add(images.get(i).getProductimgImg());
                }
                // 重新加载时不重复添加轮播图
                infos.clear();
                for (int k = 0; k < imageurl.size(); k++) {
                    ADInfo info = new ADInfo();
                    info.setPic(imageurl.get(k));
                    infos.add(info);
                }
                // With zero images setImageResources is not called, so the carousel keeps whatever
                // it last displayed.
                if (infos == null || infos.size() == 0) {
                } else {
                    imageCycleView.setImageResources(infos, mAdCycleViewListener);
                }

                List<ShopDetailBean> details = JSONArray.parseArray(json.getString("details"), ShopDetailBean.class);
                // A new adapter is created on every reload, so the detail list always shows the
                // latest reply's details array.
                imageAdapter = new ShopDetailsImage(ShopDetail.this, details);
                recyclerview.setAdapter(imageAdapter);

                // Selects the order screen in SelectBuy: 146 and 147 each have a branch. Any other
                // value makes SelectBuy do nothing.
                final int productSptype = vo.getInteger("productSptype");

                final List<choselist> choselists = JSONArray.parseArray(
                        json.getString("choselist"), choselist.class);
                // E-coupon products hide the add-to-cart button, leaving only buy.
                if (isEcoupon == 1) {
                    try {
                        addCart.setVisibility(View.GONE);
                    } catch (Exception e) {

                    }
                }
                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on every tap in mode 2, with the spec choices from
                        // this reply.
                        buyDialog = new BuyDialog(ShopDetail.this,
                                new BuyDialog.SelectMenu() {
                                    @Override
                                    public void SelectBuy() {
                                        // Read from the launching intent each time, defaulting to
                                        // -1. Only the value 1 adds the SalonType extra and turns
                                        // on the spec check.
                                        int SalonType = getIntent().getIntExtra("SalonType", -1);
                                        if (productSptype == 146) {
                                            // E-coupon products go straight to their own order
                                            // screen with whatever spec id and quantity the dialog
                                            // holds, without a spec check.
                                            if (isEcoupon == 1) {
                                                Intent intent = new Intent(ShopDetail.this, OrderBuyisEcoupon.class);
                                                intent.putExtra("productId", proid);
                                                //规格
                                                intent.putExtra("productSkuId", buyDialog.getChooseTypeId());
                                                //购买数量
                                                intent.putExtra("num", buyDialog.getNumText());
                                                startActivity(intent);
                                            } else {
                                                //146 配送到府
                                                Intent intent = new Intent(
                                                        ShopDetail.this, lijigoumai.class);
                                                intent.putExtra("productId", proid);
                                                //规格
                                                intent.putExtra("productSkuId", buyDialog.getChooseTypeId());
                                                //购买数量
                                                intent.putExtra("num", buyDialog.getNumText());
                                                //沙龙传值
                                                if (SalonType == 1) {
                                                    //沙龙类型
                                                    intent.putExtra("SalonType", SalonType);
                                                    // With spec choices present and none picked (id 0),
                                                    // show a toast and stay. An empty choselists starts
                                                    // the order with no spec. A null choselists throws
                                                    // here, and the catch starts the order without any check.
                                                    try {
                                                        if (choselists.size() > 0) {
                                                            if (buyDialog.getChooseTypeId() == 0) {
                                                                ToastUtil.showShort(ShopDetail.this, "请选择规格");
                                                            } else {
                                                                startActivity(intent);
                                                            }
                                                        } else {
                                                            startActivity(intent);
                                                        }
                                                    } catch (Exception e) {
                                                        startActivity(intent);
                                                    }
                                                } else {
                                                    // Outside the salon flow the order starts at once,
                                                    // even when no spec is chosen (id 0).
                                                    startActivity(intent);
                                                }
                                            }
                                        } else if (productSptype == 147) {
                                            //商品类型
                                            //147 上门服务
                                            Intent intent = new Intent(ShopDetail.this, OrderBuyShangMen.class);
                                            // Same extras as the 146 delivery path plus
                                            // productSptype, and the same salon-only spec check.
                                            intent.putExtra("productId", proid);
                                            //规格
                                            intent.putExtra("productSkuId", buyDialog.getChooseTypeId());
                                            //购买数量
                                            intent.putExtra("num", buyDialog.getNumText());
                                            //商品类型
                                            intent.putExtra("productSptype", productSptype);
                                            //沙龙传值
                                            if (SalonType == 1) {
                                                //沙龙类型
                                                intent.putExtra("SalonType", SalonType);
                                                try {
                                                    if (choselists.size() > 0) {
                                                        if (buyDialog.getChooseTypeId() == 0) {
                                                            ToastUtil.showShort(ShopDetail.this, "请选择规格");
                                                        } else {
                                                            startActivity(intent);
                                                        }
                                                    } else {
                                                        startActivity(intent);
                                                    }
                                                } catch (Exception e) {
                                                    startActivity(intent);
                                                }
                                            } else {
                                                startActivity(intent);
                                            }

                                        }

                                    }

                                    @Override
                                    public void Dismiss() {
                                        buyDialog.dismiss();
                                    }
                                }, 2, choselists);
                        // The dialog was just created, so this normally shows it. A dialog from an
                        // earlier tap stays open only if it was never dismissed.
                        if (!buyDialog.isShowing()) {
                            buyDialog.show();
                        }
                    }
                });
                addCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Add-to-cart opens the dialog in mode 1 with the same spec choices;
                        // whether isEcoupon is checked depends only on the button being visible.
                        buyDialog = new BuyDialog(ShopDetail.this,
                                new BuyDialog.SelectMenu() {
                                    @Override
                                    public void SelectBuy() {
                                        // Add-to-cart applies the same spec rule. With an empty
                                        // list the item is added with no spec (0). With a null list
                                        // the catch adds the item with no spec (0).
                                        try {
                                            if (choselists.size() > 0) {
                                                if (buyDialog.getChooseTypeId() == 0) {
                                                    ToastUtil.showShort(ShopDetail.this, "请选择规格");
                                                } else {
                                                    AddCartIn(productId, buyDialog.getNumText(), buyDialog.getChooseTypeId());
                                                }
                                            } else {
                                                AddCartIn(productId, buyDialog.getNumText(), 0);
                                            }
                                        } catch (Exception e) {
                                            AddCartIn(productId, buyDialog.getNumText(), 0);
                                        }

                                    }

                                    @Override
                                    public void Dismiss() {
                                        buyDialog.dismiss();
                                    }
                                }, 1, choselists);
                        if (!buyDialog.isShowing()) {
                            buyDialog.show();
                        }
                    }
                });
            }

        });
    }

    /**
     * 添加购物车
     *
     * @param productId
     * @param num
     * @param productSkuId
     */
    private void AddCartIn(String productId, String num, int productSkuId) {
        // A productSkuId of 0 means no spec and is sent as an empty string; any other id is sent
        // as a number. For example, ("12", "2", 0) sends productId=12, num=2,
        // productSkuId=(empty).
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);
        rp.put("num", num);
        if (productSkuId == 0) {
            rp.put("productSkuId", "");
        } else {
            rp.put("productSkuId", productSkuId);
        }
        // A success reply whose result contains "Success" toasts and closes the shared dialog. An
        // error shows the server's message. notLogin sends the user to the login screen, and the
        // dialog stays open.
        RequestInLogin requestInLogin = new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void requestSuccess(String result) {
                String re = JSON.parseObject(result).getString("result");
                if (re.contains("Success")) {
                    ToastUtil.showShort(ShopDetail.this, "成功加入购物车");
                    buyDialog.dismiss();
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(ShopDetail.this, error);
            }

            @Override
            public void notLogin() {
                toLoginActivity(ShopDetail.this);
            }
        });
        requestInLogin.requestUriInLogin("/api/v1/cart/addCart", rp);

    }

    /**
     * Adds the product to favorites. On a success reply it reruns getData, which reads isCollect
     * again and replaces the icon and the toggle listener.
     */
    private void shoucang(int id) {
        RequestParams rp = new RequestParams();
        rp.put("proid", id);
        RequestInLogin requestWithCookie = new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void requestSuccess(String result) {
                String re = JSON.parseObject(result).getString("result");
                if (re.contains("Success")) {
                    ToastUtil.showShort(ShopDetail.this, "成功收藏");
                    getData();
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(ShopDetail.this, error);
            }

            @Override
            public void notLogin() {
                toLoginActivity(ShopDetail.this);
            }
        });
        requestWithCookie.requestUriInLogin("/api/v1/user/procollect", rp);
    }

    /**
     * Mirrors shoucang with the delete endpoint, so a successful removal also reloads the page.
     */
    private void quxiaoshoucang(int id) {
        RequestParams rp = new RequestParams();
        rp.put("proid", id);
        RequestInLogin requestWithCookie = new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void requestSuccess(String result) {
                String re = JSON.parseObject(result).getString("result");
                if (re.contains("Success")) {
                    ToastUtil.showShort(ShopDetail.this, "取消收藏");
                    getData();
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(ShopDetail.this, error);
            }

            @Override
            public void notLogin() {
                toLoginActivity(ShopDetail.this);
            }
        });
        requestWithCookie.requestUriInLogin("/api/v1/user/delprocollect", rp);
    }
}
