/*
 * Loads each banner image with Glide from the string form of the given object, using a
 * placeholder, high priority and full disk caching. Once the drawable is ready, the ImageView's
 * height is reset so the image keeps its aspect ratio at the view's current width. The banner
 * library calls displayImage per item, and Glide runs the listener before handing the drawable to
 * the view.
 */
package com.belteno.android.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belteno.android.app.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object o, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                //disk
                .diskCacheStrategy(DiskCacheStrategy.ALL);
       // Both callbacks return false, so Glide still sets the image or error into the view after
       // the listener runs.
       Glide.with(context).load(o.toString()).apply(options).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if(imageView==null){
                    return false;
                }
                // The height here includes vertical padding, while the width excludes horizontal
                // padding.
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                //按比例计算图片的显示高度
                int  deviceWidth= imageView.getWidth() -imageView.getPaddingLeft()-imageView.getPaddingRight();//减去ImageView设置的左右padding
                // Example: 1080 content width over a 540 intrinsic width gives a scale of 2.0, so
                // a 300-tall image becomes 600 tall.
                float scale = (float) deviceWidth / (float) resource.getIntrinsicWidth();
                int deviceHeight = Math.round(resource.getIntrinsicHeight() * scale);
                params.height = deviceHeight+imageView.getPaddingTop()+imageView.getPaddingBottom();//设置图片控件的高度,加上ImageView设置的上下padding
                imageView.setLayoutParams(params);
                return false;
            }

        }).into(imageView);
    }
}
