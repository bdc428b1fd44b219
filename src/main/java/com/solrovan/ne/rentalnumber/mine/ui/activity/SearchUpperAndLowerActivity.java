/*
 * Searches orders across five SearchUpperAndLowerFragment pages in a ViewPager under a
 * JDTabLayout, holding statuses 9, 0, -1, 1 and 3 at pages 0 to 4. Page 0 shows a search bar whose
 * button posts the typed text on EventBus as a SearchContentBean. On the other pages,
 * updateSearchBar fades the bar out and brings back the title and a search icon that returns to
 * page 0. Fragments ask for reloads of related pages through listeners set in initData, and
 * through SearchFragmentToActivityEventBus events received while this activity is registered, from
 * onStart until onDestroy. onNewIntent uses the static currentStatus to choose between a confirm
 * dialog and a direct page switch.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.SearchContentBean;
import com.solrovan.ne.rentalnumber.mine.bean.SearchFragmentToActivityEventBus;
import com.solrovan.ne.rentalnumber.mine.bean.SearchSynDataBean;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SearchUpperAndLowerFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.ProfilePresenter2;
import unnamed.SearchContract;
import unnamed.SearchModule;
import unnamed.SearchUpperAndLowerComponentImpl;
import unnamed.SingleClick;
import unnamed.StatusBarUtils;
import unnamed.TabSelectListener;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * 搜索订单
 */

public class SearchUpperAndLowerActivity extends WEActivity<ProfilePresenter2> implements SearchContract.View2 {

    /**
     * Status of the page on show. It is set by initData, by the tab and page listeners and by
     * onNewIntent, and onNewIntent and the dialog's confirm handler read it. Static, so it is
     * shared across instances.
     */
    public static int currentStatus;
    /**
     * True from onResume until onDestroy.
     */
    public static boolean isForeground;
    private static int presetValue = 120;


    /**
     * The five pages in pager order: all (9), waiting (0), refund (-1), paid (1) and completed
     * (3).
     */
    SearchUpperAndLowerFragment allFragment, waitingFragment, refundFragment, paidFragment, completedFragment;
    private JDTabLayout tabLayout;
    private ViewPager viewPager;
    private EditText searchEdit;
    private TextView searchText;
    private TextView titleText;
    private LinearLayout searchLayout;
    private ImageView searchIcon;
    private ImageView backIcon;

    private ArrayList<Fragment> fragments;
    private FragmentViewPagerAdapter pagerAdapter;
    private String[] tabTitles = {"", "", "", "", ""};

    /**
     * The search icon's laid-out x, read once the view has been laid out in initData;
     * updateSearchBar slides the icon back here. It stays 0 until that read runs.
     */
    private float iconStartX = 0;

    @Override
    public void setupActivityComponent(AppComponent component) {
        // Builds the component from the app component and a search module bound to this activity,
        // then injects this activity's fields.
        SearchUpperAndLowerComponentImpl.newBuilder()
                .setAppComponent(component)
                .setModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        Window window = this.getWindow();
        // Lets content lay out under the status bar. On API 21 and up, the translucent flag is
        // cleared and the window draws the bar itself in white; StatusBarUtils.apply then runs on
        // this activity.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
        StatusBarUtils.apply(this);
        // backView comes from the base class and is made visible here.
        backView.setVisibility(View.VISIBLE);

        tabLayout = (JDTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchText = (TextView) findViewById(R.id.tv_search);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        titleText = (TextView) findViewById(R.id.tv_manager_title);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);

        // The back icon reports the click to ClickAspect, then closes the page.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                SearchUpperAndLowerActivity.this.finish();
            }
        });

    }

    @Override
    public void onStart() {

        super.onStart();

        // onStart runs again after every onStop, and EventBus throws if an already-registered
        // subscriber registers again, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        allFragment = SearchUpperAndLowerFragment.newInstance();
        allFragment.setStatus(9);

        waitingFragment = SearchUpperAndLowerFragment.newInstance();
        waitingFragment.setStatus(0);

        refundFragment = SearchUpperAndLowerFragment.newInstance();
        refundFragment.setStatus(-1);

        paidFragment = SearchUpperAndLowerFragment.newInstance();
        paidFragment.setStatus(1);

        completedFragment = SearchUpperAndLowerFragment.newInstance();
        completedFragment.setStatus(3);

        fragments.add(allFragment);
        fragments.add(waitingFragment);
        fragments.add(refundFragment);
        fragments.add(paidFragment);
        fragments.add(completedFragment);


        // A missing extra gives 0, the waiting page; onNewIntent uses 1 as its default instead.
        currentStatus = getIntent().getIntExtra("stutas", 0);

        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeping all five pages alive means reloadFirstPage calls from other pages reach
        // fragments that still exist.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Status to page: 9 to 0, 0 to 1, -1 to 2, 1 to 3, 3 to 4. Any other value runs no branch
        // and leaves the pager on page 0.
        if (currentStatus == 1) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(3).build();
            viewPager.setCurrentItem(3);
        } else if (currentStatus == 3) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(4).build();
            viewPager.setCurrentItem(4);
        } else if (currentStatus == 9) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(0).build();
            viewPager.setCurrentItem(0);
        } else if (currentStatus == -1) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(2).build();
            viewPager.setCurrentItem(2);
        } else if (currentStatus == 0) {
            tabLayout.setTabTitles(tabTitles).setCurrentTab(1).build();
            viewPager.setCurrentItem(1);
        }
        // post defers the read until the icon has been laid out, so getX returns its real
        // position; the bar is then set for whichever page opened.
        searchIcon.post(new Runnable() {
            @Override
            public void run() {
                iconStartX = searchIcon.getX();

                updateSearchBar(viewPager.getCurrentItem());
            }
        });


        // When the paid page reports a status-one refresh, the first pages of the completed and
        // all pages are reloaded; its other two callbacks do nothing.
        paidFragment.setOnfragToActivityListener(new SearchUpperAndLowerFragment.OnFragToActivityListener() {
            @Override
            public void onRefreshStatusOne() {

                completedFragment.reloadFirstPage();    //completedFragment 刷新一页
                allFragment.reloadFirstPage();

            }

            @Override
            public void onRefreshStatusThree() {

            }

            @Override
            public void onRefreshAll() {

            }
        });

        // When the completed page reports a status-three refresh, the first pages of the paid and
        // all pages are reloaded.
        completedFragment.setOnfragToActivityListener(new SearchUpperAndLowerFragment.OnFragToActivityListener() {
            @Override
            public void onRefreshStatusOne() {


            }

            @Override
            public void onRefreshStatusThree() {


                 paidFragment.reloadFirstPage();    //paidFragment 刷新一页
                allFragment.reloadFirstPage();

            }

            @Override
            public void onRefreshAll() {

            }
        });

        // When the refund page asks for a full refresh, only the waiting and all pages are
        // reloaded.
        refundFragment.setOnfragToActivityListener(new SearchUpperAndLowerFragment.OnFragToActivityListener() {
            @Override
            public void onRefreshStatusOne() {


            }

            @Override
            public void onRefreshStatusThree() {


            }

            @Override
            public void onRefreshAll() {

                waitingFragment.reloadFirstPage();    //waitingFragment 刷新一页
                allFragment.reloadFirstPage();


            }
        });


        // When the all page asks for a full refresh, the first page of every page is reloaded, its
        // own included.
        allFragment.setOnfragToActivityListener(new SearchUpperAndLowerFragment.OnFragToActivityListener() {
            @Override
            public void onRefreshStatusOne() {


            }

            @Override
            public void onRefreshStatusThree() {


            }

            @Override
            public void onRefreshAll() {

                allFragment.reloadFirstPage();               //全部刷新一页
                waitingFragment.reloadFirstPage();
                paidFragment.reloadFirstPage();
                completedFragment.reloadFirstPage();
                refundFragment.reloadFirstPage();

            }
        });


        // All three callbacks are empty, so reports from the waiting page reload nothing.
        waitingFragment.setOnfragToActivityListener(new SearchUpperAndLowerFragment.OnFragToActivityListener() {
            @Override
            public void onRefreshStatusOne() {


            }

            @Override
            public void onRefreshStatusThree() {


            }

            @Override
            public void onRefreshAll() {


            }
        });
    }

    @Override
    public void setListeners() {
        // Tab position to status: 0 to 9, 1 to 0, 2 to -1, 3 to 2, 4 to 3. Moving the pager to a
        // new page fires onPageSelected, which sets the status again and updates the search bar.
        tabLayout.setTabTitles(tabTitles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 0) {
                    currentStatus = 9;
                } else if (position == 1) {
                    currentStatus = 0;

                } else if (position == 2) {
                    currentStatus = -1;
                } else if (position == 3) {
                    currentStatus = 2;
                } else if (position == 4) {
                    currentStatus = 3;
                }
                viewPager.setCurrentItem(position);
            }
        }).build();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same position-to-status mapping as the tab listener, then updates the
                // search bar on every page selection.
                tabLayout.onPageSelected(position);

                if (position == 0) {
                    currentStatus = 9;
                } else if (position == 1) {
                    currentStatus = 0;

                } else if (position == 2) {
                    currentStatus = -1;
                } else if (position == 3) {
                    currentStatus = 2;
                } else if (position == 4) {
                    currentStatus = 3;
                }

                updateSearchBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });


        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Posts the trimmed input to every SearchContentBean subscriber; blank input is
                // posted as an empty string.
                EventBus.getDefault().post(new SearchContentBean(searchEdit.getText().toString().trim()));
            }
        });


        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // updateSearchBar is also called directly, so it runs even when setCurrentItem
                // fires no page change.
                viewPager.setCurrentItem(0);
                updateSearchBar(viewPager.getCurrentItem());
            }
        });
    }


    /**
     * Page 0 shows the search field and button, hides the title, and slides the icon onto the
     * search layout while fading it out; any other page does the reverse and slides the icon back
     * to iconStartX. Clickable and focusable change at once while the alpha changes animate, so a
     * fading view stops taking input straight away.
     */
    public void updateSearchBar(int position) {
        if (position == 0) {
            searchText.animate().alpha(1);
            searchText.setClickable(true);

            searchIcon.animate().alpha(0).x(searchLayout.getX());
            searchIcon.setClickable(false);

            searchLayout.animate().alpha(1);
            searchEdit.setFocusableInTouchMode(true);
            searchEdit.setFocusable(true);

            titleText.animate().alpha(0);
        } else {
            searchText.animate().alpha(0);
            searchText.setClickable(false);

            searchIcon.animate().alpha(1).x(iconStartX);
            searchIcon.setClickable(true);

            searchLayout.animate().alpha(0);
            searchEdit.setFocusableInTouchMode(false);
            searchEdit.setFocusable(false);
            titleText.animate().alpha(1);
        }
    }

    /**
     * Runs on the main thread, so the fragments can update views. Status 9 reloads the all page,
     * -1 the refund page, 0 the waiting page, 1 or 2 the paid page, and 3 the completed page; any
     * other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nowAllRefresh(SearchFragmentToActivityEventBus bean) {

        LogUtils.d(TAG, "SearchFragmentToActivityEventBus: 刷新全部");

        if (bean.getStatus() == 9) {
            allFragment.reloadFirstPage();
        } else if (bean.getStatus() == -1) {
            refundFragment.reloadFirstPage();

        } else if (bean.getStatus() == 0) {
            waitingFragment.reloadFirstPage();

        } else if (bean.getStatus() == 1 || bean.getStatus() == 2) {
            paidFragment.reloadFirstPage();

        } else if (bean.getStatus() == 3) {
            completedFragment.reloadFirstPage();
        }

    }


    @Override
    public void showMessage(@NonNull String message) {
        // Checks the message for null, then shows it through ToastUtil.
        ToastUtils.checkNotNull(message);
        ToastUtil.showMessage(message);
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
        // A missing extra counts as 1, the paid status.
        if (currentStatus == intent.getIntExtra("stutas", 1)) {
            if (intent.getBooleanExtra("", false)) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                // report the dialog being shown to the tracking hook
                boolean tracked = false;
                // The checks run in order and the tracked flag skips later ones after a match, so
                // at most one track call is made.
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
                dialog.messageText.setText("是否查看新消息？");
                dialog.messageText.setTextSize(20);
                dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        // Confirm closes the dialog; only status 1 (paid) or 3 (completed) then
                        // triggers changeStatus on its page, and any other status only closes it.
                        if (currentStatus == 1) {
                            paidFragment.changeStatus(1);
                        } else if (currentStatus == 3) {
                            completedFragment.changeStatus(3);
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();

                    }
                });
            }

        } else {
            // The new status selects its page by position in the list below; for example, 3 gives
            // index 4, the completed page, and -1 gives index 2.
            currentStatus = intent.getIntExtra("stutas", 1);
            // The pages hold the statuses 9, 0, -1, 1 and 3 in turn, as initData opens them.
            viewPager.setCurrentItem(Arrays.asList(9, 0, -1, 1, 3).indexOf(currentStatus));
            // As in the dialog path, only statuses 1 and 3 get changeStatus; the other pages only
            // switch.
            if (currentStatus == 1) {
                paidFragment.changeStatus(1);
            } else if (currentStatus == 3) {
                completedFragment.changeStatus(3);
            }
        }

        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so it is already true while the base class resumes.
        isForeground = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears isForeground and destroys through the base class, then posts a
        // SearchSynDataBean(true) to other subscribers. Unregistering comes last, guarded in case
        // registration never happened.
        isForeground = false;
        super.onDestroy();
        EventBus.getDefault().post(new SearchSynDataBean(true));

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    public int getLayoutId() {
        // Layout that holds the tab strip, pager, search bar and title used in initViews.
        return R.layout.layout_search_account_manager;
    }

    @Override
    public void loadData() {
    }

    /**
     * These SearchContract.View2 result callbacks are accepted and ignored.
     */
    @Override
    public void handleGoodPassword(BaseResultData res) {

    }

    @Override
    public void handleDeleteGoods(BaseResultData res) {

    }

    @Override
    public void handleRemark(BaseResultData res) {

    }

    @Override
    public void showLoading() {
        // loadingDialog is a base-class field, created on first use and then reused for every
        // show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        LoadingDialog dialog = loadingDialog;
        dialog.show();
        // report the dialog being shown to the tracking hook
        boolean tracked = false;
        // The checks run in order and the tracked flag skips later ones after a match, so at most
        // one track call is made for this show.
        if (ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerDialogShow((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
        }
    }

    @Override
    public void hideLoading() {
        // A dialog is created even when hiding, so isShowing is never called on null; it is
        // cancelled only while visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void handleListData(BaseResultData res) {

    }

    @Override
    public void handleGoodsList(BaseResultData res) {

    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void handleGoodsStatus(BaseResultData res) {

    }
}
