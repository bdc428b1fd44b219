/*
 * Loads the game list for one home tab and shows it in a GridView. initData calls showLoading,
 * which asks the ServicePresenter to fetch with ApiEndpoints.vvToken; the reply comes back through
 * onFetchProfile, which turns the generic result into a HomeTabOther, keeps it in tabData and puts
 * a new HomeTabGameAdapter on the grid. initView must have found the grid before that reply
 * arrives, because onFetchProfile uses gridView. A refresh repeats the same request, and the
 * remaining view callbacks do nothing.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.HomeTabOther;

import common.WEFragment;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.HomeMobileGamesModule;
import unnamed.HomeTabGameAdapter;
import unnamed.HomeTabMobileGamesComponent;
import unnamed.ProfileContract;
import unnamed.ServicePresenter;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class HomeTabMobileGamesFragment extends WEFragment<ServicePresenter>
		implements ProfileContract.View2 {
	private HomeTabGameAdapter gridAdapter;
	private GridView gridView;
	HomeTabOther tabData;

	// Get instances 
	public static HomeTabMobileGamesFragment newInstance() {
		return new HomeTabMobileGamesFragment();
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Builds the tab's component from the app component and a module holding this view, then
		// injects into this fragment.
		HomeTabMobileGamesComponent.builder()
				.appComponent(appComponent)
				.homeModule(new HomeMobileGamesModule(this))
				.build()
				.inject(this);
	}

	public void showLoading() {
		// Guards against a presenter that has not been set; onRefresh below makes the same call
		// without this check.
		if (presenter != null) {
			presenter.fetchService(ApiEndpoints.vvToken);
		}
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		gridView = (GridView) view.findViewById(R.id.tabPID);

	}      
	@Override
	public void onRefresh() {  
		presenter.fetchService(ApiEndpoints.vvToken);

	}

	@Override   
	public void showMessage(@NonNull String message) {
		ToastUtils.show(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		// Shows the intent in a toast before starting it.
		ToastUtils.show(intent);
		ToastUtil.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.newsfragment;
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
	public void onFetchProfile(BaseResultData orderStatusNumberData) {
		// Serializing and reparsing converts the generic result into HomeTabOther by matching JSON
		// field names; fields missing from the JSON keep their defaults.
		String str=GsonHolder.getGson().toJson(orderStatusNumberData);
		HomeTabOther	tBB= GsonHolder.getGson().fromJson(str,HomeTabOther.class);
		tabData=tBB;
		// Each reply builds a new adapter and replaces the old one, so a refresh redraws the whole
		// grid; this tab passes "1", while the other grid tabs pass "2" and "3".
		gridAdapter = new HomeTabGameAdapter(context,tBB.getData().getGame_list(),"1");
		gridView.setAdapter(      gridAdapter);
	}



}
