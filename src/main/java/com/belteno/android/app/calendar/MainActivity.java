/*
 * Builds a month-grid date screen around a kCalendar. Arrow buttons page it back and forward, each
 * month change rewrites the title, and a tapped day arrives as yyyy-MM-dd text that is parsed
 * before it leaves the screen. The first month shown is the current one.
 */
package com.belteno.android.app.calendar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.kCalendar;
import com.belteno.android.app.mvp.BaseActivity;
import com.mcxiaoke.bus.Bus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for the medical examination: the tapped day is posted on the bus as a Date and the
 * screen closes.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_calendar);
        initToolBar((ToolbarLine) findViewById(R.id.toolbar), true, "选择日期");
        final TextView month = (TextView) findViewById(R.id.calendar_month);
        final kCalendar calendar = (kCalendar) findViewById(R.id.calendar);
        calendar.setOnCalendarDateChangedListener(new kCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int monthOfYear) {
                // A year y and month 3 give the title y年3月; monthOfYear is shown as given, so it
                // has to be 1-based, like the value passed to showCalendar below.
                month.setText(year + "年" + monthOfYear + "月");
            }
        });
        calendar.setOnCalendarClickListener(new kCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int column, String dateFormat) {
                // Text that fails to parse is swallowed, so nothing is posted and the screen stays
                // open.
                try {
                    // Locale.US makes the digit parsing independent of the device locale; the Date
                    // is midnight of that day in the default time zone, and finish runs only after
                    // the post.
                    Bus.getDefault().post(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateFormat));
                    finish();
                } catch (ParseException e) {
                }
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
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives the 1-based month this call takes; January,
        // 0, becomes 1.
        calendar.showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    /**
     * Empty: this screen keeps no presenter, so whatever is passed is ignored.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
