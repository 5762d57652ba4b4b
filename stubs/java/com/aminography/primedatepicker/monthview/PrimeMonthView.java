/*
 * Draws one month and picks days on tap with fixed colours, text sizes and cell sizes, where the
 * library's PrimeMonthView lets each of these be set.
 */
package com.aminography.primedatepicker.monthview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarFactory;
import app.picker.calendar.type.CalendarType;
import app.picker.model.RangeListener;
import app.picker.model.SelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for PrimeDatePicker's PrimeMonthView (1.0.7): one month of a calendar system as a grid
 * of days under the month name and the weekday initials, always six weeks high. Tapping a day
 * picks it as the pick type says: SINGLE picks that day; RANGE_START picks the first day of a
 * range and moves on to RANGE_END; RANGE_END picks the last day and moves back to RANGE_START (a
 * day before the first day starts the range anew). Days before the min date or after the max date
 * can't be picked. Each pick is reported to the OnDayPickedListener. goto(year, month) is named
 * goTo here, as goto is a reserved word in Java.
 */
public class PrimeMonthView extends View {

    /**
     * Told the view's height once it is measured.
     */
    public interface OnHeightDetectListener {
        void onHeightDetect(float height);
    }

    private static final int ROWS = 6;
    private static final int PICKED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int RANGE_COLOR = Color.argb(0x40, 0x1E, 0x88, 0xE5);
    private static final int DISABLED_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private RangeListener onDayPickedListener;
    private OnHeightDetectListener onHeightDetectListener;
    private CalendarType calendarType = CalendarType.CIVIL;
    private Locale locale = Locale.getDefault();
    private CalendarDay minDateCalendar;
    private CalendarDay maxDateCalendar;
    private SelectionState pickType = SelectionState.NOTHING;
    private CalendarDay pickedSingleDayCalendar;
    private CalendarDay pickedRangeStartCalendar;
    private CalendarDay pickedRangeEndCalendar;
    private boolean invalidateEnabled = true;

    // the month shown: its days as calendars, the column of its first day, the labels
    private int year;
    private int month;
    private CalendarDay[] days = new CalendarDay[0];
    private int firstColumn;
    private String title = "";
    private final String[] weekdayLabels = new String[7];

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float titleHeight;
    private final float weekHeight;
    private final float maxCellHeight;
    private float cellWidth;
    private float cellHeight;

    public PrimeMonthView(Context context) {
        this(context, null);
    }

    public PrimeMonthView(Context context, AttributeSet attrs) {
        // The AttributeSet only reaches View here, while the library's PrimeMonthView reads its
        // colours and text sizes from it.
        super(context, attrs);
        titleHeight = dp(40);
        weekHeight = dp(28);
        maxCellHeight = dp(44);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(sp(16));
        titlePaint.setFakeBoldText(true);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(sp(12));
        weekPaint.setColor(Color.GRAY);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(sp(14));
        Arrays.fill(weekdayLabels, "");
        Calendar today = Calendar.getInstance();
        goTo(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setOnDayPickedListener(RangeListener listener) {
        onDayPickedListener = listener;
    }

    public void setOnHeightDetectListener$library_release(OnHeightDetectListener listener) {
        onHeightDetectListener = listener;
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
        goTo(year, month);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        goTo(year, month);
    }

    public void setTypeface(Typeface typeface) {
        titlePaint.setTypeface(typeface);
        weekPaint.setTypeface(typeface);
        dayPaint.setTypeface(typeface);
        invalidateIfEnabled();
    }

    public void setMinDateCalendar(CalendarDay minDateCalendar) {
        this.minDateCalendar = minDateCalendar;
        invalidateIfEnabled();
    }

    public void setMaxDateCalendar(CalendarDay maxDateCalendar) {
        this.maxDateCalendar = maxDateCalendar;
        invalidateIfEnabled();
    }

    public void setPickType(SelectionState pickType) {
        this.pickType = pickType;
        invalidateIfEnabled();
    }

    public void setPickedSingleDayCalendar(CalendarDay day) {
        pickedSingleDayCalendar = day;
        invalidateIfEnabled();
    }

    public void setPickedRangeStartCalendar(CalendarDay day) {
        pickedRangeStartCalendar = day;
        invalidateIfEnabled();
    }

    public void setPickedRangeEndCalendar(CalendarDay day) {
        pickedRangeEndCalendar = day;
        invalidateIfEnabled();
    }

    /**
     * Runs block (which sets several properties) without redrawing after each one.
     */
    public void doNotInvalidate(Function0<Unit> block) {
        invalidateEnabled = false;
        block.invoke();
        invalidateEnabled = true;
    }

    private void invalidateIfEnabled() {
        if (invalidateEnabled) {
            invalidate();
        }
    }

    /**
     * Shows the given month (0-based) of the view's calendar system.
     */
    public void goTo(int year, int month) {
        this.year = year;
        this.month = month;
        CalendarDay first = CalendarFactory.createCalendarDate(calendarType, locale);
        first.set(year, month, 1);
        title = first.getMonthName() + " " + year;
        int firstDayOfWeek = first.getFirstDayOfWeek();
        firstColumn = (first.getDayOfWeek() - firstDayOfWeek + 7) % 7;
        days = new CalendarDay[first.getDaysInMonth()];
        for (int i = 0; i < days.length; i++) {
            days[i] = CalendarFactory.createCalendarDate(calendarType, locale);
            days[i].set(year, month, i + 1);
            if (i < 7) {
                String name = days[i].getWeekdayName();
                weekdayLabels[(days[i].getDayOfWeek() - firstDayOfWeek + 7) % 7] = name.substring(0, Math.min(2, name.length()));
            }
        }
        invalidateIfEnabled();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (maxCellHeight * 7) : MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / 7f;
        cellHeight = Math.min(cellWidth, maxCellHeight);
        int height = (int) (getPaddingTop() + titleHeight + weekHeight + ROWS * cellHeight + getPaddingBottom());
        setMeasuredDimension(width, height);
        if (onHeightDetectListener != null) {
            onHeightDetectListener.onHeightDetect(height);
        }
    }

    /**
     * The Gregorian date as one number, so days of any calendar system compare.
     */
    private static int dayKey(CalendarDay day) {
        return day.calendar.get(Calendar.YEAR) * 10000 + day.calendar.get(Calendar.MONTH) * 100
                + day.calendar.get(Calendar.DAY_OF_MONTH);
    }

    private boolean isEnabled(CalendarDay day) {
        int key = dayKey(day);
        return (minDateCalendar == null || key >= dayKey(minDateCalendar))
                && (maxDateCalendar == null || key <= dayKey(maxDateCalendar));
    }

    private float columnX(int column) {
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            column = 6 - column;
        }
        return getPaddingLeft() + column * cellWidth + cellWidth / 2f;
    }

    private float rowY(int row) {
        return getPaddingTop() + titleHeight + weekHeight + row * cellHeight + cellHeight / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        titlePaint.setColor(Color.BLACK);
        canvas.drawText(title, getWidth() / 2f, getPaddingTop() + titleHeight / 2f - (titlePaint.ascent() + titlePaint.descent()) / 2f, titlePaint);
        float weekY = getPaddingTop() + titleHeight + weekHeight / 2f - (weekPaint.ascent() + weekPaint.descent()) / 2f;
        for (int column = 0; column < 7; column++) {
            canvas.drawText(weekdayLabels[column], columnX(column), weekY, weekPaint);
        }

        int start = pickedRangeStartCalendar != null ? dayKey(pickedRangeStartCalendar) : -1;
        int end = pickedRangeEndCalendar != null ? dayKey(pickedRangeEndCalendar) : -1;
        int single = pickedSingleDayCalendar != null ? dayKey(pickedSingleDayCalendar) : -1;
        float radius = Math.min(cellWidth, cellHeight) / 2f - dp(2);
        for (int i = 0; i < days.length; i++) {
            int index = firstColumn + i;
            float x = columnX(index % 7);
            float y = rowY(index / 7);
            int key = dayKey(days[i]);
            boolean picked = false;
            if (pickType == SelectionState.SINGLE) {
                picked = key == single;
            } else if (pickType == SelectionState.RANGE_START || pickType == SelectionState.RANGE_END) {
                picked = key == start || key == end;
                if (start != -1 && end != -1 && key >= start && key <= end) {
                    pickPaint.setColor(RANGE_COLOR);
                    canvas.drawRect(x - cellWidth / 2f, y - radius, x + cellWidth / 2f, y + radius, pickPaint);
                }
            }
            if (picked) {
                pickPaint.setColor(PICKED_COLOR);
                canvas.drawCircle(x, y, radius, pickPaint);
            }
            dayPaint.setColor(picked ? Color.WHITE : isEnabled(days[i]) ? Color.BLACK : DISABLED_COLOR);
            canvas.drawText(String.valueOf(i + 1), x, y - (dayPaint.ascent() + dayPaint.descent()) / 2f, dayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pickType == SelectionState.NOTHING) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CalendarDay day = dayAt(event.getX(), event.getY());
            if (day != null && isEnabled(day)) {
                pick(day);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private CalendarDay dayAt(float x, float y) {
        float top = getPaddingTop() + titleHeight + weekHeight;
        if (y < top || cellWidth <= 0) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        if (column < 0 || column > 6) {
            return null;
        }
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            column = 6 - column;
        }
        int index = (int) ((y - top) / cellHeight) * 7 + column - firstColumn;
        return index >= 0 && index < days.length ? days[index] : null;
    }

    private void pick(CalendarDay day) {
        switch (pickType) {
            case SINGLE:
                pickedSingleDayCalendar = day;
                break;
            case RANGE_START:
                pickedRangeStartCalendar = day;
                pickedRangeEndCalendar = null;
                pickType = SelectionState.RANGE_END;
                break;
            case RANGE_END:
                if (pickedRangeStartCalendar == null || dayKey(day) < dayKey(pickedRangeStartCalendar)) {
                    pickedRangeStartCalendar = day;
                    pickedRangeEndCalendar = null;
                } else {
                    pickedRangeEndCalendar = day;
                    pickType = SelectionState.RANGE_START;
                }
                break;
            default:
                return;
        }
        invalidate();
        if (onDayPickedListener != null) {
            onDayPickedListener.updateRange(pickType, pickedSingleDayCalendar, pickedRangeStartCalendar, pickedRangeEndCalendar);
        }
    }
}
