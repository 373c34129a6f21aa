/*
 * Hosts two pages, all categories and all brands, in a MyViewPager and switches between them with
 * two buttons. initView builds both fragments once and hands them to a FragmentStatePagerAdapter.
 * onClick restyles the buttons and moves the pager through changeView. After each pager update,
 * the adapter's finishUpdate compares the current page with currenttab; when it changed, it
 * computes indicator offsets in imageMove and records the new tab.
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
import com.belteno.android.app.fragment.AllBrandFragment;
import com.belteno.android.app.fragment.AllClassificationFragment;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class AllClassificationActivity extends BaseActivity implements View.OnClickListener {

    private Button allClassification;
    private Button allBrand;
    private MyViewPager viewPager;
    private List<Fragment>fragmentList;
    private Toolbar toolbar;
    AllClassificationFragment allClassificationFragment;
    AllBrandFragment allBrandFragment;
    int screenWidth;
    /**
     * Starts at -1 so the first finishUpdate, with page 0 current, counts as a change.
     */
    int currenttab=-1;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    protected void initView() {
        screenWidth=getResources().getDisplayMetrics().widthPixels;
        allClassification = ((Button) findViewById(R.id.all_classification));
        allBrand = ((Button) findViewById(R.id.all_brand));
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TimeJudgmentUtils.isFastDoubleClick())
                    onBackPressed();
            }
        });
        allClassification.setOnClickListener(this);
        allBrand.setOnClickListener(this);
        toolbar.setTitle("分类");
        viewPager = ((MyViewPager) findViewById(R.id.viewpager));
        // The pager is given setScrollble(false). Within this class, pages change only through
        // changeView.
        viewPager.setScrollble(false);
        fragmentList =new ArrayList<Fragment>();
        allClassificationFragment = new AllClassificationFragment();
        allBrandFragment = new AllBrandFragment();
        // List order sets the page indexes: 0 is the category fragment and 1 the brand fragment,
        // matching the numbers passed to changeView.
        fragmentList.add(allClassificationFragment);
        fragmentList.add(allBrandFragment);
        MyFrageStatePagerAdapter myFragment = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myFragment);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.all_classification:
                // The chosen button gets the button_classification background and black text. The
                // other gets the button_brand background with button_classification text, so the
                // two styles swap on each tap.
                allBrand.setBackgroundColor(getResources().getColor(R.color.button_brand));
                allBrand.setTextColor(getResources().getColor(R.color.button_classification));
                allClassification.setBackgroundColor(getResources().getColor(R.color.button_classification));
                allClassification.setTextColor(Color.BLACK);
                changeView(0);
                break;
            case R.id.all_brand:
                allClassification.setBackgroundColor(getResources().getColor(R.color.button_brand));
                allClassification.setTextColor(getResources().getColor(R.color.button_classification));
                allBrand.setBackgroundColor(getResources().getColor(R.color.button_classification));
                allBrand.setTextColor(Color.BLACK);
                changeView(1);
                break;
            default:
                break;
        }
    }

    private void imageMove(int moveToTab) {
        // Each tab is a quarter of the screen width, using integer division. On a 1080-pixel
        // screen, moving from tab 0 to 1 gives offsets 0 and 270, and the first move from -1 to 0
        // starts at -270.
        int startPosition = currenttab*(screenWidth/4);
        int movetoPosition = moveToTab*(screenWidth/4);
        TranslateAnimation translateAnimation = new TranslateAnimation(startPosition, movetoPosition, 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);


    }
    private void changeView(int desTab){
        // Passing true requests a smooth scroll to the page.
        viewPager.setCurrentItem(desTab,true);
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initView rather than creating new fragments on each
            // call.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // finishUpdate runs after every pager transaction, so this check limits imageMove to
            // real page changes. currenttab is updated only after the move, so imageMove still
            // reads the old tab as its start.
            int currentItem = viewPager.getCurrentItem();
            if(currentItem!=currenttab){
                imageMove(viewPager.getCurrentItem());
                currenttab=viewPager.getCurrentItem();
            }
        }
    }
}
