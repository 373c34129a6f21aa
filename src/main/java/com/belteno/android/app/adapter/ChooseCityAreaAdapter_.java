/*
 * Only forwards its constructor arguments, so any change to ChooseCityAreaAdapter's labels changes
 * this adapter's rows too.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.bean.ChooseCityBean;

import java.util.List;

/**
 * 商圈：与ChooseCityAreaAdapter相同
 */
public class ChooseCityAreaAdapter_ extends ChooseCityAreaAdapter {

    public ChooseCityAreaAdapter_(Context context, List<ChooseCityBean> list) {
        super(context, list);
    }
}
