/*
 * Hosts the rental section: a search field, a scan button, a vertical category list and a
 * non-swipeable pager of five child fragments. The category list drives the pager: tapping entry
 * n, or receiving a PageState whose page index is 1, moves the pager to page n. Pages are added in
 * a fixed order, so index 0 is the hot list, 1 mobile, 2 computer, 3 booster and 4 movie. EventBus
 * registration runs from onStart to onDestroy, and sticky PageState events posted earlier are
 * delivered when registration happens. Search opens SearchRecordActivity; scan asks for
 * permissions and then starts the scanner with this fragment as the result target.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.ui.adapter.CustomViewPager;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchRecordActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter.MyEasyRecycleAdapter;

import common.WEFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionPresenter;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerZuHaoFragmentFragmentComponent;
import unnamed.PageState;
import unnamed.ScanUtils;
import unnamed.ScreenContract;
import unnamed.ScreenModule2;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import io.reactivex.functions.Consumer;

public class ZuHaoFragmentFragment extends WEFragment<ActionPresenter> implements View.OnClickListener, ScreenContract.View2 {

    /**
     * Request code handed to ScanUtils.startScanFragment so the scan result comes back to this
     * fragment.
     */
    final static int REQUEST_SCAN_CODE = 101;

    private TextView searchInput;
    private TextView searchButton;
    private ImageView scanButton;

    private ArrayList<Fragment> fragments;
    private FragmentViewPagerAdapter pagerAdapter;
    private CustomViewPager viewPager;
    private RecyclerView tabLayout;
    MyEasyRecycleAdapter categoryAdapter;

    /**
     * Five entries, one per page added in initData; the category list shows one row per entry.
     */
    private String[] tabTitles= {"","","","",""};
    private HotGameFragment hotGameFragment;
    private ZuHaoMobileGameFragment mobileGameFragment;
    private ComputerGameFragment computerGameFragment;
    private BoosterFragment boosterFragment;
    private MovieFragment movieFragment;

    public static ZuHaoFragmentFragment newInstance() {
        return new ZuHaoFragmentFragment();
    }

    /**
     * @param pageState 接收发过来的跳转信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJumpEvent(PageState pageState) {
        // Only PageState events with page index 1 are handled, and getPageSize is used as the
        // target page; a PageState of (1, 3) selects BoosterFragment in both the pager and the
        // list.
        if (1==pageState.getPageIndex()) {
            viewPager.setCurrentItem(pageState.getPageSize());
            // Guards against the event arriving before initData has created the category adapter.
            if(categoryAdapter!=null) {
                categoryAdapter.setSelectedIndex(pageState.getPageSize());
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerZuHaoFragmentFragmentComponent.builder()
               .setAppComponent(appComponent)
               .setModule(new ScreenModule2(this))
               .build().inject(this);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        searchInput = view.findViewById(R.id.et_search);
        searchButton = view.findViewById(R.id.tv_search);
        scanButton = view.findViewById(R.id.tv_scan);

        tabLayout = view.findViewById(R.id.tl_tabLayout);
        viewPager = view.findViewById(R.id.vw_viewPager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        searchButton.setOnClickListener(this::onClick);
        scanButton.setOnClickListener(this::onClick);
        searchInput.setOnClickListener(this::onClick);

        //左侧菜单监听
        categoryAdapter.setOnItemClickListener(new MyEasyRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, String[] data) {
                viewPager.setCurrentItem(viewType);
            }
        });
    }

    @Override
    public void initData() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tabLayout.setLayoutManager(mLayoutManager);

        categoryAdapter = new MyEasyRecycleAdapter(getContext(),tabTitles);
        tabLayout.setAdapter(categoryAdapter);

        // The order of these adds fixes the page indexes that category taps and PageState events
        // refer to.
        fragments = new ArrayList<>();
        hotGameFragment=HotGameFragment.newInstance();
        // Set before the fragment loads its data, because HotGameFragment reads gameType only when
        // its reply arrives.
        hotGameFragment.setGameType("1");
        mobileGameFragment=ZuHaoMobileGameFragment.newInstance();
        computerGameFragment=ComputerGameFragment.newInstance();
        boosterFragment=BoosterFragment.newInstance();
        movieFragment=MovieFragment.newInstance();
        fragments.add(hotGameFragment);
        fragments.add(mobileGameFragment);
        fragments.add(computerGameFragment);
        fragments.add(boosterFragment);
        fragments.add(movieFragment);

        viewPager.setScanScroll(false);//关闭viewpager滑动，用RecyclerView去做下拉类目
        // Child fragments go through getChildFragmentManager, so they belong to this fragment
        // rather than to the activity.
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Every click is reported to ClickAspect before it is dispatched by view id.
        ClickAspect.onClick(this, v);
        switch (v.getId()) {
            case R.id.et_search:
            case R.id.tv_search:
                Intent intent_search = new Intent(getContext(),SearchRecordActivity.class);
                startActivity(intent_search);
                break;
            case R.id.tv_scan:
                // RxPermissions emits true only if all three permissions are granted, so denying
                // any one of them shows the toast instead of starting the scanner.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.CAMERA)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean b) throws Exception {
                                if (b) {
                                    // Passing this fragment makes the scan result arrive in this
                                    // fragment's onActivityResult with REQUEST_SCAN_CODE.
                                    ScanUtils.startScanFragment(getContext(), REQUEST_SCAN_CODE, ZuHaoFragmentFragment.this);
                                } else {
                                    ToastUtil.showToast("要授权才能使用扫一扫哦！");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void showMessage(@NonNull Intent intent) {
        ToastUtils.showMessage(intent);
        ToastUtil.showMessage(intent);
    }

    @Override
    public void killMyself() { }

    @Override
    public void receiveEvent(Object event) { }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times; the check prevents registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy keeps this fragment subscribed while stopped, so jump events
        // that arrive while it is in the background still move the pager.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zuhaofrgment;
    }
}
