/*
 * Lets the user pick a start date and an end date on two spinner-style DatePickers and reports
 * them to a TimeRangeListener as zero-padded year-month-day strings. The selection constructor
 * seeds the dates from the first two digit-dash-digit-dash-digit matches in its text and works out
 * the window width. onCreate inflates the layout and calls bindViews before initDatePickers and
 * bindListeners, which both use the view fields it sets. On submit the pickers are read again and
 * the dates compared; the dialog then either reports and closes, or stays open with a toast.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.solrovan.ne.rentalnumber.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 时间范围选择弹框
 */

public class TimeRangeDialog extends Dialog {
    private DatePicker startPicker;
    private DatePicker endPicker;
    private View cancelButton;
    private View submitButton;
    private Context context;

    private int selectedIndex;
    /**
     * Stored as yyyy-MM-dd text; null when the selection held no date, in which case the pickers
     * keep their default date.
     */
    private String startDate;
    private String endDate;
    private TimeRangeListener listener;
    /**
     * Window width in pixels: screen width minus 80dp. On a 1080-pixel-wide screen at density
     * 2.625, 80dp is 210 pixels, giving 870.
     */
    private int dialogWidth;

    public TimeRangeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TimeRangeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public TimeRangeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Only this constructor parses the selection and sets the listener and the width; with the
     * other constructors both dates and the listener stay null, and the cancel and submit handlers
     * check the listener for null.
     */
    public TimeRangeDialog(Context context, String selection, TimeRangeListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        List<String> list = PictureHelper.matchAll(selection, "\\d+-\\d+-\\d+");
        if (PictureHelper.isEmptyList(list)) {
            //默认当前日期
        } else {
            // One match seeds both pickers with the same date; with two or more, the first two
            // become start and end and any further matches are ignored.
            if (list.size() == 1) {
                startDate = PictureHelper.matchAll(selection, "\\d+-\\d+-\\d+").get(0);
                endDate = PictureHelper.matchAll(selection, "\\d+-\\d+-\\d+").get(0);
            } else if (list.size() >= 2) {
                startDate = PictureHelper.matchAll(selection, "\\d+-\\d+-\\d+").get(0);
                endDate = PictureHelper.matchAll(selection, "\\d+-\\d+-\\d+").get(1);
            }

        }
        this.listener = listener;
        dialogWidth = context.getResources().getDisplayMetrics().widthPixels - dpToPx(80, context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_range_picker, null);
        setContentView(view);
        // Zero means a constructor other than the selection one was used, so the width is worked
        // out here instead.
        if (dialogWidth == 0) {
            dialogWidth = context.getResources().getDisplayMetrics().widthPixels - dpToPx(80, context);
        }
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        bindViews();
        initDatePickers();
        bindListeners();
    }

    private void bindViews() {
        startPicker = findViewById(R.id.datePickerStart);
        endPicker = findViewById(R.id.datePickerEnd);
        cancelButton = findViewById(R.id.cancelBtn);
        submitButton = findViewById(R.id.submitBtn);
    }

    private void initDatePickers() {
        // 禁止键盘弹出
        startPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        endPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        hideDividers(startPicker);
        hideDividers(endPicker);
        // Change listeners are attached only in the else branch. Submit reads both pickers in
        // every case, so startDate and endDate always match the pickers at that point.
        if (PictureHelper.isEmptyText(startDate) || PictureHelper.isEmptyText(endDate)) {
            //默认当天
        } else {
            String[] startTime = startDate.split("-");
            String[] endTime = endDate.split("-");
            if (startTime != null && startTime.length >= 3) {
                // The parts come from the regex matches, so each is digits; the month is reduced
                // by one because DatePicker months run from 0 to 11.
                startPicker.init(
                        Integer.parseInt(startTime[0]),
                        Integer.parseInt(startTime[1]) - 1,
                        Integer.parseInt(startTime[2]),
                        new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is 0-based and %02d pads, so month index 0 and day 5
                                // become "01" and "05" in the string.
                                startDate = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                            }
                        });

                endPicker.init(
                        Integer.parseInt(endTime[0]),
                        Integer.parseInt(endTime[1]) - 1,
                        Integer.parseInt(endTime[2]),
                        new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                endDate = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                            }
                        });
            }
        }
    }

    //比较日期
    private int compareDates(String startDate, String endDate) {
        // Parsing is lenient by default, so out-of-range parts roll over instead of failing; only
        // text that does not fit the pattern reaches the catch and returns -1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = format.parse(startDate);
            Date end = format.parse(endDate);
            if (start.getTime() < end.getTime()) {
                return 0;//开始时间小于结束时间
            } else if (end.getTime() < start.getTime()) {
                return 1;//结束时间小于开始时间
            } else {
                return 2;//其他
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        submitButton.setOnClickListener(view -> onSubmitClick(view));
        // Unlike the other dialogs here, an outside tap cancels this one, and that path does not
        // call listener.onCancel.
        setCanceledOnTouchOutside(true);
    }

    private void onCancelClick(View view) {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    private void onSubmitClick(View view) {
        // getMonth is 0-based, hence the +1 before formatting.
        startDate = String.format("%d-%02d-%02d", startPicker.getYear(), startPicker.getMonth() + 1, startPicker.getDayOfMonth());
        endDate = String.format("%d-%02d-%02d", endPicker.getYear(), endPicker.getMonth() + 1, endPicker.getDayOfMonth());
        // Start before end (0) and the same day (2) both confirm and close; start after end (1)
        // shows a toast and returns so the dialog stays open; a parse failure (-1) closes without
        // calling the listener.
        switch (compareDates(startDate, endDate)) {
            case 0:
                if (listener != null) listener.onConfirm(startDate, endDate);// 开始时间小于结束时间
                break;
            case 1:
                ToastUtil.show("开始时间不能大于结束时间");// 结束时间小于开始时间
                return;
            case 2:
                if (listener != null) listener.onConfirm(startDate, endDate);// 其他
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * 隐藏中间横线，设置透明
     *
     * @param picker
     */
    public static void hideDividers(DatePicker picker) {
        // Assumes the picker's first child is a LinearLayout whose first child is a LinearLayout
        // of NumberPicker spinners; any other structure fails these casts.
        LinearLayout llFirst = (LinearLayout) picker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker npPickers = (NumberPicker) mSpinners.getChildAt(i);
            // Reflection finds the NumberPicker field named mSelectionDivider and replaces it with
            // an empty ColorDrawable, which draws nothing; the loop stops after the first match.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(npPickers, new ColorDrawable());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    private void adjustPickerMargins(NumberPicker picker) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picker.getLayoutParams();
        layoutParams.setMargins(-dpToPx(16, context), 0, -dpToPx(16, context), 0);
        if (Build.VERSION.SDK_INT > 17) {
            layoutParams.setMarginStart(-dpToPx(16, context));
            layoutParams.setMarginEnd(-dpToPx(16, context));
        }
    }

    public static int dpToPx(float dp, Context context) {
        // Rounds up, so 10dp at density 1.33, about 13.3, becomes 14 pixels.
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }

    public interface TimeRangeListener {
        void onConfirm(String startTime, String endTime);

        void onCancel();
    }
}
