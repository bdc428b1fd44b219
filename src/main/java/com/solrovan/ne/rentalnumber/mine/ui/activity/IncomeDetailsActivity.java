/*
 * Shows a paged income breakdown for a period picked in a spinner, under a header whose column
 * titles come from the server. The spinner, initData and the refresh and load-more listeners each
 * ask the presenter for a page using currentPage and a period string. handleDetailsList receives
 * each page: on the first page it builds the header and adapter, and on later pages it appends
 * rows. The listeners and the handler share firstPage, currentPage, totalPages and countLimit.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.IncomeDeailsBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.IncomeDetailsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DetailsComponentFactory;
import unnamed.GsonHolder;
import unnamed.ListPresenter2;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import unnamed.QueryHolder;
import unnamed.QueryModule;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IncomeDetailsActivity extends WEActivity<ListPresenter2>
		implements QueryHolder.QueryView {


	NiceSpinner spinner;
	ImageView backButton;
	RelativeLayout emptyLayout;
	SmartRefreshLayout refreshLayout;

	// 标题栏
	LinearLayout titleLayout;
	TextView dayView;
	TextView weekView;
	TextView monthView;
	//列表布局
	RecyclerView recyclerView;

	/**
	 * The item listener maps spinner positions 0, 1 and 2 to the period strings week, three_week
	 * and three_month.
	 */
	private String[] spinnerItems = new String[]{"本周","近三周","近三个月"};
	LinearLayoutManager layoutManager;
	IncomeDetailsAdapter adapter;
	/**
	 * Current period string, sent as the type parameter on refresh and load-more and passed to the
	 * adapter; initData's literal week matches this starting value.
	 */
	String type = "week";
	boolean firstPage = true;
	/**
	 * Set from count_limit on the first page; load-more asks for more pages only while it is
	 * positive.
	 */
	int countLimit = 0;
	/**
	 * Next page to request, starting at 1 and increased after each non-empty page; with 2 pages it
	 * reaches 3 after both have loaded, and load-more then stops.
	 */
	int currentPage = 1;
	int totalPages = 0;

	@Override
	public void initViews() {
		super.initViews();
		spinner = findViewById(R.id.vocationSpinner);
		backButton = (ImageView) findViewById(R.id.iv_back);
		emptyLayout = findViewById(R.id.rl_empty);
		refreshLayout = findViewById(R.id.refreshLayout);
		titleLayout = findViewById(R.id.ll_title);
		dayView = findViewById(R.id.tv_day);
		weekView = findViewById(R.id.tv_week);
		monthView = findViewById(R.id.tv_month);
		recyclerView = findViewById(R.id.recyclerView);
	}

	@Override
	public void initRecycler() {
		spinner.setTextSize(16);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
				this,
				R.layout.support_simple_spinner_dropdown_item,
				spinnerItems);
		spinner.setAdapter(spinnerAdapter);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
	}

	@Override
	public void initData() {
		showLoading();
		presenter.loadData(buildPageParams(currentPage, "week"));
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DetailsComponentFactory.builder()
				.appComponent(appComponent)
				.queryModule(new QueryModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_income_details;
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SingleClick
			public void onClick(View v) {
				ClickAspect.onViewClick(this, v);
				finish();
			}
		});
		spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
			@Override
			public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
				showLoading();
				// Choosing a period restarts paging, so the result rebuilds the header and adapter
				// for the new period instead of appending rows from the old one.
				currentPage = 1;
				firstPage = true;
				if (position == 0) {
					type = "week";
					presenter.loadData(buildPageParams(currentPage, "week"));
				} else if (1 == position) {
					type = "three_week";
					presenter.loadData(buildPageParams(currentPage, "three_week"));
				} else if (2 == position) {
					type = "three_month";
					presenter.loadData(buildPageParams(currentPage, "three_month"));
				}
				refreshLayout.setNoMoreData(false);
			}
		});
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				currentPage = 1;
				// Logs the period string being reloaded.
				LogUtils.log("Karvo","selectSpinPos=" + type);
				presenter.loadData(buildPageParams(currentPage, type));
				firstPage = true;
				// Refers to the activity's field rather than the listener parameter of the same
				// name.
				IncomeDetailsActivity.this.refreshLayout.setNoMoreData(false);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Requests more only when countLimit is positive and currentPage is within
				// totalPages; otherwise the footer shows its no-more-data state.
				if (countLimit > 0 && currentPage <= totalPages) {
					presenter.loadData(buildPageParams(currentPage, type));
				} else {
					refreshLayout.finishLoadMoreWithNoMoreData();
				}
			}
		});
	}


	@Override
	public void showLoading() {
		// Shows the loading dialog only when one exists, then runs at most one ClickAspect hook,
		// chosen by the first matching type check.
		if (loadingDialog != null) {
			LoadingDialog dialog = loadingDialog;
			dialog.show();
			int handled = 0;
			if (ClickAspect.matchesCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
				ClickAspect.onDialogShow((Dialog) dialog);
				handled = 1;
			}
			if (handled == 0 && ClickAspect.matchesCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
				ClickAspect.onToastShow((Toast) (Object) dialog);
				handled = 1;
			}
			if (handled == 0 && ClickAspect.matchesCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
				ClickAspect.onTimePickerShow((TimePickerDialog) (Object) dialog);
				handled = 1;
			}
			if (handled == 0 && ClickAspect.matchesCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
				ClickAspect.onPopupMenuShow((PopupMenu) (Object) dialog);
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
		ToastUtils.show(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		ToastUtils.show(intent);
		ToastUtil.show(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}


	/**
	 * Same parameters as the income list, except that the period is sent as a string such as week.
	 */
	private Map<String, String> buildPageParams(int page, String type) {
		Map<String, String> params = new HashMap<>();
		params.put("token", ApiEndpoints.vvToken);
		params.put("page", String.valueOf(page));
		params.put("type", type);
		return params;
	}

	@Override
	public void handleDetailsList(BaseResultData result) {
		if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
			// Round-trips the generic result through JSON to read it as an IncomeDeailsBean.
			IncomeDeailsBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result),IncomeDeailsBean.class);
			if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
				if (firstPage) {
					firstPage = false;
					countLimit = bean.getData().getCount_limit();
					totalPages = bean.getData().getPages();
					titleLayout.setVisibility(View.VISIBLE);
					// The header has two or three columns depending on how many time titles
					// arrive: with two the month column is hidden, with three it is shown and
					// filled, and with any other count the header keeps its previous texts.
					switch (bean.getData().getTime_title().size()){
						case 2:
							monthView.setVisibility(View.GONE);
							dayView.setText(bean.getData().getTime_title().get(0));
							weekView.setText(bean.getData().getTime_title().get(1));
							break;
						case 3:
							monthView.setVisibility(View.VISIBLE);
							dayView.setText(bean.getData().getTime_title().get(0));
							weekView.setText(bean.getData().getTime_title().get(1));
							monthView.setText(bean.getData().getTime_title().get(2));
							break;
						default:
							break;
					}
					// The adapter gets the period string, so rows are laid out for the period that
					// was requested.
					adapter = new IncomeDetailsAdapter(this, type,bean.getData().getList());
					recyclerView.setAdapter(adapter);
					// Advanced only after a page is shown, so a failed response retries the same
					// page on the next load-more.
					currentPage++;
					refreshLayout.finishRefresh();
				} else {
					currentPage++;
					adapter.appendItems(bean.getData().getList());
					refreshLayout.finishLoadMore();
				}
				// Brings the list back if an earlier empty result had hidden it.
				if (refreshLayout.getVisibility() == View.GONE) {
					emptyLayout.setVisibility(View.GONE);
					refreshLayout.setVisibility(View.VISIBLE);
				}
			} else {
				// An empty list swaps in the empty layout; firstPage keeps its value, so a later
				// non-empty first page still rebuilds the header.
				emptyLayout.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
			}
		} else {
			// On a non-success code the message is shown and both animations stop; the page
			// counters stay unchanged.
			ToastUtil.show(result.getMsg());
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
		}
	}
}
