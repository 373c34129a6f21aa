/*
 * Native screen for the energy-based card program: it shows the user's energy score on a floating
 * panel and walks first-time users through a step-by-step highlight guide. Each time the fragment
 * becomes visible, getUserPlusInfo fetches the score, writes it to the value text and relabels the
 * join button based on it. The guide runs only while the Hawk key "guide_first" is unset or true,
 * and showNextTipView sets it to false. onViewClick routes taps by view id and checks login
 * through the Hawk "user_info" entry. The join button picks its target from its own current label,
 * so the label written by the last fetch decides where it leads.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.NoFastClickUtils;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnTopPosCallback;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.RectLightShape;

/**
 * <pre>
 *     desc   : 新黑卡
 * </pre>
 */
public class BlackCardPlusNewFragment extends BaseFragment {
    @BindView(R.id.tv_blackCardIntroduce)
    TextView tvBlackCardIntroduce;
    @BindView(R.id.iv_energyBall)
    ImageView ivEnergyBall;
    @BindView(R.id.rtv_joinSystem)
    RadiusTextView rtvJoinSystem;
    @BindView(R.id.rtv_myInviteCode)
    RadiusTextView rtvMyInviteCode;
    @BindView(R.id.rl_energy)
    RelativeLayout rlEnergy;
    @BindView(R.id.tv_energyValue)
    TextView tvEnergyValue;
    @BindView(R.id.tv_seeDetail)
    TextView tvSeeDetail;
    /**
     * Also used as the inflate cache in initView. After inflating, ButterKnife.bind reassigns it
     * to the view with id rl_rootView, which initView returns and the guide anchors to.
     */
    @BindView(R.id.rl_rootView)
    View rootView;
    Unbinder unbinder;
    /**
     * Kept in a field so the click callback can advance the same guide instance.
     */
    private HighLight mHightLight;
    /**
     * Set from the last successful fetch.
     */
    private UserVipPlusInfo userVipPlusInfo;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_black_card_plus, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the endless bobbing animation on the energy panel each time the view is created.
        rlEnergy.startAnimation(animation());
        // Lets AutoUtils scale the tree's sizes for the current screen.
        AutoUtils.autoSize(rootView);


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the score on every visibility, so the value and the join label reflect the
        // latest server data.
        getUserPlusInfo();
        //新手引导只需要显示一次，用完即删
        if (Hawk.get("guide_first", true)) {
            showNextTipView();
        }
    }

    private void getUserPlusInfo() {
        // The request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo"
                , map, new StringObserver() {
                    @Override
                    protected void onSuccess(String response) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        // When success is false, and on network failure, the previous text and
                        // label are left unchanged.
                        if (success) {
                            userVipPlusInfo = JSONObject.parseObject(jsonObject.getString("result"),
                                    UserVipPlusInfo.class);
                            tvEnergyValue.setText(String.valueOf(userVipPlusInfo.getPower_scores()));
                            // The threshold is 2: a score of 2 or more shows the join label and
                            // opens registration, while a score of 1 or 0 shows the get-energy
                            // label and opens ObtainEnergyActivity.
                            if (userVipPlusInfo.getPower_scores() >= 2) {
                                rtvJoinSystem.setText("加入黑卡");
                            } else {
                                rtvJoinSystem.setText("获取能量");
                            }
                        }
                    }

                    @Override
                    protected void onFaild(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void showNextTipView() {
        // Four steps are shown in order: the introduction text (rectangle, tip below), the energy
        // ball (circle, tip below), the invite-code button (rectangle, tip above) and the join
        // button (rectangle, tip above). With autoRemove off, a tap does not close the overlay,
        // and the click callback moves to the next step.
        mHightLight = new HighLight(getActivity())
                .anchor(rootView)
                .addHighLight(R.id.tv_blackCardIntroduce, R.layout.layout_guide_rights, new OnBottomPosCallback(), new RectLightShape())
                .addHighLight(R.id.iv_energyBall, R.layout.layout_guide_energyball, new OnBottomPosCallback(), new CircleLightShape())
                .addHighLight(R.id.rtv_myInviteCode, R.layout.layout_guide_invite_code, new OnTopPosCallback() {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        super.getPosition(rightMargin, bottomMargin, rectF, marginInfo);
                        // Places the tip 15px left of the target's left edge (right minus width).
                        // For a rect spanning x 100 to 300, leftMargin is 85. The bottom margin is
                        // raised by the target's height plus the offset inherited from
                        // OnTopPosCallback.
                        marginInfo.leftMargin = rectF.right - rectF.width() - 15;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new RectLightShape())
                .addHighLight(R.id.rtv_joinSystem, R.layout.layout_guide_obtain_energy, new OnTopPosCallback() {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        super.getPosition(rightMargin, bottomMargin, rectF, marginInfo);
                        // Same placement rule as the invite-code step, applied to the join button.
                        marginInfo.leftMargin = rectF.right - rectF.width() - 15;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new RectLightShape())
                .autoRemove(false)
                .enableNext()
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });
        mHightLight.show();
        // Written right after show(), so the guide never returns even if the user leaves
        // mid-guide.
        Hawk.put("guide_first", false);


    }

    @OnClick({R.id.tv_blackCardIntroduce, R.id.iv_energyBall, R.id.rtv_myInviteCode, R.id.rtv_joinSystem, R.id.tv_seeDetail})
    public void onViewClick(View view) {
        // A null entry is treated as logged out, and this only affects the join and energy
        // branches.
        UserLoginVo userLoginVo = Hawk.get("user_info");
        if (view.getId() == R.id.tv_blackCardIntroduce) {
            if (!NoFastClickUtils.isFastClick()) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", " https://www.shop.example/app_static/html/newHLGongLue.html");
                // Opens a fixed guide page with flag=100.
                intent.putExtra("flag", 100);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.rtv_myInviteCode) {
            if (!NoFastClickUtils.isFastClick()) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://www.shop.example/VipPhone/plusPower/toMyInviteCode");
                startActivity(intent);
            }
        } else if (view.getId() == R.id.rtv_joinSystem) {
            // Here the repeat-tap check runs before the login check. In the energy branch, the
            // login check comes first and the login redirect is not throttled.
            if (!NoFastClickUtils.isFastClick()) {
                if (userLoginVo != null) {
                    // The target is chosen by the button's text, not by the score. If no fetch has
                    // succeeded yet, the outcome depends on the text the layout set.
                    if (TextUtils.equals("加入黑卡", rtvJoinSystem.getText().toString()))//加入黑卡
                    {
                        Intent intent = new Intent(getActivity(), RegisterBlack.class);
                        intent.putExtra("flag", 100);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), ObtainEnergyActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        } else if (view.getId() == R.id.iv_energyBall || view.getId() == R.id.tv_seeDetail) {
            if (userLoginVo != null) {
                if (!NoFastClickUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), EnergyValueActivity.class));
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }


    private TranslateAnimation animation() {
        // Moves the panel vertically from +10 to -10 pixels with no horizontal motion. Each pass
        // takes 1000 ms and reverses direction, repeating forever, so the panel bobs 20 pixels.
        TranslateAnimation anim = new TranslateAnimation(0f, 0f, 10, -10);
        anim.setRepeatCount(Animation.INFINITE);// 重复次数无限
        anim.setDuration(1000);
        anim.setRepeatMode(Animation.REVERSE);// 反复执行
        return anim;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
