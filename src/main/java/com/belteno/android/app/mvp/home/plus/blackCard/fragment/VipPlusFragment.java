/*
 * Drives a membership screen that shows the user's invite code and its QR image, avatar, energy
 * and score totals, plus links to several web pages. The layout is inflated and bound once and
 * then kept in rootView. onViewCreated wires the parts that need no server data: list managers,
 * the fixed perk strip, plain click handlers and the scroll callback to the host activity. getUser
 * posts one request; on a successful reply it fills the data views and replaces every listener
 * that depends on the reply, each capturing that reply's values. getUser runs on every onResume
 * and on each SignIntelligentEvent from the bus, so the screen reloads each time it returns to the
 * front.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.bus.SignIntelligentEvent;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableNestScrollView;
import com.belteno.android.app.dialog.InviteCodeDialog;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.plus.ObservableScrollViewValue;
import com.belteno.android.app.mvp.home.plus.blackCard.EnergyValueActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.SingleButtonDialog;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.InviteCodeAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.VipPlusLevelAdapter;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.NoFastClickUtils;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.sflin.csstextview.DensityUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class VipPlusFragment extends BaseFragment {

    @BindView(R.id.layout_power)
    RelativeLayout layoutPower;
    @BindView(R.id.layout_header_image)
    LinearLayout layoutHeaderImage;
    @BindView(R.id.invite_code)
    ImageView inviteCode;
    @BindView(R.id.invite_recycle)
    MaxRecyclerView inviteRecyclerView;
    @BindView(R.id.superTextView)
    SuperTextView superTextView;
    @BindView(R.id.superTextView_0)
    SuperTextView superTextView0;
    @BindView(R.id.superTextView_1)
    SuperTextView superTextView1;
    @BindView(R.id.mine_interest)
    RecyclerView mineInterest;
    @BindView(R.id.energy_value)
    TextView energy_value;
    @BindView(R.id.black_plus)
    LinearLayout blackPlus;
    @BindView(R.id.into_qingshe)
    TextView intoQingshe;
    @BindView(R.id.invite_code_str)
    TextView inviteCodeStr;
    @BindView(R.id.header_image)
    CircleImageView headImage;
    @BindView(R.id.layout_energy_value)
    LinearLayout layoutEnergy;
    @BindView(R.id.plus_agent)
    TextView tvPlusAgent;
    @BindView(R.id.black_score)
    TextView tvBlackScore;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.join_plus_level)
    TextView joinPlus;
    @BindView(R.id.observable_scrollview)
    ObservableNestScrollView observableScrollView;
    @BindView(R.id.power_question)
    ImageView powerQeustion;
    /**
     * Handle returned by the single bind call in initView; unbinding through it sets all of the
     * view fields above to null.
     */
    Unbinder unbinder;
    /**
     * Host activity, cast in onAttach; it receives each vertical offset reported by the observable
     * scroll view.
     */
    private ObservableScrollViewValue callBackValue;
    /**
     * Created on the first click made while the energy score is below 3.5, then reused on later
     * such clicks, across refreshes too.
     */
    private SingleButtonDialog singleButtonDialog;
    /**
     * Prevents a second spacing decoration from stacking up, because onViewCreated can run again
     * on the same cached rootView and its RecyclerView.
     */
    private boolean inviteDecorationAdded;



    /**
     * Returns a fragment with an empty arguments bundle; nothing in this class reads any
     * arguments.
     */
    public static VipPlusFragment newInstance() {
        Bundle args = new Bundle();

        VipPlusFragment fragment = new VipPlusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflated layout kept for the fragment's lifetime, so inflation and view binding each happen
     * once per instance.
     */
    @Nullable
    private View rootView;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds. Later calls return the same view, whose bound
        // fields still point at it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vip_plus,container,false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        // getActivity() is set once super.onAttach returns. The host activity must implement
        // ObservableScrollViewValue, or the cast below throws ClassCastException.
        super.onAttach(context);
        //此界面是activity
        callBackValue = (ObservableScrollViewValue)getActivity();
    }
    /**
     * Reloads the data whenever a SignIntelligentEvent arrives on the bus, without waiting for the
     * next onResume.
     */
    @BusReceiver
    public void onMainThread(SignIntelligentEvent event){
        getUser();
    }

    /**
     * Reloads on every resume, so coming back from any page opened here shows current scores,
     * level and agent state.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUser();
    }

    /**
     * Posts to vipPlus/getUserPlusInfo and parses the reply's result into UserVipPlusInfo. Each
     * successful call builds a new invite adapter, a new invite dialog and new click listeners
     * that replace the old ones, so every click acts on the latest reply.
     */
    private void getUser(){
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", new StringObserver() {
            @Override
            protected void onSuccess(String jsonData) throws Exception {
                JSONObject jsonObject = JSONObject.parseObject(jsonData);
                // If the reply's success flag is false, every view keeps what it showed before.
                if (jsonObject.getBoolean("success")) {
                   UserVipPlusInfo userInfo = JSONObject.parseObject(jsonObject.getString("result"), UserVipPlusInfo.class);
                    // The invite code comes from the login record stored locally under user_info,
                    // not from this reply.
                    UserLoginVo userLoginVo = Hawk.get("user_info");
                    inviteCodeStr.setText(userLoginVo.getUser().getUser_invite_code());
                    // Encodes the scan link carrying the invite code into a 300 by 300 QR bitmap
                    // for the image view.
                    inviteCode.setImageBitmap(CodeUtils.createImage("https://app.example/VipPhone/plus/toInviteCodeScan?code="+userLoginVo.getUser().getUser_invite_code(), 300, 300, null));
                    // headpic is a relative path; it is appended to the image host before loading
                    // into the round avatar.
                    GlideImageLoader.getInstance().displayImage(getActivity(),"https://app.example:91/"+ userInfo.getHeadpic(),headImage);
                    blackPlus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", "https://app.example/VipPhone/plusPower/toPlusScoresLog");
                            startActivity(intent);
                        }
                    });
                    // A fresh adapter over the three entries from getMenus; the position switch
                    // below depends on their order.
                    final InviteCodeAdapter adapter = new InviteCodeAdapter(R.layout.item_invite_code, getMenus());
                    inviteRecyclerView.setAdapter(adapter);
                    // One dialog per refresh, shared by every click on row 0 of this adapter.
                    final InviteCodeDialog dialog = new InviteCodeDialog(getActivity());
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Position follows getMenus order: 0 shows the usage dialog unless it
                            // is already showing, 1 shares the invite link, and 2 copies the
                            // invite code. Reordering getMenus changes which action each row
                            // triggers.
                            switch (position) {
                                case 0:
                                    if (!dialog.isShowing()) {
                                        dialog.show();
                                    }
                                    break;
                                case 1:
                                    // When NoFastClickUtils reports a rapid repeat click, the
                                    // share is skipped, so one double tap opens at most one share
                                    // panel.
                                    if (!NoFastClickUtils.isFastClick()) {
                                        ShareUtil.instance(getActivity()).showShare("https://app.example/VipPhone/plus/toInviteCodeScan?code="+userLoginVo.getUser().getUser_invite_code(), "这是我的专属黑卡会员邀请码:"+userLoginVo.getUser().getUser_invite_code() + "，一起来加入吧！",
                                                "https://app.example/app_static/image/logo.png", "消费即赚钱,生活即慈善",
                                                "https://app.example/VipPhone/plus/toInviteCodeScan?code="+userLoginVo.getUser().getUser_invite_code(), "2",userLoginVo.getUser().getUser_invite_code());
                                    }
                                    break;
                                case 2:
                                    // Needs the fragment attached for getActivity(). Only the
                                    // invite code text goes to the clipboard, followed by a
                                    // confirmation toast.
                                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    //设置粘贴板的内容
                                    cm.setText(userLoginVo.getUser().getUser_invite_code());
                                    ToastUtils.show("复制成功");
                                    break;
                            }
                        }
                    });
                    // Concatenating with an empty string turns the score into text, since setText
                    // has no numeric overload other than one that takes a resource id.
                    energy_value.setText("" + userInfo.getPower_scores());
                    // Level 2 or above shows the member section and hides the join button; any
                    // lower level, for example 1, hides the section and shows the button.
                    if (userInfo.getLevel_plus() >= 2) {
                        layout.setVisibility(View.VISIBLE);
                        joinPlus.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.GONE);
                        joinPlus.setVisibility(View.VISIBLE);
                    }
                    joinPlus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Compares with this reply's power score: 3.4 shows the notice dialog,
                            // while 3.5 or more opens the contract page.
                            if (userInfo.getPower_scores() < 3.5) {
                                if (singleButtonDialog == null) {
                                    singleButtonDialog = new SingleButtonDialog(getActivity(), "您当前的能量值未达到3.5无法签订智能合约进入红利体系", "确定");
                                }
                                singleButtonDialog.show();
                            } else {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url","https://app.example/VipPhone/plus/toSmartContracts");
                                startActivity(intent);
                            }
                        }
                    });
                    tvBlackScore.setText(""+userInfo.getPlus_scores_total());
                    tvPlusAgent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agent flag "1" opens the income list in ObserbleWebViewActivity; any
                            // other value opens the agent sign-up page in WebViewActivity.
                            if(userInfo.getPlus_agent().equals("1")) {
                                Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                                intent.putExtra("url","https://app.example/VipPhone/plus/toIncomeList");
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url","https://app.example/VipPhone/plusPower/toBlackAgent");
                                startActivity(intent);
                            }
                        }
                    });
                    // The label uses the same flag: "0" gets the sign-up text and every other
                    // value gets the income text.
                    if(userInfo.getPlus_agent().equals("0")){
                        tvPlusAgent.setText("签约成为黑卡经纪人");
                    }else {
                        tvPlusAgent.setText("黑卡经纪人业务收益");
                    }
                    // Stores the newest parsed info under vip_plus_info, overwriting the previous
                    // entry, for later reads under that key.
                    Hawk.put("vip_plus_info", userInfo);
                    energy_value.setText("" + userInfo.getPower_scores());
                    if (userInfo.getLevel_plus() >= 2) {
                        layout.setVisibility(View.VISIBLE);
                        joinPlus.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.GONE);
                        joinPlus.setVisibility(View.VISIBLE);
                    }}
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
     * Runs after initView each time the view is created. Because rootView is reused, these setters
     * may run again on views that are already set up, so each one must be safe to repeat; that is
     * why the decoration is guarded.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vertical manager for the invite menu. Nested scrolling is turned off so the outer scroll
        // view handles all scrolling.
        inviteRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (!inviteDecorationAdded) {
            inviteRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(getActivity(), 15), 0, 0));
            inviteDecorationAdded = true;
        }
        inviteRecyclerView.setNestedScrollingEnabled(false);

        superTextView.setLeftTextIsBold(true);
        // The right-hand text opens the rights page, unless NoFastClickUtils reports a rapid
        // repeat click.
        superTextView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                if (!NoFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", " https://app.example/app_static/html/blackcard_rights.html");
                    startActivity(intent);
                }
            }
        });

        superTextView0.setLeftTextIsBold(true);
        superTextView1.setLeftTextIsBold(true);
        // Horizontal strip of the five fixed perks from getVipMenus; it is set up here because it
        // does not depend on the server reply.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mineInterest.setLayoutManager(linearLayoutManager);
        mineInterest.setNestedScrollingEnabled(false);

        VipPlusLevelAdapter vipPlusLevelAdapter = new VipPlusLevelAdapter(R.layout.item_vip_plus_level, getVipMenus());
        mineInterest.setAdapter(vipPlusLevelAdapter);



        layoutEnergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), EnergyValueActivity.class);
                startActivity(intent);

            }
        });
        intoQingshe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url","https://app.example/VipPhone/plusPower/toPlus");
                startActivity(intent);

            }
        });
        // Forwards only the vertical offset t to the host activity and ignores the horizontal
        // values. callBackValue is already set, because onAttach runs before view creation.
        observableScrollView.setOnObservableScrollViewListener(new ObservableNestScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                callBackValue.callBackListener(t);
            }
        });

        powerQeustion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url","http://app.example:90/app_static/html/newHLGongLue.html");
                startActivity(intent);
            }
        });
    }

    /**
     * Label and icon pairs for the invite menu; each index is the position handled in onItemClick,
     * so the order matters.
     */
    private List<Pair<String, Integer>> getMenus() {
        List<Pair<String, Integer>> urls = new ArrayList<>();
        urls.add(new Pair<>("使用说明   ", R.mipmap.ic_invite_code_explain));
        urls.add(new Pair<>("分享二维码", R.mipmap.ic_invite_code_share));
        urls.add(new Pair<>("复制二维码", R.mipmap.ic_invite_code_copy));
        return urls;
    }

    /**
     * Five fixed label and icon pairs for the horizontal perk strip; none of the content comes
     * from the server.
     */
    private List<Pair<String, Integer>> getVipMenus() {
        List<Pair<String, Integer>> urls = new ArrayList<>();
        urls.add(new Pair<>("尊贵图标", R.mipmap.level1));
        urls.add(new Pair<>("贴心管家", R.mipmap.level2));
        urls.add(new Pair<>("轻奢福利", R.mipmap.level3));
        urls.add(new Pair<>("轻奢沙龙", R.mipmap.level4));
        urls.add(new Pair<>("特权折扣", R.mipmap.level5));
        return urls;
    }

    /**
     * Declared by the base class; this fragment has no presenter and ignores the argument.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
