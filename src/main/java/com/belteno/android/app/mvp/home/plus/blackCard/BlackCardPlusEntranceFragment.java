/*
 * Hosts the black-card plus entrance and picks which child fragment fills the ll_drawer container
 * from the user's plus-membership level. Every refresh path calls getUserPlusInfo: view creation,
 * becoming visible, auto login, and two bus events. That method posts to the server, caches the
 * parsed info with Hawk, picks the child fragment and sets the container's top margin. The root
 * view is inflated and bound once and reused on later initView calls.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.fragment.VipPlusFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.BlackCardRefreshVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

public class BlackCardPlusEntranceFragment extends BaseFragment {
    @BindView(R.id.ll_drawer)
    FrameLayout llDrawer;

    Unbinder unbinder;

    /**
     * Holds the info parsed from the last successful response; each successful refresh replaces
     * it.
     */
    private UserVipPlusInfo userVipPlusInfo;

    private View rootView;


    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Both bus receivers ignore the event's contents and only refetch.
     */
    @BusReceiver
    public void onEvent(BlackCardRefreshVo vo) {
        getUserPlusInfo();
    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only on the first call. Later calls return the cached view, so
        // llDrawer stays bound to that same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_black_card_plus_entrance, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getUserPlusInfo();
    }

    @BusReceiver
    public void onMainThread(ObserbleWebViewActivity event) {
        getUserPlusInfo();
    }


    /**
     * Refetches each time the fragment becomes visible, so coming back to it re-checks the
     * membership level.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getUserPlusInfo();
    }

    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        getUserPlusInfo();
    }

    //获取用户会员信息
    private void getUserPlusInfo() {
        // Sends an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", map, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject json = JSON.parseObject(response);
                boolean isLogin = json.getBoolean("success");
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                if (isLogin) {
                    userVipPlusInfo = JSONObject.parseObject(json.getString("result"), UserVipPlusInfo.class);
                    //存储当前会员信息
                    Hawk.put("vip_plus_info", userVipPlusInfo);
                    // Worked cases: level 2 loads VipPlusFragment with top margin -160. Level 4
                    // loads MissionFailFragment. Level 0 or below loads BlackCardPlusNewFragment,
                    // as an unsuccessful response does. The last three cases all use margin 0.
                    if (userVipPlusInfo.getLevel_plus() > 0 && userVipPlusInfo.getLevel_plus() != 4) {
                        linearParams.topMargin = -160;
                        // Each branch loads its fragment only if none of that class is found yet,
                        // so repeated refreshes at the same level load nothing new.
                        if (findFragment(VipPlusFragment.class) == null) {
                            loadRootFragment(R.id.ll_drawer, VipPlusFragment.newInstance());
                        }
                    } else {
                        if (userVipPlusInfo.getLevel_plus() == 4) {
                            linearParams.topMargin = 0;
                            if (findFragment(MissionFailFragment.class) == null) {
                                loadRootFragment(R.id.ll_drawer, new MissionFailFragment());
                            }
                        } else {
                            linearParams.topMargin = 0;
                            if (findFragment(BlackCardPlusNewFragment.class) == null) {
                                loadRootFragment(R.id.ll_drawer, new BlackCardPlusNewFragment());
                            }
                        }
                    }
                } else {
                    linearParams.topMargin = 0;
                    if (findFragment(BlackCardPlusNewFragment.class) == null) {
                        loadRootFragment(R.id.ll_drawer, new BlackCardPlusNewFragment());
                    }
                }
                // The params are applied on every successful response and replace the container's
                // previous margin. A failed request changes nothing, because onFaild and
                // onComplete have empty bodies.
                llDrawer.setLayoutParams(linearParams);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }


}
