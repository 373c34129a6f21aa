/*
 * Draws a whole month grid on one canvas and maps taps back to days. The shown month lives in
 * calendarYear and calendarMonth, which showCalendar, lastMonth and nextMonth change. dayAt turns
 * any cell into a date from those two fields, and both onDraw and onTouchEvent use it, so drawn
 * and tapped days agree. Prices and background colours sit in two maps keyed by "yyyy-MM-dd"
 * strings: normalize builds the keys from caller input and format builds them for each cell. A day
 * is decorated only when the two strings match. Each setter invalidates, so a change shows at
 * once.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.belteno.android.app.mvp.tourism.vo.TourismOrderBean;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar: a weekday header and six weeks of seven days starting on Sunday, the days of
 * the neighbouring months greyed. Marked days show their adult price under the day number; a day
 * may be given a background colour. A tapped day is reported with its row, column and
 * "yyyy-MM-dd" date; paging reports the new year and month (1-12).
 */
public class kCalendar extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keys are normalized "yyyy-MM-dd" strings. Values are colour resource ids, not colours, and
     * are resolved when the cell is drawn.
     */
    private final Map<String, Integer> bgColors = new HashMap<>();
    /**
     * Keys are normalized "yyyy-MM-dd" strings. Values are ready-made price labels. addMarks only
     * adds to or overwrites this map and never clears it.
     */
    private final Map<String, String> marks = new HashMap<>();
    private final int normalColor = Color.parseColor("#333333");
    private final int otherMonthColor = Color.parseColor("#CCCCCC");
    private final int markColor = Color.parseColor("#FF6A00");
    /**
     * One row height, used for the weekday header and for each of the six week rows, and used
     * again to turn touch y back into a row.
     */
    private final float cellHeight;
    private int calendarYear;
    /**
     * Month held as 1-12, while java.util.Calendar counts 0-11, so every Calendar call subtracts
     * or adds one.
     */
    private int calendarMonth;
    /**
     * The down position picks the cell. The up position is only used to reject drags.
     */
    private float downX;
    private float downY;
    private OnCalendarClickListener onCalendarClickListener;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    public kCalendar(Context context) {
        this(context, null);
    }

    public kCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(markColor);
        markPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        Calendar today = Calendar.getInstance();
        calendarYear = today.get(Calendar.YEAR);
        calendarMonth = today.get(Calendar.MONTH) + 1;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * The lenient Calendar rolls an out-of-range month into the next or previous year. lastMonth
     * from January of year Y passes month 0 and lands on December of Y-1, and month 13 becomes
     * January of the next year. clear() drops the current time fields so that only the given date
     * is set.
     */
    public void showCalendar(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendarYear = calendar.get(Calendar.YEAR);
        calendarMonth = calendar.get(Calendar.MONTH) + 1;
        // The view redraws, and the listener then gets the rolled year and month, not the raw
        // arguments.
        invalidate();
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    public void lastMonth() {
        showCalendar(calendarYear, calendarMonth - 1);
    }

    public void nextMonth() {
        showCalendar(calendarYear, calendarMonth + 1);
    }

    /**
     * Marks each bookable day with its adult price.
     */
    public void addMarks(List<TourismOrderBean> beans) {
        if (beans != null) {
            for (TourismOrderBean bean : beans) {
                // A later bean for the same day replaces the earlier price. A null list changes
                // nothing but still redraws.
                marks.put(normalize(bean.getDayTime()), "¥" + formatPrice(bean.getAdultPrice()));
            }
        }
        invalidate();
    }

    /**
     * Gives one day, written as "yyyy-MM-dd", the background colour of a colour resource.
     */
    public void setCalendarDayBgColor(String date, int colorRes) {
        // colorRes is a resource id, looked up with ContextCompat in onDraw, not a colour int.
        bgColors.put(normalize(date), colorRes);
        invalidate();
    }

    public void removeAllBgColor() {
        bgColors.clear();
        invalidate();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.onCalendarClickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.onCalendarDateChangedListener = listener;
    }

    private static String formatPrice(double price) {
        // Whole prices lose the ".0", so 128.0 shows as "128" and 128.5 stays "128.5".
        return price == Math.floor(price) ? String.valueOf((long) price) : String.valueOf(price);
    }

    private static String format(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * Splits on dashes or spaces, so a date that carries a time after a space keeps only its first
     * three numbers. Single-digit months and days are zero-padded to match what format produces
     * for the cells. Null gives an empty key. Text that cannot be parsed is kept trimmed, as is,
     * and matches a cell only if it is already in that form.
     */
    private static String normalize(String date) {
        if (date == null) {
            return "";
        }
        String[] parts = date.trim().split("[- ]");
        try {
            return format(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return date.trim();
        }
    }

    /**
     * The day shown in a cell, as {year, month (1-12), day}.
     */
    private int[] dayAt(int row, int column) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(calendarYear, calendarMonth - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so firstColumn runs 0-6. For a month that starts on
        // Wednesday it is 3. Cell (0,0) then adds -3 days and lands on the previous month's
        // Sunday, and cell (0,3) is day 1. Six rows of 42 cells always hold the month, since 6 +
        // 31 ≤ 42.
        int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_MONTH, row * COLUMNS + column - firstColumn);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one header row plus six week rows, and it is fixed whatever the month
        // needs. The width is left to the parent.
        int height = (int) (cellHeight * (ROWS + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        float top = getPaddingTop();
        // Baseline shift that centres glyphs vertically on a given y, since drawText places text
        // by baseline.
        float dayOffset = -(dayPaint.descent() + dayPaint.ascent()) / 2;
        dayPaint.setColor(normalColor);
        for (int c = 0; c < COLUMNS; c++) {
            canvas.drawText(WEEKDAYS[c], getPaddingLeft() + cellWidth * (c + 0.5f), top + cellHeight / 2 + dayOffset, dayPaint);
        }
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                int[] day = dayAt(r, c);
                String date = format(day[0], day[1], day[2]);
                float cx = getPaddingLeft() + cellWidth * (c + 0.5f);
                float cellTop = top + cellHeight * (r + 1);
                Integer bg = bgColors.get(date);
                boolean highlighted = bg != null;
                if (highlighted) {
                    bgPaint.setColor(ContextCompat.getColor(getContext(), bg));
                    canvas.drawRect(cx - cellWidth / 2 + 2, cellTop + 2, cx + cellWidth / 2 - 2, cellTop + cellHeight - 2, bgPaint);
                }
                boolean inMonth = day[1] == calendarMonth;
                String mark = marks.get(date);
                // White text on a coloured cell wins over the in-month and other-month greys.
                dayPaint.setColor(highlighted ? Color.WHITE : inMonth ? normalColor : otherMonthColor);
                // A marked day moves its number up to the top third so the price fits at three
                // quarters of the cell height.
                float dayY = cellTop + (mark == null ? cellHeight / 2 : cellHeight / 3) + dayOffset;
                canvas.drawText(String.valueOf(day[2]), cx, dayY, dayPaint);
                if (mark != null) {
                    markPaint.setColor(highlighted ? Color.WHITE : markColor);
                    canvas.drawText(mark, cx, cellTop + cellHeight * 3 / 4 - (markPaint.descent() + markPaint.ascent()) / 2, markPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is what makes the view receive the matching up.
                return true;
            case MotionEvent.ACTION_UP:
                float cellWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
                // The first cellHeight is the weekday header, so 1 is subtracted. A tap there
                // gives row -1 and is ignored.
                int row = (int) ((downY - getPaddingTop()) / cellHeight) - 1;
                int column = (int) ((downX - getPaddingLeft()) / cellWidth);
                // The cell comes from where the finger went down. The tap counts only if the
                // finger moved less than one cell width and one cell height before lifting.
                if (row >= 0 && row < ROWS && column >= 0 && column < COLUMNS
                        && Math.abs(event.getX() - downX) < cellWidth && Math.abs(event.getY() - downY) < cellHeight) {
                    int[] day = dayAt(row, column);
                    if (onCalendarClickListener != null) {
                        onCalendarClickListener.onCalendarClick(row, column, format(day[0], day[1], day[2]));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int column, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}
