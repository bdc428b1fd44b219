// Stand-in for the date picker of WheelPicker (com.zyyoona7:wheelview, not served by any registry):
// told the date once the wheels settle on one.
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);
}
