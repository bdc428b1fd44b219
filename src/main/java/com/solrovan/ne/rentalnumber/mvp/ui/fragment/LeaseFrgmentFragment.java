/*
 * A fragment that only wires its component and shows the zuhaofrgment layout; every loading and
 * lifecycle callback is empty, so it loads no data.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.solrovan.ne.rentalnumber.R;

import common.WEFragment;

import unnamed.AppComponent;
import unnamed.ContractStubs;
import unnamed.EmptyPresenter;
import unnamed.LeaseFragmentComponent;
import unnamed.LeaseModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class LeaseFrgmentFragment extends WEFragment<EmptyPresenter>
		implements ContractStubs.View2 {
	// Get instances 
	public static LeaseFrgmentFragment newInstance() {
		return new LeaseFrgmentFragment();
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// This component's builder uses setComponent and setModule, not the
		// appComponent/homeModule names used by the home tabs, and injects into this fragment.
		LeaseFragmentComponent.builder()
				.setComponent(appComponent)
				.setModule(new LeaseModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void showMessage(@NonNull String message) {
		ToastUtils.show(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		// Shows the intent in a toast and then starts it.
		ToastUtils.show(intent);
		ToastUtil.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.zuhaofrgment;
	}

	@Override
	public void initData() {

	}

	@Override
	public void onRefresh() {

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


}
