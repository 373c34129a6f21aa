/*
 * Shows the success screen after a donation: onCreate sets the layout, binds the views and sets
 * the toolbar title and back icon, and the love-bank button opens LoveBankActivity. The screen
 * uses no presenter.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;

//捐赠成功显示结果页面
public class CharitableResult extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.into_love_bank)
    RadiusTextView intoLoveBank;
    @BindView(R.id.love_result)
    TextView loveResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charitable_result);
        ButterKnife.bind(this);
        // The toolbar gets an empty title because the visible title comes from the separate
        // toolbarTitle view set on the next line.
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("捐赠成功");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
    }


    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Wired through the binding class, which routes clicks on into_love_bank here through a
     * debouncing listener.
     */
    @OnClick(R.id.into_love_bank)
    public void onViewClicked() {

        Intent intent = new Intent(this, LoveBankActivity.class);
        startActivity(intent);
    }
}
