/*
 * Hosts OilCardFragment in the container layout below a toolbar that has a fixed title, a title
 * colour and a back icon. The fragment is loaded only when findFragment finds none, so an activity
 * recreated with its fragment state reuses the restored fragment instead of adding a second one.
 */
package com.belteno.android.app.recharge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;

public class OilCardListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.container)
    FrameLayout container;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_recharge);
        ButterKnife.bind(this);
        // An empty title goes to initToolBar; the visible title is instead set on the toolbar's
        // own TextView just after.
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("加油卡充值");
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.home_tab_text_color));
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        // Skips loading when a restored OilCardFragment is already present.
        if (findFragment(OilCardFragment.class) == null) {
            loadRootFragment(R.id.container, OilCardFragment.newInstance());
        }
    }


    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
