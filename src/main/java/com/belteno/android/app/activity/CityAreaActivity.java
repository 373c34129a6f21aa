/*
 * Lets the user pick an area from a list fetched from the server and hands the choice back to the
 * calling screen. getData posts to the area endpoint with OkHttpUtils and parses the response into
 * ChooseCityBean objects kept in the datas field. Those objects are shown through
 * ChooseCityAreaAdapter. A tap returns the tapped item's datadictionaryName as an Intent extra
 * with result code 1 and then finishes. A failed request only shows a toast, leaving the list
 * without an adapter.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.ChooseCityAreaAdapter;
import com.belteno.android.app.bean.ChooseCityBean;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class CityAreaActivity extends BaseActivity {
    private ListView listView;
    /**
     * Assigned only in onResponse. The item click listener indexes it by the tapped position, so
     * it must be the same list that was given to the adapter.
     */
    List<ChooseCityBean>datas;
    private Toolbar toolbar;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_city_area;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.area);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("选择地址");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //防止短时间内多次点击
                if (TimeJudgmentUtils.isFastDoubleClick()){
                    return;
                }
                onBackPressed();
            }
        });


    }

    @Override
    protected void getData() {
        String url="http://shop.example/api/v1/area";
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(CityAreaActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                         // The whole response body is parsed as a JSON array, with each element
                         // mapped onto one ChooseCityBean.
                         datas = JSONArray.parseArray(response, ChooseCityBean.class);


                        listView.setAdapter(new ChooseCityAreaAdapter(CityAreaActivity.this,datas));
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent=new Intent(CityAreaActivity.this,UserAddressActivity.class);
                                intent.putExtra("datadictionaryName",datas.get(position).getDatadictionaryName());
                                // Result code 1 is used rather than RESULT_OK, which is -1, so the
                                // caller must check for 1 to read the extra. setResult delivers
                                // only the Intent's extras; the UserAddressActivity class set on
                                // it plays no part in that.
                                setResult(1,intent);
                                finish();
                            }
                        });
                    }
                });
    }
}
