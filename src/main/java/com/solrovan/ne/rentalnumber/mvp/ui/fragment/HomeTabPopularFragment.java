/*
 * Shows the popular games in a four-column RecyclerView grid. initData calls showLoading, which
 * has OrderPresenter5 fetch with ApiEndpoints.vvToken; the reply comes back in onFetchVersion.
 * That callback turns the result into a HomeTabBean, stores it in tabData and sets a new
 * HotTabGameAdapter built from its data list. The layout manager is set in initView, so the view
 * must be set up before a reply arrives. This tab uses the newsfragment2 layout, while the other
 * home tabs use newsfragment with a GridView.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.HomeTabBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.HotTabGameAdapter;

import common.WEFragment;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.HomePopularModule;
import unnamed.HomeTabPopularComponent;
import unnamed.OrderPresenter5;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.VersionContract;

public class HomeTabPopularFragment extends WEFragment<OrderPresenter5>
		implements VersionContract.View2 {
	// Get instances 
	public static HomeTabPopularFragment newInstance() {
		return new HomeTabPopularFragment();
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Wires this view into its module and component and injects into this fragment.
		HomeTabPopularComponent.builder()
				.appComponent(appComponent)
				.homeModule(new HomePopularModule(this))
				.build()
				.inject(this);
	}

	public void showLoading() {
		// Skips the request while no presenter is set; onRefresh makes the call without this
		// check.
		if (presenter != null) {
			presenter.fetchOrder(ApiEndpoints.vvToken);
		}
	}

	@Override      
	public void initView(View view) {
		super.initView(view);
		recyclerView = (RecyclerView) view.findViewById(R.id.tabPID);
		// A RecyclerView lays out nothing without a layout manager, so this must be set before the
		// adapter; with the default span lookup each item takes one of the four columns, giving
		// four per row.
		GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
		recyclerView.setLayoutManager(layoutManager);

	}

	@Override      
	public void onRefresh() {
		// Same request as showLoading; the reply replaces the adapter.
		presenter.fetchOrder(ApiEndpoints.vvToken);

	}
	private HotTabGameAdapter gameAdapter;
	private RecyclerView recyclerView;
	HomeTabBean tabData;

	@Override   
	public void showMessage(@NonNull String message) {
		ToastUtils.show(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		// Toasts the intent before starting it.
		ToastUtils.show(intent);
		ToastUtil.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		// Uses newsfragment2, whose tabPID view is a RecyclerView, not the GridView found in the
		// other tabs' layout.
		return R.layout.newsfragment2;
	}

	@Override
	public void initData() {
		// The tab loads its games as soon as its grid is made, so they show when home opens.
		showLoading();
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void setData(Object event) {

	}

	@Override
	public void killMyself() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onReload() {

	}
	@Override
	public void onFetchVersion(BaseResultData orderStatusNumberData) {
		// Serializing and reparsing turns the generic result into HomeTabBean by matching field
		// names.
		String str=GsonHolder.getGson().toJson(orderStatusNumberData);
		HomeTabBean	tBB= GsonHolder.getGson().fromJson(str,HomeTabBean.class);
		tabData=tBB;
		// The adapter receives getData() directly from the reply; each reply swaps in a new
		// adapter.
		gameAdapter = new HotTabGameAdapter(tBB.getData());
		recyclerView.setAdapter(      gameAdapter);

	}


}
