/*
 * Shows a list of cities fetched from the server and returns the tapped one to the caller.
 * getData, run by the base class, posts to the cities endpoint and flattens the response into
 * list. The AddressAdapter and the item click handler are built inside the response callback, so
 * nothing is listed until a response arrives. A tap sends the city's areaName back as the "name"
 * extra with result code 1 and closes the screen.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.AddressAdapter;
import com.belteno.android.app.pinyinsort.SideBar;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends BaseActivity {

    private ListView mListView;
    private Toolbar toolbar;
    private SideBar sidrbar;
    private AddressAdapter addressAdapter;
    /**
     * Both lists are filled by the response callback and never cleared, so each response appends
     * to them.
     */
    List<JSONObject> list = new ArrayList<>();
    List<String> areaLetters = new ArrayList<>();

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findViewById(R.id.address);
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("城市");
        toolbar.setTitleTextColor(Color.BLACK);
        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TimeJudgmentUtils.isFastDoubleClick())
                    onBackPressed();
            }
        });
    }

    @Override
    protected void getData() {
        OkHttpUtils.post()
                .url("http://app-server.example/api/v1/cities")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // The response is an object whose every value is an array of city
                            // objects. For example, {A:[x,y],B:[z]} yields list entries x, y, z in
                            // key iteration order.
                            Iterator<String> it = json.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                json.getString(key);
                                JSONArray jsonArray = json.getJSONArray(key);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    list.add(jsonobject);
                                }
                            }
                            // Collects one areaLetter per city, in the same order as list. A city
                            // without that key throws and ends the loop, but letters already added
                            // stay.
                            for (int j = 0; j < list.size(); j++) {
                                String areaLetter = list.get(j).getString("areaLetter");
                                areaLetters.add(areaLetter);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // The adapter is built even after a parse exception, so it shows whatever
                        // entries were added before the failure.
                        addressAdapter = new AddressAdapter(AddressActivity.this, list);
                        mListView.setAdapter(addressAdapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    Intent intent = new Intent(AddressActivity.this, MainActivity.class);
                                    // The tapped item is read back from the adapter by position. A
                                    // missing areaName throws JSONException, which is printed, and
                                    // the screen stays open without setting a result.
                                    String s = ((JSONObject) addressAdapter.getItem(position)).getString("areaName");
                                    intent.putExtra("name", s);
                                    setResult(1, intent);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });
    }
}
