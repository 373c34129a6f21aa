/*
 * Shows the app's about screen: a toolbar with a back arrow and a title, and a label holding the
 * installed version name read from the package manager. initView, called by the base class, sets
 * up both, and getVersionName supplies the label text.
 */
package com.belteno.android.app.activity;

import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.util.TimeJudgmentUtils;

public class AboutActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView versionName;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        versionName = (TextView) findViewById(R.id.versionName);
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("关于我们");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-double-click check ignores a tap that follows the previous one too
                // closely, so back is not triggered twice.
                if(!TimeJudgmentUtils.isFastDoubleClick())
                    onBackPressed();
            }
        });
        versionName.setText("版本：" + getVersionName());
    }



    /**
     * Looks up this app's own package with flags 0. If the lookup throws, the stack trace is
     * printed and null is returned.
     */
    private String getVersionName(){
        String versionName = null;
        try {
            String pkName = this.getPackageName();
             versionName = this.getPackageManager().getPackageInfo(pkName,0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
