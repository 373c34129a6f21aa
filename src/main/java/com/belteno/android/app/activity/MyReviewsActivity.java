/*
 * Shows the user's reviews on two pages, product comments then merchant comments, switched by two
 * buttons. initView builds the fragment list and the pager, and onClick restyles both buttons and
 * moves the pager. After each pager update, finishUpdate compares the shown page with currenttab;
 * when they differ it calls imageMove and then records the new page. currenttab is the state
 * shared between the adapter and the activity's offset code.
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
import com.belteno.android.app.fragment.MerchantCommentList;
import com.belteno.android.app.fragment.ProductCommentList;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyReviewsActivity extends BaseActivity implements View.OnClickListener{
    private Button tab1, tab2;
    private ProductCommentAdapter adapter;
    private MyViewPager pager;
    private Toolbar toolbar;
    /**
     * Display width in pixels, read once in initView; imageMove divides it into quarters for its
     * offsets.
     */
    int screenWidth;
    private List<Fragment> fragmentList;
    private ProductCommentList productCommentList;
    private MerchantCommentList merchantCommentList;
    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_my_review;
    }

    @Override
    protected void initView() {
        screenWidth=getResources().getDisplayMetrics().widthPixels;
        tab1 = (Button) findViewById(R.id.tab1);
        tab2 = (Button) findViewById(R.id.tab2);
        pager = (MyViewPager) findViewById(R.id.viewpager);
        // Swiping is configured off through MyViewPager, so page changes in this class come from
        // the tab buttons calling changeView.
        pager.setScrollble(false);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("我的点评");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TimeJudgmentUtils.isFastDoubleClick()){
                    onBackPressed();
                }
            }
        });
        fragmentList = new ArrayList<>();
        productCommentList = new ProductCommentList();
        merchantCommentList = new MerchantCommentList();
        fragmentList.add(productCommentList);
        fragmentList.add(merchantCommentList);
        // The adapter reads fragmentList, so the list must be filled before this call. Its order
        // fixes page 0 as products and page 1 as merchants.
        pager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
    }


    @Override
    public void onClick(View v) {
        // Each case gives the chosen button white text on its selected drawable and the other
        // button primary-colour text on its unselected drawable, then switches page. The two
        // buttons use separate drawable pairs.
        switch (v.getId()){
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
     * Index of the last page seen by finishUpdate. It starts at -1, so the first update always
     * differs, whichever page it shows, and triggers imageMove.
     */
    int currenttab = -1;
    /**
     * Builds a horizontal translation from currenttab to moveToTab, each step a quarter of the
     * screen width. With screenWidth 1080 a step is 270 pixels: tab 0 to tab 1 gives 0 to 270, and
     * the first call, with currenttab at -1, gives -270 to 0.
     */
    private void imageMove(int moveToTab) {
        int startPosition = 0;
        int movetoPosition = 0;
        //移动的起始位置 * currentindex （当前子View）
        startPosition = (currenttab * (screenWidth/4));
        //移动到的位置  tag (即将移到的未知) * width 即指子View的距离
        movetoPosition= moveToTab*(screenWidth/4);
        //平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(startPosition,  movetoPosition,0, 0);
        //动画终止时停留在最后一帧，不然会回到没有执行前的状态
        translateAnimation.setFillAfter(true);
        //动画持续时间 毫秒
        translateAnimation.setDuration(200);
    }
    private void changeView(int desTab) {
        pager.setCurrentItem(desTab, true);
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // finishUpdate runs after the pager completes a round of page changes, so this reads
            // the settled current item.
            int currentItem = pager.getCurrentItem();
            if (currentItem == currenttab) {
                //无意义
            } else {
                //current tab 不等于 当前 Item
                //执行滚动条动画
                imageMove(pager.getCurrentItem());
                //同步当前指标
                currenttab = pager.getCurrentItem();

            }
        }
    }
}
