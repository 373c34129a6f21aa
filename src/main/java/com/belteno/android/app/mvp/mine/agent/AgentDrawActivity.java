/*
 * Lets an agent withdraw earnings. On create it asks the presenter for the agent account, shows
 * the stored card number masked and grouped in fours, and keeps the amount field to two decimal
 * places with leading zeros normalised. When the account reply reaches onSuccess, the withdrawable
 * balance (scores minus frozen) is shown and the "all" and confirm buttons are wired. Confirming
 * opens either an over-limit dialog or a pay-password dialog. Finishing the password calls
 * withdrawApply, and its reply in onApplySuccess either shows a success dialog or writes a status
 * message into the password dialog.
 */
package com.belteno.android.app.mvp.mine.agent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.AgentAccountVo;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.AgentDrawDialog;
import com.belteno.android.app.dialog.AgentPayDialog;
import com.belteno.android.app.keyword.OfoKeyboard;
import com.belteno.android.app.keyword.OfoKeyboardView;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.agent.account.AgentAccountContract;
import com.belteno.android.app.mvp.mine.agent.account.AgentAccountPresenter;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AgentDrawActivity extends BaseActivity<AgentAccountContract.Presenter> implements AgentAccountContract.View {
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.keyboard_view)
    OfoKeyboardView keyboardView;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.agent_scores)
    TextView agentScores;
    @BindView(R.id.all_income)
    TextView allIncome;
    @BindView(R.id.ok)
    RadiusTextView ok;
    private OfoKeyboard keyboard;
    /**
     * One pay-password dialog is created in onCreate and reused for every attempt, so
     * onApplySuccess can write errors into it or dismiss it.
     */
    private AgentPayDialog agentPayDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_agent);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        // The new presenter is not stored here. mPresenter is filled only through setPresenter, so
        // the agentUser call just below relies on the presenter's constructor having called it.
        new AgentAccountPresenter(this);
        toolbar.setRecourseColor("#00000000");
        toolbarTitle.setText("收益提现");
        mPresenter.agentUser();
        toolbar.setBackgroundResource(R.color.transparent);
        scrollView.setZoomView(frameLayout);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_white_back);
        agentPayDialog = AgentPayDialog.newInstance();
        toolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        // The stored card number is masked by the util call, then its spaces are stripped so the
        // loop further down can regroup it in fours.
        String s = Util.bankCardReplaceWithStar(Util.getSharedPreferences(this, "card_no")).toString();
        String tempStr = "";
        String cardNo = s.trim().toString().replace(" ", "");

        // The field starts without focus; the click listener attached below is what shows
        // keyboardView.
        amount.setFocusable(false);
        keyboard = new OfoKeyboard(keyboardView, amount);
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Normalises the typed amount. For example, "12.345" has three digits after the point,
            // so it is cut to "12.34"; "." becomes "0."; "05" becomes "0". Each setText runs this
            // watcher again on the new text, and the cursor is moved to the end.
            @Override
            public void afterTextChanged(Editable s) {
                CharSequence charSequence = s.toString();
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 2 + 1);
                        amount.setText(charSequence);
                        amount.setSelection(charSequence.length());
                    }
                }
                //输入只有.号时，补0
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    amount.setText(charSequence);
                    amount.setSelection(2);
                }
                //第一个字符是0，但第二个字符不是小数点
                if (charSequence.toString().startsWith("0") &&
                        charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        amount.setText(charSequence.subSequence(0, 1));
                        amount.setSelection(1);
                    }
                }
                // Empty text counts as 0, and the formatted figure is shown in the money label.
                money.setText(Util.decimalFormatMoney(Double.parseDouble(TextUtils.isEmpty(charSequence) ? "0" : charSequence.toString())));
            }
        });
        // Regroups the card number into blocks of four and removes the trailing space. For
        // example, 16 characters give four groups and 10 give "xxxx xxxx xx". The listeners that
        // reveal keyboardView are attached only inside this branch, so a card number shorter than
        // four characters leaves them off.
        if (cardNo.length() >= 4) {
            for (int i = 0; i < cardNo.length(); i++) {
                tempStr = tempStr + cardNo.charAt(i);
                if ((i + 1) % 4 == 0) {
                    tempStr = tempStr + " ";
                }
            }
            if (tempStr.endsWith(" ")) {
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            }
            cardNumber.setText(tempStr);
            amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        keyboardView.setVisibility(View.VISIBLE);
                    }
                }
            });
            amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyboardView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * checkNotNull throws on a null presenter, so mPresenter is never set to null here.
     */
    @Override
    public void setPresenter(@NonNull AgentAccountContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Handles the agentUser reply. Only when success is true are the balance text, the "all"
     * button, the confirm button and the password callback wired; otherwise none of them get
     * listeners. Example: scores of 15000 with 5000 frozen shows 10000 as withdrawable.
     */
    @Override
    public void onSuccess(final String result) {
        JSONObject resultJson = JSON.parseObject(result);
        if (resultJson.getBoolean("success")) {
            final AgentAccountVo agentAccountVo = JSONObject.parseObject(resultJson.getString("result"), AgentAccountVo.class);
            agentScores.setText("可提现黑钻" + Util.decimalFormat(agentAccountVo.getAgent_scores() - agentAccountVo.getAgent_frozen()));
            allIncome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    amount.setFocusable(false);
                    // The "all" button fills in the withdrawable figure, agent_scores minus the
                    // frozen part.
                    amount.setText(Util.decimalFormat(agentAccountVo.getAgent_scores() - agentAccountVo.getAgent_frozen()));
                }
            });
            // newInstance(false) is the dialog shown when the amount exceeds the withdrawable figure.
            // newInstance(true) is shown after a successful apply.
            final AgentDrawDialog agentDrawDialog = AgentDrawDialog.newInstance(false);
            // Empty input does nothing. Otherwise the trimmed amount is compared with the same
            // withdrawable figure. For example, against a withdrawable 10000, an entry of 12000
            // opens the over-limit dialog and 8000 opens the password dialog.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(amount.getText().toString().trim())) {
                        return;
                    }
                    if (Double.parseDouble(amount.getText().toString().trim()) > agentAccountVo.getAgent_scores() - agentAccountVo.getAgent_frozen()) {
                        agentDrawDialog.show(getSupportFragmentManager());
                    } else {
                        agentPayDialog.show(getSupportFragmentManager());
                    }
                }
            });
            // When password entry finishes, the current amount and the entered password go to
            // withdrawApply, and its reply arrives in onApplySuccess.
            agentPayDialog.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
                @Override
                public void onInputFinish(String result) {
                    mPresenter.withdrawApply(amount.getText().toString().trim(), result);
                }
            });
        }
    }

    /**
     * On success a new success dialog is shown and the password dialog is closed. On failure the
     * password dialog stays open and the status code picks the message put in its content text.
     * Status 224 also clears the typed password so it can be entered again, and codes not listed
     * leave the dialog unchanged.
     */
    @Override
    public void onApplySuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getBoolean("success")) {
            AgentDrawDialog agentDrawDialog = AgentDrawDialog.newInstance(true);
            agentDrawDialog.show(getSupportFragmentManager());
            agentPayDialog.dismiss();
        } else {
            String status = jsonObject.getString("status");
            switch (status) {
                case "562"://经纪人可提现余额不足10000
                    agentPayDialog.getTv_content().setText("经纪人可提现余额不足10000");
                    break;
                case "563"://取款金额不是10000
                    agentPayDialog.getTv_content().setText("提现金额不是10000");
                    break;
                case "564"://非经纪人无法操作
                    agentPayDialog.getTv_content().setText("非经纪人无法操作");
                    break;
                case "566"://每日仅能提现1次
                    agentPayDialog.getTv_content().setText("每日仅能提现1次，无法再次提现");
                    break;
                case "567"://存在未完成的提现申请
                    agentPayDialog.getTv_content().setText("存在未完成的提现申请，无法进行提现");
                    break;
                case "224"://密码错误
                    agentPayDialog.getTv_content().setText("密码错误");
                    agentPayDialog.getPayPwdView().clearResult();
                    break;
                default:
                    break;
            }
        }
    }
}
