/*
 * Shows a bottom dialog with three buttons that share the same link, title, text and network image
 * to WeChat chat, WeChat Moments or WeChat Favorites through OnekeyShare. The constructor stores
 * the content, and onCreate binds each button to shareWechat with its platform name. The window is
 * then pinned to the bottom at full screen width.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belteno.android.app.R;

/**
 * 分享到微信的Dialog
 */
public class ShareWeChartDialog extends Dialog {
    /**
     * The three buttons map to WeChat chat, Moments and Favorites, in that order.
     */
    private TextView mTextView_weix, mTextView_pengy, mTextView_shouc;
    private String imageUrl;
    private String titleUrl;
    private Context context;
    private String text;
    private String title;

    public ShareWeChartDialog(Context context, String titleUrl, String imageUrl, String text, String title) {

        super(context, R.style.dialog_select_gender);
        this.context = context;
        this.titleUrl = titleUrl;
        this.imageUrl = imageUrl;
        this.text = text;
        this.title = title;

    }

    /**
     * Overrides Dialog.onCreate even without the annotation, so it runs once before the dialog is
     * first shown.
     */
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_weixin);

        mTextView_weix = findViewById(R.id.mTextView_weix);
        mTextView_pengy = findViewById(R.id.mTextView_pengy);
        mTextView_shouc = findViewById(R.id.mTextView_shouc);
        mTextView_weix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWechat(Wechat.NAME);
            }
        });
        mTextView_pengy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWechat(WechatMoments.NAME);
            }
        });
        mTextView_shouc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions thrown while starting the Favorites share are caught and ignored, so
                // the dialog stays open with no message.
                try {
                    shareWechat(WechatFavorite.NAME);
                } catch (Exception e){}
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Only gravity and width are changed; the height stays as set by the theme and layout.
        p.gravity = Gravity.BOTTOM;
        p.width = width;    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }


    private void shareWechat(String tag) {
        OnekeyShare oks = new OnekeyShare();
        // titleUrl serves both as the title link and as the shared page URL.
        oks.setTitleUrl(titleUrl);  //点击分享链接
        oks.setText(text);   //分享描述
        oks.setTitle(title);  //分享标题
        oks.setUrl(titleUrl);   //分享链接
        oks.setPlatform(tag);
        oks.setImageUrl(imageUrl);  //分享网络图片
        oks.show(context);
    }

}
