/*
 * Shows the bind-code screen, where a user types or scans a code, and a success panel that counts
 * down a 30-minute bind window. Each time the fragment becomes visible, initData reads the cached
 * registration info and wires the bind and scan buttons. It then posts a PostEvent chosen from the
 * user's level and real-check flag. A BindCode bus event runs the same decision through
 * getUserInfo, using user data fetched from the server instead. Only one of relativeLayout (the
 * entry form) and bindSuccessRootView is shown at a time, and leftTimeMap holds the running
 * countdown so it can be cancelled before it is replaced and when the view is destroyed.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bus.BindCode;
import com.belteno.android.app.bus.CodeEvent;
import com.belteno.android.app.bus.InviteCode;
import com.belteno.android.app.bus.PostEvent;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.BindCodeDialog;
import com.belteno.android.app.dialog.BindNarmalCodeDialog;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.zxing.CaptureActivity;
import com.lzy.widget.CircleImageView;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 类描述: 绑定码
 */
public class CodeBindFragment extends BaseFragment {
    @BindView(R.id.zxing)
    ImageView zxing;
    @BindView(R.id.bind)
    TextView bind;
    @BindView(R.id.llRoot)
    LinearLayout relativeLayout;
    @BindView(R.id.header_image)
    CircleImageView headerImage;
    @BindView(R.id.pick_name)
    TextView pickName;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_pass)
    TextView timePass;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.bind_success_root_view)
    LinearLayout bindSuccessRootView;
    @BindView(R.id.code)
    EditText code;
    /**
     * Kept across calls so initView inflates and binds the layout only once; later calls return
     * the same view tree.
     */
    private View rootView;
    private UserInfo userInfo;

    Unbinder unbinder;
    private ClipboardManager myClipboard;

    /**
     * Keyed by the TextView the countdown writes to; only timePass is ever used as a key, so this
     * holds at most one timer.
     */
    private Map<TextView, TextViewTimeCountBlackCardUtil> leftTimeMap = new HashMap<>();

    /**
     * Stores the given UserInfo in the fragment arguments under the key "user".
     */
    public static CodeBindFragment newInstance(UserInfo userInfo) {
        Bundle bundle = new Bundle();
        CodeBindFragment fragment = new CodeBindFragment();
        bundle.putParcelable("user", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call only, this inflates the layout, binds the annotated fields and caches
        // the clipboard service.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_code_bind, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        }
        // Read again on every call, so a "code" extra on the launching activity's intent pre-fills
        // the input; a missing or empty extra leaves the field untouched.
        key = getActivity().getIntent().getStringExtra("code");

        if (!TextUtils.isEmpty(key)) {
            code.setText(key);

        }
        return rootView;
    }

    @BusReceiver
    public void onMainThread(BindCode bindCode) {
        getUserInfo();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled here so that onTick and onFinish do not write to views after the
        // binder has cleared them.
        TextViewTimeCountBlackCardUtil timeCountBlackCardUtil = leftTimeMap.get(timePass);
        if (timeCountBlackCardUtil != null) {
            leftTimeMap.get(timePass).cancel();
        }

    }

    private void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The city id comes from the row with id 1 of the local city table and is sent as
        // "cityid".
        GaoDeCityEntity user = DBHelper.getInstance().getCityInfo().load((long) 1);
        map.put("cityid", user.getCityId());
        RetrofitManager.getInstance().post("user/getuser", map, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                JSONObject jsonObject4 = JSON.parseObject(response);
                // Only a response with success true is handled; its "result" string is parsed into
                // a new UserInfo.
                if (jsonObject4.getBoolean("success")) {
                    String result = jsonObject4.getString("result");
                    final UserInfo userInfo = JSONObject.parseObject(result, UserInfo.class);
                    // The listeners are rebuilt so that the bind dialog receives the freshly
                    // fetched user rather than the cached userInfo field.
                    bind.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(code.getText().toString().trim())) {
                                BindNarmalCodeDialog bindCodeDialog = new BindNarmalCodeDialog(getActivity());
                                if (!bindCodeDialog.isShowing()) {
                                    bindCodeDialog.show();
                                }
                            } else {
                                BindCodeDialog bindCodeDialog = new BindCodeDialog(getActivity(), userInfo, code.getText().toString().trim());
                                if (!bindCodeDialog.isShowing()) {
                                    bindCodeDialog.show();
                                }
                            }
                        }
                    });

                    zxing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            intent.putExtra("codeView", true);
                            startActivity(intent);
                        }
                    });
                    // The order of checks matters: level_plus 3 wins even when real_check is 0.
                    // The invite-code branch is reached only when both earlier checks fail, and
                    // unlike initData it always shows the entry form, with no countdown.
                    if (userInfo.getLevel_plus() == 3) {
                        Bus.getDefault().post(new PostEvent(2));
                    } else if (userInfo.getReal_check() == 0) {
                        Bus.getDefault().post(new PostEvent(0));
                    } else if (!TextUtils.isEmpty(userInfo.getInvite_code())) {
                        Bus.getDefault().post(new PostEvent(1));
                        relativeLayout.setVisibility(View.VISIBLE);
                        bindSuccessRootView.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private String key;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();


    }

    private void initData() {
        // Replaces the userInfo field with the registration info cached in Hawk under
        // "register_info"; the bind dialog below uses this value.
        userInfo = Hawk.get("register_info");

        long bindWindowMillis = 30 * 60 * 1000;
        // Remaining bind window in milliseconds. For example, a bind time 10 minutes before
        // now_time gives 1,800,000 − 600,000 = 1,200,000 ms (20 minutes). A null bind time leaves
        // the full 1,800,000.
        long timeLeft = bindWindowMillis - (userInfo.getBind_time() != null ? userInfo.getNow_time() - userInfo.getBind_time().getTime() : 0);

        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only code shows BindNarmalCodeDialog; otherwise
                // BindCodeDialog is given the cached user and the trimmed code.
                if (TextUtils.isEmpty(code.getText().toString().trim())) {
                    BindNarmalCodeDialog bindCodeDialog = new BindNarmalCodeDialog(getActivity());
                    if (!bindCodeDialog.isShowing()) {
                        bindCodeDialog.show();
                    }
                } else {
                    BindCodeDialog bindCodeDialog = new BindCodeDialog(getActivity(), userInfo, code.getText().toString().trim());
                    if (!bindCodeDialog.isShowing()) {
                        bindCodeDialog.show();
                    }
                }
            }
        });

        zxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner activity with the "codeView" flag set to true.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("codeView", true);
                startActivity(intent);
            }
        });
        if (userInfo.getLevel_plus() == 3) {
            Bus.getDefault().post(new PostEvent(2));
        } else if (userInfo.getReal_check() == 0) {
            Bus.getDefault().post(new PostEvent(0));
        } else {
            // Cancelling the earlier timer keeps repeated visibility changes from leaving two
            // timers writing to timePass at once.
            TextViewTimeCountBlackCardUtil previousTimer = leftTimeMap.get(timePass);
            if (previousTimer != null) {
                previousTimer.cancel();
            }
            // Each pass creates and stores a new timer, but it is started only in the branch where
            // time is left.
            TextViewTimeCountBlackCardUtil timeCountBlackCardUtil = new TextViewTimeCountBlackCardUtil(timeLeft, 1000, timePass);
            leftTimeMap.put(timePass, timeCountBlackCardUtil);
            if (!TextUtils.isEmpty(userInfo.getInvite_code())) {

                // Inside the window, the success panel is shown with a running countdown; once the
                // window has passed, the entry form is shown again.
                if (timeLeft > 0) {
                    Bus.getDefault().post(new PostEvent(1));
                    relativeLayout.setVisibility(View.GONE);
                    bindSuccessRootView.setVisibility(View.VISIBLE);
                    Util.saveSharedPreferences(getActivity(), "INVITECODE", userInfo.getInvite_code());
                    // If StampToDate throws, the time field simply keeps its previous text.
                    try {
                        time.setText(Util.StampToDate(userInfo.getBind_time()));
                    } catch (Exception e) {

                    }
                    if (!TextUtils.isEmpty(userInfo.getHeadpic())) {
                        GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.app-host.example:91/" + userInfo.getHeadpic(), headerImage);
                    }
                    // Falls back to the mobile number when the user has no pickName.
                    pickName.setText(TextUtils.isEmpty(userInfo.getPickName()) ? userInfo.getMobile() : userInfo.getPickName());


                    timeCountBlackCardUtil.start();
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Moves on to the contract page and posts PostEvent(2).
                            replaceFragment(new IntelligentContractFragment(), true);
                            Bus.getDefault().post(new PostEvent(2));
                        }
                    });
                } else {
                    Bus.getDefault().post(new PostEvent(1));
                    relativeLayout.setVisibility(View.VISIBLE);
                    bindSuccessRootView.setVisibility(View.GONE);
                }
            }


        }
    }

    @BusReceiver
    public void onMainThread(CodeEvent codeEvent) {


        code.setText(codeEvent.getCode());


    }

    @BusReceiver
    public void onMainThread(InviteCode inviteCode) {
        // Checked because this event can arrive after unbinding has set the view fields to null.
        if (code != null) {
            code.setText(inviteCode.getInvite_code());
        }
    }


    /**
     * Holds its TextView through a WeakReference so the timer does not keep the view alive, and
     * swaps the panels back to the entry form when the countdown ends.
     */
    class TextViewTimeCountBlackCardUtil extends CountDownTimer {
        private WeakReference<TextView> weakText;
        private long millisInFuture;

        public TextViewTimeCountBlackCardUtil(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            weakText = new WeakReference<>(textView);
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Makes the label non-clickable while the countdown runs and shows the remaining whole
            // seconds.
            weakText.get().setClickable(false);
            weakText.get().setText(getStringTime(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            bindSuccessRootView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }

        private String getStringTime(long during) {
            // Splits seconds into two-digit minutes and seconds. For example, 1199 gives (1199 %
            // 3600) / 60 = 19 and 1199 % 60 = 59, which formats as 19分59秒. Whole hours are dropped
            // by the % 3600.
            long minutes = (during % (3600)) / 60;
            long seconds = during % 60;
            return String.format(Locale.CHINA, "%02d分%02d秒", minutes, seconds);
        }
    }
}
