/*
 * Collects settings for TimePickerOption: date settings go straight into a PickerOptions made in
 * the constructor, while the title-bar colours and the unit listener are kept in fields and handed
 * over by build. Each setter returns the builder for chaining. build may be called more than once,
 * but every picker built shares the same PickerOptions object.
 */
package com.belteno.android.app.pickerview.bulider;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belteno.android.app.pickerview.TimePickerOption;

import java.util.Calendar;

public class TimePickerOptionBuilder {
    private final PickerOptions options;
    private OnOptionsSelectChangeListener optionsSelectChangeListener;
    /**
     * Defaults used when the matching setter is never called; submit and cancel start with the
     * same colour.
     */
    private int titleBgColor = Color.parseColor("#FFF5F5F5");
    private int titleColor = Color.BLACK;
    private int submitColor = Color.parseColor("#FF057DFF");
    private int cancelColor = Color.parseColor("#FF057DFF");

    public TimePickerOptionBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerOptionBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        optionsSelectChangeListener = listener;
        return this;
    }

    /**
     * Used by both the unit wheel and the time wheels.
     */
    public TimePickerOptionBuilder setContentTextSize(int textSize) {
        options.textSizeContent = textSize;
        return this;
    }

    /**
     * Without this, the picker opens at the moment build runs.
     */
    public TimePickerOptionBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerOptionBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * Passed to WheelTime when the picker is built; the unit wheel toggles only the first three
     * wheels that WheelTime creates.
     */
    public TimePickerOptionBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerOptionBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerOptionBuilder setTitleText(String title) {
        options.textContentTitle = title;
        return this;
    }

    public TimePickerOptionBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerOptionBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public TimePickerOptionBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerOptionBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /**
     * All settings must be made before this call, since TimePickerOption reads them in its
     * constructor.
     */
    public TimePickerOption build() {
        return new TimePickerOption(options, optionsSelectChangeListener, titleBgColor, titleColor, submitColor, cancelColor);
    }
}
