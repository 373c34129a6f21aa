/*
 * Posts the requested page number under the key currentPage to the comment/getmycomments endpoint
 * through the shared RetrofitManager, and the caller's observer receives the result.
 */
package com.belteno.android.app.mvp.comment.useComment;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class MerchantCommentTask implements MerchantCommentContract.Task {
    @Override
    public void getMyComments(int page, Observer observer) {
        Map<String,Object> params = new HashMap<>();
        params.put("currentPage",page);
        RetrofitManager.getInstance().post("comment/getmycomments",params,observer);
    }
}
