package com.bigkoo.pickerview.configure;

/*
 * Stand-in for Android-PickerView's PickerOptions: the settings a builder hands to its picker.
 */

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    /**
     * Stays 0 unless setLayoutRes sets it, unlike Android-PickerView, whose options start with its
     * own layout for the picker type.
     */
    public int layoutRes;
    public String textContentTitle = "";
    public int dividerColor = Color.parseColor("#FFD5D5D5");
    public int textColorCenter = Color.parseColor("#FF2A2A2A");
    public int bgColorWheel = Color.WHITE;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public boolean cyclic;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public int[] xOffsets = new int[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
