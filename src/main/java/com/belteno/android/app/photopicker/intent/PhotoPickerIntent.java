/*
 * Builds an Intent aimed at PhotoPickerActivity, where each setter writes one option into the
 * extras under its own fixed key. Setters may be called in any order before the intent is started,
 * and calling one again replaces the earlier value.
 */
package com.belteno.android.app.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.belteno.android.app.photopicker.ImageConfig;
import com.belteno.android.app.photopicker.PhotoPickerActivity;
import com.belteno.android.app.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setShowCarema(boolean showCarema) {
        this.putExtra("show_camera", showCarema);
    }

    public void setMaxTotal(int maxTotal) {
        this.putExtra("max_select_count", maxTotal);
    }

    public void setSelectModel(SelectModel mode) {
        // The mode is stored as an int, so its toString must give a decimal integer; any other
        // text makes parseInt throw NumberFormatException.
        this.putExtra("select_count_mode", Integer.parseInt(mode.toString()));
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        // Stored as a string list extra rather than a serialized object.
        this.putStringArrayListExtra("default_result", paths);
    }

    public void setImageConfig(ImageConfig config) {
        this.putExtra("image_config", config);
    }

}
