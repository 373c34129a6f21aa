/*
 * Shows a fixed after-sales screen whose toolbar reads 申请售后, with a contact dialog reached through
 * the contract_service button. onCreate must bind the views and build the dialog before any tap
 * reaches onViewClicked.
 */
package com.belteno.android.app.mvp.mine.order.refund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.BottomContractServiceDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.util.VipPlus;

public class RefundOrderActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.contract_service)
    TextView contractService;

    private BottomContractServiceDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        ButterKnife.bind(this);
        initToolBar(toolbar,true,"");
        toolbarTitle.setText("申请售后");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The dialog is created once and reused, so repeated taps show the same instance rather
        // than building new ones.
        dialog = new BottomContractServiceDialog(this, VipPlus.getUserPlus(),false);
        // A getUserPlus() value above zero labels the button 联系管家; zero or below gives 联系客服.
        contractService.setText(VipPlus.getUserPlus()>0 ? "联系管家":"联系客服");
    }
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected boolean isShowFloat() {
        return false;
    }

    @OnClick(R.id.contract_service)
    public void onViewClicked() {

        // The isShowing check stops a second tap from showing a dialog that is already open.
        if (!dialog.isShowing()) {
            dialog.show();

        }
    }
}
