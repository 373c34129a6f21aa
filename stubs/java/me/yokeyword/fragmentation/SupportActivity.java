/*
 * Stand-in for Fragmentation's SupportActivity: an AppCompatActivity that routes the back key
 * through onBackPressedSupport() (the visible SupportFragment, then its children, may take it
 * first) and loads and finds root fragments in the support FragmentManager by class name.
 */
package me.yokeyword.fragmentation;

import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        super.onBackPressed();
    }

    public void loadRootFragment(@IdRes int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, toFragment, toFragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
