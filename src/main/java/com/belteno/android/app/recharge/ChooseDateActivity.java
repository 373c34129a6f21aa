/*
 * Lets the user pick a month, a single day, or a start–end day range, and returns the choice to
 * the calling screen as digit-only strings in the "startDate" and "endDate" result extras. The
 * radio group sets dateType (1 month, 2 day, 3 range), which controls which text fields and wheels
 * are visible. Each scroll of the shared WheelTime picker comes back as a Date through
 * onTimeSelectChanged, which writes it into tvDate or into whichever range field tempView points
 * at. The confirm button validates the shown text for the current mode, strips the 年/月/日 labels
 * and spaces, and finishes with RESULT_OK.
 */
package com.belteno.android.app.recharge;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.util.Util;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ChooseDateActivity extends BaseActivity implements OnTimeSelectChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.rb_byMonth)
    RadioButton rbByMonth;
    @BindView(R.id.rb_byDay)
    RadioButton rbByDay;
    @BindView(R.id.rb_byTimeSlot)
    RadioButton rbByTimeSlot;
    @BindView(R.id.rg_dateType)
    RadioGroup rgDateType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.iv_clearDate)
    ImageView ivClearDate;
    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;
    @BindView(R.id.ll_timepicker)
    LinearLayout llTimepicker;
    @BindView(R.id.hour)
    WheelView hour;
    @BindView(R.id.min)
    WheelView min;
    @BindView(R.id.second)
    WheelView second;
    @BindView(R.id.rtv_makeSure)
    RadiusTextView rtvMakeSure;
    /**
     * 显示类型
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * 是否显示农历
     */
    public boolean isLunarCalendar = false;
    /**
     * 是否显示中文标签
     */
    public boolean isCenterLabel = false;
    /**
     * 是否循环
     */
    public boolean cyclic = false;

    /**
     * Text size handed to WheelTime when the wheels are built.
     */
    private int textSizeContent = 15;
    /**
     * Current selection mode, set only by onCheckedChanged: 1 is by month, 2 by day, 3 by time
     * slot; it starts at 1 to match the month radio button checked in initView.
     */
    private int dateType = 1;

    /**
     * Initial selection for the wheels; set in initView before initWheelTime, so setTime reads it
     * rather than the clock.
     */
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Shared picker behind the year to second wheels; every displayed date and every confirm
     * result is derived from its getTime() text parsed with its dateFormat.
     */
    private WheelTime wheelTime;
    /**
     * Range field (start or end) that wheel changes write into in mode 3; it is assigned whenever
     * mode 3 is entered, so it is non-null whenever onTimeSelectChanged reaches that branch.
     */
    private TextView tempView;


    /**
     * Builds the layout and binds the annotated views before initView, because initView uses
     * toolbar, tvDate and the wheels right away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * date must be set before initWheelTime, because setTime reads it to place the wheels.
     */
    private void initView() {
        date = Calendar.getInstance();
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("选择时间");
        // Month mode is the starting mode, matching dateType's initial value of 1.
        rbByMonth.setChecked(true);
        // The month comes from Calendar's zero-based MONTH, so 1 is added for display; it is not
        // zero-padded here, unlike the "yyyy 年 MM 月" text written on later wheel changes.
        tvDate.setText(date.get(Calendar.YEAR) + " 年 " + (date.get(Calendar.MONTH) + 1) + " 月");

        LinearLayout timepickerView = (LinearLayout) findViewById(R.id.ll_timepicker);
        rgDateType.setOnCheckedChangeListener(this);
        initWheelTime(timepickerView);
        // Month mode needs only year and month, so the day wheel starts hidden; onCheckedChanged
        // shows it again for day and range modes.
        day.setVisibility(View.GONE);
        tvStartDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Order matters: the listener and callback are attached first, then the range and the initial
     * position, then labels, offsets, cycling and the centre-label option.
     */
    private void initWheelTime(LinearLayout timepickerView) {
        wheelTime = new WheelTime(timepickerView, type, Gravity.CENTER, textSizeContent);
        setTimeSelectChangeListener(this);
        // Each wheel change is turned back into a Date by parsing the picker's own text with its
        // own format; a parse failure is only printed, so that change never reaches the text
        // fields.
        wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                try {
                    Date date = wheelTime.dateFormat.parse(wheelTime.getTime());
                    timeSelectChangeListener.onTimeSelectChanged(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        });

        // Passes the lunar flag, which is false here, so the wheels show the Gregorian calendar.
        wheelTime.setLunarMode(isLunarCalendar);

        //设置日期选择范围
        setRangDate();
        //设置选中时间
        setTime();
        wheelTime.setLabels("年", "月", "日", "时", "分", "秒");
        wheelTime.setTextXOffset(0, 0, 0, 60, 0, -60);
        wheelTime.setCyclic(cyclic);
        wheelTime.isCenterLabel(isCenterLabel);
    }

    public OnTimeSelectChangeListener timeSelectChangeListener;

    /**
     * 设置选择监听
     */
    public void setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        this.timeSelectChangeListener = timeSelectChangeListener;
    }

    /**
     * 设置可选择的时间范围
     */
    private void setRangDate() {
        // Calendar months are zero-based, so the month argument 1 means the second month of the
        // year; the upper bound is the current moment.
        startDate = Calendar.getInstance();
        startDate.set(2014, 1, 1);
        endDate = Calendar.getInstance();
        wheelTime.setRangDate(startDate, endDate);
    }

    /**
     * 设置默认选中的时间
     */
    private void setTime() {
        // The null branch falls back to the current time, but initView always sets date first, so
        // from there the wheels open on the moment the screen was created.
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);

        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hours = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            seconds = date.get(Calendar.SECOND);
        }
        // Calendar's zero-based month is passed straight through to setPicker.
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * Single handler for the two range fields, the clear icon and the confirm button; the id check
     * chooses the branch.
     */
    @OnClick({R.id.tv_startDate, R.id.tv_endDate, R.id.iv_clearDate, R.id.rtv_makeSure})
    public void onViewClick(View view) {
        // Bold marks the range field that is currently active, and tempView is pointed at it so
        // later wheel scrolls fill that field; an empty field is filled at once from the current
        // wheel value.
        if (view.getId() == R.id.tv_startDate) {
            tvStartDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvEndDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tempView = tvStartDate;
            if (TextUtils.isEmpty(tempView.getText().toString())) {
                try {
                    tempView.setText(Util.dateToString(wheelTime.dateFormat.parse(wheelTime.getTime()), "yyyy 年 MM 月 dd 日"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.tv_endDate) {
            tvEndDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvStartDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tempView = tvEndDate;
            if (TextUtils.isEmpty(tempView.getText().toString())) {
                try {
                    tempView.setText(Util.dateToString(wheelTime.dateFormat.parse(wheelTime.getTime()), "yyyy 年 MM 月 dd 日"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.iv_clearDate) {
            // Clears all three fields but leaves the wheels where they are, so the next confirm
            // fails the empty checks until a wheel is moved or a field is tapped.
            tvDate.setText("");
            tvStartDate.setText("");
            tvEndDate.setText("");
        } else if (view.getId() == R.id.rtv_makeSure) {
            // Each mode checks that its text is non-empty once spaces are removed, shows a toast
            // and returns without finishing if it is not, and otherwise fills both extras.
            Intent intent = new Intent();
            if (dateType == 1) {
                if (TextUtils.isEmpty(tvDate.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.show("月份不能为空");
                    return;
                }
                // Month mode turns the month text into the month's first and last day.
                intent.putExtra("startDate", startDayOfMonth(tvDate.getText().toString()));
                intent.putExtra("endDate", endDayOfMonth(tvDate.getText().toString()));
            } else if (dateType == 2) {
                if (TextUtils.isEmpty(tvDate.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.show("日期不能为空");
                    return;
                }
                // Day mode sends the same day as both start and end, e.g. "yyyy 年 MM 月 dd 日"
                // becomes "yyyyMMdd".
                intent.putExtra("startDate", tvDate.getText().toString().replaceAll("年", "").replaceAll("月", "").replaceAll("日", "").replaceAll(" ", ""));
                intent.putExtra("endDate", tvDate.getText().toString().replaceAll("年", "").replaceAll("月", "").replaceAll("日", "").replaceAll(" ", ""));
            } else {
                if (TextUtils.isEmpty(tvStartDate.getText().toString().replaceAll(" ", "")) || TextUtils.isEmpty(tvEndDate.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.show("日期不能为空");
                    return;
                }
                long startTime = 0;
                long endTime = 0;
                try {
                    // Spaces are removed first so the text matches the "yyyy年MM月dd日" pattern
                    // handed to Util.stringToLong.
                    startTime = Util.stringToLong(tvStartDate.getText().toString().replaceAll(" ", ""), "yyyy年MM月dd日");
                    endTime = Util.stringToLong(tvEndDate.getText().toString().replaceAll(" ", ""), "yyyy年MM月dd日");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only a start later than the end is rejected, so a range whose start and end are
                // the same day is accepted.
                if (startTime > endTime) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    return;
                }
                intent.putExtra("startDate", tvStartDate.getText().toString().replaceAll("年", "").replaceAll("月", "").replaceAll("日", "").replaceAll(" ", ""));
                intent.putExtra("endDate", tvEndDate.getText().toString().replaceAll("年", "").replaceAll("月", "").replaceAll("日", "").replaceAll(" ", ""));
            }
            // The calling screen receives RESULT_OK with both extras; the validation returns above
            // exit before this, so no result is set on those paths.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Strips the labels and spaces and appends "01", e.g. "yyyy 年 MM 月" becomes "yyyyMM01".
     */
    private String startDayOfMonth(String dateStr) {
        String date = dateStr.replaceAll("年", "").replaceAll("月", "").replaceAll(" ", "");
        return date + "01";
    }

    /**
     * Strips the labels and spaces, then splits the digits into the first four as year and the
     * rest as month, and appends the day count that Util.getMonthOfDay returns for them.
     */
    private String endDayOfMonth(String dateStr) {
        String date = dateStr.replaceAll("年", "").replaceAll("月", "").replaceAll(" ", "");
        // Integer.parseInt on the month digits drops a leading zero, so "05" is passed as 5.
        int maxDay = Util.getMonthOfDay(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4)));
        return date + String.valueOf(maxDay);
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }


    /**
     * Called through timeSelectChangeListener for each wheel change; the dateType value decides
     * the format and the target field, and dateType 3 writes into whichever range field tempView
     * selects.
     */
    @Override
    public void onTimeSelectChanged(Date date) {
        if (dateType == 1) {
            tvDate.setText(Util.dateToString(date, "yyyy 年 MM 月"));
        } else if (dateType == 2) {
            tvDate.setText(Util.dateToString(date, "yyyy 年 MM 月 dd 日"));
        } else if (dateType == 3) {
            tempView.setText(Util.dateToString(date, "yyyy 年 MM 月 dd 日"));
        }

    }

    /**
     * Switching mode shows the right fields and wheels; modes 1 and 2 refresh tvDate from the
     * current wheel value at once, while mode 3 makes the start field active without filling it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_byMonth) {
            tvDate.setVisibility(View.VISIBLE);
            rlDate.setVisibility(View.GONE);
            dateType = 1;
            day.setVisibility(View.GONE);
            try {
                tvDate.setText(Util.dateToString(wheelTime.dateFormat.parse(wheelTime.getTime()), "yyyy 年 MM 月"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (checkedId == R.id.rb_byDay) {
            tvDate.setVisibility(View.VISIBLE);
            rlDate.setVisibility(View.GONE);
            dateType = 2;
            day.setVisibility(View.VISIBLE);
            try {
                tvDate.setText(Util.dateToString(wheelTime.dateFormat.parse(wheelTime.getTime()), "yyyy 年 MM 月 dd 日"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (checkedId == R.id.rb_byTimeSlot) {
            // Range mode hides the single-date text and shows the start and end fields instead.
            tvDate.setVisibility(View.GONE);
            rlDate.setVisibility(View.VISIBLE);
            dateType = 3;
            day.setVisibility(View.VISIBLE);
            tvStartDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvEndDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tempView = tvStartDate;
        }
    }
}
