// Stand-in for the date picker of WheelPicker (com.zyyoona7:wheelview, not served by any registry):
// a wheel of years.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the fixed years 1900 to 2100; a year outside them leaves the selection unchanged.
 */
public class YearWheelView extends WheelView<Integer> {

    static final int START_YEAR = 1900;
    static final int END_YEAR = 2100;

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        for (int y = START_YEAR; y <= END_YEAR; y++) {
            years.add(y);
        }
        setData(years);
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - START_YEAR);
    }

    public int getSelectedYear() {
        return getSelectedItemData();
    }
}
