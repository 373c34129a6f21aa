/*
 * Shows two collection lists, products and merchants, as pages of a ViewPager switched by two tab
 * buttons. initView builds both fragments in a fixed order and hands them to
 * MyFrageStatePagerAdapter. onClick restyles the button pair and moves the pager to the matching
 * index. After each pager update, the adapter's finishUpdate compares the current page with
 * currenttab; on a change it calls imageMove and records the new page.
 */
package com.belteno.android.app.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.ProductCommentAdapter;
import com.belteno.android.app.fragment.UserMerchantCollectList;
import com.belteno.android.app.fragment.UserProductCollectList;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements View.OnClickListener{
    private Button tab1;
    private Button tab2;
    /**
     * Width in pixels. imageMove divides it by four to get the offset per tab.
     */
    int screenWidth;//屏幕宽度

    private MyViewPager pager;//ViewPager
    private List<Fragment>fragmentList;//Fragment集合

    UserProductCollectList userProductCollectList;
    UserMerchantCollectList userMerchantCollectList;
    private Toolbar toolbar;
    private ProductCommentAdapter adapter;

    /**
     * Starts at -1, so the first finishUpdate always sees a change and records the initial page.
     */
    int currenttab = -1;//当前移动的tab

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        tab1= (Button) findViewById(R.id.tab1);
        tab2= (Button) findViewById(R.id.tab2);
        pager= (MyViewPager) findViewById(R.id.viewpager);
        pager.setScrollble(false);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("我的收藏");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //防止短时间内多次点击
                if (TimeJudgmentUtils.isFastDoubleClick()) {
                    return;
                }
                onBackPressed();
            }
        });
        // The order of the adds sets the page index: tab1's changeView(0) shows the product list
        // and tab2's changeView(1) shows the merchant list.
        fragmentList = new ArrayList();

        userProductCollectList = new UserProductCollectList();
        userMerchantCollectList = new UserMerchantCollectList();

        fragmentList.add(userProductCollectList);
        fragmentList.add(userMerchantCollectList);

        pager.setAdapter(new CollectActivity.MyFrageStatePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case uses its own drawable pair: select_button with select_button_1, or
            // select_button_3 with select_button_4. The tapped button gets white text and the
            // other gets the primary color.
            case R.id.tab1:
                tab1.setBackgroundResource(R.drawable.select_button);
                tab1.setTextColor(Color.WHITE);
                tab2.setBackgroundResource(R.drawable.select_button_1);
                tab2.setTextColor(getResources().getColor(R.color.colorPrimary));
                changeView(0);
                break;
            case R.id.tab2:
                tab2.setBackgroundResource(R.drawable.select_button_3);
                tab2.setTextColor(Color.WHITE);
                tab1.setBackgroundResource(R.drawable.select_button_4);
                tab1.setTextColor(getResources().getColor(R.color.colorPrimary));
                changeView(1);
                break;
        }
    }

    /**
     * 上面指示
     * @param moveToTab
     */
    private void imageMove(int moveToTab) {
        // Offsets are tab index times a quarter of the screen width. On a 1080 px screen, a move
        // from tab 0 to tab 1 runs from 0 to 270. The first call, while currenttab is still -1,
        // starts at -270.
        int startPosition = currenttab * (screenWidth / 4);
        int movetoPosition = moveToTab * (screenWidth / 4);

        TranslateAnimation translateAnimation = new TranslateAnimation(startPosition, movetoPosition, 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
    }

    /**
     * viewpager
     * @param desTab
     */
    private void changeView(int desTab) {
        // Passing true requests a smooth scroll. Both tab buttons switch pages only through this
        // method.
        pager.setCurrentItem(desTab, true);
    }
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments created in initView rather than new ones, so each index always
            // maps to the instance held in the activity's fields.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Runs on every pager update, after the super call completes the fragment transaction. The
         * currenttab check limits imageMove to actual page changes.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            int currentItem = pager.getCurrentItem();
            if (currentItem != currenttab) {
                // 不同
                imageMove(pager.getCurrentItem());
                currenttab = pager.getCurrentItem();
            }
        }
    }
}
