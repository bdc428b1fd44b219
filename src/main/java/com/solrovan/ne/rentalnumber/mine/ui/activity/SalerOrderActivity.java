/*
 * Shows the order list as three SalerOrderFragment pages in a ViewPager under a JDTabLayout,
 * holding statuses 1, 2 and -1 at pages 0, 1 and 2. initData builds the pages and opens the one
 * matching the "stutas" extra. setListeners keeps the tab strip, the pager and the static
 * currentStatus in step, whether the user taps a tab or swipes. onNewIntent compares the incoming
 * status with currentStatus: the same status may ask through a dialog before reloading the pages,
 * while a different one switches page and reloads straight away. The static isForeground is set
 * true in onResume and false in onDestroy.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SalerOrderFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.MineApiBundle05;
import unnamed.SalerOrderComponentImpl;
import unnamed.SalerOrderModule;
import unnamed.SalerOrderPresenter;
import unnamed.SingleClick;
import unnamed.TabSelectListener;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * 我的订单的页面
 */

public class SalerOrderActivity extends WEActivity<SalerOrderPresenter> implements MineApiBundle05.MineApiCallbacks05 {

    /**
     * Status of the page on show: 1, 2 or -1, or whatever the "stutas" extra carried. Being
     * static, it is shared by every instance of this activity and outlives each one, and
     * onNewIntent compares incoming intents against it.
     */
    public static int currentStatus;
    /**
     * Becomes true in onResume and false in onDestroy; onPause leaves it unchanged, so it stays
     * true while the activity is paused or stopped.
     */
    public static boolean isForeground;


    /**
     * Each fragment is bound to one status in initData and kept as a field so onNewIntent can
     * reload all three.
     */
    SalerOrderFragment firstFragment, secondFragment, thirdFragment;
    JDTabLayout tabLayout;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private String[] tabTitles = {"" , "" , "" };

    private FragmentViewPagerAdapter pagerAdapter;

    @Override
    public void setupActivityComponent(AppComponent component) {
        // Builds the component from the app component and a module bound to this activity, then
        // injects this activity's fields.
        SalerOrderComponentImpl.newBuilder()
                .setAppComponent(component)
                .setModule(new SalerOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_mine_order);
    }

    @Override
    public void initViews() {
        super.initViews();
        // initData and setListeners use these views, so the fields are null until this has run.
        tabLayout = (JDTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        firstFragment = SalerOrderFragment.newInstance();
        firstFragment.setStatus(1);

        secondFragment = SalerOrderFragment.newInstance();
        secondFragment.setStatus(2);

        thirdFragment = SalerOrderFragment.newInstance();
        thirdFragment.setStatus(-1);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);

        // A missing extra gives 1, the first page; a value other than 1, 2 or -1 matches no branch
        // below, so neither setCurrentTab nor setCurrentItem runs.
        currentStatus = getIntent().getIntExtra("stutas", 1);

        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, here 3, keeps every page alive, so switching pages does
        // not recreate fragments and switchStatus calls reach all of them.
        viewPager.setOffscreenPageLimit(fragments.size());
        if (currentStatus == 1) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(0).build();
            viewPager.setCurrentItem(0);
        } else if (currentStatus == 2) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(1).build();
            viewPager.setCurrentItem(1);
        } else if (currentStatus == -1) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(2).build();
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void setListeners() {
        // Tab taps map position to status (0 to 1, 1 to 2, 2 to -1), mirroring initData, and then
        // move the pager.
        tabLayout.setTabTitles(tabTitles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 0) {
                    currentStatus = 1;
                } else if (position == 1) {
                    currentStatus = 2;

                } else if (position == 2) {
                    currentStatus = -1;
                }
                viewPager.setCurrentItem(position);
            }
        }).build();

        // Forwards pager scrolling to the tab strip so its indicator follows swipes;
        // onPageSelected also sets currentStatus, so a swipe updates the status just as a tap
        // does.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
                if (position == 0) {
                    currentStatus = 1;
                } else if (position == 1) {
                    currentStatus = 2;

                } else if (position == 2) {
                    currentStatus = -1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.show(intent);

        ToastUtil.showIntent(intent);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    @SingleClick
    public void onNewIntent(Intent intent) {
        ClickAspect.trackNewIntent(this, intent);
        // A missing extra counts as 1, so an intent without it matches only while the first page
        // is shown.
        if (currentStatus == intent.getIntExtra("stutas", 1)) {
            // With the same status, a dialog appears only when this boolean extra is true;
            // otherwise only super.onNewIntent runs.
            if (intent.getBooleanExtra("", false)) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                // report the dialog being shown to the tracking hook
                boolean tracked = false;
                // The checks run in order and the tracked flag skips later ones after a match, so
                // at most one track call is made for this show.
                if (ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
                    ClickAspect.trackDialogShow((Dialog) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
                    ClickAspect.trackToastShow((Toast) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
                    ClickAspect.trackTimePickerDialogShow((TimePickerDialog) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
                    ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
                }
                // The message is set after show(), so it changes on a dialog that is already
                // visible.
                dialog.messageText.setText("是否查看新消息？");
                dialog.messageText.setTextSize(20);
                // Confirm closes the dialog and reloads all three pages; cancel only closes it.
                dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        //刷新数据
                        firstFragment.switchStatus(1);
                        secondFragment.switchStatus(2);
                        thirdFragment.switchStatus(3);
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();

                    }
                });
            }

        } else {
            // A different status becomes current and picks its page: -1 maps to page 2, and any
            // other value v maps to page v - 1, so 1 gives 0 and 2 gives 1.
            currentStatus = intent.getIntExtra("stutas", 1);
            viewPager.setCurrentItem(currentStatus == -1 ? 2 : currentStatus - 1);
            firstFragment.switchStatus(1);
            secondFragment.switchStatus(2);
            thirdFragment.switchStatus(3);
        }

        super.onNewIntent(intent);

    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        isForeground = false;
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_account_manager;
    }

    @Override
    public void loadData() {
    }

    /**
     * The MineApiCallbacks05 results and the loading calls below are accepted and ignored here.
     */
    @Override
    public void onOrderListLoaded(BaseResultData res) {

    }

    @Override
    public void onReletListLoaded(BaseResultData res) {

    }

    @Override
    public void onRemarkSaved(BaseResultData res) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
