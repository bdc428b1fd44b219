/*
 * Shows a list of mobile games in a three-column grid and opens ScreenActivity for the tapped
 * game. initData builds the adapter and sends the first request through the presenter with cate_id
 * "1", and a pull to refresh sends the same request again. The response arrives in onDataLoaded,
 * which turns it into a ZuHaoMobileGameBean and either fills the adapter or shows the empty
 * layout. vipPage, last set by an Integer event, is passed on with each tap.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.MobileGameSortData;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.ZuHaoMobileGameBean;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter.HotItemRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.DaggerZuHaoMobileGameFragmentComponent;
import unnamed.DetailQueryPresenter;
import unnamed.GsonHolder;
import unnamed.MapPostSecondContract;
import unnamed.MapPostSecondModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
 * 手机游戏
 */

public class ZuHaoMobileGameFragment extends WEFragment<DetailQueryPresenter> implements MapPostSecondContract.View2 {

    SmartRefreshLayout refreshLayout;
    RecyclerView gameList;
    HotItemRecyclerViewAdapter adapter;
    ZuHaoMobileGameBean gameData;
    private LinearLayout emptyLayout;

    /**
     * Stays 0 until receiveEvent gets an Integer; it is read each time a game is tapped.
     */
    int vipPage=0;

    public static ZuHaoMobileGameFragment newInstance() {
        return new ZuHaoMobileGameFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerZuHaoMobileGameFragmentComponent.builder()
               .setAppComponent(appComponent)
               .setModule(new MapPostSecondModule(this))
               .build().inject(this);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        refreshLayout = view.findViewById(R.id.zuhao_smartRefreshLayout);
        // Only pull to refresh is enabled; no later page is ever requested.
        refreshLayout.setEnableLoadMore(false);
        emptyLayout=view.findViewById(R.id.null_layout);
        // Hidden until a response with no games arrives.
        emptyLayout.setVisibility(View.GONE);

        gameList=view.findViewById(R.id.game_list);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.search(createParams());
                // The indicator is ended as soon as the request is sent, not when onDataLoaded
                // runs.
                refreshLayout.finishRefresh();
            }
        });

        // adapter is created in initData, so this needs initData to have run first or it throws a
        // NullPointerException.
        adapter.setOnItemClickListener(new HotItemRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, List<?> data, String content) {
                Intent intent = new Intent(new Intent(context, ScreenActivity.class));
                // The second argument is used as the index into data, and each item is cast to
                // MobileGameSortData, so the adapter must hold only those, as onDataLoaded gives
                // it.
                intent.putExtra("gameName", ((MobileGameSortData)data.get(viewType)).getName());
                intent.putExtra("typestr", "1");
                intent.putExtra("gametype", String.valueOf(((MobileGameSortData)data.get(viewType)).getId()));
                intent.putExtra("isVipPage", vipPage);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

        gameList.setLayoutManager(new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false));
        adapter=new HotItemRecyclerViewAdapter(getContext());
        gameList.setAdapter(adapter);

        presenter.search(createParams());
    }

    @Override
    public void receiveEvent(Object event) {
        // Events of any other type are ignored.
        if (event instanceof Integer) {
            vipPage=(int)event;
        }
    }

    /**
     * 组装参数
     */
    private Map<String, String> createParams() {
        Map<String, String> params = new HashMap<>();
        params.put("cate_id","1");
        params.put("page_size","0");
        return params;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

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
    public void killMyself() {

    }

    @Override
    public void onDataLoaded(BaseResultData data) {
        // Serialises the generic result back to JSON and parses it as ZuHaoMobileGameBean, so its
        // fields are read by their JSON names.
        gameData = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), ZuHaoMobileGameBean.class);

        // Each level is checked for null before the next is read. On an empty or missing list the
        // adapter keeps its earlier items.
        if(gameData.getData()!=null&&gameData.getData().getData_list()!=null&&gameData.getData().getData_list().size()!=0){
            emptyLayout.setVisibility(View.GONE);
            adapter.setItems(gameData.getData().getData_list());
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zuhao_mobilegame;
    }
}
