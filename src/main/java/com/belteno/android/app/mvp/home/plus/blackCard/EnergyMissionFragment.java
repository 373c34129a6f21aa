/*
 * Shows the energy-mission list for one of three mission types and keeps each entry's status in
 * step with the server. setMissionList refills the shared missionVoList from a static template
 * list chosen by missionType. It then starts asynchronous requests whose callbacks mark entries as
 * done or activated, toggle some row views directly, and notify the adapter. The same requests
 * cache user data (level_plus, value, power_score, userVipPlusInfo) that onClick later reads to
 * choose where a mission button leads or which dialog to show. The list is rebuilt when the view
 * is created, each time the fragment becomes visible, and when setMissionType is called.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.comment.useComment.MerchantComment;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.home.charitable.DonationActivity;
import com.belteno.android.app.mvp.home.home.shopType.FoodShopType;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.MissonAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.MissionStatusVo;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.MissionVo;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.personalcenter.BindAliAccount;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.mine.setting.account.AccountSecurity;
import com.belteno.android.app.mvp.mine.setting.account.ModifyNickName;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * The fragment is itself the click listener handed to MissonAdapter, and onClick expects each go
 * button to carry its MissionVo as the view tag.
 */
public class EnergyMissionFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.tv_noMission)
    TextView tvNoMission;
    @BindView(R.id.rootView)
    View rootView;
    private LinearLayoutManager linearLayoutManager;
    private MissonAdapter missonAdapter;
    /**
     * Tab type matched exactly against three titles in setMissionList; any other value, including
     * null, leaves the list empty and starts no requests.
     */
    private String missionType;
    private UserInfo userInfo;
    private View noMoreData;
    private List<MissionStatusVo> missionStatusList;
    /**
     * The single list instance given to the adapter. It is cleared and refilled in place rather
     * than replaced, so the adapter and every callback keep working on the same object.
     */
    private List<MissionVo> missionVoList = new ArrayList<>();
    private NotBlackCardDialog notBlackCardDialog;
    private ObtainEnergyTipsDialog obtainEnergyTipsDialog;
    /**
     * These three fields stay null until isUserPlusPower succeeds, and only the basic mission type
     * sends that request; onClick checks level_plus before using any of them.
     */
    private Integer level_plus;
    private Double value;
    private Double power_score;
    /**
     * Set only by getUserPlusInfo, which runs for the super-value type; onClick ignores the
     * merchant-referral mission while it is null.
     */
    private UserVipPlusInfo userVipPlusInfo;
    

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment keeps the first view and calls initView only once, so the view is inflated
        // and bound once and stays bound when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_energy_mission, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Rebuilds the list and refetches statuses on every return to view, so progress made in other
     * screens shows up here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setMissionList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        // The fragment must be created with an arguments bundle; the type read here replaces any
        // value set earlier through setMissionType.
        missionType = getArguments().getString("missionType");
        rvMission.setHasFixedSize(true);
        rvMission.setLayoutManager(linearLayoutManager);
        // The adapter is built on the list before it is filled; the entries added by
        // setMissionList appear once a callback notifies the adapter.
        missonAdapter = new MissonAdapter(missionVoList, this);
        rvMission.setAdapter(missonAdapter);
        setMissionList();
    }

    /**
     * The template entries are the MissionVo objects of the Constant lists, not copies, so status
     * text set by the callbacks is written onto those shared objects. No notify happens here; the
     * adapter learns of changes from the request callbacks or from setMissionType. Replies are
     * asynchronous and may arrive in any order, or after the type has changed, and then act on
     * whatever the list holds at that time.
     */
    private void setMissionList() {
        missionVoList.clear();
        // Each type gets its own template and its own set of status requests; the titles must
        // match the exact strings used by the callers.
        if (TextUtils.equals("超值攻略", missionType)) {
            missionVoList.addAll(Constant.superValueMissionList);

            getUserPlusInfo();  //请求用户加盟信息
            getPowerBasicRaiders();  //请求基础累计任务领取情况 可能全部 也有可能一部分完成

        } else if (TextUtils.equals("基础攻略", missionType)) {
            missionVoList.addAll(Constant.basicMissionList);
            getuser(); //请求用户信息
            getPowerBasicRaiders();  //请求基础累计任务领取情况 可能全部 也有可能一部分完成
            isUserPlusPower();  //请求用户黑卡等级及能量值

        } else if (TextUtils.equals("单次攻略", missionType)) {
            missionVoList.addAll(Constant.singleMissionList);
            personInfoSetting();
        }
    }

    /**
     * Sends the city id from row 1 of the local city table and, on a successful reply, stores the
     * parsed user; a failed or unsuccessful reply leaves userInfo as it was.
     */
    private void getuser() {
        HashMap<String, Object> map = new HashMap<>();
        GaoDeCityEntity load = DBHelper.getInstance().getCityInfo().load(1L);
        map.put("cityid", load.getCityId());
        RetrofitManager.getInstance().post("user/getuser", map
                , new StringObserver() {
                    @Override
                    protected void onSuccess(String s) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(s);
                        Boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            userInfo = JSONObject.parseObject(jsonObject.getString("result"), UserInfo.class);
                        }
                    }

                    @Override
                    protected void onFaild(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 用户能量值领取详情记录
     */
    private void getPowerBasicRaiders() {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().post("powerScores/getPowerBasicRaiders", map
                , new StringObserver() {
                    @Override
                    protected void onSuccess(String s) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(s);
                        Boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            // Each status record names a sub-type, which Constant.missionStatusMap
                            // turns into a mission title. The first list entry with that title is
                            // marked done and the inner loop stops. Two records that map to the
                            // same title therefore mark the same first entry again. A sub-type
                            // missing from the map gives null, which matches no entry with a
                            // non-null title.
                            missionStatusList = JSONArray.parseArray(jsonObject.getString("result"), MissionStatusVo.class);
                            if (missionStatusList != null && missionStatusList.size() > 0) {
                                for (int i = 0; i < missionStatusList.size(); i++) {
                                    for (int j = 0; j < missionVoList.size(); j++) {
                                        if (TextUtils.equals(Constant.missionStatusMap.get(missionStatusList.get(i).getType_sub()), missionVoList.get(j).getMissionTitle())) {
                                            missionVoList.get(j).setMissionOprate("已完成");

                                            break;
                                        }
                                    }

                                }
                            }
                            // Runs after any successful reply, even an empty one, so template
                            // entries added by setMissionList are shown.
                            missonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFaild(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 判断用户是否为黑卡用户！
     */
    private void isUserPlusPower() {
        RetrofitManager.getInstance().post("powerScores/isUserPlusPower", new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                Boolean success = jsonObject.getBoolean("success");
                JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));
                if (success) {

                    level_plus = result.getInteger("level_plus");
                    value = result.getDouble("value");
                    power_score = result.getDouble("power_score");
                    // Activation needs level 2 and a value of at least 5.5. For example, level 2
                    // with value 5.4 leaves the entry unchanged, and level 3 with value 9 does
                    // too. Both fields must be present in the reply because they are unboxed here.
                    if (level_plus == 2 && value >= 5.5) {

                        for (int i = 0; i < missionVoList.size(); i++) {
                            // No break here, so every entry with this title is marked.
                            if (TextUtils.equals("平台区块链红利释放体系能量自动激励", missionVoList.get(i).getMissionTitle())) {

                                missionVoList.get(i).setMissionOprate("已激活");
                            }
                        }
                    }
                    missonAdapter.notifyDataSetChanged();

                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void personInfoSetting() {

        HashMap<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().post("user/personInfoSetting", map
                , new StringObserver() {
                    @Override
                    protected void onSuccess(String s) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(s);
                        Boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));

                            // The alipay and wx flags are mapped by position, so this relies on
                            // the single-mission template holding those two missions at index 1
                            // and 2. Each flag must be present in the result because the Boolean
                            // is unboxed.
                            if (result.getBoolean("alipay")) missionVoList.get(1).setMissionOprate("已完成");
                            if (result.getBoolean("wx")) missionVoList.get(2).setMissionOprate("已完成");
                            // Head picture, nickname and address are not tracked in MissionVo;
                            // their rows are changed by view id, so only views currently in the
                            // RecyclerView are affected.
                            if (result.getBoolean("headPic")) {
                                showFinished(R.id.tv_headFinished, R.id.rtv_headGoSet);
                            }
                            if (result.getBoolean("pickName")) {
                                showFinished(R.id.tv_nickNameFinished, R.id.rtv_nickNameGoSet);
                            }
                            if (result.getBoolean("address")) {
                                showFinished(R.id.tv_addressFinished, R.id.rtv_addressGoSet);

                            }
                            missonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFaild(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Swaps a row's go-set button for its finished label. It does nothing once the view is
     * unbound, and it skips any id that is not currently attached. findViewById returns the first
     * match, so if several rows share an id only the first one changes.
     */
    private void showFinished(int finishedId, int goSetId) {
        if (rvMission == null) {
            return;
        }
        View finished = rvMission.findViewById(finishedId);
        View goSet = rvMission.findViewById(goSetId);
        if (finished != null) finished.setVisibility(View.VISIBLE);
        if (goSet != null) goSet.setVisibility(View.GONE);
    }

    /**
     * The reply is kept only for the merchant-referral click; failures leave the previous value.
     */
    private void getUserPlusInfo() {

        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo"
                , new StringObserver() {
                    @Override
                    protected void onSuccess(String s) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(s);
                        Boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            userVipPlusInfo = JSONObject.parseObject(jsonObject.getString("result"), UserVipPlusInfo.class);
                        }
                    }

                    @Override
                    protected void onFaild(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * The three profile rows are routed by their own button ids. Every other mission shares rtv_go
     * and is routed by the title of the MissionVo in the button's tag.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rtv_headGoSet) {
            startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
        } else if (v.getId() == R.id.rtv_nickNameGoSet) {
            startActivity(new Intent(getActivity(), ModifyNickName.class));
        } else if (v.getId() == R.id.rtv_addressGoSet) {
            startActivity(new Intent(getActivity(), AddressActivity.class));
        } else if (v.getId() == R.id.rtv_go) {

            MissionVo data = (MissionVo) v.getTag();
            if (TextUtils.equals("绑定支付宝", data.getMissionTitle())) {
                startActivity(new Intent(getActivity(), BindAliAccount.class));
            } else if (TextUtils.equals("绑定微信", data.getMissionTitle())) {
                startActivity(new Intent(getActivity(), AccountSecurity.class));

            } else if (TextUtils.equals("专区消费", data.getMissionTitle())) {
                Intent intent = new Intent(getActivity(), FoodShopType.class);
                intent.putExtra("typeId", "10003");
                intent.putExtra("parentId", "10003");
                startActivity(intent);
            } else if (TextUtils.equals("直接推荐会员成为黑卡会员", data.getMissionTitle()) || TextUtils.equals("推荐普通会员", data.getMissionTitle())) {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://mall.example/VipPhone/plusPower/toMyInviteCode");
                startActivity(intent);

            } else if (TextUtils.equals("推荐商户", data.getMissionTitle())) {
                // 用户加盟信息尚未返回时不处理
                if (userVipPlusInfo == null) {
                    return;
                }
                // Members whose plus_agent is "1" are sent to the income list page in
                // ObserbleWebViewActivity; everyone else is sent to the agent sign-up page.
                if (userVipPlusInfo.getPlus_agent().equals("1")) {
                    Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                    intent.putExtra("url", "https://mall.example/VipPhone/plus/toIncomeList");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", "https://mall.example/VipPhone/plusPower/toBlackAgent");
                    startActivity(intent);
                }
            } else if (TextUtils.equals("平台消费（592VIP品牌商专区除外）", data.getMissionTitle()) ||
                    TextUtils.equals("分享商户", data.getMissionTitle()) || TextUtils.equals("点击浏览商户", data.getMissionTitle())) {

                startActivity(new Intent(getActivity(), HomeActivity.class));
            } else if (TextUtils.equals("点评", data.getMissionTitle())) {
                startActivity(new Intent(getActivity(), MerchantComment.class));
            } else if (TextUtils.equals("平台区块链红利释放体系能量自动激励", data.getMissionTitle())) {
                // 黑卡等级尚未返回时不处理
                if (level_plus == null) {
                    return;
                }
                // Level 0 offers registration, level 1 asks for the contract, and any other level
                // checks value first and then power_score. For example, level 2 with value 1.5
                // shows the consume prompt. Value 3 with power_score 6 shows the first-stage
                // prompt. Value 3 with power_score 4 shows nothing.
                if (level_plus == 0) {
                    // Built once and reused, so the callback passed here serves every later click.
                    if (notBlackCardDialog == null) {
                        notBlackCardDialog = new NotBlackCardDialog(getActivity(), new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                // The dialog reports 1 for its action button; any other value only
                                // closes it.
                                if (integer == 1) {   //点击成为黑卡会员

                                    Intent intent = new Intent(getActivity(), RegisterBlack.class);

                                    intent.putExtra("flag", 100);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    notBlackCardDialog.show();

                } else if (level_plus == 1) {  //未签订智能合约
                    // Three branches share this dialog, and only the first one to run constructs
                    // it. Its button labels and callback therefore come from that first branch,
                    // and later branches only pass their message through setContent.
                    if (obtainEnergyTipsDialog == null) {
                        obtainEnergyTipsDialog = new ObtainEnergyTipsDialog(getActivity(), "确定", "签订智能合约", "您目前还未签订智能合约，无法激活此攻略", new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                if (integer == 1) {   // 表示 点击 签订智能合约

                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", "https://mall.example/VipPhone/plus/toSmartContracts");
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    obtainEnergyTipsDialog.setContent("您目前还未签订智能合约，无法激活此攻略");
                    obtainEnergyTipsDialog.show();
                } else {
                    // Value here is the energy gained in the brand zone; anything below 2.0, for
                    // example 1.99, takes this branch.
                    if (value < 2.0) {
                        if (obtainEnergyTipsDialog == null) {
                            obtainEnergyTipsDialog = new ObtainEnergyTipsDialog(getActivity(), "确定", "去消费", "您目前未通过在ExampleVIP品牌商专营区消费获取2个单位以上的能量值无法激活此攻略", new Action1<Integer>() {
                                @Override
                                public void call(Integer integer) {
                                    if (integer == 1) {   // 表示 点击 去消费

                                        Intent intent = new Intent(getActivity(), FoodShopType.class);
                                        intent.putExtra("typeId", "10003");
                                        intent.putExtra("parentId", "10003");
                                        startActivity(intent);

                                    }
                                }
                            });
                        }
                        obtainEnergyTipsDialog.setContent("您目前未通过在ExampleVIP品牌商专营区消费获取2个单位以上的能量值无法激活此攻略");
                        obtainEnergyTipsDialog.show();

                    } else if (power_score >= 5.05) {
                        if (obtainEnergyTipsDialog == null) {
                            obtainEnergyTipsDialog = new ObtainEnergyTipsDialog(getActivity(), "确定", "进入轻奢号", "您还未完成轻奢号第一关任务，无法激活此攻略", new Action1<Integer>() {
                                @Override
                                public void call(Integer integer) {
                                    if (integer == 1) {   //  点击  进入轻奢号

                                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                        intent.putExtra("url", "https://mall.example/VipPhone/plusPower/toPlus");
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                        obtainEnergyTipsDialog.setContent("您还未完成轻奢号第一关任务，无法激活此攻略");
                        obtainEnergyTipsDialog.show();
                    }
                }

            } else if (TextUtils.equals("签到", data.getMissionTitle())) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://mall.example/VipPhone/index/toVipSignDayAppNew?");
                startActivity(intent);
            } else if (TextUtils.equals("资讯浏览", data.getMissionTitle())) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // Opens the home screen at the tab index read by HomeActivity under
                // homeTabPosition.
                intent.putExtra("homeTabPosition", 4);
                startActivity(intent);
            } else if (TextUtils.equals("慈善捐赠", data.getMissionTitle())) {
                Intent intent = new Intent(getActivity(), DonationActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        }

    }

    /**
     * Lets the host switch the mission type after creation. The list is rebuilt in place, and
     * setNewData is handed that same list. The null check covers calls made before onViewCreated
     * has created the adapter.
     */
    public void setMissionType(String missionType) {
        this.missionType = missionType;
        setMissionList();
        if (missonAdapter != null) {
            missonAdapter.setNewData(missionVoList);
        }

    }

    /**
     * No presenter is used; all requests are made directly by this fragment.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
