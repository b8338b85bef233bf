/*
 * Stand-in for Android-PickerView's TimePickerView, written for this project from the app's
 * calls: one wheel for each field the builder's type turns on (year, month, day, hours, minutes,
 * seconds). Years, months and days stay inside the range (setRangDate; 1900-2100 without one), and
 * days follow the month's length. Fields without a wheel keep the value of the first date shown
 * (setDate, or now), and confirm passes the date, clamped to the range, to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;
    private int firstMonth;
    private int firstDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copyOr(options.startDate, 1900, Calendar.JANUARY, 1, 0, 0, 0);
        end = copyOr(options.endDate, 2100, Calendar.DECEMBER, 31, 23, 59, 59);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampToRange(current);

        boolean[] type = options.type;
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        hourWheel = addWheel();
        minuteWheel = addWheel();
        secondWheel = addWheel();
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel};
        for (int i = 0; i < wheels.length; i++) {
            boolean shown = type != null && i < type.length && type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }

        int startYear = start.get(Calendar.YEAR);
        yearWheel.setAdapter(new ArrayWheelAdapter<>(numbers(startYear, end.get(Calendar.YEAR), "年")));
        yearWheel.setCurrentItem(current.get(Calendar.YEAR) - startYear);
        hourWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 23, "时")));
        hourWheel.setCurrentItem(current.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, "分")));
        minuteWheel.setCurrentItem(current.get(Calendar.MINUTE));
        secondWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, "秒")));
        secondWheel.setCurrentItem(current.get(Calendar.SECOND));
        fillMonths();

        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(Calendar.YEAR, start.get(Calendar.YEAR) + index);
                fillMonths();
            }
        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(Calendar.MONTH, firstMonth + index);
                fillDays();
            }
        });
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                current.set(Calendar.DAY_OF_MONTH, firstDay + index);
            }
        });
    }

    /** Refills the month wheel for the current year, keeping the month when it is still allowed. */
    private void fillMonths() {
        int day = current.get(Calendar.DAY_OF_MONTH);
        int year = current.get(Calendar.YEAR);
        firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : Calendar.JANUARY;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : Calendar.DECEMBER;
        int month = Math.max(firstMonth, Math.min(current.get(Calendar.MONTH), lastMonth));
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.MONTH, month);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(firstMonth + 1, lastMonth + 1, "月")));
        monthWheel.setCurrentItem(month - firstMonth);
        fillDays();
    }

    /** Refills the day wheel for the current month, keeping the day when it is still allowed. */
    private void fillDays() {
        boolean startMonth = current.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                && current.get(Calendar.MONTH) == start.get(Calendar.MONTH);
        boolean endMonth = current.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && current.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        firstDay = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = endMonth ? end.get(Calendar.DAY_OF_MONTH)
                : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.max(firstDay, Math.min(current.get(Calendar.DAY_OF_MONTH), lastDay));
        current.set(Calendar.DAY_OF_MONTH, day);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(firstDay, lastDay, "日")));
        dayWheel.setCurrentItem(day - firstDay);
    }

    @Override
    protected void onSubmit() {
        Calendar result = (Calendar) current.clone();
        result.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        result.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        result.set(Calendar.SECOND, secondWheel.getCurrentItem());
        clampToRange(result);
        if (options.timeSelectListener != null) {
            // show() takes no anchor view here, so there is no clicked view to pass on.
            options.timeSelectListener.onTimeSelect(result.getTime(), null);
        }
    }

    private void clampToRange(Calendar calendar) {
        if (calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        } else if (calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static Calendar copyOr(Calendar given, int year, int month, int day, int hour,
            int minute, int second) {
        if (given != null) {
            return (Calendar) given.clone();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + unit);
        }
        return items;
    }
}
