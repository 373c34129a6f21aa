/*
 * Turns its own image_urls and image_index extras into the preview activity's extras before
 * super.onCreate runs. A missing url array becomes an empty list, and a missing index starts at 0.
 */
package com.belteno.android.app.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

/**
 * 看大图：image_urls 的图片左右翻页，从第 image_index 张开始；翻页的是 BGAPhotoPreviewActivity。
 */
public class ImagePagerActivity extends BGAPhotoPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String[] urls = getIntent().getStringArrayExtra("image_urls");
        getIntent().putExtras(new BGAPhotoPreviewActivity.IntentBuilder(this)
                .previewPhotos(urls == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(urls)))
                .currentPosition(getIntent().getIntExtra("image_index", 0))
                .build());
        super.onCreate(savedInstanceState);
    }
}
