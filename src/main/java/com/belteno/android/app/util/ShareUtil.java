/*
 * Opens the ShareSDK one-key share panel and reports completed shares to the server. showShare
 * fills the panel's fields from its arguments and registers a listener. Only that listener's
 * onComplete acts: it calls doShare, which posts the type and parameter to the "share/doShare"
 * endpoint. The error and cancel callbacks do nothing, so nothing is reported for those outcomes.
 */
package com.belteno.android.app.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;

import java.util.HashMap;
import java.util.Map;

public class ShareUtil {

    private static ShareUtil instance;
    private Context context;

    public ShareUtil(Context context) {
        this.context =context;
    }

    /**
     * Builds one shared instance on the first call; later calls return that instance and ignore
     * their own context argument.
     */
    public static ShareUtil instance(Context context){
        if (instance == null) {
            instance = new ShareUtil(context);
        }
        return  instance;
    }

    /**
     * 不上传分享参数的分享（旧页面）
     */
    public void showShare(String url, String title, String imageUrl, String content, String sitrUrl) {
        // Passes empty strings for type and param, so a completed share from here still posts to
        // the server, with empty values.
        showShare(url, title, imageUrl, content, sitrUrl, "", "");
    }

    public  void showShare( String url,String title,String imageUrl,String content,String sitrUrl,String type,String param){
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链,微信朋友圈跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        oks.setImageUrl(imageUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(content);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(title);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(sitrUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The anonymous listener captures type and param, which Java allows because they
                // are never reassigned. param2 is always sent as "".
                doShare(type,param,"");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Shows the panel with the context stored at construction, which for the shared instance
        // is the first caller's context.
        oks.show(context);
    }


    /**
     * 上传分享参数
     */
    private void doShare(String type,String param1,String param2) {
        // Builds the request body with three fixed keys; param1 carries the param that was passed
        // to showShare.
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("param1",param1);
        map.put("param2",param2);
        // All three callbacks are empty, so neither the caller nor the user ever sees whether the
        // upload succeeded or failed.
        RetrofitManager.getInstance().post("share/doShare", map, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            protected void onSuccess(String data) throws Exception {
            }
            @Override
            public void onComplete() {

            }
        });
    }
}
