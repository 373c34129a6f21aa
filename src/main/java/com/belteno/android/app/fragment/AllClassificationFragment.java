/*
 * Fetches the category tree with a single POST and shows it in a list through
 * ClassificationAdapter. initView looks up the list view. getData's response callback parses the
 * body into Parent objects and attaches a newly built adapter, so the list view must already be
 * found when the response arrives.
 */
package com.belteno.android.app.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ClassificationAdapter;
import com.belteno.android.app.bean.Parent;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class AllClassificationFragment extends BaseFragment {

    private ListView mListView;
    List<Parent> parent;
    private ClassificationAdapter adapter;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_allcalssification;
    }

    @Override
    protected void initView() {
        // The view is found under the expandable_listView id but is used as a plain ListView.
        mListView = (ListView)getContentView(). findViewById(R.id.expandable_listView);
    }

    @Override
    protected void getData() {
        super.getData();

        // The body is expected to be a top-level JSON array of Parent objects. An error leaves the
        // list without an adapter and shows a short message.
        OkHttpUtils.post()
                .url("https://shop.example/api/v1/fl")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getMContext(), "分类加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Each response replaces parent and the adapter outright, so a repeated
                        // getData shows only the newest data.
                        parent = JSONArray.parseArray(response, Parent.class);
                        adapter = new ClassificationAdapter(getMContext(), parent);
                        mListView.setAdapter(adapter);
                    }
                });
    }

}
