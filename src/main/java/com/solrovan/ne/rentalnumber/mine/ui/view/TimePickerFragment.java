/*
 * Shows a bottom-sheet dialog that lets the user pick either dates or items from one or two
 * cascading wheel lists, configured entirely through the nested Builder. onCreateView reads the
 * builder, binds views through bindViews and sets up either the DatePickerView with one or two
 * date labels, or the two WheelViews for list data. The field selectedIndex is shared state:
 * clicking a label changes it, and the date listener then writes the picked date into that label.
 * onClick handles label switching, the day/month toggle, cancel, and confirm, which reads the
 * labels or the selected wheel items and passes them to OnSelectTimeListener before dismissing.
 * onStart pins the dialog window to the bottom at full screen width.
 */
package com.solrovan.ne.rentalnumber.mine.ui.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.CitysBean;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;
import com.zyyoona7.wheel.WheelView;

import java.util.Date;
import java.util.List;

import unnamed.ClickAspect;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import unnamed.DateUtils;
import unnamed.LogUtils;
import unnamed.SingleClick;

/**
 * Instances should come from Builder.build(). The no-argument constructor lets the system re-create
 * this fragment, which then dismisses itself as the builder is lost; the annotation silences the
 * lint check about the Builder constructor.
 */
@SuppressLint("ValidFragment")
public class TimePickerFragment extends DialogFragment implements View.OnClickListener{

    private TextView centerText;
    private RelativeLayout titleLayout;
    private WheelView wheelView1, wheelView2;
    private LinearLayout childLayout1, childLayout2;
    private DatePickerView datePicker;
    private LinearLayout wheelLayout;
    private LinearLayout selectLayout;
    private TextView cancelText;
    private TextView titleText;
    private TextView okText;
    private TextView time1Text, time2Text;
    private View headerLine;
    private View line1, line2;
    private LinearLayout switchLayout;
    private TextView switchText;
    private int textColor;
    private int hintColor;
    private boolean curved = true;
    /**
     * Read by the date listener to choose which label receives the picked date: 0 writes
     * time1Text, 1 writes time2Text; only the label clicks in onClick change it.
     */
    private int selectedIndex = 0;//默认选中的标签是第一个  0第一个 ; 1第二个

    //构建器
    private Builder builder;
    /**
     * May stay null; on confirm the null check skips the callback but the dialog still dismisses.
     */
    private OnSelectTimeListener onSelectTimeListener;//选中结果回调
    private View rootView;
    private Window window;

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    /**
     * Used by Builder.build(); every later step in onCreateView and onClick reads this builder.
     */
    public TimePickerFragment(Builder builder) {
        this.builder = builder;
    }

    public TimePickerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Every following step reads builder fields, so without a builder the dialog closes at
        // once and no view is created.
        if (builder == null) { dismiss(); return null; }
        // Must run before the dialog's content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout params are not applied; the width and
        // position are set on the window in onStart instead.
        rootView = inflater.inflate(R.layout.dialog_screen_wheelview, null);
        bindViews(rootView);
        textColor = getActivity().getResources().getColor(R.color.color_333333);
        hintColor = getActivity().getResources().getColor(R.color.color_999999);
        // Only the list wheels use this value; the date picker below is always set flat.
        curved = builder.curved;//选择器是否是弧形的
        if (builder.dateMode){//日期 年月日
            datePicker.setTextSize(builder.textSize,true);//年月日的字体大小
            datePicker.setTextBoundaryMargin(8f,true);//年月日的字体间距
            datePicker.setAutoFitTextSize(true);//根据控件宽度自动调整字体大小
            //正常显示的item字体颜色
            datePicker.setNormalItemTextColor(builder.normalColor == -1 ?  getActivity().getResources().getColor(R.color.color_999999) : builder.normalColor);
            //选中的item字体颜色
            datePicker.setSelectedItemTextColor(builder.selectedColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedColor);
            datePicker.setLineSpacing(builder.itemSpacing,true);//两条分割线之间的间距
            datePicker.setShowDivider(true);//是否显示分割线
            datePicker.getDayTv().setGravity(Gravity.CENTER);
            datePicker.getMonthTv().setGravity(Gravity.CENTER);
            datePicker.getYearTv().setGravity(Gravity.CENTER);
            datePicker.setDividerColor(getResources().getColor(R.color.color_ECECEC));//分割线颜色
            datePicker.setDividerHeight(0.4f,true);//分割线宽度
            datePicker.setDrawSelectedRect(false);
            // Flat regardless of builder.curved; the curved option reaches only wheelView1 and
            // wheelView2.
            datePicker.setCurved(false);
            datePicker.setRefractRatio(0.9f);//降低弧度
            datePicker.setShowLabel(false);

            //自定义单位
            YearWheelView yearWv = datePicker.getYearWv();
            MonthWheelView monthWv = datePicker.getMonthWv();
            DayWheelView dayWv = datePicker.getDayWv();
            // Year is shown unpadded, the month with a trailing full-width space, and the day
            // padded to two digits, so day 5 shows as "05日".
            yearWv.setIntegerNeedFormat("%d年");
            monthWv.setIntegerNeedFormat("%d月　");
            dayWv.setIntegerNeedFormat("%02d日");

            // The picker reports each new selection here, and the label text is rebuilt as
            // "yyyy.MM" or "yyyy.MM.dd" with months and days padded by hand, so month 3 gives "03"
            // and month 12 stays "12".
            datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(BaseDatePickerView picker, int year, int month, int day, Date date) {
                    // For pickerType values other than 1 or 2, neither branch runs and no label is
                    // updated.
                    if (builder.pickerType == 2) {
                        //双标签
                        if (selectedIndex == 0) {
                            //选中的是第一个标签
                            if (builder.monthOnly) {
                                //只需要月份
                                time1Text.setText(year + "." + (month <= 9 ? "0" + month : month));
                            } else {
                                time1Text.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        } else {
                            //选中的是第二个标签
                            if (builder.monthOnly) {
                                //只需要月份
                                time2Text.setText(year + "." + (month <= 9 ? "0" + month : month));
                            } else {
                                time2Text.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        }
                    } else if (builder.pickerType == 1) {
                        //单标签
                        if (!builder.showDayMonthSwitch) {
                            if (builder.monthOnly) {
                                //只需要月份
                                time1Text.setText(year + "." + (month <= 9 ? "0" + month : month));
                            } else {
                                time1Text.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        } else {
                            // With the day/month switch shown, the format follows whether the day
                            // wheel is currently visible instead of builder.monthOnly, so the
                            // toggle in onClick controls what is written.
                            if (datePicker.getDayWv().getVisibility() == View.GONE) {
                                //只需要月份
                                time1Text.setText(year + "." + (month <= 9 ? "0" + month : month));
                            } else {
                                time1Text.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        }
                    }
                }
            });
            // Initial text for the first label; for pickerType 1 it is overwritten again further
            // below.
            if (builder.monthOnly){
                //只需要月份
                datePicker.hideDayItem();
                time1Text.setText(DateUtils.formatCurrentTime("yyyy.MM"));
            } else {
                time1Text.setText(DateUtils.yesterdayDate());
            }
            //默认显示当前时间
            time2Text.setText(DateUtils.formatSeconds(System.currentTimeMillis() / 1000, "yyyy.MM.dd"));
            // Posting defers this until after onCreateView has returned and the picker is laid
            // out, so it reads time1Text after all the overrides below and moves the wheels to
            // that date.
            datePicker.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Splitting on the literal dot gives three parts only for a "yyyy.MM.dd"
                        // text; month-only text has two parts and leaves the picker where it is.
                        if(!TextUtils.isEmpty(time1Text.getText().toString()) && time1Text.getText().toString().split("[.]").length>2){
                            LogUtils.debug(this, "mTvSelectTime1值为："+time1Text.getText().toString());
                            datePicker.setSelectedYear(Integer.valueOf(time1Text.getText().toString().split("[.]")[0]));
                            datePicker.setSelectedMonth(Integer.valueOf(time1Text.getText().toString().split("[.]")[1]));
                            datePicker.setSelectedDay(Integer.valueOf(time1Text.getText().toString().split("[.]")[2]));
                        }
                    }
                }
            );
            titleText.setText(builder.title);
            //设置对话框的标题是否显示
            titleLayout.setVisibility(builder.showTitle ? View.VISIBLE : View.GONE);
            selectLayout.setVisibility(builder.showSelectLayout ? View.VISIBLE : View.GONE);
            headerLine.setVisibility(builder.showTitle ? View.VISIBLE : View.GONE);

            // Single-label mode hides the center text and the second label, leaving only time1Text
            // as the result.
            if (builder.pickerType == 1) {
                //单标签
                centerText.setVisibility(View.GONE);
                childLayout2.setVisibility(View.GONE);
                if (builder.monthOnly){
                    //只需要月份
                    datePicker.hideDayItem();
                    time1Text.setText(DateUtils.formatCurrentTime("yyyy.MM"));
                } else {
                    //默认显示今天
                    time1Text.setText(DateUtils.formatCurrentTime("yyyy.MM.dd"));
                }

                // The switch button shows the mode it will switch to: starting by month it offers
                // day selection and hides the day wheel, and starting by day it does the opposite.
                if (builder.showDayMonthSwitch) {
                    switchLayout.setVisibility(View.VISIBLE);
                    LogUtils.debug(this, "设置默认的日月切换为" + builder.defaultByMonth);
                    if (builder.defaultByMonth) {
                        switchText.setText("按日选择");
                        // Built from the picker's current selection, so the label matches what the
                        // wheels show at open time.
                        time1Text.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth()<=9?"0"+datePicker.getSelectedMonth():datePicker.getSelectedMonth()));
                        dayWv.setVisibility(View.GONE);
                    } else {
                        switchText.setText("按月选择");
                        time1Text.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth()<=9?"0"+datePicker.getSelectedMonth():datePicker.getSelectedMonth())
                                + "." +(datePicker.getSelectedDay()<=9?"0"+datePicker.getSelectedDay():datePicker.getSelectedDay()));
                        dayWv.setVisibility(View.VISIBLE);
                    }
                }
            } else if (builder.pickerType == 2) {
                //双标签
            }

        } else {
            // List mode uses the same styling as the date picker, except that curvature comes from
            // the builder.
            wheelView1.setTextSize(builder.textSize,true);//年月日的字体大小
            wheelView1.setTextBoundaryMargin(8f,true);//年月日的字体间距
            wheelView1.setAutoFitTextSize(true);//根据控件宽度自动调整字体大小
            //正常显示的item字体颜色
            wheelView1.setNormalItemTextColor(builder.normalColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalColor);
            //选中的item字体颜色
            wheelView1.setSelectedItemTextColor(builder.selectedColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedColor);
            wheelView1.setLineSpacing(builder.itemSpacing,true);//两条分割线之间的间距
            wheelView1.setShowDivider(true);//是否显示分割线
            wheelView1.setDividerColor(getResources().getColor(R.color.color_ECECEC));//分割线颜色
            wheelView1.setDividerHeight(0.4f,true);//分割线宽度
            wheelView1.setDrawSelectedRect(false);
            wheelView1.setCurved(curved);
            wheelView1.setRefractRatio(0.9f);

            wheelView2.setTextSize(builder.textSize,true);//年月日的字体大小
            wheelView2.setTextBoundaryMargin(8f,true);//年月日的字体间距
            wheelView2.setAutoFitTextSize(true);//根据控件宽度自动调整字体大小
            //正常显示的item字体颜色
            wheelView2.setNormalItemTextColor(builder.normalColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalColor);
            //选中的item字体颜色
            wheelView2.setSelectedItemTextColor(builder.selectedColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedColor);
            wheelView2.setLineSpacing(builder.itemSpacing,true);//两条分割线之间的间距
            wheelView2.setShowDivider(true);//是否显示分割线
            wheelView2.setDividerColor(getResources().getColor(R.color.color_ECECEC));//分割线颜色
            wheelView2.setDividerHeight(0.4f,true);//分割线宽度
            wheelView2.setDrawSelectedRect(false);
            wheelView2.setCurved(curved);
            wheelView2.setRefractRatio(0.9f);

            // Cascading lists: choosing a province item replaces the second wheel's data with that
            // province's city list; items of any other type leave wheelView2 untouched.
            wheelView1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(WheelView view, Object data, int position) {
                    if(data instanceof CitysBean.DataBean.ProvinceBean){
                        wheelView2.setData(((CitysBean.DataBean.ProvinceBean) data).getCity());
                    }
                }
            });

            // Hides the date labels and the date picker and shows the wheel container instead.
            selectLayout.setVisibility(View.GONE);
            datePicker.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.VISIBLE);
            // Both lists give a province/city pair of wheels; with cities missing, only the first
            // wheel is shown and wheelView2 keeps its layout visibility.
            if(builder.provinces!=null && builder.cities!=null){
                wheelView1.setVisibility(View.VISIBLE);
                wheelView2.setVisibility(View.VISIBLE);
                wheelView1.setData(builder.provinces);
                wheelView1.setTextSize(builder.textSize,true);//字体大小
                wheelView2.setData(builder.cities);
                wheelView2.setTextSize(builder.textSize,true);//字体大小
            }else{
                wheelView1.setVisibility(View.VISIBLE);
                // In this branch onClick casts the selected item to String, so a provinces list
                // given without cities must hold strings.
                wheelView1.setData(builder.provinces);
                wheelView1.setTextSize(builder.textSize,true);//字体大小
            }


        }
        return rootView;
    }

    /**
     * Must run before any view field is used; it also registers this fragment as the click
     * listener for cancel, confirm, both labels and the switch row.
     */
    public void bindViews(View rootView){
        titleLayout = rootView.findViewById(R.id.rl_title_layout);
        time1Text = rootView.findViewById(R.id.tv_select_time1);
        line1 = rootView.findViewById(R.id.tv_select_line1);
        time2Text = rootView.findViewById(R.id.tv_select_time2);
        line2 = rootView.findViewById(R.id.tv_select_line2);
        selectLayout = rootView.findViewById(R.id.ll_select_layout);

        wheelView1 = rootView.findViewById(R.id.wheelview);
        wheelView2 = rootView.findViewById(R.id.wheelview2);
        wheelLayout = rootView.findViewById(R.id.ll_wheelView);
        datePicker = rootView.findViewById(R.id.dpv_default);

        cancelText = rootView.findViewById(R.id.tv_cancel);
        titleText = rootView.findViewById(R.id.tv_title);
        okText = rootView.findViewById(R.id.tv_ok);
        headerLine = rootView.findViewById(R.id.header_line);

        centerText = rootView.findViewById(R.id.tv_center_zhi);
        childLayout1 = rootView.findViewById(R.id.ll_select_child_layout1);
        childLayout2 = rootView.findViewById(R.id.ll_select_child_layout2);
        switchLayout = rootView.findViewById(R.id.ll_switch_day_month);
        switchText = rootView.findViewById(R.id.tv_switch_day_month);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
        time1Text.setOnClickListener(this);
        time2Text.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
    }


    /**
     * Each case acts on the clicked view's id; ids without a case do nothing.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        ClickAspect.trackClick(this, view);
        switch (view.getId()) {
            // Flips the day wheel's visibility and rewrites time1Text in the matching format; the
            // date listener reads that visibility on later selections.
            case R.id.ll_switch_day_month:
                if (datePicker.getDayWv().getVisibility() == View.VISIBLE) {
                    switchText.setText("按日选择");
                    time1Text.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth()<=9?"0"+datePicker.getSelectedMonth():datePicker.getSelectedMonth()));
                    datePicker.getDayWv().setVisibility(View.GONE);
                } else {
                    switchText.setText("按月选择");
                    time1Text.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth()<=9?"0"+datePicker.getSelectedMonth():datePicker.getSelectedMonth())
                            + "." +(datePicker.getSelectedDay()<=9?"0"+datePicker.getSelectedDay():datePicker.getSelectedDay()));
                    datePicker.getDayWv().setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_ok:
                if (onSelectTimeListener != null) {
                    // Date mode passes the label texts: pickerType 2 sends both labels, pickerType
                    // 1 sends time1Text twice, and the address argument is always empty.
                    if (builder.dateMode) {
                        if (builder.pickerType == 2) {
                            //双标签
                            onSelectTimeListener.onSelected(time1Text.getText().toString(), time2Text.getText().toString(),"");
                        } else if (builder.pickerType == 1) {
                            //单标签
                            onSelectTimeListener.onSelected(time1Text.getText().toString(),time1Text.getText().toString(),"");
                        }
                    } else {
                        // With both lists, the province and city ids are sent as strings plus the
                        // two names joined with no separator; items must be ProvinceBean and
                        // CityBean for these casts to hold.
                        if (builder.provinces != null && builder.cities != null) {
                            if(((CitysBean.DataBean.ProvinceBean.CityBean)wheelView2.getSelectedItemData())!=null){
                                onSelectTimeListener.onSelected(String.valueOf(((CitysBean.DataBean.ProvinceBean)wheelView1.getSelectedItemData()).getId()),
                                        String.valueOf(((CitysBean.DataBean.ProvinceBean.CityBean)wheelView2.getSelectedItemData()).getId()),
                                        ((CitysBean.DataBean.ProvinceBean)wheelView1.getSelectedItemData()).getName() + ((CitysBean.DataBean.ProvinceBean.CityBean)wheelView2.getSelectedItemData()).getName());
                            }else{
                                // No city is selected, for example when the chosen province has an
                                // empty city list, so the city id is sent as "0" and the name is
                                // the province alone.
                                onSelectTimeListener.onSelected(String.valueOf(((CitysBean.DataBean.ProvinceBean)wheelView1.getSelectedItemData()).getId()),
                                        "0",
                                        ((CitysBean.DataBean.ProvinceBean)wheelView1.getSelectedItemData()).getName());
                            }
                        } else {
                            // Provinces-only mode returns just the selected string in the address
                            // argument, with both ids empty.
                            onSelectTimeListener.onSelected("", "", (String) wheelView1.getSelectedItemData());
                        }
                    }
                }
                // Runs whether or not a listener is set, so confirming always closes the dialog.
                dismiss();
                break;
            case R.id.tv_cancel:
                // Unlike dismiss(), this does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss();
                break;
            // Makes the first label active: highlights it and its underline, resets the second to
            // the normal color, and later date selections go to time1Text.
            case R.id.tv_select_time1:
                //选中的是第一个标签
                selectedIndex = 0;
                time1Text.setTextColor(getResources().getColor(R.color.color_2ACCB5));
                line1.setBackgroundColor(getResources().getColor(R.color.color_2ACCB5));
                time2Text.setTextColor(getResources().getColor(R.color.color_333333));
                line2.setBackgroundColor(getResources().getColor(R.color.color_333333));

                // Syncs the wheels to the label's date only when it has day precision; posting
                // lets the update run after the click handling completes.
                if(!TextUtils.isEmpty(time1Text.getText().toString()) && time1Text.getText().toString().split("[.]").length>2){
                    datePicker.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    datePicker.setSelectedYear(Integer.valueOf(time1Text.getText().toString().split("[.]")[0]));
                                    datePicker.setSelectedMonth(Integer.valueOf(time1Text.getText().toString().split("[.]")[1]));
                                    datePicker.setSelectedDay(Integer.valueOf(time1Text.getText().toString().split("[.]")[2]));
                                }
                            }
                    );
                }

                break;
            // Mirror of the first label: marks the second one active and moves the picker to its
            // date when it holds a full "yyyy.MM.dd" value.
            case R.id.tv_select_time2:
                //选中的是第二个标签
                selectedIndex = 1;
                time2Text.setTextColor(getResources().getColor(R.color.color_2ACCB5));
                line2.setBackgroundColor(getResources().getColor(R.color.color_2ACCB5));
                time1Text.setTextColor(getResources().getColor(R.color.color_333333));
                line1.setBackgroundColor(getResources().getColor(R.color.color_333333));
                if(!TextUtils.isEmpty(time2Text.getText().toString()) && time2Text.getText().toString().split("[.]").length>2){
                    datePicker.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    datePicker.setSelectedYear(Integer.valueOf(time2Text.getText().toString().split("[.]")[0]));
                                    datePicker.setSelectedMonth(Integer.valueOf(time2Text.getText().toString().split("[.]")[1]));
                                    datePicker.setSelectedDay(Integer.valueOf(time2Text.getText().toString().split("[.]")[2]));
                                }
                            }
                    );
                }
                break;
        }
    }

    /**
     * Window attributes are set here because the dialog window exists by onStart; they would not
     * take effect if set before the dialog was created.
     */
    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout drawing a background.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框在最底部并且全屏
        params.gravity = Gravity.BOTTOM;
        // Full screen width in pixels, so the sheet spans the display while gravity keeps it at
        // the bottom edge.
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Reuses the platform input-method animation so the sheet slides like a soft keyboard, and
        // 0.4 dims the content behind it.
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        params.dimAmount = 0.4f;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The fields are package-private and read directly by the fragment; every setter returns this
     * so calls can be chained before build().
     */
    public static class Builder {
        boolean showTitle = true;
        boolean showSelectLayout = true;
        String title = "";
        float textSize = 18f;
        float itemSpacing = 33f;
        /**
         * -1 means no color was set; onCreateView then uses the resource colors.
         */
        int selectedColor = -1;
        int normalColor = -1;
        /**
         * Values outside 1 and 2 leave the date listener writing nothing and the confirm button
         * sending no callback.
         */
        int pickerType = 2;//单标签 1；双标签 2
        /**
         * true selects the date picker; false selects the province/city wheel lists.
         */
        boolean dateMode = true;//时间选择器；省市区选择
        boolean curved = true;
        boolean showDayMonthSwitch = false;//日月切换
        boolean monthOnly = false;//只需要月份
        boolean defaultByMonth = true;//默认按月选择
        /**
         * Raw lists because their item type decides behavior: ProvinceBean items drive the
         * cascade, and plain strings are expected when cities is null.
         */
        List<?> provinces;
        List<?> cities;
        public Builder() {

        }

        /**
         * 隐藏标题
         * 设置是否显示标题layout
         * @return
         */
        public Builder hideTitle() {
            this.showTitle = false;
            return this;
        }

        /**
         * 隐藏时间选择器的图层
         * @return
         */
        public Builder hideSelectLayout() {
            this.showSelectLayout = false;
            return this;

        }

        /**
         * 设置对话框的标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置选中item的字体颜色
         *
         * @param color
         * @return
         */
        public Builder setSelectedColor(int color) {
            this.selectedColor = color;
            return this;
        }

        /**
         * 设置正常item的字体颜色
         *
         * @param color
         * @return
         */
        public Builder setNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        /**
         * 设置字体大小
         *
         * @param textsize
         * @return
         */
        public Builder setTextSize(int textsize) {
            // The int is widened to float and passed to the wheels as-is.
            this.textSize = textsize;
            return this;
        }

        /**
         * 设置 item 的样式是否是弧形
         *
         * @param curved
         * @return
         */
        public Builder setCurved(boolean curved) {
            this.curved = curved;
            return this;
        }

        /**
         * 设置两条分割线的间隔
         *
         * @param space
         * @return
         */
        public Builder setItemSpacing(int space) {
            this.itemSpacing = space;
            return this;
        }

        /**
         * 单标签 1 双标签 2
         * @param pickerType
         * @return
         */
        public Builder setPickerType(@IntRange(from = 1,to =2) int pickerType) {
            this.pickerType = pickerType;
            return this;
        }

        /**
         * 展示日历
         *
         * @return
         */
        public Builder setDatePicker(boolean isDataModel) {
            // Passing false switches the dialog to the list wheels, which then need setProvinces.
            this.dateMode = isDataModel;
            return this;
        }

        /**
         * 是否需要设置日月切换
         * @param showDayMonthSwitch
         * @return
         */
        public Builder setShowDayMonthSwitch(boolean showDayMonthSwitch) {
            this.showDayMonthSwitch = showDayMonthSwitch;
            return this;
        }

        /**
         * 是否按月默认去和切换
         * @param defaultByMonth
         * @return
         */
        public Builder setDefaultByMonth(boolean defaultByMonth) {
            // Only read when the day/month switch is shown in single-label mode.
            this.defaultByMonth = defaultByMonth;
            return this;
        }

        /**
         * 省级数据
         * @param provinces
         * @return
         */
        public Builder setProvinces(List<?> provinces) {
            // Used alone or together with setCities; see the provinces field for the item types
            // each case expects.
            this.provinces = provinces;
            return this;
        }

        /**
         * 是否只需要月份
         * @param monthOnly
         * @return
         */
        public Builder setMonthOnly(boolean monthOnly) {
            // Hides the day wheel and makes both the initial label text and later updates use
            // "yyyy.MM".
            this.monthOnly = monthOnly;
            return this;
        }

        /**
         * 地级数据
         * @param cities
         * @return
         */
        public Builder setCities(List<?> cities) {
            // Needed together with setProvinces for the two-wheel province/city mode and for
            // id-based results.
            this.cities = cities;
            return this;
        }

        /**
         * 构建时间选择器
         *
         * @return
         */
        public TimePickerFragment build() {
            // Passes this builder to the fragment by reference; the fragment reads it when its
            // view is created and when buttons are clicked.
            TimePickerFragment timePickerFragment = new TimePickerFragment(this);
            return timePickerFragment;
        }
    }

    /**
     * ===============对外暴露的回调接口===============
     */
    public interface OnSelectTimeListener {
        /**
         * /根据pickerType，展示一个标签或两个标签对应不同的结果
         * pickerType 1  time1 选中的时间
         * pickerType 2  time1 time2  分别对应两个标签选中的时间
         * @param time1
         * @param time2
         * @param address
         */
        void onSelected(String time1, String time2, String address);
    }
}
