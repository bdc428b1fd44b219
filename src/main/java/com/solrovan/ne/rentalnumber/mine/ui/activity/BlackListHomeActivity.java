/*
 * Hosts a two-page screen whose pages are two fragments, switched by swiping or by tapping one of
 * two tab rows. One tab row sits inside the scrolling content. A second copy of it stays invisible
 * until the content scrolls past the first row; then the copy appears and the back icon turns from
 * white to black. Both rows are restyled together by selectTab, which the pager's page-change
 * callback drives, so taps and swipes end in the same state. Every scroll event is also forwarded
 * to one optional ScrollListener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.BlackListViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListOneFragment;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListTwoFragment;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent;
import unnamed.BlackListHomeComponent;
import unnamed.ThirdContract;
import unnamed.NinthModule;
import unnamed.BlackListHomePresenter;
import unnamed.ClickAspect;
import unnamed.LoadingDialog;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class BlackListHomeActivity extends WEActivity<BlackListHomePresenter>
        implements ThirdContract.ThirdView, View.OnClickListener {

    private ViewPager viewPager;
    private List<Fragment> fragments;
    private ImageView backButton;
    private LinearLayout tabLayout;
    /**
     * Second copy of the tab row: INVISIBLE while the scroll offset is at or above tabLayout's
     * top, VISIBLE once the content has scrolled past it.
     */
    private LinearLayout tabLayoutGone;
    private NestedScrollView nestedScrollView;
    private TextView leftTab;
    private TextView rightTab;
    private TextView leftTabGone;
    private TextView rightTabGone;
    private LinearLayout tabBg;
    private LinearLayout tabBgGone;
    private BlackListViewPagerAdapter pagerAdapter;
    /**
     * Optional receiver of every scroll event of nestedScrollView; while null, events are not
     * forwarded. It is public, so it can be set directly as well as through setScrollListener.
     */
    public BlackListHomeActivity.ScrollListener scrollListener;
    /**
     * 初始化Component并注入
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module given this activity, then
        // injects into this activity.
        BlackListHomeComponent.builder()
                .appComponent(appComponent)
                .blackListHomeModule(new NinthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews() {
        viewPager = (ViewPager) findViewById(R.id.black_list_viewpager);
        backButton = (ImageView) findViewById(R.id.iv_back);
        tabBg = (LinearLayout) findViewById(R.id.black_list_home_tab_bg);
        tabBgGone = (LinearLayout) findViewById(R.id.black_list_home_tab_bg_gone);
        tabLayoutGone = (LinearLayout) findViewById(R.id.black_list_home_tab_layout_gone);
        tabLayout = (LinearLayout) findViewById(R.id.black_list_home_tab_layout);
        leftTab = (TextView) findViewById(R.id.black_list_home_tab_tvleft);
        rightTab = (TextView) findViewById(R.id.black_list_home_tab_tvright);
        leftTabGone = (TextView) findViewById(R.id.black_list_home_tab_tvleft_gone);
        rightTabGone = (TextView) findViewById(R.id.black_list_home_tab_tvright_gone);
        nestedScrollView = (NestedScrollView) findViewById(R.id.black_list_home_nestedscrollview);
        fragments = new ArrayList<>();
        fragments.add(new BlackListOneFragment());
        fragments.add(new BlackListTwoFragment());
        pagerAdapter = new BlackListViewPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive off screen, so switching
        // tabs does not recreate either one.
        viewPager.setOffscreenPageLimit(2);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        // Holds one listener at a time: a new call replaces the previous one, and passing null
        // stops forwarding.
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        /**
         * Receives the NestedScrollView callback's values unchanged: the current and previous x
         * and y offsets.
         */
        void onScroll(NestedScrollView scrollLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    @Override
    public void setListeners() {
        rightTabGone.setOnClickListener(this);
        leftTabGone.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        leftTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and the setCurrentItem calls made in onClick arrive here, so tab
                // styling is updated in one place.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollListener != null) {
                    scrollListener.onScroll(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
                }
                // Visibility is decided in a Runnable posted to the main thread, which runs after
                // this callback returns and reads tabLayout's top at that moment.
                tabLayoutGone.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: if tabLayout's top is 600, a scrollY of 600 keeps the copy
                        // hidden with a white back icon, while 601 shows it with a black icon.
                        if (scrollY <= (tabLayout.getTop()-0)) {
                            tabLayoutGone.setVisibility(View.INVISIBLE);
                            backButton.setColorFilter(Color.WHITE);
                        } else {
                            tabLayoutGone.setVisibility(View.VISIBLE);
                            backButton.setColorFilter(Color.BLACK);
                        }
                    }
                });

            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Every clicked view is passed to ClickAspect before the switch runs.
        ClickAspect.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each side has two tab views, the one in the scrolling row and its copy, and both
            // pick the same page: left is page 0, right is page 1.
            case R.id.black_list_home_tab_tvleft:
                viewPager.setCurrentItem(0);
                break;
            case R.id.black_list_home_tab_tvleft_gone:
                viewPager.setCurrentItem(0);
                break;
            case R.id.black_list_home_tab_tvright:
                viewPager.setCurrentItem(1);
                break;
            case R.id.black_list_home_tab_tvright_gone:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows loadingDialog, then asks ClickAspect whether this show call matches each of four
        // target types in turn. The handled flag stops the checks after the first match, so at
        // most one ClickAspect handler runs.
        LoadingDialog dialog = loadingDialog;
        dialog.show();
        boolean handled = false;
        if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only when the dialog is showing, so calling this with nothing shown has no
        // effect.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message passes through ToastUtils.checkNotNull before being shown.
        ToastUtils.checkNotNull(message);
        ToastUtil.show(message);
    }

    @Override
    public void showIntent(@NonNull Intent message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.startActivity(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Position 0 makes the left labels white and the right labels black, with the first background
     * image. Any other position, including 1, swaps the colours and uses the second image. Both
     * tab rows get identical styling, so whichever row is visible matches the current page.
     */
    public void selectTab(int position) {
        leftTab.setTextColor(position == 0 ? Color.WHITE : Color.BLACK);
        rightTab.setTextColor(position == 0 ? Color.BLACK : Color.WHITE);
        leftTabGone.setTextColor(position == 0 ? Color.WHITE : Color.BLACK);
        rightTabGone.setTextColor(position == 0 ? Color.BLACK : Color.WHITE);
        tabBg.setBackgroundResource(position == 0 ? R.mipmap.black_list_tab_img : R.mipmap.black_list_tab_img_back);
        tabBgGone.setBackgroundResource(position == 0 ? R.mipmap.black_list_tab_img : R.mipmap.black_list_tab_img_back);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the activity drops its references to the adapter and
        // the pager.
        pagerAdapter = null;
        viewPager = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_black_list_home;
    }
}
