/*
 * Builds the two profile requests and hands them to RetrofitManager, which reports the response to
 * the given observer.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.okhttp.ProgressListener;

import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalTask implements PersonalContract.Task {

    @Override
    public void changeSex(int gender, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        // sex is the gender code, 1 or 2 from the screen, and mode is sent as 2 on every call.
        map.put("sex",gender);
        map.put("mode",2);
        RetrofitManager.getInstance().post("user/changesex", map, observer);
    }

    @Override
    public void upLoadImage(File file, Observer observer, ProgressListener progressListener) {
        // Sends the file under the key files to upload/changehead and forwards upload progress to
        // the listener.
        RetrofitManager.getInstance().uploadFile("upload/changehead", "files", file, progressListener, observer);
    }
}
