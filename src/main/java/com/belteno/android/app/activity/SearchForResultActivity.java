/*
 * Searches merchants or brands by name and lists the first page of matches. The first search uses
 * the "name" intent extra. Later searches start when the user lifts a finger on the search box's
 * right-hand icon. Each search gives the list a new adapter holding only the new results, and an
 * empty result shows the no-data layout.
 */
package com.belteno.android.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.ShopAllAdapter_;
import com.belteno.android.app.bean.AllShopListBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.KeyBoardUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

/**
 * 搜索结果页面
 */
public class SearchForResultActivity extends AppCompatActivity  {


    private LinearLayout brand_no_data;//没有数据时的布局
    XRecyclerView shoplist;//门店列表
    ImageView back;
    EditText editName;

    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        brand_no_data = (LinearLayout) findViewById(R.id.brand_no_data);//没有数据时的布局
        editName = (EditText) findViewById(R.id.edit_name);
        back = (ImageView) findViewById(R.id.back);
        editName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns the left, top, right and bottom drawables in that
                // order; without a right icon the touch is ignored.
                Drawable drawable = editName.getCompoundDrawables()[2];//2:右
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // Hit test on the icon's strip: with width 600, right padding 20 and a
                    // 48-pixel icon, only touches with x above 532 start a search.
                    if (event.getX() > editName.getWidth()
                            - editName.getPaddingRight() - drawable.getIntrinsicWidth()) {//当鼠标手指抬起的位置大于(EditText宽度 - EditText右部距离内边框 - 编辑图片宽度) 时,说明鼠标点击了编辑图片位置
                        KeyBoardUtil.closeKeybord(editName, SearchForResultActivity.this);
                        String searchName = editName.getText().toString();
                        // Blank input only shows a prompt and sends no request.
                        if (Util.isBlank(searchName)) {
                            ToastUtil.showShort(SearchForResultActivity.this, "请输入商家或品牌");
                            KeyBoardUtil.closeKeybord(editName, SearchForResultActivity.this);
                        } else {
                            getShopItem(searchName);
                        }
                    }
                }
                // Returning false leaves the touch to the EditText itself, so taps still focus the
                // field and move the cursor.
                return false;
            }
        });

        shoplist = (XRecyclerView) findViewById(R.id.shoplist);//门店
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//设置列表布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoplist.setLayoutManager(layoutManager);
        name = getIntent().getStringExtra("name");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        // The initial search runs with the intent's "name" extra as given, without the blank check
        // that the icon search applies.
        getShopItem(name);
    }

    //按名称搜索门店
    private void getShopItem(String mername) {
        RequestParams rp = new RequestParams();
        rp.put("mername", mername);
        // Only page 1 with ten rows is requested, and no load-more listener is set on this list.
        rp.put("page",1);
        rp.put("pageSize",10);
        HttpUtil httpUtil = HttpUtil.instance(SearchForResultActivity.this);
        httpUtil.post("https://api.example/api/v1/merlist", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showShort(SearchForResultActivity.this, "搜索失败，请检查网络后重试");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The whole reply body is parsed as a JSON array of shops, with no wrapping
                // object.
                List<AllShopListBean> list = JSONArray.parseArray(s, AllShopListBean.class);
                shoplist.setAdapter(new ShopAllAdapter_(SearchForResultActivity.this, list));
                // An empty result hands brand_no_data to the list as its empty view, so that
                // layout shows instead of rows.
                if (list.size() == 0) {
                    shoplist.setEmptyView(brand_no_data);//为列表设置没有数据时的布局
                }
            }
        });
    }
}
