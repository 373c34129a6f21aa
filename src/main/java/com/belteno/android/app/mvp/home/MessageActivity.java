/*
 * Shows the message centre: a titled toolbar above a pager of message lists with a tab strip. The
 * two arrays are paired by index, each title with the message type given to the page at the same
 * position, so they must stay equal in length and order.
 */
package com.belteno.android.app.mvp.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.adapter.MessageAdapter;

import java.util.Arrays;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    private MessageAdapter adapter;
    private int page = 1;
    private String[] messageTypes = new String[]{"", "6", "3", "2", "0", "4", "5"};

    private String[] messageTitles = new String[]{"全部", "精品推送", "订单消息", "黑卡管家", "系统通知", "业务通知", "商户审核"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("消息");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Views are bound before this point, so the adapter can be built and attached.
        adapter = new MessageAdapter(getSupportFragmentManager(), Arrays.asList(messageTitles), Arrays.asList(messageTypes));
        viewpager.setAdapter(adapter);
        // setViewPager follows setAdapter because the strip builds its tabs from the pager's
        // adapter.
        tab.setViewPager(viewpager);
    }


    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

}
