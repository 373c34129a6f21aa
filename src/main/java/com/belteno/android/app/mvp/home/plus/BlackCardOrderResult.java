/*
 * Shows the result screen after an order is placed. onCreate reads the order number, order type
 * and amount from the launching Intent, fills the amount and order-number text, and shows one of
 * two panels depending on the type. ButterKnife.bind must run after setContentView, because it
 * looks views up in the layout that call installs. The binding class sends clicks on four views to
 * onViewClicked. That method closes the screen, opens order details with the same order number, or
 * opens a web view activity at a fixed address.
 */
package com.belteno.android.app.mvp.home.plus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.util.Util;

public class BlackCardOrderResult extends BaseActivity {

    @BindView(R.id.success)
    TextView success;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.order_no)
    TextView orderno;
    @BindView(R.id.select_order_no)
    RadiusTextView selectOrderNo;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.my_bill)
    TextView myBill;
    @BindView(R.id.into_qingshe)
    LinearLayout intoQingshe;
    @BindView(R.id.register_success)
    FrameLayout registerSuccess;
    /**
     * Compared against "f" in onCreate: "f" selects the registration-success panel, and any other
     * value selects the order panel.
     */
    private String orderType;

    private String orderNo;
    private double  pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_card_order_result);
        ButterKnife.bind(this);
        // All three extras are read once here, and orderNo is kept so the order-detail button can
        // pass it on later.
        orderNo=getIntent().getStringExtra("order_no");
        orderType=getIntent().getStringExtra("orderType");
        // Falls back to 0 when the "money" extra is absent, so the amount line then shows the
        // formatted form of 0.
        pay=getIntent().getDoubleExtra("money",0);
        money.setText(Util.decimalFormatMoney(pay));
        orderno.setText("订单编号:"+orderNo);
        // Exactly one panel ends up visible: for example, orderType "f" gives registerSuccess
        // VISIBLE and orderLayout GONE, and "p" gives the reverse.
        if(orderType.equals("f")){
            registerSuccess.setVisibility(View.VISIBLE);
            orderLayout.setVisibility(View.GONE);
        }else{
            registerSuccess.setVisibility(View.GONE);
            orderLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The presenter is ignored, since this screen keeps no presenter.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }



    /**
     * One handler serves all four clickable views, and the switch on the view id picks the action.
     */
    @OnClick({R.id.finish, R.id.select_order_no,R.id.my_bill, R.id.into_qingshe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
              finish();
                break;
            case R.id.select_order_no:
                // Passes the stored order number under the same "order_no" key this screen read it
                // from.
                Intent intent = new Intent(BlackCardOrderResult.this,OrderDetailActivity.class);
                intent.putExtra("order_no", orderNo);
                startActivity(intent);
                break;

            // The my_bill and into_qingshe cases build identical intents, so both buttons open the
            // web view at the same address under the "url" extra.
            case R.id.my_bill:
                Intent intent1 = new Intent(BlackCardOrderResult.this,ObserbleWebViewActivity.class);
                intent1.putExtra("url","https://www.vipshop.example/VipPhone/plus/toMyPlus");
                startActivity(intent1);
                break;
            case R.id.into_qingshe:
                Intent intent2 = new Intent(BlackCardOrderResult.this,ObserbleWebViewActivity.class);
                intent2.putExtra("url","https://www.vipshop.example/VipPhone/plus/toMyPlus");
                startActivity(intent2);
                break;
        }
    }


}
