/*
 * Lets the user pick a card limit from a two-column grid or enter a custom amount, then asks the
 * presenter to recharge that amount. The grid position chosen in the item click listener is kept
 * in mPosition and read again when the recharge button is tapped. A successful response opens
 * BlackCardChoosePay with the returned amount and order number; the other buttons open the scanner
 * screen or a popup about the limits.
 */
package com.belteno.android.app.mvp.blackcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.blackcard.adapter.BlackCardAdapter;
import com.belteno.android.app.mvp.blackcard.pay.BlackCardChoosePay;
import com.belteno.android.app.mvp.blackcard.vo.BlackCardVo;
import com.belteno.android.app.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取黑卡
 */

public class BlackCardActivity extends BaseActivity<BlackCardRechargeContract.Presenter>
        implements BlackCardRechargeContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.black_card_list)
    RecyclerView blackCardList;
    @BindView(R.id.change_money)
    EditText changeMoney;
    @BindView(R.id.recharge_card)
    RadiusTextView rechargeCard;
    @BindView(R.id.limit_description)
    TextView limitDescription;
    @BindView(R.id.btn_recharge)
    RadiusTextView btnRecharge;
    /**
     * -1 means no card has been chosen yet; the recharge button then matches no case and does
     * nothing.
     */
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_card);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("获取黑卡");
        new BlackCardRechargePresenter(this);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        blackCardList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets a fixed list built locally; nothing is fetched for it.
        final BlackCardAdapter multipleItemAdapter = new BlackCardAdapter(this, getBlackList());
        blackCardList.setAdapter(multipleItemAdapter);
        multipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored both in the adapter, for highlighting, and in mPosition,
                // for the recharge switch; notifyDataSetChanged redraws the grid.
                multipleItemAdapter.setSelection(position);
                mPosition = position;
                multipleItemAdapter.notifyDataSetChanged();
                // Only the fourth item shows the amount field; picking another card hides it again
                // but keeps any text already typed.
                if(position == 3){//自定义金额
                    changeMoney.setVisibility(View.VISIBLE);
                }else{
                    changeMoney.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Failures give no feedback on this screen.
     */
    @Override
    public void onError() {

    }

    /**
     * Positions 0 to 2 must line up with the fixed amounts in the recharge switch, and the custom
     * entry must stay at position 3 for the input field logic.
     */
    private List<BlackCardVo> getBlackList() {
        List<BlackCardVo> mList = new ArrayList<>();
        mList.add(new BlackCardVo(BlackCardVo.CONTENT, "银卡额度", "2000", R.mipmap.bg_black_card_silver));
        mList.add(new BlackCardVo(BlackCardVo.CONTENT, "金卡额度", "5000", R.mipmap.bg_black_card_golden));
        mList.add(new BlackCardVo(BlackCardVo.CONTENT, "钻卡额度", "20000", R.mipmap.bg_black_card_diamonds));
        mList.add(new BlackCardVo(BlackCardVo.FOOTER, "自定义额度", "", R.mipmap.bg_card_costom));
        return mList;
    }

    @OnClick({R.id.recharge_card, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_card://充值卡片
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.btn_recharge://充值
                switch (mPosition) {
                    case 0:
                        mPresenter.Recharge("2000");
                        break;
                    case 1:
                        mPresenter.Recharge("5000");
                        break;
                    case 2:
                        mPresenter.Recharge("20000");
                        break;
                    case 3:
                        // A non-numeric entry leaves num at 0, so after the format toast the
                        // minimum check below also fails and shows its own toast.
                        int num = 0;
                        try {
                            num = Integer.parseInt(changeMoney.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            ToastUtils.show("请输入正确的数字");
                        }
                        if (num >= 2000) {
                            // Sends the trimmed text rather than num, so input such as 02500
                            // passes the check as 2500 and goes out as typed.
                            mPresenter.Recharge(changeMoney.getText().toString().trim());
                        } else {
                            ToastUtils.show("自定义额度必须大于等于2000才可以进行充值");
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull BlackCardRechargeContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String requestString) {
        // Only a true success flag moves on; the amount is passed as a double under pay, together
        // with orderNo.
        JSONObject dataObj = JSON.parseObject(requestString);
        if (dataObj.getBoolean("success")) {
            JSONObject result = JSON.parseObject(dataObj.getString("result"));
            String orderNo = result.getString("orderNo");
            Intent intent = new Intent(this, BlackCardChoosePay.class);
            intent.putExtra("pay", result.getDouble("amount"));
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        }
    }

    /**
     * Shares its name with the recharge handler but is a separate no-argument overload bound only
     * to the limit description text.
     */
    @OnClick(R.id.limit_description)
    public void onViewClicked() {
        BlackCardPop pop = new BlackCardPop(this);
        pop.showPopupWindow(this, limitDescription);
    }
}
