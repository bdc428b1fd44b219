/*
 * Shows three order-list fragments in a ViewPager under a tab bar, and keeps the static
 * currentStatus in step with the visible page. initViews finds the tab bar and pager. initData
 * builds the fragments, attaches the adapter and opens the page chosen by the "stutas" intent
 * extra. initListener keeps tab taps and pager swipes in step with each other and with
 * currentStatus. Statuses 1 and 2 map to pages 0 and 1, -1 to page 2 and -2 to page 3. onNewIntent
 * either asks through a dialog before refreshing the current lists, or moves to the requested page
 * and refreshes at once.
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
import com.solrovan.ne.rentalnumber.mine.ui.fragment.AccountManagerFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.FirstModule;
import unnamed.HistoryContract;
import unnamed.HistoryPresenter;
import unnamed.SingleClick;
import unnamed.TabSelectListener;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.AccountManagerComponentImpl;

public class AccountManagerActivity extends WEActivity<HistoryPresenter> implements HistoryContract.HistoryView {
    private FragmentViewPagerAdapter pagerAdapter;
    /**
     * One title per fragment; the same array goes to the tab bar in both initData and
     * initListener.
     */
    private String[] tabTitles = {"", "", ""};
    private ArrayList<Fragment> fragments;

    AccountManagerFragment allOrdersFragment, pendingOrdersFragment, unreadFragment;
    /**
     * Set true in onResume and false only in onDestroy, so it stays true while the activity is
     * paused or stopped.
     */
    public static boolean isForeground=false;
    /**
     * Holds a status code, not a page index: 1 or 2 for pages 0 and 1, -1 for page 2, -2 for page
     * 3. Being static, it is shared by every instance of this activity.
     */
    public static   int currentStatus;
    public  static boolean dialogShown;
    JDTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and a FirstModule bound to this
        // view, then injects this activity's fields, including the presenter.
        AccountManagerComponentImpl.builder().setComponent(appComponent).setModule(new FirstModule(this)).build().inject(this);
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_mine_order);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_manager;
    }



    @Override
    public void initViews() {
        super.initViews();
        tabLayout = (JDTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }


    @Override
    public void initData() {
        fragments = new ArrayList<>();
        allOrdersFragment = AccountManagerFragment.newInstance();
        allOrdersFragment.setOrderStatus(1);
        pendingOrdersFragment = AccountManagerFragment.newInstance();
        pendingOrdersFragment.setOrderStatus(2);
        unreadFragment = AccountManagerFragment.newInstance();
        unreadFragment.setOrderStatus(-1);
        fragments.add(allOrdersFragment);
        fragments.add(pendingOrdersFragment);
        fragments.add(unreadFragment);
        // A missing extra defaults to status 1, the first page.
        currentStatus = getIntent().getIntExtra("stutas",1);
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the fragment count, so all three lists stay alive and the
        // listeners below can refresh pages that are not on screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Status-to-page mapping: -1 opens page 2, -2 opens page 3, and any other value v opens
        // page v-1. For example, status 2 opens page 1.
        if(currentStatus ==-1){
            tabLayout.setTitles(tabTitles).setCurrentTab(2).build();
            viewPager.setCurrentItem(2);
        }else if(currentStatus ==-2){
            tabLayout.setTitles(tabTitles).setCurrentTab(3).build();
            viewPager.setCurrentItem(3);
        }else{
            tabLayout.setTitles(tabTitles).setCurrentTab(currentStatus-1).build();
            viewPager.setCurrentItem(currentStatus-1);
        }


        // When the first list asks for a page change, the pager moves there and the target list is
        // refreshed with the page position as its argument. A move to page 1 only moves the pager.
        allOrdersFragment.setPageListener(new AccountManagerFragment.PageChangeListener() {
            @Override
            public void onPageChange(int pos) {
                viewPager.setCurrentItem(pos);
                if (pos == 0) {
                    allOrdersFragment.refreshByStatus(0);
                } else if(pos ==2){
                    unreadFragment.refreshByStatus(2);
                }
            }
        });

        // Same handling for the third list, except that a move to page 2 only moves the pager.
        unreadFragment.setPageListener(new AccountManagerFragment.PageChangeListener() {
            @Override
            public void onPageChange(int pos) {
                viewPager.setCurrentItem(pos);
                if (pos == 0) {
                    allOrdersFragment.refreshByStatus(0);
                } else if(pos ==1){
                    pendingOrdersFragment.refreshByStatus(1);
                }
            }
        });

    }

    @Override
    public void initListener() {
        // Page-to-status mapping, the inverse of the one in initData: tab 2 gives -1, tab 3 gives
        // -2, and any other tab p gives p+1. For example, tab 1 gives status 2. The pager then
        // follows the tab.
        tabLayout.setTitles(tabTitles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position ==2){
                    currentStatus =-1;
                }else if(position ==3){
                    currentStatus =-2;
                }else{
                    currentStatus = position+1;
                }

                viewPager.setCurrentItem(position);
            }

        }).build();
        // Scroll events are forwarded so the tab indicator tracks swipes. currentStatus is
        // recomputed with the same mapping, so it stays correct whether the page changed by tab or
        // by swipe.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
                if(position ==2){
                    currentStatus =-1;
                }else if(position ==3){
                    currentStatus =-2;
                }else{
                    currentStatus = position+1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * Builds the query map for a paged list request: the token held in ApiEndpoints, plus status,
     * page and page_size, all passed as strings.
     */
    private Map<String, String> buildRequestParams(String status,String page,String pageSize){
        Map<String,String> maps = new HashMap<>();
        maps.put("token",ApiEndpoints.vvToken);
        maps.put("status",status);
        maps.put("page",page);
        maps.put("page_size",pageSize);
        return maps;
    }





    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String mesage) {
        ToastUtils.show(mesage);
    }

    @Override
    public void jumpToIntent(@NonNull Intent intent) {
        // The intent is checked for null before it is dispatched.
        ToastUtils.checkNotNull(intent);
        ToastUtil.dispatchIntent(intent);
    }

    @Override
    public void closeActivity() {
        finish();
    }



    @Override
    public void onOrderListLoaded(BaseResultData t) {

    }

    @Override
    public void onRefundListLoaded(BaseResultData t) {
    }

    @Override
    public void onReletListLoaded(BaseResultData t) {
    }

    @Override
    public void onVipStatusLoaded(BaseResultData t) {
    }

    public void showEmptyView() {
    }




    @Override
    @SingleClick
    public void onNewIntent(Intent intent) {
        // The aspect is notified before any handling, so it sees every new intent, including those
        // that change nothing.
        ClickAspect.onActivityNewIntent(this, intent);
        // If the requested status matches the one already tracked, the pager stays put, and a
        // dialog asks before refreshing only when the intent's boolean flag is set. A different
        // status moves the pager and refreshes at once.
        if (currentStatus ==intent.getIntExtra("stutas",1)){
            int handled = 0;
            if (intent.getBooleanExtra("",false)){
                CommonDialog dialog  = new CommonDialog(this);
                dialog.show();
                // Report the shown dialog to the aspect under the first matching type
                if (ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
                    ClickAspect.onShow((Dialog) dialog);
                    handled = 1;
                }
                if (handled == 0 && ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
                    ClickAspect.onShow((Toast) (Object) dialog);
                    handled = 1;
                }
                if (handled == 0 && ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
                    ClickAspect.onShow((TimePickerDialog) (Object) dialog);
                    handled = 1;
                }
                if (handled == 0 && ClickAspect.matches("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
                    ClickAspect.onShow((PopupMenu) (Object) dialog);
                }
                // Sets the dialog's question text and enlarges it to size 20.
                dialog.messageText.setText("是否查看新消息？");
                dialog.messageText.setTextSize(20);
                dialog.setDialogListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        // The lists refreshed depend on currentStatus: 1 refreshes the first list,
                        // 2 the first and second, and -1 the first and third. For -2 the dialog
                        // only closes.
                        dialog.cancel();
                        if(currentStatus ==1){
                            allOrdersFragment.switchStatus(1);
                        }else if(currentStatus ==2){
                            allOrdersFragment.switchStatus(1);
                            pendingOrdersFragment.switchStatus(2);
                        }else if(currentStatus==-1){
                            allOrdersFragment.switchStatus(1);
                            unreadFragment.switchStatus(-1);
                        }
                    }
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        }else{
            // Adopts the requested status and opens its page with the same mapping as initData,
            // then refreshes the same lists as the dialog's confirm path.
            currentStatus = intent.getIntExtra("stutas",1);
            if(currentStatus ==-1){
                viewPager.setCurrentItem(2);
            }else if(currentStatus ==-2){
                viewPager.setCurrentItem(3);
            }else{
                viewPager.setCurrentItem(currentStatus-1);
            }
            if(currentStatus ==1){
                allOrdersFragment.switchStatus(1);
            }else if(currentStatus ==2){
                allOrdersFragment.switchStatus(1);
                pendingOrdersFragment.switchStatus(2);
            }else if(currentStatus==-1){
                allOrdersFragment.switchStatus(1);
                unreadFragment.switchStatus(-1);
            }

        }
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        // Set before super.onResume so the flag is already true during the rest of the resume.
        isForeground=true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        isForeground=false;
        super.onDestroy();
    }
}
