/*
 * Shows two complaint lists as swipeable pages under a tab bar. initData builds two instances of
 * the same fragment that differ only by status (0, then 1) and hands them to a pager adapter.
 * initListener links the tab bar and the pager both ways, so tapping a tab moves the pager and
 * swiping moves the tab indicator. The view methods show and hide one reused loading dialog,
 * report a show to ClickAspect when it claims the target type, and route messages and activity
 * launches through ToastUtil.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.ComplaintManageFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.ComplaintManageComponentImpl;
import unnamed.ItemHolder;
import unnamed.ComplaintManageModule;
import unnamed.LoadingDialog;
import unnamed.RequestDataPresenter;
import unnamed.TabSelectListener;
import unnamed.ToastUtils;
import unnamed.ToastUtil;

public class ComplaintManageActivity extends WEActivity<RequestDataPresenter> implements ItemHolder.View {

    private ViewPager viewPager;
    private FragmentViewPagerAdapter pagerAdapter;
    private JDTabLayout tabLayout;
    private ArrayList<Fragment> fragments;
    /**
     * Both pages use the same fragment class and are told apart only by the status set in
     * initData.
     */
    ComplaintManageFragment unhandledFragment, handledFragment;
    /**
     * Titles are matched to pages by index, so index 0 labels unhandledFragment and index 1 labels
     * handledFragment; the order must follow the fragments list.
     */
    private String[] tabTitles = new String[]{"未处理", "已处理"};


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The builder needs the app component and a module built around this activity before
        // inject fills the injected fields.
        ComplaintManageComponentImpl.builder()
                .appComponent(appComponent)
                .module(new ComplaintManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tabLayout = (JDTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Hides the view_com_line view so no divider line shows on this screen.
        findViewById(R.id.view_com_line).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_manage;
    }

    @Override
    public void initData() {

        fragments = new ArrayList<>();
        unhandledFragment = ComplaintManageFragment.newInstance();
        // The status is set right after newInstance and before the fragment reaches the adapter;
        // it is the only thing that makes the two pages differ.
        unhandledFragment.setStatus(0);
        handledFragment = ComplaintManageFragment.newInstance();
        handledFragment.setStatus(1);
        fragments.add(unhandledFragment);
        fragments.add(handledFragment);
        // The adapter also receives the pager, and the list order sets page order: position 0 is
        // status 0 and position 1 is status 1.
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
//设置缓存页面数，这样切换的时候不会刷新
        viewPager.setOffscreenPageLimit(fragments.size());


    }

    @Override
    public void initListener() {

        // The chain sets titles, then the tap listener, and calls create last, so both are set
        // before the tab bar is built.
        tabLayout.setTitles(tabTitles)
                .setOnTabSelectListener(new TabSelectListener() {
                    @Override
                    public void onTabSelected(int position) {
                        viewPager.setCurrentItem(position);
                    }
                })
                .create();
        // Forwards every pager scroll, selection and state change to the tab bar so its indicator
        // follows swipes; with the tap listener above, tabs and pages stay in step in both
        // directions.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
    }


    @Override
    public String getTitleText() {
        return "投诉管理";
    }

    @Override
    public void showLoading() {
        // The first call finds no dialog, so the else branch creates one and keeps it in
        // loadingDialog; later calls reuse that same instance. Both branches show the dialog
        // before reporting it.
        if (loadingDialog != null) {
            loadingDialog.show();
            // report the shown dialog to the aspect, first matching type only
            boolean tracked = false;
            // The checks run in a fixed order (Dialog, Toast, TimePickerDialog, PopupMenu), and
            // the tracked flag lets only the earliest match call onShow.
            if (ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) loadingDialog);
            }
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // report the shown dialog to the aspect, first matching type only
            boolean tracked = false;
            if (ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }


    @Override
    public void hideLoading() {
        // Creating a dialog when none exists gives the isShowing check an object; a fresh dialog
        // is not showing, so nothing is cancelled in that case.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // The message is checked for null before ToastUtil displays it.
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The intent is checked for null, and the start is delegated to ToastUtil rather than to
        // this activity.
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initContent() {
    }


    @Override
    public void showComplaintData(BaseResultData setRentalStatus) {

    }
}
