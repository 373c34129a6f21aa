/*
 * Shows the points-exchange screen: two coupon fragments in a ViewPager with a tab strip, and a
 * toolbar with a back button and a "记录" item that opens MessageActivity. TITLES and list share
 * index order, so both must change together.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gxz.PagerSlidingTabStrip;
import com.belteno.android.app.R;
import com.belteno.android.app.fragment.CashCouponFragment;
import com.belteno.android.app.fragment.FullCutCoupons;
import com.belteno.android.app.util.TimeJudgmentUtils;

import java.util.ArrayList;
import java.util.List;

public class PointExagneActivity extends AppCompatActivity{

private Toolbar toolbar;
	private MyPagerAdapter adapter;
	private PagerSlidingTabStrip tabs;
	/**
	 * Indexed by MyPagerAdapter.getItem, while the page count comes from TITLES.length, so both
	 * must keep the same length.
	 */
	private List<Fragment> list = new ArrayList<>();
	private final String[] TITLES = { "满减优惠券", "现金优惠券" };
	private MenuItem menu_draft;
	private ViewPager pager;
	/**
	 * Math.random() * 100000 gives a value in [0, 100000); after the cast and negation the id lies
	 * between -99999 and 0, and the click listener matches on it.
	 */
	private int menuItemId =-(int) (Math.random() * 100000);
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		initView();
	}

	private void initView() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.mipmap.ic_back);
		toolbar.setTitle("积分兑换");
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!TimeJudgmentUtils.isFastDoubleClick()){
					onBackPressed();
				}

			}
		});
		list.add(new FullCutCoupons());
		list.add(new CashCouponFragment());
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager_coupons);
		pager.setCurrentItem(0);
		pager.setAdapter(adapter);
		// The tab strip reads page titles from the pager's adapter, so the adapter must be set
		// first.
		tabs.setViewPager(pager);
		// Registered after setSupportActionBar, which installs its own menu listener on the
		// toolbar.
		toolbar.setOnMenuItemClickListener(onMenuItemClick);
	}

	//添加Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first keeps a rebuild of the options menu from adding a second "记录" item.
		menu.clear();
		menu_draft = menu.add(Menu.NONE, menuItemId,Menu.NONE, "记录");
		menu_draft.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);//始终显示在Toolbar上
		return super.onCreateOptionsMenu(menu);
	}

	private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
		// True is returned for every item, so all menu clicks count as handled even when the id
		// does not match.
		if(menuItem.getItemId() == menuItemId){
			Intent intent = new Intent(PointExagneActivity.this,MessageActivity.class);//记录
			intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
			return true;
		}
	};

	/**
	 * Hands out the fragments built in initView instead of creating new ones, and uses TITLES for
	 * the tab labels.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}
	}
}
