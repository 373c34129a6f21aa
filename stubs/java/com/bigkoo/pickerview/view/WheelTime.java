package com.bigkoo.pickerview.view;

/*
 * Stand-in for Android-PickerView's WheelTime: drives six wheels (year, month, day, hour, minute,
 * second) inside a view, keeps the days in step with year and month within the date range, and
 * gives the picked time as "yyyy-MM-dd HH:mm:ss".
 */

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final View view;
    private final WheelView[] wheels = new WheelView[6];
    private ISelectTimeCallback callback;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;

    /**
     * This stub ignores the gravity argument. Android-PickerView's WheelTime applies it as the
     * text gravity of each wheel.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        List<WheelView> found = new ArrayList<>();
        collect(view, found);
        ViewGroup holder = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (int i = 0; i < 6; i++) {
            if (i < found.size()) {
                wheels[i] = found.get(i);
            } else {
                wheels[i] = new WheelView(view.getContext());
                if (holder != null) {
                    holder.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            wheels[i].setTextSize(textSize);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        List<String> hours = numbers(0, 23);
        List<String> sixty = numbers(0, 59);
        wheels[3].setItems(hours);
        wheels[4].setItems(sixty);
        wheels[5].setItems(sixty);
        for (int i = 0; i < 6; i++) {
            final int which = i;
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (which == 0) {
                        year = startYear + index;
                        fillMonths();
                    } else if (which == 1) {
                        month = Integer.parseInt(wheels[1].getItem(index));
                        fillDays();
                    } else if (which == 2) {
                        day = Integer.parseInt(wheels[2].getItem(index));
                    }
                    if (callback != null) {
                        callback.onTimeSelectChanged();
                    }
                }
            });
        }
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    public View getView() {
        return view;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.callback = callback;
    }

    /**
     * This stub ignores the flag and always shows solar dates. Android-PickerView's WheelTime
     * stores it, so that the next setPicker fills the wheels with lunar dates.
     */
    public void setLunarMode(boolean lunar) {
    }

    public void setRangDate(Calendar start, Calendar end) {
        if (start != null) {
            startYear = start.get(Calendar.YEAR);
            startMonth = start.get(Calendar.MONTH) + 1;
            startDay = start.get(Calendar.DAY_OF_MONTH);
        }
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
            endMonth = end.get(Calendar.MONTH) + 1;
            endDay = end.get(Calendar.DAY_OF_MONTH);
        }
        if (year != 0) {
            setPicker(year, month - 1, day, currentNumber(3), currentNumber(4), currentNumber(5));
        }
    }

    public void setPicker(int year, int month, int day, int h, int m, int s) {
        this.year = Math.max(startYear, Math.min(endYear, year));
        this.month = month + 1;
        this.day = day;
        wheels[0].setItems(numbers(startYear, endYear));
        wheels[0].setCurrentItem(this.year - startYear);
        fillMonths();
        wheels[3].setCurrentItem(h);
        wheels[4].setCurrentItem(m);
        wheels[5].setCurrentItem(s);
    }

    private void fillMonths() {
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        month = Math.max(from, Math.min(to, month));
        wheels[1].setItems(numbers(from, to));
        wheels[1].setCurrentItem(month - from);
        fillDays();
    }

    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            to = Math.min(to, endDay);
        }
        day = Math.max(from, Math.min(to, day));
        wheels[2].setItems(numbers(from, to));
        wheels[2].setCurrentItem(day - from);
    }

    private int currentNumber(int wheel) {
        WheelView w = wheels[wheel];
        return w.getItemsCount() == 0 ? 0 : Integer.parseInt(w.getItem(w.getCurrentItem()));
    }

    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                year, month, day, currentNumber(3), currentNumber(4), currentNumber(5));
    }

    public void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        String[] labels = {year, month, day, hours, mins, seconds};
        for (int i = 0; i < 6; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        int[] offsets = {year, month, day, hours, mins, seconds};
        for (int i = 0; i < 6; i++) {
            wheels[i].setTextXOffset(offsets[i]);
        }
    }

    /**
     * Here only the hour, minute and second wheels become cyclic. Android-PickerView's WheelTime
     * sets it on all six wheels, including year, month and day.
     */
    public void setCyclic(boolean cyclic) {
        for (int i = 3; i < 6; i++) {
            wheels[i].setCyclic(cyclic);
        }
    }

    public void isCenterLabel(boolean centerLabel) {
        for (WheelView w : wheels) {
            w.isCenterLabel(centerLabel);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView w : wheels) {
            w.setDividerColor(color);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView w : wheels) {
            w.setTextColorCenter(color);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView w : wheels) {
            w.setLineSpacingMultiplier(multiplier);
        }
    }
}
