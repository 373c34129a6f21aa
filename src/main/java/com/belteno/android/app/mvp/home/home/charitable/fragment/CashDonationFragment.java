/*
 * Collects a cash donation amount and keeps the host activity's bottom text in step with it. The
 * view is inflated once and cached, and the host activity is cast to CallBackValue on attach. Each
 * edit is trimmed to at most two decimals and cleared of a stray leading zero. The current text,
 * or 0 when the field is empty, is then reported through RefreshBottomTextView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusEditText;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.home.charitable.CallBackValue;

public class CashDonationFragment extends BaseFragment {

    Unbinder unbinder;
    private View rootView;
    private boolean isPlusDonnation;
    private CallBackValue callBackValue;

    @BindView(R.id.money)
    RadiusEditText money;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackValue, or this cast throws ClassCastException.
        callBackValue= (CallBackValue) getActivity();
    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because rootView is reused, later calls return the same view and the text listener is
        // added only once.
        if (rootView == null) {
            rootView =  inflater.inflate(R.layout.fragment_cash_donation, null);
            unbinder = ButterKnife.bind(this, rootView);
            isPlusDonnation = getActivity().getIntent().getBooleanExtra("isPlusDonnation",false);
            // The preset 100 is reported directly because the text listener is attached only
            // afterwards and would not see it.
            if(isPlusDonnation){
                money.setText("100");
                callBackValue.RefreshBottomTextView("100");
                money.setSelection(("100").length());
            }
            money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    CharSequence temp = s.toString();
                    if (temp.toString().contains(".")) {
                        // This counts the digits after the point: for 12.345 it is 6-1-2=3, so the
                        // text is cut at index 2+3, giving 12.34.
                        if (temp.length() - 1 - temp.toString().indexOf(".") > 2) {
                            temp = temp.toString().subSequence(0, temp.toString().indexOf(".") +2 +1);
                            // setText re-enters this listener with the shortened text, which
                            // reports it before this call continues.
                            money.setText(temp);
                            //光标放到最后
                            money.setSelection(temp.length());
                        }
                    }
                    //只输入“.”时前面补0
                    if (temp.toString().trim().substring(0).equals(".")) {
                        temp = "0" + temp;
                        money.setText(temp);
                        money.setSelection(2);
                    }
                    // A leading zero followed by a digit collapses to just 0, so 05 becomes 0
                    // while 0.5 stays.
                    if (temp.toString().startsWith("0") && temp.toString().trim().
                            length() > 1) {
                        if (!temp.toString().substring(1, 2).equals(".")) {
                            money.setText(temp.subSequence(0, 1));
                            money.setSelection(1);
                        }
                    }
                    // The field is read again rather than temp, because the steps above may have
                    // replaced the text.
                    String current = money.getText().toString();
                    callBackValue.RefreshBottomTextView(TextUtils.isEmpty(current)?"0":current);

                }
            });
        }
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }


}
