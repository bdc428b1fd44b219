/*
 * Fragment that inflates the recommend layout and sets up injection; its list, data, listener,
 * loading and empty hooks do nothing, showMessage shows a toast, and routeIntent shows and then
 * starts the given intent.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.solrovan.ne.rentalnumber.R;

import common.WEFragment;

import unnamed.RecommendFragmentComponent;
import unnamed.EmptyContract;
import unnamed.RecommendModule;
import unnamed.SimplePresenter;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.AppComponent;

public class RecommendFragment extends WEFragment<SimplePresenter.Empty> implements EmptyContract.View2 {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a RecommendModule wrapping this
        // fragment, then injects into this instance.
        RecommendFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .recommendModule(new RecommendModule(this))
                .build()
                .inject(this);
    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }


    @Override
    public void initRecyclerView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void setListeners() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.recommend;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void showEmpty() {

    }



    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }


    /**
     * Shows the intent through ToastUtils, then starts it through ToastUtil.
     */
    @Override
    public void routeIntent(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.startActivity(intent);
    }
}
