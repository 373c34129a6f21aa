/*
 * Keeps the chosen stay in the strings checkIn and checkOut, and redraws the kCalendar from them
 * with markRange after every change. onCreate reads the stay it was opened with, shows the month
 * of the check-in day or the current month, and sends each day tap to onDayClicked. onDayClicked
 * pages months, refuses past days, and moves the fields from nothing chosen, to check-in only, to
 * both. Reaching both posts the stay and finishes.
 */
package com.belteno.android.app.hotelCalendar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.ChooseHotel;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.kCalendar;
import com.belteno.android.app.mvp.BaseActivity;
import com.mcxiaoke.bus.Bus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Check-in / check-out picker. Opened with the current stay in "nowDay" and "nextDay"
 * (yyyy-MM-dd); the first tap picks the check-in day, the next later day the check-out day, and
 * the range is then posted as ChooseHotel(checkIn, checkOut) before the screen closes.
 */
public class HotelCalendar extends BaseActivity {

    /**
     * yyyy-MM-dd strings sort in date order, so days are compared with String.compareTo. This
     * needs kCalendar to report days in the same zero-padded form.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private ToolbarLine toolbar;
    private TextView month;
    private TextView chosen;
    private kCalendar calendar;
    private String checkIn;
    private String checkOut;
    private String today;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_calendar);
        toolbar = (ToolbarLine) findViewById(R.id.toolbar);
        month = (TextView) findViewById(R.id.calendar_month);
        chosen = (TextView) findViewById(R.id.calendar_chosen);
        calendar = (kCalendar) findViewById(R.id.calendar);
        initToolBar(toolbar, true, "选择日期");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Computed once, so a screen left open past midnight still treats the earlier day as
        // today.
        today = format.format(new Date());
        checkIn = getIntent().getStringExtra("nowDay");
        checkOut = getIntent().getStringExtra("nextDay");

        calendar.setOnCalendarDateChangedListener(new kCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int monthOfYear) {
                month.setText(year + "年" + monthOfYear + "月");
            }
        });
        calendar.setOnCalendarClickListener(new kCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int column, String dateFormat) {
                onDayClicked(dateFormat);
            }
        });
        findViewById(R.id.last_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        findViewById(R.id.next_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        Calendar shown = Calendar.getInstance();
        try {
            if (checkIn != null) {
                shown.setTime(format.parse(checkIn));
            }
        } catch (ParseException e) {
            // An unreadable nowDay drops both days, so the screen opens on the current month with
            // nothing chosen.
            checkIn = null;
            checkOut = null;
        }
        // Calendar.MONTH is 0-based, so +1 gives the 1-based month; for example, MONTH 2 is shown
        // as 3.
        calendar.showCalendar(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1);
        markRange();
    }

    /**
     * Days of the neighbouring months page the calendar; days before today are refused.
     */
    private void onDayClicked(String date) {
        // Takes the text between the first and last dash, which is the MM part. Parsing it as an
        // int drops any leading zero.
        int clickedMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
        int shownMonth = calendar.getCalendarMonth();
        // A day from the previous month shown on this page turns the page back instead of being
        // picked. The -11 case covers January shown with a December day: 1 - 12.
        if (shownMonth - clickedMonth == 1 || shownMonth - clickedMonth == -11) {
            calendar.lastMonth();
            return;
        }
        // Same for a next-month day; December shown with a January day gives 1 - 12 = -11.
        if (clickedMonth - shownMonth == 1 || clickedMonth - shownMonth == -11) {
            calendar.nextMonth();
            return;
        }
        if (date.compareTo(today) < 0) {
            ToastUtils.show("不能选择今天之前的日期");
            return;
        }
        // Starts over when nothing is chosen, when a full stay is already set, or when the tap is
        // on or before check-in. This keeps check-out always later than check-in.
        if (checkIn == null || checkOut != null || date.compareTo(checkIn) <= 0) {
            checkIn = date;
            checkOut = null;
            markRange();
            return;
        }
        checkOut = date;
        markRange();
        Bus.getDefault().post(new ChooseHotel(checkIn, checkOut));
        finish();
    }

    private void markRange() {
        // Clears all marks first, so every call redraws the whole stay from the two fields.
        calendar.removeAllBgColor();
        if (checkIn == null) {
            chosen.setText("请选择入住日期");
            return;
        }
        if (checkOut == null) {
            calendar.setCalendarDayBgColor(checkIn, R.color.appMainColor);
            chosen.setText("入住:" + checkIn + "\t\t请选择离店日期");
            return;
        }
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(checkIn));
            day.add(Calendar.DAY_OF_MONTH, 1);
            // Colours the nights strictly between the two days. For example, check-in on the 5th
            // and check-out on the 8th colour the 6th and 7th. The two end days get the main
            // colour after the loop.
            while (format.format(day.getTime()).compareTo(checkOut) < 0) {
                calendar.setCalendarDayBgColor(format.format(day.getTime()), R.color.app_orange);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            // An unparseable checkIn clears both fields and redraws, which lands in the first
            // branch and asks for a check-in day.
            checkIn = null;
            checkOut = null;
            markRange();
            return;
        }
        calendar.setCalendarDayBgColor(checkIn, R.color.appMainColor);
        calendar.setCalendarDayBgColor(checkOut, R.color.appMainColor);
        chosen.setText("入住:" + checkIn + "\t\t离店:" + checkOut);
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
