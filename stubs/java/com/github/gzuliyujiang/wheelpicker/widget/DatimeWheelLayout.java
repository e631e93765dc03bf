// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month, day, hour, minute and second wheels. Date mode: -1 none, 0 year-month-day,
 * 1 year-month, 2 month-day. Time mode: -1 none, 0 and 2 without seconds, 1 and 3 with seconds
 * (always 24-hour here). The picked value is kept within the range.
 */
public class DatimeWheelLayout extends LinearLayout {
    private final WheelView year, month, day, hour, minute, second;
    private long start, end;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        year = wheel(context);
        month = wheel(context);
        day = wheel(context);
        hour = wheel(context);
        minute = wheel(context);
        second = wheel(context);
        month.setData(numbers(1, 12));
        hour.setData(numbers(0, 23));
        minute.setData(numbers(0, 59));
        second.setData(numbers(0, 59));
        year.setOnCurrentChanged(this::updateDays);
        month.setOnCurrentChanged(this::updateDays);
        setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
    }

    private WheelView wheel(Context context) {
        WheelView w = new WheelView(context);
        addView(w, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return w;
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    public void setDateMode(int mode) {
        year.setVisibility(mode == 0 || mode == 1 ? VISIBLE : GONE);
        month.setVisibility(mode == -1 ? GONE : VISIBLE);
        day.setVisibility(mode == 0 || mode == 2 ? VISIBLE : GONE);
    }

    public void setTimeMode(int mode) {
        hour.setVisibility(mode == -1 ? GONE : VISIBLE);
        minute.setVisibility(mode == -1 ? GONE : VISIBLE);
        second.setVisibility(mode == 1 || mode == 3 ? VISIBLE : GONE);
    }

    /**
     * The month, day, hour and minute wheels here always list their full ranges (1..12, every day
     * of the month, 0..23, 0..59). The library narrows them at the range ends instead. So in this
     * stub a choice outside the range can be made, and getSelected moves it to the nearest end.
     * For example, with a start of 14:30 today, picking 09:00 today reads back as 14:30.
     */
    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        start = startValue.toTimeInMillis();
        end = Math.max(start, endValue.toTimeInMillis());
        Calendar s = calendar(start), e = calendar(end);
        year.setData(numbers(s.get(Calendar.YEAR), e.get(Calendar.YEAR)));
        year.setCurrentPosition(0);
        month.setCurrentPosition(s.get(Calendar.MONTH));
        updateDays();
        day.setCurrentPosition(s.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentPosition(s.get(Calendar.HOUR_OF_DAY));
        minute.setCurrentPosition(s.get(Calendar.MINUTE));
        second.setCurrentPosition(s.get(Calendar.SECOND));
    }

    public void setDateLabel(String yearLabel, String monthLabel, String dayLabel) {
        year.setLabel(yearLabel);
        month.setLabel(monthLabel);
        day.setLabel(dayLabel);
    }

    public void setTimeLabel(String hourLabel, String minuteLabel, String secondLabel) {
        hour.setLabel(hourLabel);
        minute.setLabel(minuteLabel);
        second.setLabel(secondLabel);
    }

    /** The chosen date and time moved into the range; a hidden wheel counts as its smallest value (year: the start's). */
    public Calendar getSelected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int y = year.getVisibility() == VISIBLE ? (Integer) year.getCurrentItem() : calendar(start).get(Calendar.YEAR);
        int m = month.getVisibility() == VISIBLE ? (Integer) month.getCurrentItem() - 1 : 0;
        int d = day.getVisibility() == VISIBLE ? (Integer) day.getCurrentItem() : 1;
        c.set(y, m, d, value(hour), value(minute), value(second));
        c.setTimeInMillis(Math.max(start, Math.min(end, c.getTimeInMillis())));
        return c;
    }

    private static int value(WheelView w) {
        return w.getVisibility() == VISIBLE ? (Integer) w.getCurrentItem() : 0;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((Integer) year.getCurrentItem(), (Integer) month.getCurrentItem() - 1, 1);
        day.setData(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
