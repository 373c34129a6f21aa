/*
 * Fixes the setup order for screens: onCreate sets the subclass's layout, then calls initView to
 * bind views, then getData, which does nothing unless a subclass overrides it.
 */
package com.belteno.android.app.activity.Base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setRecourseLayoutId());
        initView();
        getData();
    }

    protected abstract int setRecourseLayoutId();

    protected abstract void initView();

    protected void getData() {
    }
}
