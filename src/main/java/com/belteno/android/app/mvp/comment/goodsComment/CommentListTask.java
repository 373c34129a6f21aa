/*
 * Posts the page number and goods id, under the key goodsid, to the goods comment page endpoint
 * through the shared Retrofit manager, leaving the response to the caller's observer.
 */
package com.belteno.android.app.mvp.comment.goodsComment;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class CommentListTask implements CommentListContract.Task {
    @Override
    public void getCommentList(int currentPage, String goodsId, Observer observer) {
        Map map=new HashMap();
        map.put("currentPage",currentPage);
        map.put("goodsid",goodsId);
        RetrofitManager.getInstance().post("comment/getGoodsCommentPage",map,observer);
    }
}
