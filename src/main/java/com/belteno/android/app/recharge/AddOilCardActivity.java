/*
 * Screen for binding a fuel card: the user picks one of two issuers in a segmented tab, enters a
 * card number and phone, and taps the add button. ButterKnife injects the views and routes the tap
 * to the click handler, which validates both fields before posting them to the server. On a
 * successful reply the screen announces the change with an OilCardVo event on the default bus and
 * closes itself; otherwise it maps the server status code to a message.
 */
package com.belteno.android.app.recharge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recharge.vo.OilCardVo;
import com.mcxiaoke.bus.Bus;

import java.util.HashMap;
import java.util.Map;

public class AddOilCardActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.card_no)
    RadiusEditText cardNo;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.add_oil_card)
    TextView addOilCard;
    /**
     * Tab labels in display order; a label's index is the issuer code sent to the server.
     */
    private String[] mTitles = {"中国石化", "中国石油"};
    /**
     * Index of the selected issuer tab, sent as "type"; starts at 0 so the first tab counts as
     * chosen before any tap, e.g. selecting the second tab makes it 1.
     */
    private int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up every annotated view
        // in it and fails if one is absent.
        setContentView(R.layout.activity_add_oil_card);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("新增油卡");
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Qualified assignment, since the callback parameter of the same name shadows the
                // activity field.
                AddOilCardActivity.this.position = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Gate for the add request: the card number is checked first, so with both fields blank only
     * the card-number prompt appears; whitespace-only input counts as empty because the text is
     * trimmed.
     */
    @OnClick(R.id.add_oil_card)
    public void onViewClicked() {
        if (TextUtils.isEmpty(cardNo.getText().toString().trim())) {
            ToastUtils.show("请输入绑定的卡号");
        } else if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
        } else {
            addOilCard();
        }
    }

    /**
     * Builds the request from the current tab index and the trimmed field texts, so the values
     * sent match the ones just validated.
     */
    private void addOilCard() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", position);
        params.put("cardno", cardNo.getText().toString().trim());
        params.put("phone", phone.getText().toString().trim());
        RetrofitManager.getInstance().post("userOilcard/addOilcard", params, new StringObserver() {
            @Override
            protected void onSuccess(String res) throws Exception {
                JSONObject jsonObject = JSON.parseObject(res);
                // The reply body is parsed as JSON and its boolean "success" field decides between
                // the success path and the status-code lookup.
                if (jsonObject.getBoolean("success")) {
                    ToastUtils.show("添加成功");
                    // A new, empty OilCardVo is posted on the default bus before finishing, acting
                    // only as a signal that a card was added.
                    Bus.getDefault().post(new OilCardVo());
                    finish();
                } else {
                    String status = jsonObject.getString("status");
                    // Known failure codes each get their own toast; any other status falls to the
                    // default branch and the user sees nothing.
                    switch (status) {
                        case "472":
                            ToastUtils.show("加油卡类型选择错误，请修改后重试");
                            break;
                        case "473":
                            ToastUtils.show("请输入正确的手机号码");
                            break;
                        case "474":
                            ToastUtils.show("请输入正确的加油卡号");
                            break;
                        case "478":
                            ToastUtils.show("该加油卡号已绑定");
                            break;
                        case "201":
                            ToastUtils.show("新增表数据失败");
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            protected void onFaild(Throwable ex) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
