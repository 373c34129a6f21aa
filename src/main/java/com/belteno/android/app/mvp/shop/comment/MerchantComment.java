/*
 * Shows a shop's comments in three tabs, each tab title carrying its total count. onCreate starts
 * a chain of three requests to the comment endpoint, one per comment type. Each successful
 * response records its totalRecords and starts the next request, and only the last one builds the
 * titles and attaches the pager. Each tab is a MerchantCommentFragment that loads its own pages
 * for the shop id and type.
 */
package com.belteno.android.app.mvp.shop.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantComment extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String[] commentTypes={"0","1","2"};//0全部。1带图。2评价低
    /**
     * Filled only by initData, in the same order as commentTypes, so pager position n maps to
     * commentTypes[n].
     */
    private List<String> mTitles=new ArrayList<>();
    private String shopid;
    /**
     * Each count is taken from the totalRecords of that type's first page. They are read only
     * after all three responses have arrived.
     */
    private int allCount,countWithImage,lowCount;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_comment2);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("评价");
        // The shop id comes from the "shopid" extra. It is sent with every request here and passed
        // to each tab fragment.
        shopid=getIntent().getStringExtra("shopid");
        // Starts the count chain with type 0. The tabs appear only after type 2 answers.
        getData(1,commentTypes[0]);

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
    }

    /**
     * Runs once, at the end of the chain. Calling it again would append three more titles, because
     * mTitles is never cleared.
     */
    private void initData() {
        mTitles.add("全部("+allCount+")");
        mTitles.add("带图("+countWithImage+")");
        mTitles.add("评价低("+lowCount+")");
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tab.setViewPager(viewpager);


    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    private void getData(final int page, final String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("currentPage", page);
        map.put("type",type);
        // A response whose success flag is false, or any failure, ends the chain, so the tabs are
        // never built. A failure also shows a toast.
        RetrofitManager.getInstance().post("comment/getshopcomments", map, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getBoolean("success")) {
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    switch (type){
                        case "0":
                            // Page 1 of each type is enough, because only totalRecords is read
                            // here.
                            getData(1,commentTypes[1]);
                            allCount=result.getInteger("totalRecords");
                            break;
                            case "1":
                                getData(1,commentTypes[2]);
                                countWithImage=result.getInteger("totalRecords");
                                break;
                                case "2":
                                    lowCount=result.getInteger("totalRecords");
                                    // All three counts are set by this point, so the titles can be
                                    // built.
                                    initData();
                                    break;
                    }

                    }

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                Toast.makeText(MerchantComment.this, "评价加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when the fragment manager holds none for
            // that position, so each tab's fragment is normally created once and then kept.
            MerchantCommentFragment fragment = new MerchantCommentFragment();
            Bundle bundle = new Bundle();
            // The type goes under the key "orderStatus", which the fragment reads back to choose
            // which comments to load.
            bundle.putString("orderStatus", commentTypes[position]);
            bundle.putString("shopid",shopid);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
