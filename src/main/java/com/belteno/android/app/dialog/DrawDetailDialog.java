/*
 * Bottom sheet that shows one payout record, passed in as a Parcelable. bindView reads the record
 * from the arguments and shows its score negated. It maps the flag to a status text and hides the
 * reason line when there is no reason. It then fills a list of label/value rows that getMenus
 * builds from the same record. The contact button hands the activity to SobotUtils.startSobot.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.AgentDrawRecodVo;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.mvp.mine.agent.adapter.AgentDetailAdapter;
import com.belteno.android.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

public class DrawDetailDialog extends BottomDialog {
    private ImageView dismiss;
    private TextView amount;
    private TextView status;
    private TextView reason;
    private RecyclerView menus;
    private RadiusTextView contract_service;
    private AgentDrawRecodVo agentDrawRecodVo;

    /**
     * The record is stored under "drawRecodVo", and bindView reads it back with the same key.
     */
    public static DrawDetailDialog newInstance(AgentDrawRecodVo agentDrawRecodVo) {
        DrawDetailDialog drawDetailDialog = new DrawDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("drawRecodVo", agentDrawRecodVo);
        drawDetailDialog.setArguments(bundle);
        return drawDetailDialog;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        dismiss = (ImageView) v.findViewById(R.id.dismiss);
        amount = (TextView) v.findViewById(R.id.amount);
        status = (TextView) v.findViewById(R.id.status);
        reason = (TextView) v.findViewById(R.id.reason);
        menus = (RecyclerView) v.findViewById(R.id.menus);
        contract_service = (RadiusTextView) v.findViewById(R.id.contract_service);
        contract_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SobotUtils.startSobot(getActivity());
            }
        });
        menus.setLayoutManager(new LinearLayoutManager(getActivity()));
        agentDrawRecodVo = (AgentDrawRecodVo) getArguments().getParcelable("drawRecodVo");
        // The score is negated before formatting. A stored -500 shows as 500, and a stored 500
        // shows as -500.
        amount.setText(Util.decimalFormat(-agentDrawRecodVo.getScores()));
        // Flags other than "0" to "3" match no case, so the status view keeps whatever text the
        // layout gives it.
        switch (agentDrawRecodVo.getFlag()) {
            case "0":
                status.setText("审核中");
                break;
            case "1":
                status.setText("审核通过，放款中");
                break;
            case "2":
                status.setText("审核失败，拒绝放款");
                break;
            case "3":
                status.setText("提现资金到账,完成");
                break;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the reason line.
        if (TextUtils.isEmpty(agentDrawRecodVo.getReason())) {
            reason.setVisibility(View.GONE);
        } else {
            reason.setText(agentDrawRecodVo.getReason());
        }
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // getMenus reads agentDrawRecodVo, so it must run after the record has been assigned
        // above.
        AgentDetailAdapter agentDetailAdapter = new AgentDetailAdapter(R.layout.item_agent_detail, getMenus());
        menus.setAdapter(agentDetailAdapter);
    }

    private List<Pair<String, String>> getMenus() {
        List<Pair<String, String>> data = new ArrayList<>();
        // All spaces are stripped from the masked number, so the grouping below starts from one
        // unbroken run of characters.
        String bank_cardno = Util.bankCardReplaceWithStar(agentDrawRecodVo.getBank_cardno()).toString().trim().replace(" ", "");
        // Group the masked card number in blocks of four
        StringBuffer stringBuffer=new StringBuffer();
        // A space goes after every fourth character, and a trailing space is then dropped.
        // "abcdefghij" becomes "abcd efgh ij", and "abcdefgh" first becomes "abcd efgh " and then
        // loses its last space. A number shorter than four characters leaves the buffer empty, so
        // the card row is shown blank.
        if (bank_cardno.length() >= 4) {
            for (int i = 0; i < bank_cardno.length(); i++) {
                stringBuffer.append(String.valueOf(bank_cardno.charAt(i)));
                if ((i + 1) % 4 == 0) {
                    stringBuffer.append(" ");
                }
            }
            if (stringBuffer.toString().endsWith(" ")) {
               stringBuffer.deleteCharAt(stringBuffer.length()-1);
            }
        }
        // The rows appear in the order they are added here. The time is the record's create_time
        // converted by Util.StampToDate.
        data.add(new Pair<>("兑现时间", Util.StampToDate(agentDrawRecodVo.getCreate_time())));
        data.add(new Pair<>("兑现银行", agentDrawRecodVo.getBank_name()));
        data.add(new Pair<>("兑现卡号", stringBuffer.toString()));
        // The record's amount splits into 84% paid out and 16% tax, so 10000 gives 8400 and 1600.
        data.add(new Pair<>("实际兑现金额", Util.decimalFormat(agentDrawRecodVo.getScores() * 0.84)));
        data.add(new Pair<>("黑钻兑现税金", Util.decimalFormat(agentDrawRecodVo.getScores() * 0.16)));
        return data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_detail_agent_draw;
    }
}
