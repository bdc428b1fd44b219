/*
 * Hosts three RedPFragment pages, created with types 1, 2 and 3, in a ViewPager linked to a
 * JDTabLayout. requestData builds the fragments and the pager adapter. initListener wires the tab
 * layout and the pager to each other, so selecting a tab moves the pager and pager scrolling moves
 * the tab indicator. The loading methods and the presenter callbacks have empty bodies, and this
 * class makes no presenter calls of its own.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.RedPFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.MineApiBundle03;
import unnamed.RedPModule;
import unnamed.RedpComponentImpl;
import unnamed.TabSelectListener;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.WithdrawPresenter;

public class RedPActivity extends WEActivity<WithdrawPresenter> implements MineApiBundle03.MineApiCallbacks03 {

    JDTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * One title per fragment; the three entries line up with the three fragments by position.
     */
    private String[] titles = {"", "", ""};

    private ArrayList<Fragment> fragments;
    private FragmentViewPagerAdapter pagerAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RedpComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new RedPModule(this))
                .build()
                .inject( this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tabLayout=findViewById(R.id.tabLayout);
        viewPager=findViewById(R.id.viewPager);
    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_manager;
    }

    @Override
    public String getTitleText() {
        return "";
    }


    @Override
    public void requestData() {
        // The fragments are built here, not in initRecyclerView, which is left empty for this
        // screen. The order of the adds fixes which type sits at each tab position: 0 holds type
        // 1, 1 holds type 2, and 2 holds type 3.
        fragments = new ArrayList<>();
        RedPFragment wechat = RedPFragment.newInstance();
        wechat.setType(1);
        RedPFragment alipay = RedPFragment.newInstance();
        alipay.setType(2);
        RedPFragment bank = RedPFragment.newInstance();
        bank.setType(3);
        fragments.add(wechat);
        fragments.add(alipay);
        fragments.add(bank);
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the fragment count of 3 keeps every page alive instead of
        // recreating pages as the user swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size());

    }

    @Override
    public void initListener() {
        // A tap on a tab moves the pager to the same index. The pager listener below feeds scroll
        // and selection events back to the tab layout, which keeps the two in step.
        tabLayout.setTitles(titles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        }).build();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards each pager event unchanged, so the tab layout receives the same
                // position indices the pager uses.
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Both withdraw callbacks required by MineApiCallbacks03 have empty bodies, so any result
     * delivered to them is dropped.
     */
    @Override
    public void onWithdrawRecordsResult(BaseResultData baseResultData) {

    }

    @Override
    public void onWithdrawDetailResult(BaseResultData baseResultData) {

    }
}
