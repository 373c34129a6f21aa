/*
 * Lets the user enter a love-coin amount to donate and shows how many coins are available. On
 * first view creation it builds a LoveBankPresenter, registers on the event bus and requests the
 * love bank for the stored city. onSuccess then sets the hint, passes the user's password and coin
 * count to the host activity, and sets up the get-all button. A PwdEvent repeats the same request,
 * and each edit reports the text, or 0 when empty, through RefreshBottomTextView.
 */
package com.belteno.android.app.mvp.home.home.charitable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.home.charitable.CallBackValue;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.LoveBankContract;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.LoveBankPresenter;
import com.belteno.android.app.mvp.home.home.charitable.vo.PwdEvent;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

public class CharityDonationFragment extends BaseFragment<LoveBankContract.Presenter> implements LoveBankContract.View {

    Unbinder unbinder;
    private View rootView;
    private CallBackValue callBackValue;

    @BindView(R.id.money)
    EditText money;

    @BindView(R.id.get_all)
    TextView getAll;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackValue, because both the text listener and
        // onSuccess report through it.
        callBackValue= (CallBackValue) getActivity();
    }

    @BusReceiver
    public void onMainThread(PwdEvent event){
        // Reloads the city stored under key 1 and asks for the love bank again, so the hint and
        // coin count refresh after the event.
        GaoDeCityEntity gaoDeCityEntity=DBHelper.getInstance().getCityInfo().load(1L);
        mPresenter.getLoveBank(gaoDeCityEntity.getCityId());
    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_charity_donation, null);
            unbinder = ButterKnife.bind(this, rootView);
            mPresenter=new LoveBankPresenter(this);
            // Registering before the first request lets a PwdEvent trigger a reload from then on;
            // onDestroyView unregisters.
            Bus.getDefault().register(this);
            GaoDeCityEntity gaoDeCityEntity=DBHelper.getInstance().getCityInfo().load(1L);
            mPresenter.getLoveBank(gaoDeCityEntity.getCityId());
            money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Unlike the cash field, this text is passed on without trimming decimals or
                    // leading zeros.
                    callBackValue.RefreshBottomTextView(TextUtils.isEmpty(s.toString())?"0":s.toString());
                }
            });
        }
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull LoveBankContract.Presenter presenter) {
        // A null presenter is rejected here; initView also assigns mPresenter directly.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String v) {
        JSONObject object = JSON.parseObject(v);
        // Only a response whose success flag is true updates the screen; any other response leaves
        // the hint and button as they were.
        if (object.getBoolean("success")) {
            JSONObject res = object.getJSONObject("result");
            final UserInfo loveUserVo = JSONObject.parseObject(res.getString("user"), UserInfo.class);
            money.setHint("当前可捐赠爱心币数量为"+loveUserVo.getLoveCoin()+"个");
            callBackValue.setPassWord(loveUserVo.getLove_password(),loveUserVo.getLoveCoin());
            // Each successful response replaces the click listener, so get-all fills in the latest
            // coin count.
            getAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    money.setText(""+loveUserVo.getLoveCoin());
                }
            });
        }

    }

    /**
     * A failed request leaves the view unchanged.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.getDefault().unregister(this);
    }
}
