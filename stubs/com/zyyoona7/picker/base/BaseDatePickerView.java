// Stand-in for the date picker of WheelPicker (com.zyyoona7:wheelview, not served by any registry):
// a row of year, month and day wheels, each followed by its label, that keeps the days in step
// with the year and month and reports each date picked. The style setters apply to all three
// wheels.
package com.zyyoona7.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Lays out three wheels with labels under one shared listener: a change on the year or month wheel
 * refills the day wheel and clamps the old day to the new month's length, then the date is
 * reported.
 */
public abstract class BaseDatePickerView extends LinearLayout {

    private final YearWheelView yearWv;
    private final MonthWheelView monthWv;
    private final DayWheelView dayWv;
    private final TextView yearTv;
    private final TextView monthTv;
    private final TextView dayTv;
    private OnDateSelectedListener onDateSelectedListener;

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        yearWv = new YearWheelView(context);
        monthWv = new MonthWheelView(context);
        dayWv = new DayWheelView(context);
        yearTv = label(context, "年");
        monthTv = label(context, "月");
        dayTv = label(context, "日");
        addView(yearWv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(yearTv);
        addView(monthWv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(monthTv);
        addView(dayWv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(dayTv);
        WheelView.OnItemSelectedListener<Integer> listener = new WheelView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelView<Integer> wheelView, Integer data, int position) {
                if (wheelView != dayWv) {
                    int day = dayWv.getSelectedDay();
                    dayWv.setYearAndMonth(yearWv.getSelectedYear(), monthWv.getSelectedMonth());
                    dayWv.setSelectedDay(Math.min(day, dayWv.getData().size()));
                }
                notifySelected();
            }
        };
        yearWv.setOnItemSelectedListener(listener);
        monthWv.setOnItemSelectedListener(listener);
        dayWv.setOnItemSelectedListener(listener);
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        return tv;
    }

    private void notifySelected() {
        if (onDateSelectedListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getSelectedYear(), getSelectedMonth() - 1, getSelectedDay());
        Date date = c.getTime();
        onDateSelectedListener.onDateSelected(this, getSelectedYear(), getSelectedMonth(), getSelectedDay(), date);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public YearWheelView getYearWv() {
        return yearWv;
    }

    public MonthWheelView getMonthWv() {
        return monthWv;
    }

    public DayWheelView getDayWv() {
        return dayWv;
    }

    public TextView getYearTv() {
        return yearTv;
    }

    public TextView getMonthTv() {
        return monthTv;
    }

    public TextView getDayTv() {
        return dayTv;
    }

    /** Picking by month only: the day wheel and its label go away. */
    public void hideDayItem() {
        dayWv.setVisibility(GONE);
        dayTv.setVisibility(GONE);
    }

    public void setShowLabel(boolean showLabel) {
        int visibility = showLabel ? VISIBLE : GONE;
        yearTv.setVisibility(visibility);
        monthTv.setVisibility(visibility);
        dayTv.setVisibility(dayWv.getVisibility() == GONE ? GONE : visibility);
    }

    public void setSelectedYear(int year) {
        yearWv.setSelectedYear(year);
        dayWv.setYearAndMonth(year, monthWv.getSelectedMonth());
    }

    public void setSelectedMonth(int month) {
        monthWv.setSelectedMonth(month);
        dayWv.setYearAndMonth(yearWv.getSelectedYear(), month);
    }

    public void setSelectedDay(int day) {
        dayWv.setSelectedDay(day);
    }

    public int getSelectedYear() {
        return yearWv.getSelectedYear();
    }

    public int getSelectedMonth() {
        return monthWv.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dayWv.getSelectedDay();
    }

    private WheelView[] wheels() {
        return new WheelView[]{yearWv, monthWv, dayWv};
    }

    public void setTextSize(float textSize, boolean isSp) {
        for (WheelView w : wheels()) {
            w.setTextSize(textSize, isSp);
        }
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        for (WheelView w : wheels()) {
            w.setLineSpacing(lineSpacing, isDp);
        }
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        for (WheelView w : wheels()) {
            w.setTextBoundaryMargin(margin, isDp);
        }
    }

    public void setDividerHeight(float height, boolean isDp) {
        for (WheelView w : wheels()) {
            w.setDividerHeight(height, isDp);
        }
    }

    public void setAutoFitTextSize(boolean autoFitTextSize) {
        for (WheelView w : wheels()) {
            w.setAutoFitTextSize(autoFitTextSize);
        }
    }

    public void setNormalItemTextColor(int color) {
        for (WheelView w : wheels()) {
            w.setNormalItemTextColor(color);
        }
    }

    public void setSelectedItemTextColor(int color) {
        for (WheelView w : wheels()) {
            w.setSelectedItemTextColor(color);
        }
    }

    public void setShowDivider(boolean showDivider) {
        for (WheelView w : wheels()) {
            w.setShowDivider(showDivider);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView w : wheels()) {
            w.setDividerColor(color);
        }
    }

    public void setDrawSelectedRect(boolean drawSelectedRect) {
        for (WheelView w : wheels()) {
            w.setDrawSelectedRect(drawSelectedRect);
        }
    }

    public void setCurved(boolean curved) {
        for (WheelView w : wheels()) {
            w.setCurved(curved);
        }
    }

    public void setRefractRatio(float refractRatio) {
        for (WheelView w : wheels()) {
            w.setRefractRatio(refractRatio);
        }
    }
}
