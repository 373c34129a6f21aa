/*
 * Shows a screen that holds only a toolbar. onCreate inflates the layout, binds the views, sets a
 * back icon and writes the title. No presenter is used, so setPresenter ignores its argument.
 */
package com.belteno.android.app.mvp.mine.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;

public class MessageSetting extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;

    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_setting);
        // Binding must follow setContentView so the views exist; until then the annotated fields
        // are null.
        ButterKnife.bind(this);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("消息设置");

    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
