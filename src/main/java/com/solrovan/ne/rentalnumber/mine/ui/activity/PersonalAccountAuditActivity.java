/*
 * Hosts three PersonalAccountAuditFragment pages in a ViewPager under a JDTabLayout, each page
 * created with its own status value (-1, 0 and 2). initData builds the pages and opens the tab
 * that matches the status passed in the intent. setListeners keeps the tab bar and the pager in
 * step in both directions. The static currentStatus holds the status of the selected tab and is
 * written from the intent and from tab taps. showResult and both loading callbacks have empty
 * bodies.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.PersonalAccountAuditFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.DaggerPersonalAccountAuditComponent;
import unnamed.PersonalAccountAuditContract;
import unnamed.PersonalAccountAuditModule;
import unnamed.PersonalAccountAuditPresenter;
import unnamed.TabSelectListener;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class PersonalAccountAuditActivity extends WEActivity<PersonalAccountAuditPresenter> implements PersonalAccountAuditContract.IView {
    JDTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * One title per page; the count has to match the three fragments built in initData.
     */
    private String[] tabTitles = {"","",""};

    //当前选中 tab 对应的状态
    public static int currentStatus;

    private FragmentViewPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_manager;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPersonalAccountAuditComponent
                .builder().setAppComponent(appComponent).setModule(new PersonalAccountAuditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tabLayout =  findViewById(R.id.tabLayout);
        viewPager =  findViewById(R.id.viewPager);
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();

        // Tab order fixes the status mapping: position 0 is -1, position 1 is 0 and position 2 is
        // 2.
        PersonalAccountAuditFragment tab1 = PersonalAccountAuditFragment.newInstance();
        tab1.setStatus(-1);
        PersonalAccountAuditFragment tab2 = PersonalAccountAuditFragment.newInstance();
        tab2.setStatus(0);
        PersonalAccountAuditFragment tab3 = PersonalAccountAuditFragment.newInstance();
        tab3.setStatus(2);

        fragments.add(tab1);
        fragments.add(tab2);
        fragments.add(tab3);

        // Read from the extra key "stutas". A missing extra gives 0, which opens the second tab.
        currentStatus = getIntent().getIntExtra("stutas",0);
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),viewPager,fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Statuses -1 and 0 map to tabs 0 and 1. Any other value is used directly as the tab
        // index, so 2 opens the third tab.
        if(currentStatus == -1){
            tabLayout.setTitles(tabTitles).setCurrentTab(0).apply();
            viewPager.setCurrentItem(0);
        }else if(currentStatus == 0){
            tabLayout.setTitles(tabTitles).setCurrentTab(1).apply();
            viewPager.setCurrentItem(1);
        }else {
            tabLayout.setTitles(tabTitles).setCurrentTab(currentStatus).apply();
            viewPager.setCurrentItem(currentStatus);
        }

    }

    @Override
    public void setListeners() {
        tabLayout.setTitles(tabTitles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reverse of the mapping in initData. Only tab taps update currentStatus; a swipe
                // moves the indicator through onPageSelected but leaves currentStatus unchanged.
                if(position == 0){
                    currentStatus = -1;
                }else if(position == 1){
                    currentStatus = 0;
                }else {
                    currentStatus = position;
                }
                viewPager.setCurrentItem(position);
            }
        }).apply();

        // Forwards pager scroll and selection events to the tab layout so its indicator follows
        // swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position,positionOffset, positionOffsetPixels);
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

    /**
     * Builds a paged request with the token plus status, page and limit keys.
     */
    private Map<String, String> buildParams(String status, String page, String limit) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("status", status);
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.showToast(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showResult(BaseResultData resultData) {

    }
}
