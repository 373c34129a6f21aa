package com.youth.banner.loader;

/*
 * Stand-in for Banner 1.4's ImageLoader: makes each page's ImageView and fills it from an image
 * path or url.
 */

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
