package common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ActivityArgsHelper;
import unnamed.AppComponent;
import unnamed.BasePresenter;
import unnamed.CommonDialog;
import unnamed.LoadingDialog;
import unnamed.WebDialog;

/**
 * Base of the app's screens. onCreate has the screen's component inject it (the presenter lands in
 * presenter and mPresenter), shows its layout, makes the shared dialogs, then runs the screen's
 * hooks in this order: window, views (initViews: it finds the title bar), intent extras (they
 * may fill views), data (it reads what the view setup shows), view setup (initDataAfterView
 * last), listeners. The hooks go by several names across the screens; each name runs once, in
 * its group. The BaseView answers (loading, message, launch, close) are here too, so a screen
 * overrides only what it shows differently.
 */
public abstract class WEActivity<P> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    public P presenter;
    public P mPresenter;

    public WEApplication app;
    public WEApplication application;
    public Context context;

    public LoadingDialog loadingDialog;
    public LoadingDialog mLoadingDialog;
    public CommonDialog commonDialog;
    public CommonDialog resultDialog;
    public WebDialog webDialog;
    public WebDialog mWebDialog;
    public ActivityArgsHelper rxPermissions;

    /**
     * The title bar (tv_title, iv_back, btn_editor in the layout), found by initViews; null where
     * the layout has none.
     */
    public TextView titleView;
    public ImageView backView;
    public TextView editorButton;

    /**
     * Set by onBack to keep the screen open after the title bar's back icon was tapped.
     */
    public boolean finishOnBack = true;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (WEApplication) getApplication();
        application = app;
        context = this;
        setupActivityComponent(app.getAppComponent());
        setupAppComponent();
        setContentView(getLayoutId());
        loadingDialog = new LoadingDialog(this);
        mLoadingDialog = loadingDialog;
        commonDialog = new CommonDialog(this);
        resultDialog = new CommonDialog(this);
        webDialog = new WebDialog(this);
        mWebDialog = webDialog;
        rxPermissions = new ActivityArgsHelper(this);
        useEventBus();

        initWindow();

        initViews();
        initExtras();
        initExtra();

        restoreFragments(savedInstanceState);
        initData();
        loadData();
        requestData();

        initView();
        initWidget();
        initContent();
        initTitleBar();
        initToolbar();
        initStatusBar();
        initStyle();
        setupViews();
        setupInjector();
        initRecyclerView();
        initRecycler();
        setupRecyclerView();
        initViewState();
        initOthers();
        initOther();
        initOptional();
        initDataAfterView();

        initListeners();
        setListeners();
        initListener();
        bindListeners();
        setListener();
    }

    @Override
    protected void onDestroy() {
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

    /**
     * Finds the title bar and shows getTitleText in it. Its back icon runs onBack, then closes the
     * screen unless onBack cleared finishOnBack. A screen that overrides this calls super first.
     */
    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.iv_back);
        editorButton = findViewById(R.id.btn_editor);
        String title = getTitleText();
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        if (backView != null) {
            backView.setOnClickListener(v -> {
                finishOnBack = true;
                onBack();
                if (finishOnBack) {
                    finish();
                }
            });
        }
    }

    /**
     * What the title bar's back icon does before the screen closes.
     */
    public void onBack() {
    }

    /**
     * What a screen does when the user asks to try a failed load again.
     */
    public void onRetry() {
    }

    /**
     * The title shown in the title bar; null keeps the layout's own.
     */
    public String getTitleText() {
        return null;
    }

    // region hooks run by onCreate

    public void setupAppComponent() {
    }

    public void useEventBus() {
    }

    public void initExtras() {
    }

    public void initExtra() {
    }

    public void initWindow() {
    }

    public void initStatusBar() {
    }

    public void initStyle() {
    }

    public void initView() {
    }

    public void initWidget() {
    }

    public void initContent() {
    }

    public void initTitleBar() {
    }

    public void initToolbar() {
    }

    public void setupViews() {
    }

    public void setupInjector() {
    }

    public void initRecyclerView() {
    }

    public void initRecycler() {
    }

    public void setupRecyclerView() {
    }

    public void initViewState() {
    }

    public void initOthers() {
    }

    public void initOther() {
    }

    public void initOptional() {
    }

    /**
     * Runs before initData with the saved state (null on a first start), so a screen can pick up
     * the fragments its FragmentManager brought back instead of adding new ones.
     */
    public void restoreFragments(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void requestData() {
    }

    public void initDataAfterView() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void initListener() {
    }

    public void bindListeners() {
    }

    public void setListener() {
    }

    // endregion

    // region view answers (BaseView)

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    public void hideProgress() {
        hideLoading();
    }

    /**
     * This screen as a Context, for presenters that ask their view for one.
     */
    public Context getContext() {
        return this;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void showMessage(Intent intent) {
        launchActivity(intent);
    }

    public void showIntent(Intent intent) {
        launchActivity(intent);
    }

    public void showIntentMessage(Intent intent) {
        launchActivity(intent);
    }

    public void handleIntent(Intent intent) {
        launchActivity(intent);
    }

    public void launchIntent(Intent intent) {
        launchActivity(intent);
    }

    public void startIntent(Intent intent) {
        launchActivity(intent);
    }

    public void jumpTo(Intent intent) {
        launchActivity(intent);
    }

    public void openPage(Intent intent) {
        launchActivity(intent);
    }

    public void startPage(Intent intent) {
        launchActivity(intent);
    }

    public void jumpToIntent(Intent intent) {
        launchActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    public void closePage() {
        killMyself();
    }

    public void closeActivity() {
        killMyself();
    }

    public void finishPage() {
        killMyself();
    }

    public void killSelf() {
        killMyself();
    }

    public void finishView() {
        killMyself();
    }

    public void exitPage() {
        killMyself();
    }

    // endregion
}
