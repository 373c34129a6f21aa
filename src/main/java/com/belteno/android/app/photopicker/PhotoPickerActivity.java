package com.belteno.android.app.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * The picker that PhotoPickerIntent opens: its options (show_camera, max_select_count,
 * select_count_mode 0 for a single photo, default_result) are handed to the photo picker, which
 * returns the picked paths (read them with getSelectedPhotos).
 */
public class PhotoPickerActivity extends BGAPhotoPickerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int max = intent.getIntExtra("max_select_count", 9);
        if (intent.getIntExtra("select_count_mode", 1) == 0) {
            max = 1;
        }
        ArrayList<String> selected = intent.getStringArrayListExtra("default_result");
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(max)
                .selectedPhotos(selected == null ? new ArrayList<String>() : selected);
        if (intent.getBooleanExtra("show_camera", false)) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            builder.cameraFileDir(dir != null ? dir : new File(getFilesDir(), "camera"));
        }
        intent.putExtras(builder.build());
        super.onCreate(savedInstanceState);
    }
}
