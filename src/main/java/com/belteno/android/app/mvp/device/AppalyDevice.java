/*
 * Screen for the main device's details. It loads its layout, binds the title, device number,
 * content and submit views, and sets up a toolbar with its title text. setPresenter stores
 * nothing.
 */
package com.belteno.android.app.mvp.device;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;

public class AppalyDevice extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.device_number)
    TextView deviceNumber;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appaly_device);
        // Binding must come after setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        initToolBar(toolbar,true,"");
        toolbarTitle.setText("主设备管理");
    }
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
