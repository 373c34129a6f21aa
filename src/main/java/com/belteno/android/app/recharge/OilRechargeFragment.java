/*
 * Lets the user pick one of two fuel-card types on a tab bar, loads that type's recharge amounts
 * from the server into a three-column grid, and submits an order for the entered card number, then
 * opens the payment screen. The selected tab (mPosition), the chosen amount and the product id
 * (proid) are shared fields. They are written by the tab listener, the bus receiver, the amount
 * request callbacks and the grid's item click, and submit reads them. The amount request must
 * succeed before amount and proid hold usable values. initView must bind the views before
 * onViewCreated touches them.
 */
package com.belteno.android.app.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recharge.adapter.RechargeAmountAdapter;
import com.belteno.android.app.recharge.vo.OilCardVo;
import com.belteno.android.app.recharge.vo.RechargeOilCardVo;
import com.belteno.android.app.recharge.vo.RechargeRecordVo;
import com.belteno.android.app.util.GridSpacingItemDecoration;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilRechargeFragment extends BaseFragment {
    @BindView(R.id.oil_card)
    RadiusEditText oilCard;
    @BindView(R.id.address_book)
    RadiusTextView addressBook;
    @BindView(R.id.recharge_amount)
    RecyclerView rechargeAmount;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.phone)
    RadiusEditText phone;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.content)
    TextView content;
    /**
     * Created on the first successful amount load and reused afterwards, with its data replaced on
     * each later load.
     */
    private RechargeAmountAdapter amountAdapter;
    /**
     * Amount string at the adapter's selected index; null after a failed load for the current tab.
     */
    private String amount;
    private String[] mTitles = {"中国石化", "中国石油"};
    /**
     * Selected tab index, 0 or 1; amount callbacks compare against it to ignore responses for a
     * tab the user has already left.
     */
    private int mPosition = 0;
    /**
     * Cached so repeated initView calls return the same inflated view instead of inflating and
     * binding again.
     */
    private View rootView;
    /**
     * Product id sent with the order; stays empty until an amount load for the current tab
     * succeeds.
     */
    private String proid = "";
    Unbinder unbinder;

    /**
     * Arguments bundle is empty; the fragment takes no parameters.
     */
    public static OilRechargeFragment newInstance() {
        Bundle args = new Bundle();
        OilRechargeFragment fragment = new OilRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Presenter is ignored; this fragment issues its network calls directly.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    @NonNull
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and grid setup run only once, so the unbinder always belongs to the
        // first binding.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_oil_recharge, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            rechargeAmount.setLayoutManager(manager);
            // Three columns match the grid manager's span count, and 15 dp is converted to pixels
            // for the current screen density.
            rechargeAmount.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(getActivity(), 15), true));
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout.setTabData(mTitles);
        // Initial load uses mPosition, which is 0 on first creation but keeps its last value if
        // the view is created again.
        getOilCardAmount(mPosition);
        content.setText(mPosition == 1 ? china2 : china1);
        oilCard.setHint(mPosition == 1 ? "以90开头的16位油卡号" : "以100011开头的19位油卡号");
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Updated before the request so the callback's position check drops any late
                // response for the previous tab.
                mPosition = position;
                getOilCardAmount(mPosition);
                // Entered numbers belong to the other card type, so both fields are cleared on a
                // switch.
                oilCard.setText("");
                phone.setText("");
                switch (position) {
                    case 0:
                        content.setText(china1);
                        oilCard.setHint("以100011开头的19位油卡号");
                        break;
                    case 1:
                        content.setText(china2);
                        oilCard.setHint("以90开头的16位油卡号");
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Cursors stay hidden until a field is tapped; choosing an amount hides them again.
        oilCard.setCursorVisible(false);
        oilCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oilCard.setCursorVisible(true);
            }
        });
        phone.setCursorVisible(false);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone.setCursorVisible(true);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the card number is checked here; phone, amount and proid are passed on as
                // they are.
                if (TextUtils.isEmpty(oilCard.getText().toString().trim())) {
                    ToastUtils.show("请选择要充值的卡号");
                    return;
                }
                submitOilOrder(amount, oilCard.getText().toString().trim(), proid);

            }
        });
    }

    /**
     * Fills the form from an OilCardVo delivered on the bus. Type "0" selects tab 0 and any other
     * value selects tab 1. Then the tab is moved and the amounts are reloaded for it.
     */
    @BusReceiver
    public void onMainThread(OilCardVo oilVo) {
        oilCard.setText(oilVo.getCardno());
        phone.setText(oilVo.getMobile());
        if ("0".equals(oilVo.getType())) {
            mPosition = 0;
            content.setText(china1);
        } else {
            mPosition = 1;
            content.setText(china2);
        }
        tabLayout.setCurrentTab(mPosition);
        getOilCardAmount(mPosition);
    }

    @OnClick(R.id.address_book)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), OilCardListActivity.class));
    }

    /**
     * Posts the tab index as "type". On success it expects a JSON body like
     * {"success":true,"result":["50","100"]}. The result array becomes the grid's data and amount
     * is read at the adapter's selected index. Each callback acts only if its tab is still the
     * selected one.
     */
    private void getOilCardAmount(final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", position);
        RetrofitManager.getInstance().post("chargeOil/getOilCardnum", params, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                if (position != mPosition) {
                    return;
                }
                JSONObject json = JSONObject.parseObject(response);
                if (json.getBoolean("success")) {
                    List<String> amounts = JSONArray.parseArray(json.getString("result"), String.class);
                    if (amountAdapter == null) {
                        amountAdapter = new RechargeAmountAdapter(R.layout.item_rechange_amount, amounts);
                        rechargeAmount.setAdapter(amountAdapter);
                        // Amount and proid are derived here as well, so submit has values before
                        // the user taps any item.
                        amount = amountAdapter.getData().get(amountAdapter.getmPosition());
                    } else {
                        amountAdapter.setNewData(amounts);
                        amount = amountAdapter.getData().get(amountAdapter.getmPosition());
                    }
                    // Tab 1 always uses "10008". Tab 0 maps 50→"10000", 100→"10001", 200→"10002",
                    // 500→"10003" and 1000→"10004". Any other amount leaves proid unchanged. For
                    // example, tab 0 with "200" selected gives "10002".
                    if (position == 1) {
                        proid = "10008";
                    } else {
                        switch (amount) {
                            case "50":
                                proid = "10000";
                                break;
                            case "100":
                                proid = "10001";
                                break;
                            case "200":
                                proid = "10002";
                                break;
                            case "500":
                                proid = "10003";
                                break;
                            case "1000":
                                proid = "10004";
                                break;
                        }
                    }
                    // Listener is set again on every successful load, so the latest one captures
                    // the tab this load was made for.
                    amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                            amountAdapter.setmPosition(itemPosition);
                            // Full redraw moves the selection highlight to the tapped cell.
                            amountAdapter.notifyDataSetChanged();
                            amount = amountAdapter.getData().get(itemPosition);

                            phone.setCursorVisible(false);

                            oilCard.setCursorVisible(false);
                            // position is the selected tab, not the clicked item
                            if (position == 1) {
                                proid = "10008";
                            } else {
                                switch (amount) {
                                    case "50":
                                        proid = "10000";
                                        break;
                                    case "100":
                                        proid = "10001";
                                        break;
                                    case "200":
                                        proid = "10002";
                                        break;
                                    case "500":
                                        proid = "10003";
                                        break;
                                    case "1000":
                                        proid = "10004";
                                        break;
                                }
                            }
                        }
                    });

                }
            }

            // A failure for the selected tab clears the amounts, amount and proid.
            @Override
            protected void onFaild(Throwable e) {
                if (position == mPosition) {
                    if (amountAdapter != null) {
                        amountAdapter.setNewData(new ArrayList<String>());
                    }
                    amount = null;
                    proid = "";
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loading dialog shown here is dismissed in both the success and failure callbacks. The amount
     * goes into the vo's cardnum field and the card number into game_userid, with fixed mode "2"
     * and pay_type "0".
     */
    private void submitOilOrder(String amount, final String cardNo, String proid) {
        ProgressDialogUtil.showLoading(getActivity(), "正在加载中...");
        RechargeOilCardVo vo = new RechargeOilCardVo();
        vo.setCardnum(amount);
        vo.setGame_userid(cardNo);
        vo.setMode("2");
        vo.setPay_type("0");
        vo.setProid(proid);
        vo.setMobile(phone.getText().toString().trim());
        Map<String, Object> params = new HashMap<>();
        // Whole vo is sent as one JSON string under the "order" key, not as separate form fields.
        params.put("order", JSON.toJSONString(vo));
        RetrofitManager.getInstance().post("chargeOil/submitOilOrder", params, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject json = JSON.parseObject(response);
                if (json.getBoolean("success")) {
                    // Order record from "result" is passed as a parcelable, and the card number
                    // goes along as "account".
                    RechargeRecordVo rechargeVo = JSONObject.parseObject(json.getString("result"), RechargeRecordVo.class);
                    Intent intent = new Intent(getActivity(), RechargePayActivity.class);
                    intent.putExtra("account", cardNo);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("rechargeVo", rechargeVo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Failure status codes map to specific toasts; a status not listed here shows
                    // no message.
                    switch (json.getString("status")) {
                        case "466":
                            ToastUtils.show("加油卡号与所选类型不匹配，请确认后重试");
                            break;
                        case "463":
                            ToastUtils.show("加油卡产品ID超出规定范围，请确认后重试");
                            break;
                        case "464":
                            ToastUtils.show("加油卡充值金额超出规定范围，请确认后重试");
                            break;
                        case "201":
                            ToastUtils.show("新增表数据失败");
                            break;
                        case "467":
                            ToastUtils.show("请绑定正确的持卡人手机号码");
                            break;
                        case "480":
                            ToastUtils.show("该加油卡号用户未绑定，请绑定后充值");
                            break;
                        case "481":
                            ToastUtils.show("该加油卡号的持卡人手机号未绑定，请重新绑定后充值");
                            break;
                        case "483":
                            ToastUtils.show("系统当前加油卡充值人数较多,请稍后再次充值");
                            break;
                        case "485":
                            ToastUtils.show("您当天的充值剩余次数为0，请明天再次充值");
                            break;
                        case "486":
                            ToastUtils.show("您当天的充值剩余金额不足，请明天再次充值");
                            break;
                    }
                }
                // Dismissed after either branch, so the dialog closes whether or not the server
                // accepted the order.
                ProgressDialogUtil.dismiss(getActivity());

            }

            @Override
            protected void onFaild(Throwable e) {
                // Transport failure only closes the dialog and shows no message.
                ProgressDialogUtil.dismiss(getActivity());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shown for tab 0 and china2 for tab 1. Field initializers run at construction, so both texts
     * exist before onViewCreated reads them.
     */
    private String china1 = "1、由于充值人数较多，可能会延迟24小时左右到账，请您耐心等待；\n" +
            "2、本代充值服务在任何情况下不提供充值发票，支付成功不支持退款，请您务必知悉，核对卡号，谨慎充值;\n" +
            "3、每日22:45至次日凌晨2:00为中石化官方维护时间，该时段内充值将会延迟，所有订单将于中石化维护完成后统一充值;\n" +
            "4、中石化加油卡仅支持状态正常的主卡充值;\n" +
            "5、中石化加油卡分为单用户卡和多用户卡，单用户卡充值完成后需持卡圈存后使用，多用户卡用户需先预分配然后圈存使用。\n";

    private String china2 = "1、由于充值人数较多，可能会延迟24小时左右到账，请您耐心等待；\n" +
            "2、中石油充值为虚拟充值，支付成功不支持退款，且不提供充值发票，请您务必知悉，核对卡号，谨慎充值;\n" +
            "3、用户可绑定一个证件办理的一张或多张中石油加油卡;\n" +
            "4、使用时，只需到任意中石油售卡充值网点或自助终端设备上进行加油卡圈存操作；\n" +
            "5、平台暂只支持个人记名卡（卡号以90开头）充值，不支持车队卡（卡号以91开头）充值；\n" +
            "6、请您务必保持警惕，切勿代替他人充值，谨防上当受骗。\n";
}
