/*
 * Shows the user's income history as either a column chart or a line chart, each plotting money
 * and order count for each period entry. The period spinner picks week, three_week or three_month
 * and asks the injected presenter for data. onLoadSuccess rebuilds both charts from every
 * response, so changing the chart type only swaps which view is visible and sends no request.
 * initData requests the week period before the user picks anything.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.HistoryIncomeBean;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.angmarch.views.NiceSpinner;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import unnamed.ChartColors;
import unnamed.ClickAspect;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import unnamed.DataPresenter;
import unnamed.GsonHolder;
import unnamed.HistoryIncomeComponent;
import unnamed.ImageHolder;
import unnamed.ImageModule;
import unnamed.LineChartTools;
import lecho.lib.hellocharts.model.Line;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class HistoryIncomeActivity extends WEActivity<DataPresenter> implements ImageHolder.ImageView {

    NiceSpinner vocationSpinner;
    NiceSpinner typeSpinner;
    ColumnChartView columnChart;
    LineChartView lineChart;

    /**
     * Order matters: the period listener maps positions 0, 1 and 2 to week, three_week and
     * three_month.
     */
    private String[] periodOptions = new String[]{"本周", "近三周", "近三个月"};
    /**
     * Position 0 selects the line chart, and any other position selects the column chart.
     */
    private String[] chartTypes = new String[]{"折线图", "柱状图"};


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects presenter with an ImageModule bound to this activity, which then receives the
        // presenter's results in onLoadSuccess.
        HistoryIncomeComponent.builder().setComponent(appComponent)
                .setModule(new ImageModule(HistoryIncomeActivity.this))
                .build()
                .inject(HistoryIncomeActivity.this);
    }

    @Override
    public void initViews() {
        super.initViews();
        typeSpinner = (NiceSpinner) findViewById(R.id.typeSpinner);
        vocationSpinner = (NiceSpinner) findViewById(R.id.vocationSpinner);
        columnChart = (ColumnChartView) findViewById(R.id.lc_column);
        lineChart = (LineChartView) findViewById(R.id.lc_chart);
    }

    @Override
    public void setupViews() {
        typeSpinner.setTextSize(16f);
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, chartTypes);
        typeSpinner.setAdapter(adapter);
        // Index 1 is the column chart entry, so the type spinner starts on that option.
        typeSpinner.setSelectedIndex(1);


        vocationSpinner.setTextSize(16f);
        ArrayAdapter adapter2 = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, periodOptions);
        vocationSpinner.setAdapter(adapter2);


    }

    @Override
    public void initData() {
        showLoading();
        presenter.loadData(buildParams("week"));
    }

    @Override
    public void initListeners() {
        typeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Hides the other chart and fades the chosen one in from fully transparent. Both
                // charts already hold the last response's data, so nothing is reloaded.
                if (position == 0) {
                    columnChart.setVisibility(View.GONE);
                    lineChart.setVisibility(View.VISIBLE);

                    lineChart.setAlpha(0f);
                    lineChart.animate().alpha(1f).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            float value = (float) valueAnimator.getAnimatedValue();
                        }
                    });

                } else {
                    lineChart.setVisibility(View.GONE);
                    columnChart.setVisibility(View.VISIBLE);

                    columnChart.setAlpha(0f);
                    columnChart.animate().alpha(1f).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            float value = (float) valueAnimator.getAnimatedValue();
                        }
                    });
                }
            }
        });

        vocationSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Every period change shows loading and sends a new request for that period's key.
                showLoading();
                if (position == 0) {//周
                    presenter.loadData(buildParams("week"));
                } else if (1 == position) {//三周
                    presenter.loadData(buildParams("three_week"));
                } else if (2 == position) {//三月
                    presenter.loadData(buildParams("three_month"));
                }
            }
        });
    }

    /*******************************************************************************************/
    @Override
    public void showLoading() {
        // Shows the loading dialog only when one exists. It then checks the four ClickAspect
        // target types in order, and the first match receives onShow.
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            boolean handled = false;
            if (ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Every request carries the shared token plus the period key chosen by the caller.
     */
    private Map<String, String> buildParams(String type) {
        Map<String, String> params = new HashMap<>();

        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);

        return params;
    }

    @Override
    public void onLoadSuccess(BaseResultData baseResultData) {
        if (ApiEndpoints.SUCCESS_CODE.equals(baseResultData.getCode())) {
            // Round-trips the generic result through Gson JSON so its data can be read as
            // HistoryIncomeBean's list of entries.
            String json = GsonHolder.getGson().toJson(baseResultData);
            HistoryIncomeBean bean = GsonHolder.getGson().fromJson(json, HistoryIncomeBean.class);


            /**柱进图*/
            //分区标题
            List<AxisValue> axisXValues = new ArrayList<>();
            //轴标记
            List<AxisValue> axisYValues = new ArrayList<>();
            List<Column> columns = new ArrayList<Column>();
            List<SubcolumnValue> subcolumnValues;
            // Builds one column per data entry, each with two subcolumns. The first uses the first
            // colour and holds money with a 元 suffix on its label; the second uses the second
            // colour and holds the order count with a 单 suffix.
            for (int i = 0; i < bean.getData().size(); i++) {
                //当前列 所有数据点
                subcolumnValues = new ArrayList<SubcolumnValue>();
                Column column = new Column();
                SubcolumnValue sub1 = new SubcolumnValue(bean.getData().get(i).getMoney(), ChartColors.FIRST);
                sub1.setLabel(bean.getData().get(i).getMoney() + "（元）");
                subcolumnValues.add(sub1);

                SubcolumnValue sub2 = new SubcolumnValue(bean.getData().get(i).getOrder_num(), ChartColors.SECOND);
                sub2.setLabel(bean.getData().get(i).getOrder_num() + "（单）");
                subcolumnValues.add(sub2);

                // X position i is tied to the entry's title, so titles sit under their own columns
                // in response order.
                axisXValues.add(new AxisValue(i).setLabel(bean.getData().get(i).getTitle()));
                LogUtil.debug(TAG, "getHistoryIncome: " + i + "   " + bean.getData().get(i).getTitle());
                column.setHasLabels(true);
                // Labels are drawn on every column at all times, not only on a selected one.
                column.setHasLabelsOnlyForSelected(false);
                column.setValues(subcolumnValues);
                columns.add(column);
            }
            ColumnChartData columnData = new ColumnChartData(columns);
            Axis axisX = new Axis(axisXValues);
            axisX.setHasLines(false);
            axisX.setLineColor(Color.parseColor("#ff0000"));
            axisX.setTextColor(Color.parseColor("#666666"));
            axisX.setHasTiltedLabels(false);
            // Sizes the bottom axis label space for at most five characters of title.
            axisX.setMaxLabelChars(5);
            axisX.setHasSeparationLine(true);
            columnData.setAxisXBottom(axisX);
            // Each column takes 80% of its slot, leaving gaps between neighbours.
            columnData.setFillRatio(0.8f);
            // Touch is turned off, so the always-visible labels are how values are read.
            columnChart.setInteractive(false);
            //加载
            columnChart.setColumnChartData(columnData);


            /**曲线*/
            //数据点
            List<PointValue> pointValues1 = new ArrayList<>();//金额
            List<PointValue> pointValues2 = new ArrayList<>();//订单数
            //分区标题
            List<AxisValue> axisXValues2 = new ArrayList<>();
            //分区金额
            List<AxisValue> axisYValues1 = new ArrayList<>();
            //分区订单数
            List<AxisValue> axisYValues2 = new ArrayList<>();

            // Both lines are created around pointValues1 and pointValues2 before the loop below
            // fills those lists.
            Line line1 = LineChartTools.createPointLine(pointValues1, ChartColors.FIRST);
            Line line2 = LineChartTools.createPointLine(pointValues2, ChartColors.SECOND);

            List<Line> lines = new ArrayList<>();
            // Uses the same index i as the column chart, so point x values and axis titles follow
            // the column order.
            for (int i = 0; i < bean.getData().size(); i++) {
                //数据点
                pointValues1.add(new PointValue(i, bean.getData().get(i).getMoney()));//金额
                pointValues2.add(new PointValue(i, bean.getData().get(i).getOrder_num()));//订单数
                //分区值
                axisXValues2.add(new AxisValue(i).setLabel(bean.getData().get(i).getTitle()));

                axisYValues1.add(new AxisValue(i).setValue(bean.getData().get(i).getMoney() + 2.0f));
                axisYValues2.add(new AxisValue(i).setValue(bean.getData().get(i).getOrder_num() + 2));
            }

            // The bottom axis uses the same titles as the column chart, coloured gray_666666 from
            // resources.
            Axis axisX2 = LineChartTools.createLine(axisXValues2, getResources().getColor(R.color.gray_666666));
            // 两条 Y 轴只生成，不传给图表
            LineChartTools.createNamedLine(axisYValues1, ChartColors.FIRST, "金额(元)");
            LineChartTools.createLabeledLine(axisYValues2, ChartColors.SECOND, "订单数");

            //曲线1
            lines.add(line1);
            //曲线2
            lines.add(line2);
            // Passes the X axis, both lines and the entry count to LineChartTools; the two Y-axis
            // arguments are null.
            LineChartTools.setupChart(axisX2, null, null, lines, lineChart, bean.getData().size());


        } else {
            // On a non-success code only a toast appears, and both charts keep the data from the
            // previous response.
            ToastUtil.showToast(baseResultData.getMsg());
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_history_income;
    }

    @Override
    public String getTitleText() {
        return "历史收入";
    }
}
