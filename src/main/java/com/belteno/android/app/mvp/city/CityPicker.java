/*
 * A single shared builder that shows the city picker dialog. Callers chain setFragmentManager,
 * setOpenCity and, if they want, setTargetFragment on the one instance, then call show. show
 * removes any picker already shown under the same tag and opens a fresh CityPickerDialogFragment
 * built from the stored data. Settings stay in the singleton between calls, so a target fragment
 * or data set earlier is reused by later shows unless it is set again.
 */
package com.belteno.android.app.mvp.city;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belteno.android.app.mvp.city.choosecity.vo.OpenCityVo;

public class CityPicker {

    private static final String TAG = "CityPicker";
    private static CityPicker mInstance;
    private FragmentManager mFragmentManager;
    private OpenCityVo datas;
    private Fragment mTargetFragment;
    private boolean insertDb;

    private CityPicker() {
    }

    public static CityPicker getInstance() {
                // The first check skips locking once the instance exists. The second check, inside
                // the lock, stops two threads that both saw null from each creating an instance.
                if (mInstance == null) {
                    synchronized (CityPicker.class) {
                        if (mInstance == null) {
                            mInstance = new CityPicker();
                        }
                    }
                }
        return mInstance;
    }
    public CityPicker setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
        return this;
    }

    public CityPicker setOpenCity(OpenCityVo dataLists, boolean useDb) {
        datas = dataLists;
        insertDb = useDb;
        return this;
    }

    public CityPicker setTargetFragment(Fragment targetFragment) {
        mTargetFragment = targetFragment;
        return this;
    }

    public void show() {
        // Without a manager there is nowhere to show the dialog, so show fails at once instead of
        // later with a null dereference.
        if (mFragmentManager == null) {
            throw new UnsupportedOperationException("CityPicker：method setFragmentManager() must be called.");
        }

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment prev = mFragmentManager.findFragmentByTag(TAG);
        // The removal is committed in its own transaction. A committed transaction cannot be
        // reused, so a new one is begun for adding the new dialog.
        if (prev != null) {
            ft.remove(prev).commit();
            ft = mFragmentManager.beginTransaction();
        }

        // Putting the dialog on the back stack lets the back button pop it.
        ft.addToBackStack(null);

        CityPickerDialogFragment cityPickerFragment = CityPickerDialogFragment.newInstance(datas, insertDb);

        if (mTargetFragment != null) {
            // Request code 0 is passed with the target, so the dialog can hand its result back to
            // that fragment.
            cityPickerFragment.setTargetFragment(mTargetFragment, 0);
        }

        cityPickerFragment.show(ft, TAG);
    }
}
