/*
 * Switches one container in the host activity among tab fragments when one of the first four
 * children of a RadioGroup is clicked. The constructor shows fragment 0 and registers the
 * listeners. onClick maps the clicked id to an index and swaps the tab icons, then startFragment
 * adds the fragment if needed before showTab shows it and hides the rest. currentTab is the shared
 * state: obtainFragmentTransaction reads it to pick the slide direction, and showTab overwrites it
 * last, so the direction always compares against the tab being left.
 */
package com.belteno.android.app.mvp.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belteno.android.app.R;
import com.belteno.android.app.bus.HomeEvent;
import com.mcxiaoke.bus.Bus;

import java.util.List;

public class FragmentTabAdapter implements View.OnClickListener {

    private List<Fragment> fragments;//要显示的fragment集合
    private RadioGroup rgs;//切换的按钮
    private FragmentActivity fragmentActivity;//切换的activity
    private int fragmentContentId;//显示fragment的区域资源
    private int currentTab;//当前显示的fragment的索引值

    FragmentTransaction ft;

    Fragment fragment;
    int index;

    int before;

    /**
     * Icons drawn on top of each tab: un_checked_draw[i] for tabs that are not selected and
     * checked_draw[i] for the selected one, so both arrays need four entries in tab order.
     */
    int[] un_checked_draw = {R.mipmap.ic_jszb_home, R.mipmap.ic_jszb_nearby, R.mipmap.ic_jszb_order, R.mipmap.ic_jszb_mine};
    int[] checked_draw = {R.mipmap.ic_jszb_home_n, R.mipmap.ic_jszb_nearby_n, R.mipmap.ic_jszb_order_n, R.mipmap.ic_jszb_mine_n};


    public FragmentTabAdapter(FragmentActivity fragmentActivity,
                              List<Fragment> fragments,
                              int fragmentContentId,
                              RadioGroup rgs) {

        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        currentTab = 0;

        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager()
                .beginTransaction();

        // Only the first fragment is added here; each other one is added to the container the
        // first time startFragment selects it.
        transaction.add(fragmentContentId, fragments.get(0));
        transaction.commit();
        setCheckedDrawTop(0);

        // Exactly four children get listeners, so the RadioGroup needs at least four, and a fifth
        // fragment in the list has no tab of its own.
        for (int i = 0; i < 4; i++) {
            rgs.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        index = getIndex(view.getId());

        // Posted before the same-tab check, so tapping the home tab while it is already showing
        // still sends a HomeEvent.
        if (index == 0) {
            Bus.getDefault().post(new HomeEvent());
        }

        before = index;

        if (currentTab == index) {
            return;
        }

        fragment = fragments.get(index);
        // Must run before startFragment, because showTab changes currentTab and getCurrentFragment
        // would then return the incoming fragment instead of the outgoing one.
        getCurrentFragment().onPause(); // 跳出当前的 一定要先暂停
        setCheckedDrawTop(index);
        startFragment(index);
    }


    /**
     * Any index outside 0 to 3 leaves all four tabs with the unselected icon.
     */
    public void setCheckedDrawTop(int index) {
        for (int i = 0; i < 4; i++) {
            RadioButton tab = (RadioButton) rgs.getChildAt(i);
            if (i == index) {
                tab.setCompoundDrawablesWithIntrinsicBounds(null, fragmentActivity.getResources().getDrawable(checked_draw[i]), null, null);
            } else {
                tab.setCompoundDrawablesWithIntrinsicBounds(null, fragmentActivity.getResources().getDrawable(un_checked_draw[i]), null, null);
            }
        }
    }

    /**
     * The transaction is obtained before showTab so its animation compares against the old tab; it
     * carries only the add and is committed after showTab's own per-fragment transactions.
     */
    public void startFragment(int index) {

        FragmentTransaction ft = obtainFragmentTransaction(index);

        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            fragment.onResume(); //再重新开始
        } else {
            ft.add(fragmentContentId, fragment);
        }

        showTab(index); // 显示目标tab
        ft.commit();
    }

    /**
     * Its add transaction has no custom animation and tolerates state loss, but showTab still uses
     * animated transactions for show and hide.
     */
    public void startFragmentNoAnim(int index) {
        Fragment fragment = fragments.get(index);

        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
                .beginTransaction();

        if (fragment.isAdded()) {
            fragment.onResume(); //再重新开始
        } else {
            ft.add(fragmentContentId, fragment);
        }

        showTab(index); // 显示目标tab
        ft.commitAllowingStateLoss();
    }

    /**
     * Expects a fifth fragment at index 4: it is removed from the fragment manager if added, then
     * dropped from the list so later showTab loops skip it, and tab 2 is shown. With four or fewer
     * fragments, fragments.get(4) throws.
     */
    public void startContactFragment() {
        Fragment fragment = fragments.get(4);

        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
                .beginTransaction();

        if (fragment.isAdded()) {
            ft.remove(fragment);
        }

        ft.commitAllowingStateLoss();

        fragments.remove(4);

        startFragment(2);
    }

    public void startFragmentViewid(int id) {
        int index = getIndex(id);
        // Goes through onClick, so the icons, the HomeEvent and the fragment switch behave as for
        // a real tap; unrecognized ids land on tab 2.
        rgs.getChildAt(index).performClick();
    }

    /**
     * 切换tab
     */
    public void showTab(int idx) {
        // Covers every fragment in the list with one committed transaction each, whereas
        // showTabNoAnim touches only the first four.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = obtainFragmentTransaction(idx);
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentTab = idx; // 更新目标tab为当前tab
    }

    public void showTabNoAnim(int idx) {
        for (int i = 0; i < 4; i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
                    .beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentTab = idx; // 更新目标tab为当前tab
    }

    /**
     * 获取一个带动画的FragmentTransaction
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        // Moving to a higher index slides one way and anything else the other way: going from tab
        // 1 to tab 3 takes slide_left, and going from 3 to 0, or re-showing the same tab, takes
        // slide_right.
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
                .beginTransaction();
        // 设置切换动画
        if (index > currentTab) {
            ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        return ft;
    }


    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    private int getIndex(int id) {

        switch (id) {
            case R.id.tab_home:
                return 0;
            case R.id.tab_find:
                return 1;
            case R.id.tab_community:
                return 2;
            case R.id.tab_mine:
                return 3;
            // Unknown ids fall back to index 2.
            default:
                return 2;
        }

    }
}
