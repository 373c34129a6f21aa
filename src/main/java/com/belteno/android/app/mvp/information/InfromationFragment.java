/*
 * Shows a tab strip above a ViewPager with six pages, each an ArticleIndexFrgament told which
 * category to load through a "types" argument. initData creates the pager adapter on the child
 * fragment manager, sets it on the pager, and only then links the tabs, which read the page count
 * and titles from that adapter. The loading and presenter callbacks do nothing.
 */
package com.belteno.android.app.mvp.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseMainFragment;

import java.util.Arrays;
import java.util.List;

public class InfromationFragment extends BaseMainFragment {


  @BindView(R.id.tabs)
  SlidingTabLayout tabs;
  @BindView(R.id.viewpager)
  ViewPager pager;


  private MyPagerAdapter adapter;
  /**
   * Category value per page, indexed by position in getItem; it must stay as long as mTitles or a
   * page will index past its end.
   */
  private String[] types = {"1", "2", "3", "4", "5", "6"};

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .init();
  }

  @Override
  protected void initData() {
    super.initData();
    // The child fragment manager makes the page fragments belong to this fragment rather than to
    // the activity.
    adapter = new MyPagerAdapter(getChildFragmentManager());
    pager.setAdapter(adapter);
    tabs.setViewPager(pager);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.fragment_one_category;
  }


  @Override
  public void showLoadding() {

  }

  @Override
  public void hiddenLoadding() {

  }

  @Override
  public void setPresenter(@NonNull Object presenter) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  private class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles; their count sets getCount, so these six entries give six pages.
     */
    List<String> mTitles = Arrays.asList("全部", "美食", "酒店", "生活", "旅游", "定制");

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
      // Called when a page's fragment does not yet exist; for example, position 2 gets a fragment
      // whose "types" argument is "3".
      ArticleIndexFrgament frgament = new ArticleIndexFrgament();
      Bundle bundle = new Bundle();
      bundle.putString("types", types[position]);
      frgament.setArguments(bundle);
      return frgament;
    }
  }
}
