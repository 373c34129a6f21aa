/*
 * Stand-in for Fragmentation's SupportActivity: an AppCompatActivity that routes the back key
 * through onBackPressedSupport() (the visible SupportFragment, then its children, may take it
 * first) and loads and finds root fragments in the support FragmentManager by class name. As the
 * library's action queue does, a back press is handled after what the main thread has queued,
 * and dropped once the activity is going away.
 */
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onBackPressed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
                    onBackPressedSupport();
                }
            }
        });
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
