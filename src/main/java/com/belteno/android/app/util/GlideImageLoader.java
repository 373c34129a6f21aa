/*
 * Routes image loading through Glide from one lazily created shared instance. Each display method
 * starts a Glide request for the context, may add centre-crop, rounded corners, both, or GIF
 * decoding, and loads into the given ImageView. Because it extends the banner library's
 * ImageLoader, the same object can be given to a banner, which calls displayImage.
 */
package com.belteno.android.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads images with Glide for the whole app; also the image loader of the banners.
 */
public class GlideImageLoader extends ImageLoader {
    private static final int DEFAULT_RADIUS_DP = 6;
    private static GlideImageLoader instance;

    /**
     * Synchronized so that two threads calling it first at the same moment still create only one
     * instance.
     */
    public static synchronized GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public void displayImageContent(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public void displayImageGif(Context context, Object path, ImageView imageView) {
        Glide.with(context).asGif().load(path).into(imageView);
    }

    public void displayImageRound(Context context, Object path, ImageView imageView) {
        // The 6 dp radius is converted for screen density: at density 3.0 that is 6*3+0.5 = 18.5,
        // truncated to 18 px.
        displayImageRound(context, path, dp2px(context, DEFAULT_RADIUS_DP), imageView);
    }

    public void displayImageRound(Context context, Object path, int radius, ImageView imageView) {
        // A radius of 0 or below is raised to 1, because RoundedCorners requires a positive
        // radius.
        Glide.with(context).load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(1, radius))))
                .into(imageView);
    }

    public void displayImageContentRound(Context context, Object path, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image and
        // stay visible at the view's edges.
        Glide.with(context).load(path)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dp2px(context, DEFAULT_RADIUS_DP))))
                .into(imageView);
    }

    private static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
