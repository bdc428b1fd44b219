/*
 * Shows income and order statistics as two charts that share one data set: line charts with
 * hour-style labels for a single day, or column charts labelled by month. initData reads the
 * intent extras, shows the loading dialog and asks the presenter for line or column data. The
 * presenter answers through onLineDataResult or onColumnDataResult, which fill the totals and draw
 * both AAChartView instances. Picking a new date in the time picker runs the same request path
 * again, and dayFlag records which mode was last requested. A gesture listener on both charts
 * stops the NestedScrollView from taking horizontal swipes away from them.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.ColumnarChartTypeBean;
import com.solrovan.ne.rentalnumber.mine.bean.LineChartTypeBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger.AAChartModel;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger.AAChartView;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger.AAOptionsConstructor;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger.AASeriesElement;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AACrosshair;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AADataLabels;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AALabels;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAOptions;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAStyle;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AATooltip;

import common.WEActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DateUtils;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.MenuComponent;
import unnamed.MenuHolder;
import unnamed.MenuModule;
import unnamed.Navigator;
import unnamed.ReturnPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class IncomeStatisticsActivity extends WEActivity<ReturnPresenter> implements MenuHolder.MenuView, View.OnClickListener {
    private AAChartView AAChartView1;
    private AAChartView AAChartView2;
    private ImageView backImg;
    private LinearLayout llSelectTime;
    /**
     * True when the last request was for a single day (line chart) and false for a month (column
     * chart); the time picker reads it to choose its default mode.
     */
    private boolean dayFlag = true;
    private NestedScrollView nsv_scrollView;
    private TextView tvBalance;
    private TextView tvShowTime;
    private TextView tvTotalOrders;
    private TextView tvTotalRevenue;
    /**
     * Copy of the chartType extra; true selects the line-chart request on first load.
     */
    private boolean type = false;
    /**
     * Date sent as the "date" request parameter, always stored with dashes instead of dots, while
     * tvShowTime keeps the dotted form.
     */
    private String showTime = "";
    /**
     * Value taken from the line-chart response; drawLineChart splices it into the tooltip, so it
     * must be set before the line charts are drawn.
     */
    private String mCoil = "";
    /**
     * Text shown in tvBalance; the totalBalance extra replaces the default when the intent carries
     * one.
     */
    private String balance = "0.0";

    /**
     * Filled by the injection in setupActivityComponent.
     */
    @Inject
    public Navigator statisticsHelper;

    @Override
    public void initExtra() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a MenuModule bound to this activity as its view, then
        // injects this activity's @Inject members.
        MenuComponent.builder().appComponent(appComponent).menuModule(new MenuModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        // Lookups run after super.initViews so the base class has set up the layout first.
        super.initViews();
        this.nsv_scrollView = (NestedScrollView) findViewById(R.id.nsv_scrollView);
        this.backImg = (ImageView) findViewById(R.id.iv_back);
        this.tvShowTime = (TextView) findViewById(R.id.tv_show_time);
        this.llSelectTime = (LinearLayout) findViewById(R.id.ll_select_time);
        this.tvTotalRevenue = (TextView) findViewById(R.id.tv_total_revenue);
        this.tvTotalOrders = (TextView) findViewById(R.id.tv_total_order);
        this.AAChartView1 = (AAChartView) findViewById(R.id.AAChartView);
        this.AAChartView2 = (AAChartView) findViewById(R.id.AAChartView2);
        this.tvBalance = (TextView) findViewById(R.id.tv_balance);
    }

    @Override
    public void initData() {
        // Each extra overwrites its field default only when an intent is present.
        if (getIntent() != null) {
            this.type = getIntent().getBooleanExtra("chartType", false);
            this.showTime = getIntent().getStringExtra("date");
            this.balance = getIntent().getStringExtra("totalBalance");
        }
        this.tvBalance.setText(this.balance);
        this.tvShowTime.setText(this.showTime);
        // Dots become dashes only for the request parameter, so a "yyyy.MM.dd" date is displayed
        // unchanged but sent as "yyyy-MM-dd".
        if (this.showTime.indexOf(".") != -1) {
            this.showTime = this.showTime.replaceAll("[\\.]", "-");
        }
        // The first load follows the chartType extra; dayFlag mirrors it so the picker opens in
        // the matching mode.
        if (this.type) {
            this.dayFlag = true;
        } else {
            this.dayFlag = false;
        }
        // Shown before the request; onLineDataResult and onColumnDataResult hide it on both
        // success and failure.
        showLoading();
        if (this.type) {
            ((ReturnPresenter) this.mPresenter).requestLineChartData(getJsonParams());
        } else {
            ((ReturnPresenter) this.mPresenter).requestColumnChartData(getJsonParams());
        }
    }

    @Override
    public void setListeners() {
        // The back icon only closes the screen.
        this.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackViewClick(this, view);
                IncomeStatisticsActivity.this.finish();
            }
        });
        // Opens a date picker that can switch between day and month selection and reloads the
        // charts for the chosen period.
        this.llSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackViewClick(this, view);
                // setDefaultByMonth reads dayFlag at click time, so the picker opens in the mode
                // of the last loaded chart.
                TimePickerFragment timeFragment = new TimePickerFragment.Builder().setItemSpacing(33).setTextSize(19).setPickerType(1).setTitle("选择时间区间").setDatePicker(true).setShowDayMonthSwitch(true).setDefaultByMonth(!IncomeStatisticsActivity.this.dayFlag).setNormalColor(IncomeStatisticsActivity.this.getResources().getColor(R.color.color_666666)).setSelectedColor(IncomeStatisticsActivity.this.getResources().getColor(R.color.color_333333)).build();
                timeFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String monthYear, String year, String month) {
                        // The number of dot-separated parts tells day from month: three parts are
                        // a day, which may be no later than yesterday, and fewer parts are a
                        // month, which may be no later than the current month. A rejected date
                        // returns before any state changes. An empty value skips both checks.
                        if (!TextUtils.isEmpty(monthYear)) {
                            int timeLength = monthYear.split("[\\.]").length;
                            if (timeLength > 2) {
                                long selectTime = DateUtils.parseToSeconds(monthYear, "yyyy.MM.dd");
                                long currentTime = DateUtils.parseToSeconds(DateUtils.yesterdayDate(), "yyyy.MM.dd");
                                if (selectTime > currentTime) {
                                    IncomeStatisticsActivity.this.showMessage("时间不可超过" + DateUtils.yesterdayDate());
                                    return;
                                }
                            } else {
                                long selectTime2 = DateUtils.parseToSeconds(monthYear, "yyyy.MM");
                                long currentTime2 = DateUtils.parseToSeconds(DateUtils.formatCurrentTime("yyyy.MM"), "yyyy.MM");
                                if (selectTime2 > currentTime2) {
                                    IncomeStatisticsActivity.this.showMessage("时间不可超过本月");
                                    return;
                                }
                            }
                        }
                        // Stores the dashed form for getJsonParams and shows the dotted form.
                        IncomeStatisticsActivity.this.showTime = monthYear.replaceAll("[\\.]", "-");
                        IncomeStatisticsActivity.this.tvShowTime.setText(monthYear);
                        IncomeStatisticsActivity.this.showLoading();
                        // The mode is read again from the displayed text, so a day ("yyyy.MM.dd",
                        // three parts) requests the line chart and sets dayFlag, and a month
                        // requests the column chart and clears it.
                        String[] timeArr = IncomeStatisticsActivity.this.tvShowTime.getText().toString().split("[\\.]");
                        if (timeArr.length > 2) {
                            ((ReturnPresenter) IncomeStatisticsActivity.this.mPresenter).requestLineChartData(IncomeStatisticsActivity.this.getJsonParams());
                            IncomeStatisticsActivity.this.dayFlag = true;
                            return;
                        }
                        ((ReturnPresenter) IncomeStatisticsActivity.this.mPresenter).requestColumnChartData(IncomeStatisticsActivity.this.getJsonParams());
                        IncomeStatisticsActivity.this.dayFlag = false;
                    }
                });
                // The fragment is shown first; ClickAspect only records the show, and only when it
                // reports the method as hooked.
                FragmentManager supportFragmentManager = IncomeStatisticsActivity.this.getSupportFragmentManager();
                timeFragment.show(supportFragmentManager, "show");
                if (ClickAspect.isHookedMethod("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.trackDialogFragmentShow((DialogFragment) timeFragment, supportFragmentManager, "show");
                }
            }
        });
        // One detector serves both charts, and each touch returns whatever the detector reports as
        // consumed.
        final GestureDetector mGestureDetector = new GestureDetector(this, new SwipeGestureListener());
        View.OnTouchListener mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        };
        // Both charts share the same listener, so a swipe on either one is handled the same way.
        this.AAChartView1.setOnTouchListener(mTouchListener);
        this.AAChartView2.setOnTouchListener(mTouchListener);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Reports the click to ClickAspect; no view in this class is registered with the activity
        // as its listener.
        ClickAspect.trackViewClick(this, v);
        v.getId();
    }

    @Override
    public void onLineDataResult(BaseResultData data) {
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            String dataStr = GsonHolder.getGson().toJson(data);
            LineChartTypeBean typeBean = GsonHolder.getGson().fromJson(dataStr, LineChartTypeBean.class);
            // Set before drawLineChart because the tooltip script is built from it at draw time.
            this.mCoil = typeBean.getData().getW();
            this.tvTotalRevenue.setText("合计收入：￥" + typeBean.getData().getTotal_income());
            this.tvTotalOrders.setText("合计订单：" + typeBean.getData().getTotal_num());
            List<Object> incomeList = new LinkedList<>();
            List<Object> numList = new LinkedList<>();
            List<String> monthList = new LinkedList<>();
            for (int o = 0; o < typeBean.getData().getList().size(); o++) {
                monthList.add((o + 1) + ":00");
                incomeList.add(Double.valueOf(typeBean.getData().getList().get(o).getTotal_income()));
                numList.add(Integer.valueOf(typeBean.getData().getList().get(o).getTotal_num()));
            }
            drawLineChart(this.AAChartView1, incomeList, monthList, "￥", "");
            drawLineChart(this.AAChartView2, numList, monthList, "", "单");
            return;
        }
        showMessage(data.getMsg());
    }

    @Override
    public void onColumnDataResult(BaseResultData data) {
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            String dataStr = GsonHolder.getGson().toJson(data);
            ColumnarChartTypeBean typeBean = GsonHolder.getGson().fromJson(dataStr, ColumnarChartTypeBean.class);
            this.tvTotalRevenue.setText("合计收入：￥" + typeBean.getData().getTotal_income());
            this.tvTotalOrders.setText("合计订单：" + typeBean.getData().getTotal_num());
            List<Object> incomeList = new LinkedList<>();
            List<Object> numList = new LinkedList<>();
            List<String> monthList = new LinkedList<>();
            for (int o = 0; o < typeBean.getData().getList().size(); o++) {
                monthList.add(typeBean.getData().getList().get(o).getMonth());
                incomeList.add(Double.valueOf(typeBean.getData().getList().get(o).getTotal_income()));
                numList.add(Integer.valueOf(typeBean.getData().getList().get(o).getTotal_num()));
            }
            drawColumnChart(this.AAChartView1, incomeList, monthList, "￥", "元");
            drawColumnChart(this.AAChartView2, numList, monthList, "", "单");
            return;
        }
        showMessage(data.getMsg());
    }

    /**
     * Builds the request body from the shared token and the current dashed date; both chart
     * requests use the same parameters.
     */
    private Map<String, String> getJsonParams() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", ApiEndpoints.vvToken);
        paramMap.put("date", this.showTime);
        return paramMap;
    }

    /**
     * colorTheme holds the x-axis categories, not colors. yAxisTitleUnit is put before each data
     * label and xAxisTitleUnit after it, so y = 120 with "￥" and "元" is labelled "￥120元".
     */
    private void drawColumnChart(AAChartView aaChartView, List<Object> data, List<String> colorTheme, String yAxisTitleUnit, String xAxisTitleUnit) {
        String str = "#30D2BE";
        // Single-series column chart in one theme color, with blank titles, no legend and no
        // tooltip. Its data labels are rotated −45 degrees and lifted 10 so they sit above the
        // bars.
        AAChartModel aaChartModel = new AAChartModel().chartType("column").title(" ").backgroundColor(getResources().getColor(R.color.white)).subtitle(" ").categories(colorTheme.toArray(new String[colorTheme.size()])).legendEnabled(false).dataLabelsEnabled(true).tooltipCrosshairs(false).yAxisTitle("").colorsTheme(new String[]{str, str, str, str}).series(new AASeriesElement[]{new AASeriesElement().data(data.toArray(new Object[data.size()])).dataLabels(new AADataLabels().enabled(true).style(new AAStyle().color(str)).rotation(-45.0f).y(-10.0f))}).tooltipEnabled(false);
        new AALabels().formatter("function () {\n        let yValue = this.value;\n        if (yValue >= 65000&& yValue < 70000) {\n            return \"6万5\";\n        } else if (yValue >= 60000&& yValue < 65000) {\n            return \"6万\";\n        } else if (yValue >= 55000&& yValue < 60000) {\n            return \"5万5\";\n        } else if (yValue >= 50000&& yValue < 55000) {\n            return \"5万\";\n        } else if (yValue >= 45000&& yValue < 50000) {\n            return \"4万5\";\n        } else if (yValue >= 40000&& yValue < 45000) {\n            return \"4万\";\n        } else if (yValue >= 35000&& yValue < 40000) {\n            return \"3万5\";\n        } else if (yValue >= 30000&& yValue < 35000) {\n            return \"3万\";\n        } else if (yValue >= 25000&& yValue < 30000) {\n            return \"2万5\";\n        } else if (yValue >= 20000&& yValue < 25000) {\n            return \"2万\";\n        } else if (yValue >= 15000 && yValue < 20000) {\n            return \"1万5\";\n        } else if (yValue >= 10000 && yValue < 15000) {\n            return \"1万\";\n        } else if (yValue >= 5000 && yValue < 10000) {\n            return \"5000\";\n        } else {\n            return yValue;\n        }\n    }").style(new AAStyle().color(str));
        // The model is turned into full options first, because axis styling and the label format
        // can only be set on the options object.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxis.gridLineWidth(Float.valueOf(0.5f)).gridLineColor(str).labels(new AALabels().style(new AAStyle().color(str)));
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().color(str));
        aaOptions.xAxis.lineColor(str).lineWidth(Float.valueOf(1.0f)).labels(labels);
        // The values are also written onto plotOptions.column next to the series data.
        aaOptions.plotOptions.column.data = data.toArray(new Object[data.size()]);
        // The format uses chart placeholder syntax, and {point.y} is replaced by each bar's value.
        aaOptions.plotOptions.column.dataLabels.format = yAxisTitleUnit + "{point.y}" + xAxisTitleUnit;
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Draws a single line series with small hollow markers, a solid crosshair and x labels rotated
     * 30 degrees. The tooltip is a JavaScript function assembled from mCoil and the two unit
     * strings. For x "3:00", y 12.5 and the units "￥" and "", it shows "3:00", then mCoil, then
     * "￥12.5" centered on the next line. Because these values are spliced into a single-quoted
     * script literal, they must not contain a single quote.
     */
    public void drawLineChart(AAChartView aaChartView, List<Object> data, List<String> colorTheme, String yAxisTitleUnit, String xAxisTitleUnit) {
        String str = "#30D2BE";
        AAChartModel aaChartModel = new AAChartModel().chartType("line").title(" ").backgroundColor(getResources().getColor(R.color.white)).subtitle(" ").categories(colorTheme.toArray(new String[colorTheme.size()])).legendEnabled(false).dataLabelsEnabled(false).tooltipCrosshairs(false).yAxisTitle("").markerRadius(Float.valueOf(2.5f)).stacking("normal").markerSymbolStyle("innerBlank").colorsTheme(new String[]{str, str, str, str}).series(new AASeriesElement[]{new AASeriesElement().type("line").data(data.toArray(new Object[data.size()]))});
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxis.labels(new AALabels().style(new AAStyle().color(str))).gridLineWidth(Float.valueOf(0.5f)).gridLineColor(str);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().color(str)).rotation(Float.valueOf(30.0f));
        AACrosshair crosshair = new AACrosshair().width(Float.valueOf(1.6f)).dashStyle("Solid");
        // valueDecimals(2) and the white 12-point style apply to the tooltip box; the line itself
        // has no data labels.
        AATooltip aATooltip = new AATooltip().backgroundColor(str).useHTML(true).formatter(" function () {\n        return this.x \n        + ' " + this.mCoil + "<br/> <center>" + yAxisTitleUnit + "'\n        +  this.y +'" + xAxisTitleUnit + " </center>';\n        }").valueDecimals(2).style(new AAStyle().color("#ffffff").fontSize(Float.valueOf(12.0f)));
        LogUtils.log(this, "week值为：" + this.mCoil);
        // The tooltip is attached first, and the returned options are used to style the x axis.
        aaOptions.tooltip(aATooltip).xAxis.lineColor(str).lineWidth(Float.valueOf(1.0f)).crosshair(crosshair).labels(labels);
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    @Override
    public void showLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        boolean handled = false;
        if (loadingDialog != null) {
            LoadingDialog dialog = this.loadingDialog;
            dialog.show();
            // Hooks reporting the dialog being shown
            if (ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerDialogShow((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        } else {
            this.loadingDialog = new LoadingDialog(this);
            LoadingDialog dialog = this.loadingDialog;
            dialog.show();
            if (ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerDialogShow((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isHookedMethod("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Creates the dialog when none exists yet so that the isShowing check never dereferences
        // null; a fresh dialog is not showing, so nothing is cancelled.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        // Cancelling only a visible dialog lets both result callbacks call this without checking
        // first.
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is checked for null before it is handed to the toast helper.
        ToastUtils.checkNotNull(message);
        ToastUtil.show(message);
    }

    @Override
    public void startPage(@NonNull Intent intent) {
        // Checks the intent, then hands it to ToastUtil to start the activity.
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void finishPage() {
        // Closes the screen when the presenter asks for it.
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every view ID looked up in initViews.
        return R.layout.layout_income_statistics;
    }

    @Override
    public String getTitleText() {
        // Title text supplied to the base activity.
        return "统计";
    }

    /**
     * Stops the enclosing scroll view from intercepting a gesture once it becomes a clear
     * horizontal swipe over a chart.
     */
    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private SwipeGestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent moveEvent1, MotionEvent moveEvent2, float distanceX, float distanceY) {
            float upX = moveEvent1.getX();
            float downX = moveEvent2.getX();
            // Keep horizontal swipes on the chart from being taken by the scroll view
            if (upX - downX > 100.0f && Math.abs(distanceX) > 0.0f) {
                IncomeStatisticsActivity.this.nsv_scrollView.requestDisallowInterceptTouchEvent(true);
                return true;
            } else if (downX - upX > 100.0f && Math.abs(distanceX) > 0.0f) {
                IncomeStatisticsActivity.this.nsv_scrollView.requestDisallowInterceptTouchEvent(true);
                return true;
            } else {
                return super.onScroll(moveEvent1, moveEvent2, distanceX, distanceY);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
