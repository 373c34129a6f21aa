/*
 * Shows a bottom dialog that turns its own root layout, which includes the imageName text, into a
 * JPEG and shares that file to one of five platforms through OnekeyShare. onCreate sets up the
 * layout, turns on the root view's drawing cache and fills a five-column grid from getMenu. A tap
 * first checks fileIsExists and, only if no file is there, writes the cached bitmap with
 * saveImageToGallery. It then passes the platform for the tapped position to showShare. The file
 * path "<external storage>/bitmap/" + imageName + "test.jpg" is built separately in showShare,
 * saveImageToGallery and fileIsExists, so all three must stay identical.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.adapter.CharitableMenuAdapter;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableMenuVo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SharePlatformDialog extends Dialog {
    private Context context;
    /**
     * Shown in the love_credit text and used as the file-name prefix, e.g. "A1" gives
     * bitmap/A1test.jpg.
     */
    private String imageName;
    private RecyclerView recyclerView;

    public SharePlatformDialog(Context context,String imageName) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
        this.imageName=imageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        recyclerView=  findViewById(R.id.share_list);
        ConstraintLayout constraintLayout=findViewById(R.id.rootView);
        TextView orderNo =  findViewById(R.id.love_credit);
        orderNo.setText(imageName);
        // With the drawing cache on, the click handler can read the whole root layout as a bitmap
        // through getDrawingCache and save it as the share image.
        constraintLayout.setDrawingCacheEnabled(true);
        constraintLayout.buildDrawingCache();
        // Five columns put the five entries from getMenu on a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        CharitableMenuAdapter adapter = new CharitableMenuAdapter(R.layout.item_charitable_menu, getMenu());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rendering and saving happen only when no file exists yet, so a file left by an
                // earlier tap or an earlier dialog with the same imageName is reused as-is.
                if(!fileIsExists()){
                    saveImageToGallery(context,constraintLayout.getDrawingCache());
                    // Frees the cached bitmap once it has been written; later taps find the file
                    // and do not need the cache.
                    constraintLayout.destroyDrawingCache();
                    // A second check stops the share when saving failed (missing file, failed
                    // compress or I/O error), so showShare never points at a missing image.
                    if(!fileIsExists()){
                        return;
                    }
                }
                // Positions follow the order built in getMenu: 0 WeChat friends, 1 Moments, 2 QQ,
                // 3 QZone, 4 Weibo; any other position shares nothing.
                switch (position){
                    case 0:
                        showShare(Wechat.NAME);//微信好友
                        break;
                    case 1:
                        showShare(WechatMoments.NAME);//微信朋友圈
                        break;
                    case 2:
                        showShare(QQ.NAME);//QQ
                        break;
                    case 3:
                        showShare(QZone.NAME);//qq空间
                        break;
                    case 4:
                        showShare(SinaWeibo.NAME);//微博
                        break;
                }
            }
        });
        //设置自定义弹出框位置
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1920 px tall screen gives a height of 1632 px.
        p.height = (int) (height * 0.85);   //高度设置为屏幕的0.85
        p.gravity= Gravity.BOTTOM;
        p.width = width;    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }
    /**
     * The order of this list must match the switch in the click handler, because the tapped
     * position picks the platform.
     */
    private List<CharitableMenuVo> getMenu() {
        List<CharitableMenuVo> list = new ArrayList<>();
        list.add(new CharitableMenuVo("微信好友", R.mipmap.ic_share_wechart));
        list.add(new CharitableMenuVo("朋友圈", R.mipmap.ic_share_wechart_friend));
        list.add(new CharitableMenuVo("QQ好友", R.mipmap.ic_share_qq));
        list.add(new CharitableMenuVo("QQ空间", R.mipmap.ic_share_qzone));
        list.add(new CharitableMenuVo("微博", R.mipmap.ic_share_sina));
        return list;
    }

    private void showShare(String tag) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //指定分享平台
        oks.setPlatform(tag);
        // Must be the same path that saveImageToGallery writes and fileIsExists checks.
        oks.setImagePath(Environment.getExternalStorageDirectory() + "/bitmap/"+imageName+"test.jpg");  //分享sdcard目录下的图片
        oks.show(context);
    }


    /**
     * 保存方法
     */
    private void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "bitmap");
        // The result of mkdir is not checked; if the folder still does not exist, opening the
        // stream below throws FileNotFoundException, which is handled by returning early.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = imageName+ "test.jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality. When compress returns false, the partly
            // written file is deleted so fileIsExists does not accept it.
            boolean saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!saved) {
                file.delete();
                return;
            }
        } catch (FileNotFoundException e) {
            // The stream was never opened here, so there is no file to delete.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            // An error in flush or close deletes the file so that a half-written image is not
            // reused by later taps.
            e.printStackTrace();
            file.delete();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage also adds the picture to the system media store; if this fails it is
            // only logged, and the file on disk is still used for sharing.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Uri uri = Uri.fromFile(file);
        // The scan broadcast asks the media scanner to index the saved file so it shows up in the
        // gallery.
        Log.e("文件路径","保存已经至" + appDir + "下");
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * 判断文件是否存在
     */
    private boolean fileIsExists() {
        // Any exception while building or checking the path is treated as "no file", which makes
        // the click handler try to save it again.
        File f;
        try {
            f = new File(Environment.getExternalStorageDirectory() + "/bitmap/"+imageName+ "test.jpg");
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
