/*
 * Builds a screen of five category pages that are switched by tapping a vertical list of tab
 * titles instead of swiping. The methods depend on order: initView finds the views that initTitle
 * and initData use, and initData creates the tabAdapter that initListener attaches to. initData
 * pairs the title array with a list of page fragments by index and puts them into a non-swipeable
 * pager. A tab tap then selects the pager page at the same index.
 */
package com.solrovan.ne.rentalnumber.issue.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.ui.adapter.CustomViewPager;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter.MyEasyRecycleAdapter;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.HotGameFragment;

import common.WEFragment;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.CollectionPresenter;
import unnamed.IssueComponentImpl;
import unnamed.PresenterModuleB;
import unnamed.RecordContract2;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class IssueFragment extends WEFragment<CollectionPresenter> implements RecordContract2.RecordView {

    ImageView backIcon;
    TextView titleText;
    private CustomViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private FragmentViewPagerAdapter pagerAdapter;
    private RecyclerView tabLayout;
    /**
     * Labels in tab order. Tapping the label at index i shows pager index i, so the array's length
     * has to match the number of fragments added in initData.
     */
    private String[] tabTitles = {"热门", "手游", "端游", "加速器", "其它"};
    MyEasyRecycleAdapter tabAdapter;
    RelativeLayout titleBar;
    View topView;
    private RelativeLayout topLayout;




    public static IssueFragment newInstance() {
        return new IssueFragment();
    }



    @Override
    public int getLayoutId() {
        return R.layout.zuhaofrgment;

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with a module that wraps this fragment as the view, then
        // injects into this instance.
        IssueComponentImpl.builder().component(appComponent).module(new PresenterModuleB(this)).build().injectIssueFragment(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        topView=view.findViewById(R.id.view_top);
        topLayout = view.findViewById(R.id.rl_top);
        titleBar = view.findViewById(R.id.rl_title_bar);
        backIcon = view.findViewById(R.id.tv_back);

        titleText = view.findViewById(R.id.tv_title);

        tabLayout = (RecyclerView)view. findViewById(R.id. tl_tabLayout);
        viewPager = (CustomViewPager)view.findViewById(R.id.vw_viewPager);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initTitle() {
        topView.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        titleText.setText("发号");
        // A vertical linear layout stacks the tab titles as a column rather than a horizontal
        // strip.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()); //创建线性布局
        manager.setOrientation(LinearLayoutManager.VERTICAL); //垂直滚动
        tabLayout.setLayoutManager(manager);
        tabAdapter = new MyEasyRecycleAdapter(getContext(), tabTitles);
        tabLayout.setAdapter(tabAdapter);

        fragments = new ArrayList<>();

        // The first page is a HotGameFragment given game type "2". The other four are
        // IssuePublicFragment instances, each given its own category id.
        HotGameFragment hotGameFragment = HotGameFragment.newInstance();

        hotGameFragment.setGameType("2");
        IssuePublicFragment buyAccFragment = IssuePublicFragment.newInstance();
        buyAccFragment.setCateId(1);
        IssuePublicFragment sellAccFragment = IssuePublicFragment.newInstance();
        sellAccFragment.setCateId(2);
        IssuePublicFragment speedFragment = IssuePublicFragment.newInstance();
        speedFragment.setCateId(3);
        IssuePublicFragment otherFragment = IssuePublicFragment.newInstance();
        otherFragment.setCateId(4);
        // The order of the add calls, not the order of creation, fixes which page each tab opens.
        // Pager index 3 holds the fragment with category id 4, and index 4 holds the one with id
        // 3.
        fragments.add(hotGameFragment);
        fragments.add(buyAccFragment);
        fragments.add(sellAccFragment);
        fragments.add(otherFragment);
        fragments.add(speedFragment);
        // Swiping is off, so the tab tap handler in initListener is the only way to change page.
        viewPager.setScanScroll(false);
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        tabAdapter.setOnItemClickListener(new MyEasyRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int pos, String[] titles) {
                // pos indexes both tabTitles and fragments, so tapping tab i shows
                // fragments.get(i).
                viewPager.setCurrentItem(pos);
            }
        });
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void showData(Object object) {

    }

}
