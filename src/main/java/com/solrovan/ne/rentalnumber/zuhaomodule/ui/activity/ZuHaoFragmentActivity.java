/*
 * Activity that shows a vertical column of tabs beside a pager of five fragments and switches the
 * pager page when a tab row is clicked. initViews looks up the views, and initData builds the tab
 * adapter and the fragments. setListeners then attaches the click handler to that adapter, so it
 * depends on initData having run first. The loading, message, launch and finish callbacks of
 * ScreenContract.View2 are routed to the loading dialog, ToastUtils, ToastUtil and finish().
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.ui.adapter.CustomViewPager;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter.MyEasyRecycleAdapter;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.BoosterFragment;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ComputerGameFragment;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.HotGameFragment;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.MovieFragment;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ZuHaoFragmentFragment;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ZuHaoMobileGameFragment;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.ActionPresenter;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.LoadingDialog;
import unnamed.ScreenContract;
import unnamed.ScreenModule2;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.ZuHaoComponent;

public class ZuHaoFragmentActivity extends WEActivity<ActionPresenter> implements ScreenContract.View2 {
    private ImageView scanView;
    private TextView searchEdit,searchText;
    private View topView;
    private View lineView;
    private RelativeLayout topLayout;
    private RelativeLayout titleBar;
    private CustomViewPager viewPager;
    private RecyclerView tabLayout;
    private ArrayList<Fragment> fragments;
    private HotGameFragment hotGameFragment;
    private ComputerGameFragment computerGameFragment;
    private ZuHaoMobileGameFragment mobileGameFragment;
    private BoosterFragment boosterFragment;
    private MovieFragment movieFragment;
    MyEasyRecycleAdapter tabAdapter;
    /**
     * Title order must match the order in which initData adds the fragments, because a clicked row
     * position is used directly as the pager index; there are five titles for five fragments.
     */
    private String[] tabTitles = {"热门","手游","端游","加速器","其它"};
    private FragmentViewPagerAdapter pagerAdapter;
    
    /**
     * Returns a new ZuHaoFragmentFragment on each call, a separate object from this activity.
     */
    public static ZuHaoFragmentFragment createFragment() {
        return new ZuHaoFragmentFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zuhaofrgment;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public String getTitleText() {
        return "VIP专区";
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a ScreenModule2 bound to this activity as its view,
        // then injects this activity.
        ZuHaoComponent.builder().appComponent(appComponent).screenModule2(new ScreenModule2(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        // The base implementation runs first. Each lookup expects the id to exist in the content
        // view; otherwise findViewById returns null and initData fails when it first uses that
        // field.
        super.initViews();

        searchEdit = (TextView) findViewById(R.id.et_search);
        searchText = (TextView) findViewById(R.id.tv_search);
        scanView = (ImageView) findViewById(R.id.tv_scan);
        tabLayout = (RecyclerView) findViewById(R.id.tl_tabLayout);
        viewPager = (CustomViewPager) findViewById(R.id.vw_viewPager);
        topView = (View) findViewById(R.id.view_top);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        lineView = (View) findViewById(R.id.view_line);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
    }

    @Override
    public void initData() {
        // Hides the top strip, the divider and the top layout, and shows the title bar instead.
        topView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        //设置左侧菜单栏
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Vertical orientation stacks the tabs as a single column.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tabLayout.setLayoutManager(manager);
        // The adapter starts with index 0 selected, which matches the pager's initial item 0.
        tabAdapter = new MyEasyRecycleAdapter(this, tabTitles);
        tabLayout.setAdapter(tabAdapter);
        //加载viewPager
        fragments = new ArrayList<>();
        hotGameFragment = HotGameFragment.newInstance();
        // Only the hot fragment gets game type "1"; every fragment then gets receiveEvent(1)
        // before it is added to the pager.
        hotGameFragment.setGameType("1");
        hotGameFragment.receiveEvent(1);
        mobileGameFragment = ZuHaoMobileGameFragment.newInstance();
        mobileGameFragment.receiveEvent(1);
        computerGameFragment = ComputerGameFragment.newInstance();
        computerGameFragment.receiveEvent(1);
        boosterFragment = BoosterFragment.newInstance();
        boosterFragment.receiveEvent(1);
        movieFragment = MovieFragment.newInstance();
        movieFragment.receiveEvent(1);

        // The add order defines the pager indices (0 hot, 1 mobile, 2 computer, 3 booster, 4
        // movie), which line up with tabTitles.
        fragments.add(hotGameFragment);
        fragments.add(mobileGameFragment);
        fragments.add(computerGameFragment);
        fragments.add(boosterFragment);
        fragments.add(movieFragment);
        // The flag is set before the adapter is attached; in this activity, page changes come from
        // the tab click listener calling setCurrentItem.
        viewPager.setScanScroll(false);
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),viewPager,fragments);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the first page.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setListeners() {
        //Item点击监听
        tabAdapter.setOnItemClickListener(new MyEasyRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String[] tabTitles) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void showLoading() {

        // Does nothing when loadingDialog is null.
        if (null != loadingDialog) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            // report the show call once, for the first target type the click aspect accepts
            boolean handled = false;
            // Target types are tried in a fixed order: Dialog, Toast, TimePickerDialog, PopupMenu.
            if (ClickAspect.matchesTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShow((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShow((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerDialogShow((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {

        // Cancels the dialog only while it is showing. Unlike showLoading there is no null check
        // here, so loadingDialog must exist before this is called.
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

        // The intent passes through ToastUtils.checkNotNull and is then given to
        // ToastUtil.handleIntent; this activity never calls startActivity itself.
        ToastUtils.checkNotNull(intent);
        ToastUtil.handleIntent(intent);
    }

    @Override
    public void killMyself() {

        // Closes the activity.
        finish();
    }

    static final int REQUEST_CODE = 101;

}
