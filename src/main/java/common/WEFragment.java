package common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import unnamed.ActivityArgsHelper;
import unnamed.AppComponent;
import unnamed.BasePresenter;
import unnamed.LoadingDialog;
import unnamed.WebDialog;

/**
 * Base of the app's fragments. onCreate has the fragment's component inject it (the presenter
 * lands in presenter and mPresenter); onCreateView inflates getLayoutId into rootView, has the
 * fragment find its views (the hooks given the root view), then runs the data hooks, the view
 * setup hooks and the listener hooks, in the order WEActivity uses. The lazy-load hooks run
 * the first time the fragment is both resumed and visible to the user. The hooks go by several
 * names across the fragments; each name runs once, in its group. The BaseView answers are here
 * too, so a fragment overrides only what it shows differently.
 */
public abstract class WEFragment<P> extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    public P presenter;
    public P mPresenter;

    public WEApplication app;
    public WEApplication application;
    public Context context;

    public View rootView;

    public LoadingDialog loadingDialog;
    public WebDialog webDialog;
    public ActivityArgsHelper rxPermissions;

    private boolean lazyLoaded;

    public abstract void setupFragmentComponent(AppComponent appComponent);

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        app = (WEApplication) context.getApplicationContext();
        application = app;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(app.getAppComponent());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        loadingDialog = new LoadingDialog(getActivity());
        webDialog = new WebDialog(getActivity());
        rxPermissions = new ActivityArgsHelper(getActivity());

        bindViews(rootView);
        bindView(rootView);
        initView(rootView);
        initViews(rootView);

        initData();
        loadData();

        initView();
        initViews();
        initWidget();
        initRecyclerView();
        initTitle();
        initNoticeUnderline();

        initListener();
        initListeners();
        setListeners();
        bindListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
            onReady();
        }
    }

    /**
     * A pager page resumed while off screen gets its lazy load here, once it is swiped to.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!lazyLoaded && isVisibleToUser && isResumed()) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
            onReady();
        }
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).onDestroy();
        }
        presenter = null;
        mPresenter = null;
        super.onDestroy();
    }

    // region hooks

    public void initView(View view) {
    }

    public void initView() {
    }

    public void initViews(View view) {
    }

    public void initViews() {
    }

    public void bindViews(View view) {
    }

    public void bindView(View view) {
    }

    public void initWidget() {
    }

    public void initRecyclerView() {
    }

    public void initTitle() {
    }

    public void initNoticeUnderline() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void onLazyLoad() {
    }

    public void lazyLoad() {
    }

    public void onReady() {
    }

    /**
     * Data the host hands to this fragment. The other names below are the same hand-over.
     */
    public void setData(Object data) {
    }

    public void showData(Object data) {
    }

    public void handleRaw(Object data) {
    }

    public void handleResult(Object data) {
    }

    public void onDataReceived(Object data) {
    }

    public void onBackClick(Object data) {
    }

    public void showEmpty(Object data) {
    }

    public void showEmpty() {
    }

    public void onSuccess(Object result) {
    }

    public void receiveEvent(Object event) {
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    public void onReload() {
    }

    // endregion

    // region view answers (BaseView)

    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    public void showProgress() {
        showLoadingDialog();
    }

    /**
     * The loading dialog for a long wait; the first of tips tells how long.
     */
    public void showProgressWithTips(String[] tips) {
        showLoadingDialog();
        if (tips != null && tips.length > 0) {
            showMessage(tips[0]);
        }
    }

    public void hideProgress() {
        hideLoadingDialog();
    }

    public void dismissProgress() {
        hideLoadingDialog();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void showMessage(Intent intent) {
        launchActivity(intent);
    }

    public void routeIntent(Intent intent) {
        launchActivity(intent);
    }

    public void openIntent(Intent intent) {
        launchActivity(intent);
    }

    public void handleIntent(Intent intent) {
        launchActivity(intent);
    }

    public void navigateTo(Intent intent) {
        launchActivity(intent);
    }

    /**
     * Closes the screen this fragment is on.
     */
    public void killMyself() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void finishView() {
        killMyself();
    }

    public void finishSelf() {
        killMyself();
    }

    public void closeView() {
        killMyself();
    }

    public void close() {
        killMyself();
    }

    // endregion
}
