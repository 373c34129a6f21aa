/*
 * Builds its own view: a title bar whose action returns the date and dismisses, then a row with a
 * unit wheel beside a WheelTime row. The unit wheel stays hidden until setPicker fills it; picking
 * index n then shows the first n+1 children of the time row and reports n. returnData parses
 * WheelTime's text back into a Date for the time listener. The PickerOptions passed in are read
 * during construction, so they must be complete before it.
 */
package com.belteno.android.app.pickerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * Date picker with a leading unit wheel (year, month or day, from setPicker): the unit picked
 * decides how many of the year, month and day wheels show, and is reported to the
 * OnOptionsSelectChangeListener. Submit hands the picked date to the OnTimeSelectListener.
 */
public class TimePickerOption extends BasePickerView {
    private final WheelView unitWheel;
    private final LinearLayout timeRow;
    private final WheelTime wheelTime;
    private final OnOptionsSelectChangeListener optionsSelectChangeListener;

    public TimePickerOption(PickerOptions options, OnOptionsSelectChangeListener listener,
                            int titleBgColor, int titleColor, int submitColor, int cancelColor) {
        super(options);
        optionsSelectChangeListener = listener;
        // The listener reports the date before dismissing, so the time listener gets the wheels'
        // values while the picker is still showing.
        View bar = inflateCustomOrBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        // Recolours only a bar that is a ViewGroup with exactly three children, taken in order as
        // cancel, title and submit; any other bar keeps its own colours.
        if (bar instanceof ViewGroup && ((ViewGroup) bar).getChildCount() == 3) {
            ViewGroup group = (ViewGroup) bar;
            group.setBackgroundColor(titleBgColor);
            ((TextView) group.getChildAt(0)).setTextColor(cancelColor);
            ((TextView) group.getChildAt(1)).setTextColor(titleColor);
            ((TextView) group.getChildAt(2)).setTextColor(submitColor);
        }
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        unitWheel = new WheelView(options.context);
        unitWheel.setTextSize(options.textSizeContent);
        unitWheel.setVisibility(View.GONE);
        // Weights 1 and 3 give the unit wheel a quarter of the width once visible; while it is
        // GONE it takes no space and the time row fills the row.
        row.addView(unitWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        timeRow = new LinearLayout(options.context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(timeRow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelTime = new WheelTime(timeRow, options.type, 0, options.textSizeContent);
        wheelTime.setRangDate(options.startDate, options.endDate);
        // Without a set date the picker opens at construction time; Calendar.MONTH is zero-based
        // and passed on unchanged.
        Calendar c = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        wheelTime.setDividerColor(options.dividerColor);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);

        unitWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Child i shows when i is at most the picked index: index 1 shows children 0 and 1
                // and hides 2. Only the first three children are touched, so any further wheels
                // keep their visibility.
                for (int i = 0; i < 3 && i < timeRow.getChildCount(); i++) {
                    timeRow.getChildAt(i).setVisibility(i <= index ? View.VISIBLE : View.GONE);
                }
                if (optionsSelectChangeListener != null) {
                    // Only the first argument carries the picked unit; the other two are always 0.
                    optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
                }
            }
        });
    }

    /**
     * Unit order must match the order of the time row's children. Resets to the first unit, so
     * only child 0 shows; before this call the unit wheel is hidden and every wheel WheelTime
     * created stays visible.
     */
    public void setPicker(List<String> units) {
        unitWheel.setItems(units);
        unitWheel.setCurrentItem(0);
        for (int i = 0; i < 3 && i < timeRow.getChildCount(); i++) {
            timeRow.getChildAt(i).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
        unitWheel.setVisibility(View.VISIBLE);
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            try {
                // On a ParseException the trace is printed and the listener is not called.
                mPickerOptions.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
