package com.bigkoo.pickerview.view;

/*
 * Stand-in for Android-PickerView's TimePickerView: a date/time wheel picker that hands the
 * picked Date to its OnTimeSelectListener.
 */

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.text.ParseException;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        View top = inflateCustomOrBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click that reaches this listener returns the picked date and then
                // dismisses the picker. In Android-PickerView the listener reads the clicked
                // view's tag, so only the submit button returns data and cancel only dismisses.
                returnData();
                dismiss();
            }
        });
        View wheelsHolder = top;
        if (!hasWheel(top)) {
            LinearLayout row = new LinearLayout(options.context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheelsHolder = row;
        }
        wheelTime = new WheelTime(wheelsHolder, options.type, 0, options.textSizeContent);
        wheelTime.setRangDate(options.startDate, options.endDate);
        Calendar c = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        String[] l = options.labels;
        wheelTime.setLabels(l[0], l[1], l[2], l[3], l[4], l[5]);
        int[] x = options.xOffsets;
        wheelTime.setTextXOffset(x[0], x[1], x[2], x[3], x[4], x[5]);
        wheelTime.setCyclic(options.cyclic);
        wheelTime.isCenterLabel(options.isCenterLabel);
        wheelTime.setDividerColor(options.dividerColor);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
    }

    private static boolean hasWheel(View v) {
        if (v instanceof WheelView) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasWheel(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            try {
                mPickerOptions.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
