/*
 * Shows a two-row list of payment options and preselects a row from the "payName" intent extra.
 * When a row is tapped, it posts a PayEvent with a numeric code on the default Bus and closes the
 * screen, so the result reaches whoever is subscribed rather than being returned through an
 * activity result.
 */
package com.belteno.android.app.mvp.mine.order.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.PayEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.SetDeviceDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.pay.ChoosePayAdapter;
import com.belteno.android.app.mvp.pay.ChoosePayVo;
import com.mcxiaoke.bus.Bus;

import java.util.ArrayList;
import java.util.List;

public class ChoosePay extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    private String payName;
    private int mPosition;
    @BindView(R.id.pay_list)
    RecyclerView payList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pay);
        ButterKnife.bind(this);

        initToolBar(toolbar, true, "");
        // If the extra matches the second row's label, row 1 is preselected; any other value,
        // including a missing extra (TextUtils.equals treats null as unequal), selects row 0.
        payName = getIntent().getStringExtra("payName");
        if (TextUtils.equals(payName,"在线支付")){
            mPosition = 1;
        }else {
            mPosition = 0;
        }
        toolbarTitle.setText("支付方式");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        payList.setLayoutManager(new LinearLayoutManager(this));
        // Row positions come from the fixed order in getList, and both mPosition and the click
        // switch depend on that order.
        final ChoosePayAdapter adapter = new ChoosePayAdapter(R.layout.item_choose_pay_card, getList());
        payList.setAdapter(adapter);

        adapter.setSelection(mPosition);
        SetDeviceDialog.newInstance();
       adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
               // The highlight is set from mPosition, which is assigned only in onCreate, not from
               // the tapped position.
               adapter.setSelection(mPosition);
               adapter.notifyDataSetChanged();
               // Position 0 posts code 6 and position 1 posts code 0; any other position posts
               // nothing and leaves the screen open.
               switch (position){
                   case 0:
                       Bus.getDefault().post(new PayEvent(6));
                       finish();
                       break;
                   case 1:
                       Bus.getDefault().post(new PayEvent(0));
                       finish();
                       break;

               }

           }
       });


    }

    /**
     * Builds a new list on each call, always the same two entries in the same order, both with 0
     * as the second argument.
     */
    private List<ChoosePayVo> getList() {
        List<ChoosePayVo> list  =new ArrayList<>();

        list.add(new ChoosePayVo("黑钻支付",0));
        list.add(new ChoosePayVo("在线支付",0));

        return list;
    }

    /**
     * The screen uses no presenter, so whatever is passed in is ignored.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
