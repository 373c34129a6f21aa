/*
 * Stand-in for Fragmentation's SupportFragment: a support Fragment that reports when it becomes
 * visible to the user (resumed, not hidden, user-visible, inside a visible parent) through
 * onSupportVisible(), runs onLazyInitView() before the first such call on each view, takes back
 * presses through onBackPressedSupport(), and loads or replaces fragments through the support
 * FragmentManager, tagged with their class name so findFragment() finds them.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment {

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && shouldBeVisible());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && shouldBeVisible());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        supportVisible = false;
        lazyInitDone = false;
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(@IdRes int containerId, SupportFragment toFragment) {
        getChildFragmentManager().beginTransaction()
                .replace(containerId, toFragment, toFragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    public void replaceFragment(SupportFragment toFragment, boolean addToBackStack) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(getId(), toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        Fragment found = getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
        if (found == null && getFragmentManager() != null) {
            found = getFragmentManager().findFragmentByTag(fragmentClass.getName());
        }
        return (T) found;
    }

    private boolean shouldBeVisible() {
        if (!isAdded() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (supportVisible == visible) {
            return;
        }
        supportVisible = visible;
        // Only turning visible calls back here, and turning invisible just clears the flag,
        // whereas the library also calls onSupportInvisible() when the fragment leaves the user's
        // view.
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment supportChild = (SupportFragment) child;
                supportChild.dispatchSupportVisible(visible && supportChild.shouldBeVisible());
            }
        }
    }

    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).supportVisible) {
                SupportFragment top = (SupportFragment) fragment;
                FragmentManager children = top.getChildFragmentManager();
                if (dispatchBackPressed(children) || top.onBackPressedSupport()) {
                    return true;
                }
                if (children.getBackStackEntryCount() > 0) {
                    children.popBackStack();
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
