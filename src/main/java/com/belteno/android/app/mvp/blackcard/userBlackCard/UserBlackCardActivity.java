/*
 * Shows the user's black card screen. On create it binds the views, sets up a four-column grid and
 * asks the presenter for the user's plus data. The presenter reports back through onSuccess, which
 * parses the JSON reply, picks an icon list by the level_plus string and hands it to getData.
 * getData fills the benefit grid, balance, bill count, name, avatar and card number, and switches
 * between the not-opened and opened layouts. The label getData writes on the card_charge button is
 * the state onViewClicked later reads to choose between showing the purchase dialog and opening
 * the upgrade screen.
 */
package com.belteno.android.app.mvp.blackcard.userBlackCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.BlackCardDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.blackcard.BillActivity;
import com.belteno.android.app.mvp.blackcard.BlackCardActivity;
import com.belteno.android.app.mvp.blackcard.adapter.RightsInterestsAdapter;
import com.belteno.android.app.mvp.blackcard.vo.RightsInterestsVo;
import com.belteno.android.app.mvp.blackcard.vo.VipPlusVo;
import com.belteno.android.app.mvp.home.plus.VipPlusContract;
import com.belteno.android.app.mvp.home.plus.VipPlusPresenter;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

//黑卡
public class UserBlackCardActivity extends BaseActivity<VipPlusContract.Presenter> implements VipPlusContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.header_image)
    CircleImageView headerImage;
    @BindView(R.id.pick_name)
    TextView pickName;
    @BindView(R.id.status_plus)
    RadiusTextView statusPlus;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.bill)
    TextView bill;
    @BindView(R.id.into_bill)
    LinearLayout intoBill;
    @BindView(R.id.loginStatusView)
    LinearLayout loginStatusView;
    @BindView(R.id.is_black_card)
    TextView isBlackCard;
    @BindView(R.id.rights_interests)
    MaxRecyclerView rightsInterests;
    @BindView(R.id.mTextView_num)
    TextView mTextViewNum;
    @BindView(R.id.user_plus_layout)
    FrameLayout userPlusLayout;
    @BindView(R.id.card_charge)
    RadiusTextView cardCharge;
    private BlackCardDialog dialog;

    /**
     * Grid labels, matched by index to the icon array in getData. There are twelve entries, and
     * the longest icon list (level "4") also has twelve, so every level's list fits within it.
     */
    private String[] titleArr = {"尊贵身份",
            "贴心管家",
            "轻奢福利",
            "轻奢沙龙",
            "特权折扣",
            "车位预留",

            "公益慈善",
            "优先体验",
            "定制旅行",
            "酒店特权",
            "私人飞机",
            "海外专享"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_black_card);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("我的黑卡");
        // Four columns: the ten icons for levels 1 and 2 give rows of 4, 4 and 2, while the twelve
        // for level 4 fill three rows.
        rightsInterests.setLayoutManager(new GridLayoutManager(this, 4));
        // With nested scrolling off, the outer page handles scroll gestures instead of the grid.
        rightsInterests.setNestedScrollingEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The presenter must exist before the next call goes through mPresenter, and setPresenter
        // is the only code shown that assigns that field.
        new VipPlusPresenter(this);
        mPresenter.getUserPlus();
        // onViewClicked and onDestroy both use this dialog.
        dialog = new BlackCardDialog(this);
    }

    @Override
    public void setPresenter(@NonNull VipPlusContract.Presenter presenter) {
        // Rejects a null presenter with an exception instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String object, int request) {
        JSONObject jsonObject = JSON.parseObject(object);
        // A reply whose success flag is false is ignored, so the views keep what the layout set.
        // The result field is itself a JSON string and is parsed a second time into VipPlusVo.
        if (jsonObject.getBoolean("success")) {
            VipPlusVo plusVo = JSONObject.parseObject(jsonObject.getString("result"), VipPlusVo.class);
            if (plusVo.getLevel_plus().equals("0")) {
            }
            // Levels "1" and "2" get ten icons, "3" gets eleven and "4" gets twelve. Level "0"
            // gets none, so its grid is empty but getData still fills the rest of the screen. Any
            // other level string matches no case, and the screen is not updated at all.
            switch (plusVo.getLevel_plus()) {
                case "0":
                    int[] levelArr2 = {};
                    getData(levelArr2, plusVo);
                    break;
                case "1":
                    int[] levelArr11 = {R.mipmap.leve1, R.mipmap.leve2, R.mipmap.leve3, R.mipmap.leve4, R.mipmap.leve5, R.mipmap.leve6, R.mipmap.leve7,
                            R.mipmap.leve8, R.mipmap.leve9, R.mipmap.leve10,};
                    getData(levelArr11, plusVo);
                    break;
                case "2":
                    int[] levelArr12 = {R.mipmap.leve1, R.mipmap.leve2, R.mipmap.leve3, R.mipmap.leve4, R.mipmap.leve5, R.mipmap.leve6, R.mipmap.leve7,
                            R.mipmap.leve8, R.mipmap.leve9, R.mipmap.leve10,};
                    getData(levelArr12, plusVo);
                    break;
                case "3":
                    int[] levelArr13 = {R.mipmap.leve1, R.mipmap.leve2, R.mipmap.leve3, R.mipmap.leve4, R.mipmap.leve5, R.mipmap.leve6, R.mipmap.leve7,
                            R.mipmap.leve8, R.mipmap.leve9, R.mipmap.leve10, R.mipmap.leve11,};
                    getData(levelArr13, plusVo);
                    break;
                case "4":
                    int[] levelArr14 = {R.mipmap.leve1, R.mipmap.leve2, R.mipmap.leve3, R.mipmap.leve4, R.mipmap.leve5, R.mipmap.leve6, R.mipmap.leve7,
                            R.mipmap.leve8, R.mipmap.leve9, R.mipmap.leve10, R.mipmap.leve11, R.mipmap.leve12,};
                    getData(levelArr14, plusVo);
                    break;
            }

        }
    }

    /**
     * Builds a fresh list on each call, pairing icon i with titleArr[i], then replaces the grid
     * adapter, so a repeated reply replaces the items instead of adding to them.
     */
    private void getData(int[] levelArr, VipPlusVo plusVo) {
        List<RightsInterestsVo> levelList = new ArrayList<>();
        levelList.clear();
        for (int i = 0; i < levelArr.length; i++) {
            RightsInterestsVo data = new RightsInterestsVo();
            data.setName(titleArr[i]);
            data.setImageRecourse(levelArr[i]);
            levelList.add(data);
        }
        RightsInterestsAdapter adapter = new RightsInterestsAdapter(R.layout.grid_pulsvip, levelList);
        rightsInterests.setAdapter(adapter);
        // Values are shown exactly as returned, with fixed unit suffixes appended and no number
        // formatting.
        balance.setText(plusVo.getPlus_scores() + "元");
        bill.setText(plusVo.getWater_num() + "笔");
        pickName.setText(plusVo.getPick_name());
        // The avatar path is appended to a fixed server base, so the reply must carry a path
        // relative to it.
        GlideImageLoader.getInstance().displayImage(this, "https://www.app.example:91/"+plusVo.getHeadpic(), headerImage);
        // An empty or null card number blanks the label instead of showing the "NO." prefix alone.
        if (TextUtils.isEmpty(plusVo.getPlus_cardno())) {
            mTextViewNum.setText("");
        } else {
            mTextViewNum.setText("NO." + plusVo.getPlus_cardno());
        }
        // Level "0" means no card. The purchase prompt is shown, the member panel is hidden, and
        // the button gets the label onViewClicked matches to show the dialog. The status and
        // prompt texts are written only in this branch, and every other level sets the upgrade
        // label instead.
        if (plusVo.getLevel_plus().equals("0")) {
            statusPlus.setText("未开通");
            textView3.setText("您还未购买黑卡,购买即享优惠");
            isBlackCard.setVisibility(View.GONE);
            cardCharge.setText("获取黑卡");
            loginStatusView.setVisibility(View.VISIBLE);
            userPlusLayout.setVisibility(View.GONE);
        } else {
            isBlackCard.setVisibility(View.VISIBLE);
            cardCharge.setText("升级黑卡");
            loginStatusView.setVisibility(View.GONE);
            userPlusLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before teardown keeps its window from outliving the
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.into_bill, R.id.card_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.into_bill:
                startActivity(new Intent(this, BillActivity.class));
                break;
            case R.id.card_charge:
                // The action is chosen from the label getData wrote, and a label that matches
                // neither case does nothing.
                String charge = cardCharge.getText().toString();
                switch (charge) {
                    case "获取黑卡":
                        // This guard keeps a repeated tap from showing the same dialog again.
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }

                        break;
                    case "升级黑卡":
                        startActivity(new Intent(this, BlackCardActivity.class));
                        break;
                }

                break;
        }
    }
}
