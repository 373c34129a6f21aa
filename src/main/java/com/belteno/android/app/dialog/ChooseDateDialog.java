/*
 * Centered dialog with a date picker and a 24-hour time picker. OK builds one Date from both
 * pickers and passes it, with the TextView given at construction, to the listener. Both OK and
 * cancel then dismiss the dialog. The TextView is only carried through, so a single listener can
 * tell which field the pick belongs to.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belteno.android.app.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time picker; OK hands the picked moment and the given TextView to the listener.
 */
public class ChooseDateDialog extends android.app.Dialog implements View.OnClickListener {
    private final OnSelectBtnClickListener listener;
    private final TextView textView;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public ChooseDateDialog(Context context, OnSelectBtnClickListener listener, TextView textView) {
        super(context, R.style.CenterDialog);
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_date);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        timePicker = (TimePicker) findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        if (view.getId() == R.id.ok && listener != null) {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the seconds and milliseconds that getInstance() filled in, so two
            // picks of the same minute give equal Dates.
            calendar.clear();
            // DatePicker months are 0-based like Calendar's, so getMonth() goes in unchanged.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            Date date = calendar.getTime();
            listener.Ok(date, textView);
        }
        // Runs for cancel and for OK alike, and also when the listener is null.
        dismiss();
    }

    public interface OnSelectBtnClickListener {
        void Ok(Date selectTime, TextView types);
    }
}
