/*
 * Dialog titled with the coupon's name that lists five share targets in one grid row and opens the
 * share sheet for the one picked. getShareMenu builds the label and icon pairs, and the click
 * handler maps each position back to a platform, so the two orders must stay in step. showShare
 * sets up OnekeyShare with fixed title, text, links and image; only the platform changes.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ShareAdapter;
import com.belteno.android.app.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class ExtractCouponShareDialog extends Dialog {
    private Context context;
    private Coupon coupon;
    private ImageView dismiss;
    private RecyclerView share_menu;
    private TextView title;

    public ExtractCouponShareDialog(@NonNull Context context, Coupon coupon) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
        this.coupon = coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_extract_coupons_share);
        dismiss = (ImageView) findViewById(R.id.dismiss);
        share_menu = (RecyclerView) findViewById(R.id.share_menu);
        title = (TextView) findViewById(R.id.title);
        title.setText(coupon.getName());
        // A span of 5 matches the five entries from getShareMenu, so all of them fit on a single
        // row.
        share_menu.setLayoutManager(new GridLayoutManager(context, 5));
        ShareAdapter shareAdapter = new ShareAdapter(R.layout.item_share_dialog, getShareMenu());
        share_menu.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each position follows the order in getShareMenu: 0 moments, 1 friends, 2 QZone,
                // 3 QQ, 4 Weibo. Any other position does nothing, so a new target needs both a new
                // pair and a new case.
                switch (position) {
                    case 0:
                        //------微信朋友圈
                        showShare(WechatMoments.NAME);
                        break;
                    case 1:
                        //---------------微信好友
                        showShare(Wechat.NAME);
                        break;
                    case 2:
                        showShare(QZone.NAME);
                        break;
                    case 3:
                        showShare(QQ.NAME);
                        break;
                    case 4:
                        showShare(SinaWeibo.NAME);
                        break;
                }
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Both dimensions are 80% of the display, truncated to int. A 1080×1920 screen gives an
        // 864×1536 window.
        lp.height = (int) (height * 0.8);
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (width * 0.8);
        getWindow().setAttributes(lp);
    }

    /**
     * The labels and icons are listed in the same order as the cases in the click handler.
     */
    private List<Pair<String, Integer>> getShareMenu() {
        List<Pair<String, Integer>> data = new ArrayList<>();
        data.add(new Pair<>("朋友圈", R.drawable.ssdk_oks_classic_wechatmoments));
        data.add(new Pair<>("微信好友", R.drawable.ssdk_oks_classic_wechat));
        data.add(new Pair<>("QZone", R.drawable.ssdk_oks_classic_qzone));
        data.add(new Pair<>("QQ", R.drawable.ssdk_oks_classic_qq));
        data.add(new Pair<>("新浪微博", R.drawable.ssdk_oks_classic_sinaweibo));
        return data;
    }


    /**
     * A new OnekeyShare is built on every call. setPlatform limits it to the chosen platform. The
     * coupon does not feed into the shared content, which is the same for every platform.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
//平台名称
        oks.setPlatform(platform);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle("轻奢点评");
        //标题链接
        oks.setTitleUrl("https://www.share-site.example/");
        //内容
        oks.setText(  "这是我消费的订单,赶紧来消费吧");
        //链接
        oks.setUrl("https://www.share-site.example/");
        //图片
        oks.setImageUrl("https://www.share-site.example/app_static/image/logo.png");
        //------评论
        oks.setComment("消费即赚钱,生活即慈善");
        //----------地址
        oks.setSite("消费即赚钱,生活即慈善");
        //---------链接
        oks.setSiteUrl("https://www.share-site.example/");
        // The share UI is shown from the dialog's stored context. This dialog is not dismissed, so
        // it stays behind it.
        oks.show(context);
    }







}
