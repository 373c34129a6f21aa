/*
 * Collects a star rating and review text for one merchant and submits them through RequestInLogin.
 * The merid extra is posted back unchanged. A success result closes the screen, any other reply
 * shows the server's info text, and a missing login leads to the login screen.
 */
package com.belteno.android.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;

/**
 * 评论商家：给 merid 这个商家打分并写评论，标题是 merchantName
 */
public class Pinglun extends BaseActivity {
    private Toolbar toolbar;
    private RatingBar rating;
    private EditText content;
    private Button submit;
    /**
     * It is 0 when the intent carries no merid, and the request is still sent with that value.
     */
    private int merid;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_pinglun;
    }

    @Override
    protected void initView() {
        merid = getIntent().getIntExtra("merid", 0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("merchantName"));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rating = (RatingBar) findViewById(R.id.rating);
        content = (EditText) findViewById(R.id.content);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String merchantcommentCotent = content.getText().toString().trim();
        // The text was trimmed above, so whitespace-only input is rejected here before any request
        // is made.
        if (Util.isBlank(merchantcommentCotent)) {
            ToastUtil.showShort(this, "请输入评论内容");
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("merid", merid);
        rp.put("merchantcommentCotent", merchantcommentCotent);
        // The rating is cast to int, which drops half stars: 3.5 is sent as 3.
        rp.put("merchantcommentStar", (int) rating.getRating());
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // Success means the result text contains Success; finish then returns to the
                // previous screen.
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(Pinglun.this, "评论成功");
                    finish();
                } else {
                    ToastUtil.showShort(Pinglun.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                // Request errors show their text on the application context, and the screen stays
                // open for another try.
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/user/saveMerchantComment", rp);
    }
}
