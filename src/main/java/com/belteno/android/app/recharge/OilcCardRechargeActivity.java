/*
 * Hosts the oil-card recharge screen. onCreate inflates the layout, binds the toolbar and
 * container views, sets the title, title color and back icon, and puts an OilRechargeFragment into
 * the container.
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

public class OilcCardRechargeActivity extends BaseActivity {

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
        // Binding must come after setContentView, because each bound view is looked up in the
        // inflated layout and a missing view makes the lookup throw.
        ButterKnife.bind(this);
        initToolBar(toolbar, true,"");
        toolbarTitle.setText("加油卡充值");
        toolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.home_tab_text_color));
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // A fragment is loaded only when none is found, so a screen that already holds one does
        // not get a second copy.
        if (findFragment(OilRechargeFragment.class) == null) {
            loadRootFragment(
                    R.id.container, OilRechargeFragment.newInstance());
        }

    }

    /**
     * Left empty because this screen keeps no presenter.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

}
