/*
 * Shows a paged list of income records for a day, week or month period, with income and order
 * totals, and lets the user edit a record's remark. initData and the refresh and load-more
 * listeners ask the presenter for a page using type and nextPage. handleIncomeList receives each
 * page: it builds the adapter on the first page and appends later ones. Tapping a row opens a
 * remark dialog whose confirm sends the remark through the presenter, and handleRemarkResult
 * writes it into the remembered row. The listeners and the result handler share firstPage,
 * nextPage, totalPages and totalCount.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.IncomeBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.IncomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.ComponentFactory;
import unnamed.EventHolder;
import unnamed.EventModule;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.OrderPresenter2;
import unnamed.RemarkDialog;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IncomeActivity extends WEActivity<OrderPresenter2>
		implements EventHolder.EventView {

	//收入统计
	RelativeLayout emptyLayout;
	TextView incomeCountView;
	TextView orderCountView;
	SmartRefreshLayout refreshLayout;
	RecyclerView recyclerView;

	//列表布局
	LinearLayoutManager layoutManager;
	IncomeAdapter adapter;
	/**
	 * Remark text sent with the last save request, copied into the row once the server reports
	 * success.
	 */
	String remark;
	/**
	 * Adapter index of the row whose remark is being saved; -1 means none, which
	 * handleRemarkResult treats as nothing to update.
	 */
	int selectedPosition = -1;
	/**
	 * True until a non-empty page arrives after start or refresh; while true, a result replaces
	 * the adapter and reads the totals instead of appending.
	 */
	boolean firstPage = true;
	int totalCount = 0;
	/**
	 * Page the next request asks for, starting at 1 and increased only after a non-empty page
	 * arrives; with totalPages 3, pages 1 to 3 load, nextPage ends at 4, and load-more then
	 * reports no more data.
	 */
	int nextPage = 1;
	int totalPages = 0;
	/**
	 * Period code sent as the type parameter and passed to the adapter; the summary texts are
	 * filled only for 1, 2 and 3.
	 */
	int type=0;

	@Override
	public void initViews() {
		super.initViews();
		emptyLayout = findViewById(R.id.rl_empty);
		incomeCountView = findViewById(R.id.tv_income_count);
		orderCountView = findViewById(R.id.tv_order_count);
		refreshLayout = findViewById(R.id.refreshLayout);
		recyclerView = findViewById(R.id.recyclerView);
	}

	@Override
	public void initRecycler() {
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(
				new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		recyclerView.setHasFixedSize(true);
	}

	@Override
	public void initData() {
		// The extra defaults to 1 when absent, and any value other than 2 or 3 gets the same title
		// as 1; the server message replaces this title when the first page arrives.
		type = getIntent().getIntExtra("type",1);
		if(type==3){
            titleView.setText("本月收入");
		}else if(type==2){
            titleView.setText("本周收入");
		}else{
            titleView.setText("本日收入");
		}
		showLoading();
		presenter.loadOrders(buildPageParams(nextPage,type));
		refreshLayout.setNoMoreData(false);
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		ComponentFactory.builder()
				.appComponent(appComponent)
				.eventModule(new EventModule(this))
				.build()
				.inject(this);
	}

	public void setType(int type){
	    this.type =type;
    }

	@Override
	public int getLayoutId() {
		return R.layout.layout_income;
	}

	@Override
	public void initListener() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Resetting the page and firstPage makes the next result rebuild the adapter from
				// page 1 instead of appending to the old list.
				nextPage = 1;
				presenter.loadOrders(buildPageParams(nextPage,type));
				firstPage = true;
				refreshLayout.setNoMoreData(false);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Asks for another page only when the first page reported a positive total and
				// nextPage has not passed the page count; otherwise the footer switches to its
				// no-more-data state.
				if (totalCount > 0 && nextPage <= totalPages) {
					presenter.loadOrders(buildPageParams(nextPage,type));
				} else {
					refreshLayout.finishLoadMoreWithNoMoreData();
				}
			}
		});
		// Kept in a field and attached in handleIncomeList, because the adapter is created only
		// when the first page arrives.
		itemClickListener = new IncomeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final int position, final IncomeBean.DataBean.ListBean order) {
				final RemarkDialog remarkDialog = new RemarkDialog(IncomeActivity.this);
				remarkDialog.show();
				// The four checks run in order, and the handled flag lets at most one ClickAspect
				// hook fire for this show call.
				int handled = 0;
				if (ClickAspect.matchesCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
						"android/app/Dialog")) {
					ClickAspect.onDialogShow((Dialog) remarkDialog);
					handled = 1;
				}
				if (handled == 0 && ClickAspect.matchesCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
						"android/widget/Toast")) {
					ClickAspect.onToastShow((Toast) (Object) remarkDialog);
					handled = 1;
				}
				if (handled == 0 && ClickAspect.matchesCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
						"android/app/TimePickerDialog")) {
					ClickAspect.onTimePickerShow((TimePickerDialog) (Object) remarkDialog);
					handled = 1;
				}
				if (handled == 0 && ClickAspect.matchesCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
						"android/widget/PopupMenu")) {
					ClickAspect.onPopupMenuShow((PopupMenu) (Object) remarkDialog);
				}
				remarkDialog.setRemark(order.getGoods_remark());
				remarkDialog.setListener(new RemarkDialog.RemarkDialogListener() {
					@Override
					public void onConfirm(String remarks) {
						remarkDialog.cancel();
						// Position and text are kept because the save result arrives later in
						// handleRemarkResult, which needs them to update the right row.
						selectedPosition = position;
						remark = remarks;
						showLoading();
						presenter.saveOrders(buildRemarkParams(String.valueOf(order.getId()),remarks));
					}

					@Override
					public void onCancel() {
						remarkDialog.cancel();
					}
				});
			}
		};
	}

	IncomeAdapter.OnItemClickListener itemClickListener;

	@Override
	public void showLoading() {
		// Does nothing when no loading dialog exists; otherwise it shows the dialog and passes it
		// to at most one ClickAspect hook, checked in the same order as for the remark dialog.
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
	 * Request parameters for one page: token, 1-based page number and period code, all as strings.
	 */
	private Map<String, String> buildPageParams(int page,int type) {
		Map<String, String> params = new HashMap<>();
		params.put("token", ApiEndpoints.vvToken);
		params.put("page", String.valueOf(page));
		params.put("type", String.valueOf(type));
		return params;
	}

	private Map<String, String> buildRemarkParams(String goods_id, String remark) {
		Map<String, String> params = new HashMap<>();
		params.put("token", ApiEndpoints.vvToken);
		params.put("goods_id", goods_id);
		params.put("remark", remark);
		return params;
	}

	@Override
	public void handleRemarkResult(BaseResultData result) {
		ToastUtil.show(result.getMsg());
		// The row is updated locally only on the success code and only if a row was selected, so
		// the list shows the new remark without reloading; the message is shown in every case.
		if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())
				&& selectedPosition >= 0) {
			adapter.getIncomeList().get(selectedPosition).setGoods_remark(remark);
			adapter.notifyItemChanged(selectedPosition);
		}
	}

	@Override
	public void handleIncomeList(BaseResultData result) {
		if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
			// Converts the generic result to JSON and back to read it as an IncomeBean with typed
			// list, totals and counts.
			IncomeBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result),IncomeBean.class);
			if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
				if (firstPage) {
					firstPage = false;
					totalCount = bean.getData().getTotal();
					totalPages = bean.getData().getTotalPage();
					titleView.setText(result.getMsg());
					switch (type){
						case 1:
							incomeCountView.setText("本日收入￥:  "+ bean.getData().getProfit_count());
							orderCountView.setText("本日订单:  "+ bean.getData().getOrder_count());
							break;
						case 2:
							incomeCountView.setText("本周收入￥:  "+ bean.getData().getProfit_count());
							orderCountView.setText("本周订单:  "+ bean.getData().getOrder_count());
							break;
						case 3:
							incomeCountView.setText("本月收入￥:  "+ bean.getData().getProfit_count());
							orderCountView.setText("本月订单:  "+ bean.getData().getOrder_count());
							break;
					}
					adapter = new IncomeAdapter(this, type,bean.getData().getList());
					adapter.setOnItemClickListener(itemClickListener);
					recyclerView.setAdapter(adapter);
					// nextPage advances only after a page is shown, so a failed or empty response
					// leaves it on the same page for a retry.
					nextPage++;
					refreshLayout.finishRefresh();
				} else {
					nextPage++;
					adapter.appendItems(bean.getData().getList());
					refreshLayout.finishLoadMore();
				}
				// Restores the list if an earlier empty response had replaced it with the empty
				// layout.
				if (refreshLayout.getVisibility() == View.GONE) {
					emptyLayout.setVisibility(View.GONE);
					refreshLayout.setVisibility(View.VISIBLE);
				}
			} else {
				// An empty list stops both animations and shows the empty layout; firstPage is
				// left unchanged.
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				emptyLayout.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
			}
		} else {
			// On a non-success code both animations stop and the message is shown; the page
			// counters stay as they were.
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
			ToastUtil.show(result.getMsg());
		}
	}
}
