/*
 * Shows one home tab's games in a GridView, filled from the ProfilePresenter3 reply. Unlike the
 * other grid tabs, initData is empty, so nothing loads when the tab opens; a request starts only
 * from onRefresh or from an outside call to showLoading. Either path calls fetchProfile with
 * ApiEndpoints.vvToken, and the presenter answers through onFetchSettings. That callback turns the
 * result into a HomeTabOther, stores it in tabData and sets a new HomeTabGameAdapter with tag "3"
 * on the grid found in initView.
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
import unnamed.HomeMoviesModule;
import unnamed.HomeTabGameAdapter;
import unnamed.HomeTabMoviesComponent;
import unnamed.ProfilePresenter3;
import unnamed.SettingsContract;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class HomeTabMoviesFragment extends WEFragment<ProfilePresenter3>
		implements SettingsContract.View2 {
	// Get instances 
	public static HomeTabMoviesFragment newInstance() {
		return new HomeTabMoviesFragment();
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Wires this view into its module and component and injects into this fragment.
		HomeTabMoviesComponent.builder()
				.appComponent(appComponent)
				.homeModule(new HomeMoviesModule(this))
				.build()
				.inject(this);
	}

	public void showLoading() {
		// Skips the request while the presenter is not set; onRefresh calls it without this check.
		if (presenter != null) {
			presenter.fetchProfile(ApiEndpoints.vvToken);
		}
	}

	@Override      
	public void initView(View view) {
		super.initView(view);
		gridView = (GridView) view.findViewById(R.id.tabPID);

	}
	@Override      
	public void onRefresh() {
		// Sends the same request as showLoading.
		presenter.fetchProfile(ApiEndpoints.vvToken);

	}
	private HomeTabGameAdapter gridAdapter;
	private GridView gridView;
	HomeTabOther tabData;

	@Override   
	public void showMessage(@NonNull String message) {
		ToastUtils.show(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		// Shows the intent in a toast, then starts it.
		ToastUtils.show(intent);
		ToastUtil.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.newsfragment;
	}

	@Override
	public void initData() {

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
	public void onFetchSettings(BaseResultData orderStatusNumberData) {
		// Serializing to JSON and parsing back reshapes the generic result into HomeTabOther by
		// field name.
		String str=GsonHolder.getGson().toJson(orderStatusNumberData);
		HomeTabOther	tBB= GsonHolder.getGson().fromJson(str,HomeTabOther.class);
		tabData=tBB;
		// The adapter gets getActivity() as its context, while the other grid tabs pass context; a
		// fresh adapter replaces the old one on every reply.
		gridAdapter = new HomeTabGameAdapter(getActivity(),tBB.getData().getGame_list(),"3");
		gridView.setAdapter(      gridAdapter);
	}


}
