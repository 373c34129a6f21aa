package com.belteno.android.app.calendar;

import android.content.Intent;
import android.os.Bundle;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.kCalendar;

/**
 * The date picker of MainActivity that hands the tapped day back as the result (String extras
 * year, month, day) instead of posting it on the bus.
 */
public class CalendarActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((kCalendar) findViewById(R.id.calendar)).setOnCalendarClickListener(new kCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int column, String dateFormat) {
                String[] date = dateFormat.split("-");
                Intent data = new Intent();
                data.putExtra("year", date[0]);
                data.putExtra("month", date[1]);
                data.putExtra("day", date[2]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
