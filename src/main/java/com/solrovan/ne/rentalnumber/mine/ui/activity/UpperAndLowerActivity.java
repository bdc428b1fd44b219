/*
 * Hosts two list pages in a ViewPager under a tab bar. The first fragment is created with status 1
 * and the second with status 3, and the static currentStatus tracks which of those is showing. Tab
 * clicks and page swipes both map position 0 to status 1 and position 1 to status 3, keeping the
 * tab bar and pager in step. Each fragment can make the activity reload the other's first page. A
 * new intent either switches to the status it names or, when that status is already showing,
 * offers a dialog that refreshes it.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.UpperAndLowerFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.LoggerModule;
import unnamed.MineApiBundle16;
import unnamed.RecordListPresenter;
import unnamed.TabSelectListener;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UpperAndLowerComponentImpl;

public class UpperAndLowerActivity extends WEActivity<RecordListPresenter> implements MineApiBundle16.MineApiCallbacks16 {
    JDTabLayout tabLayout;
    ViewPager viewPager;
    ImageView searchButton;
    /**
     * Tab captions in page order: position 0 is the status-1 fragment and position 1 the status-3
     * fragment.
     */
    private String[] tabTitles = new String[]{   "已上架","已下架"};
    private ArrayList<Fragment> fragments;
    private FragmentViewPagerAdapter pagerAdapter;
    private static int defaultSpacing = 120;
    UpperAndLowerFragment upperFragment;
    UpperAndLowerFragment lowerFragment;
    /**
     * Static, so it outlives this instance and can be read from other classes. It holds a status
     * value (1 or 3), not a page index, except when initData copies an unmatched extra.
     */
    public static int currentStatus;

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_manager;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UpperAndLowerComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new LoggerModule(this))
                .build()
                .inject(this);
    }
    @Override
    public void initViews() {
        super.initViews();
        tabLayout = (JDTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        searchButton = (ImageView) findViewById(R.id.imgMore);
    }

    @Override
    public void setupViews() {
        searchButton.setImageResource(R.mipmap.img_search);
        searchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
            upperFragment = UpperAndLowerFragment.newInstance();
            upperFragment.setStatus(1);
            lowerFragment = UpperAndLowerFragment.newInstance();
            lowerFragment.setStatus(3);
            fragments.add(upperFragment);
            fragments.add(lowerFragment);
        // The "stutas" extra defaults to 0 here. A value of 1 opens the first tab and 3 opens the
        // second. Any other value is used directly as the tab index, so the default 0 also opens
        // the first tab.
        currentStatus = getIntent().getIntExtra("stutas",0);
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, both fragments are kept rather than destroyed
        // while the other page is on screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        if (currentStatus == 1){
            tabLayout.setTitles(tabTitles).setCurrentTab(0).build();
            viewPager.setCurrentItem(0);
        }else if (currentStatus == 3){
            tabLayout.setTitles(tabTitles).setCurrentTab(1).build();
            viewPager.setCurrentItem(1);
        }else {
            tabLayout.setTitles(tabTitles).setCurrentTab(currentStatus).build();
            viewPager.setCurrentItem(currentStatus);
        }
        // When the status-1 fragment reports onStatusOne, the status-3 fragment reloads from its
        // first page. The second listener mirrors this, so each list refreshes when the other one
        // signals.
        upperFragment.setOnfragToActivityListener(new UpperAndLowerFragment.FragToActivityListener() {
            @Override
            public void onStatusOne() {
                lowerFragment.loadFirstPage();
            }

            @Override
            public void onStatusThree() {

            }
        });
        lowerFragment.setOnfragToActivityListener(new UpperAndLowerFragment.FragToActivityListener() {
            @Override
            public void onStatusOne() {

            }

            @Override
            public void onStatusThree() {
                upperFragment.loadFirstPage();
            }
        });
    }

    @Override
    public void initListeners() {
        // setTitles is applied again because build() is also called on this chain. A tab click
        // maps the position to a status, and the pager then follows to that position.
        tabLayout.setTitles(tabTitles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 0){
                    currentStatus = 1;
                }else if (position == 1){
                    currentStatus = 3;
                }else {
                    currentStatus = position;
                }
                viewPager.setCurrentItem(position);
            }
        }).build();

        // Forwards swipe progress to the tab bar so its indicator tracks the pager. onPageSelected
        // updates currentStatus only for positions 0 and 1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
                if (position == 0){
                    currentStatus = 1;
                }else if (position == 1){
                    currentStatus = 3;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });

        // The search icon set visible in setupViews opens SearchUpperAndLowerActivity.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UpperAndLowerActivity.this,SearchUpperAndLowerActivity.class));
            }
        });
    }
    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }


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

    @Override
    public void onGoodsList(BaseResultData mResultData) { }

    @Override
    public void onStatusChanged(BaseResultData mResultData) {
    }

    @Override
    public void onDeleted(BaseResultData mResultData) {
    }

    @Override
    public void onRemarkUpdated(BaseResultData mResultData) { }

    @Override
    public void onPasswordUpdated(BaseResultData mResultData) { }

    @Override
    public void onNewIntent(Intent intent) {


        // The incoming "stutas" defaults to 1 here, unlike the 0 used in initData, so an intent
        // without the extra is compared as status 1.
        if (currentStatus == intent.getIntExtra("stutas",1)){
            // The named status is already on screen. Only an intent with isShowTip true shows the
            // prompt, and confirming reloads the matching fragment through switchStatus.
            if (intent.getBooleanExtra("isShowTip",false)){
                //可弹窗
                final CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                dialog.contentText.setText("是否查看新消息？");
                dialog.contentText.setTextSize(20.0f);
                dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        if (currentStatus == 1){
                            upperFragment.switchStatus(1);
                        }else if (currentStatus == 3){
                            lowerFragment.switchStatus(3);
                        }
                    }
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        }else {

            // A different status was requested, so the page switches and that fragment reloads
            // without asking.
            currentStatus = intent.getIntExtra("stutas",1);
            // Converts status to page by subtracting one. Status 1 gives page 0, while status 3
            // gives 2, which ViewPager clamps to its last page, index 1.
            viewPager.setCurrentItem(currentStatus - 1);
            if (currentStatus == 1 ){
                upperFragment.switchStatus(1);
            }else if (currentStatus == 3){
                lowerFragment.switchStatus(3);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public String getTitleText() {
        return "个人账号";
    }

    @Override public void onResume() {
        // isResumed is static and is set true here but cleared only in onDestroy. It therefore
        // stays true while the activity is paused in the background.
        isResumed = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        isResumed = false;
       super.onDestroy();
    }


    public static boolean isResumed = false;

}
