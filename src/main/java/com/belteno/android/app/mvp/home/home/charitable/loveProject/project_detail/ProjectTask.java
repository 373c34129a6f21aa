/*
 * Posts the project id as the single "id" parameter to loveProject/projectDetail through the
 * shared RetrofitManager instance, which reports to the given observer.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.project_detail;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ProjectTask implements ProjectDetailContract.Task {
    @Override
    public void getProjectDetail(String id, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        RetrofitManager.getInstance().post("loveProject/projectDetail",params,observer);
    }
}
