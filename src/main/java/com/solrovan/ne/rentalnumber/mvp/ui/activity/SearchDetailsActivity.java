/*
 * Search results screen: the keyword comes from the launching intent, and each request goes
 * through the presenter with query parameters built from the current filter fields. Results fill a
 * horizontal game strip and a paged goods list, and both sit under one header that also holds the
 * filter tabs. The field currentPage is shared by every request path and by onLoaded, which uses
 * it to decide whether to replace or append results. The view fields are assigned in initViews and
 * read by setupRecyclerView, initData and setListeners. Selecting a filter rewrites the filter
 * fields and restarts at page 1. Tapping a goods row records a capped per-user footprint in the
 * local database before opening its details.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.DataSearchRecordBean;
import com.solrovan.ne.rentalnumber.bean.FilterEntity;
import com.solrovan.ne.rentalnumber.bean.FilterMulSelectEntity;
import com.solrovan.ne.rentalnumber.bean.FilterSelectedEntity;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.bean.SearchDetailDean;
import com.solrovan.ne.rentalnumber.issue.bean.GameAttributeListBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.SearchRecommendAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.HorizontalListView;
import com.solrovan.ne.rentalnumber.mvp.ui.view.HorizontalListViewSearch;
import com.samluys.filtertab.FilterTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;
import common.WEApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.SearchDetailsComponent;
import unnamed.SearchDetailsModule;
import unnamed.SingleClick;
import unnamed.SingleQueryContract;
import unnamed.SpUtils;
import unnamed.SubmitPresenter;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.FilterConfig;
import unnamed.FilterResult;
import unnamed.OnSelectResultListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * Acts as the view for SubmitPresenter (results arrive in onLoaded) and as the filter tab listener
 * (selections arrive in onFilterSelected and showNameToast).
 */
public class SearchDetailsActivity extends WEActivity<SubmitPresenter> implements SingleQueryContract.View2, OnSelectResultListener {
    private RecyclerView recyclerView;
    private View lineView;
    private ImageView backButton;
    private TextView searchButton;
    private SmartRefreshLayout refreshLayout;
    private EditText searchEditText;
    /**
     * The 1-based page of the latest request. It is reset to 1 by a new search or filter change
     * and incremented by load-more. onLoaded reads it to choose between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * Taken from the response's all_page. Only appended pages are checked against it.
     */
    private int totalPage = 1;
    private int pageSize = 10;
    private SearchRecommendAdapter recommendAdapter;
    private String searchContent;
    private LinearLayout headerLayout;//header视图
    private LayoutInflater layoutInflater;
    private HorizontalListViewSearch.GameAdapter gameListAdapter;
    private HorizontalListView horizontalListView;
    private LinearLayout selectButtonLayout;
    private ImageView selectButtonIcon;
    private FilterTabView filterTabView;
    private RelativeLayout searchFilterLayout;
    private RelativeLayout emptyLayout;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injection supplies mPresenter, so it has to complete before any loadData call in
        // initData or the listeners.
        SearchDetailsComponent.builder()
            .appComponent(appComponent)
            .searchDetailsModule(new SearchDetailsModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        backButton = findViewById(R.id.tv_backET);
        recyclerView = findViewById(R.id.refreshView);
        refreshLayout = findViewById(R.id.refreshLayout);
        searchEditText = findViewById(R.id.et_search);
        searchButton = findViewById(R.id.tv_search);
        layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent because it is attached later as the adapter header. Its child
        // views are therefore looked up through headerLayout rather than the activity.
        headerLayout = (LinearLayout) layoutInflater.inflate(R.layout.lhorizontallistview, null);
        horizontalListView = headerLayout.findViewById(R.id.horizontalListView);
        searchFilterLayout = (RelativeLayout) headerLayout.findViewById(R.id.ll_search_fa);
        lineView = headerLayout.findViewById(R.id.view_line);
        selectButtonLayout = (LinearLayout) headerLayout.findViewById(R.id.ll_select_bt);
        selectButtonIcon = (ImageView) headerLayout.findViewById(R.id.iv_select_bt);
        filterTabView = headerLayout.findViewById(R.id.ftb_filter);
        emptyLayout = headerLayout.findViewById(R.id.rl_empty);
        gameListAdapter = new HorizontalListViewSearch.GameAdapter(this);
        // Pull-to-refresh is off, so the refresh layout serves only load-more paging.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void setupRecyclerView() {
        filterTabView.setVisibility(View.VISIBLE);
        searchFilterLayout.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        horizontalListView.setAdapter(gameListAdapter);
        recommendAdapter = new SearchRecommendAdapter(R.layout.item_homenumber);
        recyclerView.setAdapter(recommendAdapter);
        // Because the header is the list's first row, the game strip, filter tabs and empty view
        // all scroll together with the goods.
        recommendAdapter.addHeaderView(headerLayout);
    }

    @Override
    public void initData() {
        // Falls back to 0 when no user id is stored. The value scopes the footprint counter key
        // and the footprint rows.
        userId = (int) SpUtils.get(this,"VVregister", "VVuserid", 0);
        searchContent = getIntent().getStringExtra("contentstring");
        isVipPage = getIntent().getIntExtra("isVipPage", 0);
        // The initial keyword comes from the "contentstring" extra and is trimmed before display.
        // The search below reads it back from the field.
        searchEditText.setText(searchContent.trim());
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key. The event is
                // null for plain IME actions, which is why it is checked before reading the key
                // code.
                if(actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    // 执行搜索操作
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // The initial search calls loadData directly, so unlike performSearch it does not add the
        // keyword to the search history table.
        String keyword = searchEditText.getText().toString().trim();
        if (keyword.length() == 0) {
            ToastUtil.showShort("请输入搜索内容");
        } else {
            showLoading();
            currentPage = 1;
            mPresenter.loadData(buildSearchParams(keyword));
        }
        // Tabs are added in this order with indexes 0, 1 and 2. onFilterSelected relies on those
        // indexes through getPosition. The attribute tab starts with a null source, so its option
        // list is empty.
        setupTypeFilter();
        setupSortFilter();
        setupAttributeFilter(null);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                finish();
            }
        });
        searchButton.setOnClickListener(this::onSearchClick);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter advances after the keyword check. The response handler then
                // treats any page above 1 as an append.
                String keyword = searchEditText.getText().toString().trim();
                if (keyword.length() == 0) {
                    ToastUtil.showShort("请输入搜索内容");
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Incremented only after the keyword check passes, so an empty keyword leaves the
                // page count unchanged.
                currentPage++;
                mPresenter.loadData(buildSearchParams(keyword));
            }
        });
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                // Opens ScreenActivity for the tapped game, passing its name, type and id as
                // strings, plus the VIP flag.
                Intent intent =new Intent(new Intent(SearchDetailsActivity.this, ScreenActivity.class));
                intent.putExtra("gameName",gameListAdapter.getGame(position).getName());
                intent.putExtra("typestr",String.valueOf(gameListAdapter.getGame(position).getType()));
                intent.putExtra("gametype",String.valueOf(gameListAdapter.getGame(position).getId()));
                intent.putExtra("isVipPage", isVipPage);
                startActivity(intent);
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is copied into a FootprintRecordBean by a Gson round trip, so fields
                // carry over by matching JSON names. A footprint is saved when the table lookup
                // returns null, or when the user's lookup returns null. Otherwise it is saved only
                // if no row has the same id and userid. Every save adds 1 to the VVfootnum counter
                // kept in preferences.
                SearchDetailDean.DataBean.GoodsListBean getRentBackBean = (SearchDetailDean.DataBean.GoodsListBean) adapter.getItem(position);
                int footnum = (int) SpUtils.get(SearchDetailsActivity.this,"VVregister","VVfootnum" + userId, 0);
                FootprintRecordBean footprintRecordBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(getRentBackBean),FootprintRecordBean.class);
                footprintRecordBean.setUserid(userId);
                try {
                    if(WEApplication.getDatabase().findAll(FootprintRecordBean.class) != null){
                        List<FootprintRecordBean> footprintRecordBeans = WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid","=",userId).findAll();
                        if(footprintRecordBeans != null){
                            WhereBuilder getRentBackQueryBuilder = WhereBuilder.b();
                            getRentBackQueryBuilder.and("id", "=", footprintRecordBean.getId()).and("userid", "=", userId);
                            if(WEApplication.getDatabase().selector(FootprintRecordBean.class).where(getRentBackQueryBuilder).count() == 0){
                                // The cap is exactly 50 rows per user. For example, with 50 rows
                                // and a new id, the first row that query returns is deleted and
                                // the new one saved, so the row count stays 50 while the counter
                                // still increases.
                                if(footprintRecordBeans.size() == 50){
                                    WEApplication.getDatabase().delete(WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid","=",userId).findAll().get(0));
                                }
                                WEApplication.getDatabase().saveBindingId(footprintRecordBean);
                                footnum++;
                                SpUtils.put(SearchDetailsActivity.this,"VVregister","VVfootnum" + userId,footnum);
                            }
                        }else{
                            WEApplication.getDatabase().saveBindingId(footprintRecordBean);
                            footnum++;
                            SpUtils.put(SearchDetailsActivity.this,"VVregister","VVfootnum" + userId,footnum);
                        }
                    }else{
                        WEApplication.getDatabase().saveBindingId(footprintRecordBean);
                        footnum++;
                        SpUtils.put(SearchDetailsActivity.this,"VVregister","VVfootnum" + userId,footnum);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // The detail page receives the goods id as a string and its type as given by the
                // bean.
                Intent intent=new Intent(SearchDetailsActivity.this, GameDetailsActivity.class);
                intent.putExtra("goodId", String.valueOf(getRentBackBean.getId()));
                intent.putExtra("type",getRentBackBean.getType());
                startActivity(intent);
            }
        });
        selectButtonLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Toggles the filter tab's visibility together with the arrow icon. filterVisible
                // starts as true to match the tab being shown in setupRecyclerView.
                if(filterVisible){
                    filterVisible = false;
                    selectButtonIcon.setImageResource(R.mipmap.search_se_de);
                    filterTabView.setVisibility(View.GONE);
                }else{
                    filterVisible = true;
                    selectButtonIcon.setImageResource(R.mipmap.search_select);
                    filterTabView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onSearchClick(View view) {
        performSearch();
    }

    @Override
    public void showLoading() {
        // Nothing happens when no dialog exists. After show, the hook checks run in order (Dialog,
        // Toast, TimePickerDialog, PopupMenu), and only the first check that reports true records
        // the event.
        if (null != mLoadingDialog) {
            LoadingDialog loadingDialog = mLoadingDialog;
            loadingDialog.show();
            boolean tracked = false;
            if (ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only when the dialog is showing, so repeated calls are harmless.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchIntent(@NonNull Intent intent) {
        // Forwards the intent to both utility classes.
        ToastUtils.launch(intent);
        ToastUtil.start(intent);
    }

    @Override
    public void killSelf() {
        finish();
    }

    /**
     * Read and written as a key for footprints. It is set once in initData.
     */
    int userId = 0;

    /**
     * TreeMap orders the keys alphabetically. With defaults, keyword "abc" and page 1, it sends
     * keywords=abc, no_play=0, order_by=0, page=1, system=1, token and type=1. min_rent and
     * max_rent are left out while empty, and is_vip is added only when the intent flag is 1.
     */
    private Map<String, String> buildSearchParams(String keywords) {
        Map<String, String> searchParams = new TreeMap();
        searchParams.put("token", ApiEndpoints.vvToken);
        searchParams.put("keywords", keywords);
        searchParams.put("page", "" + currentPage);
        searchParams.put("type", typeFilter);
        if (!orderByFilter.equals("")) {
            searchParams.put("order_by", orderByFilter);
        }
        if (!minRent.equals("")) {
            searchParams.put("min_rent", minRent);
        }
        if (!maxRent.equals("")) {
            searchParams.put("max_rent", maxRent);
        }
        if (1 == isVipPage) {
            searchParams.put("is_vip", "1");
        }
        searchParams.put("system", systemFilter);
        searchParams.put("no_play", noPlayFilter);
        return searchParams;
    }

    @Override
    public void onLoaded(BaseResultData result) {
        try {
            SearchDetailDean searchDetailDean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), SearchDetailDean.class);
            totalPage = searchDetailDean.getData().getAll_page();
            pageSize = searchDetailDean.getData().getPageSize();
            refreshLayout.setNoMoreData(false);
            // On page 1 the game strip is hidden when the game list is empty, and the goods list
            // is replaced. The keyword is given to the adapter before the data, so the new rows
            // render with it.
            if (currentPage == 1) {
                if (searchDetailDean.getData().getGame_list().size() == 0) {
                    horizontalListView.setVisibility(View.GONE);
                } else {
                    horizontalListView.setVisibility(View.VISIBLE);
                    gameListAdapter.setData(searchDetailDean.getData().getGame_list(), searchEditText.getText().toString().trim());
                }
                recommendAdapter.setKeyword(searchEditText.getText().toString().trim());
                recommendAdapter.setNewData(searchDetailDean.getData().getGoods_list());
                if (searchDetailDean == null || searchDetailDean.getData() == null
                    || searchDetailDean.getData().getGoods_list() == null
                    || searchDetailDean.getData().getGoods_list().size() <= 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            } else {
                // Pages beyond totalPage are still requested, but their results are dropped. For
                // example, with totalPage 3, loading more from page 3 requests page 4, which ends
                // loading with no more data.
                if (currentPage > totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    recommendAdapter.addData(searchDetailDean.getData().getGoods_list());
                    recommendAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            refreshLayout.finishLoadMore();
            if (currentPage == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.searchdetailsactivity;
    }

    /**
     * Filter state read by buildSearchParams. typeFilter and systemFilter are set together from
     * the platform tab, and both are empty when "all" is chosen.
     */
    private String typeFilter = "1";
    /**
     * Defaults to "1", which makes setupTypeFilter pre-check the second platform entry.
     */
    private String systemFilter = "1";
    /**
     * Holds the sort tab's selected tid as a string. Its default "0" is non-empty, so order_by is
     * always sent.
     */
    private String orderByFilter = "0";
    private String minRent = "";
    private String maxRent = "";
    private String noPlayFilter = "0";
    /**
     * Mirrors whether the filter tab is shown. The select button toggles it.
     */
    boolean filterVisible = true;
    int isVipPage = 0;
    /**
     * Builds four platform entries with tids 0 to 3 in list order and adds them as tab index 0.
     * systemFilter then chooses which entry is checked, and an unmatched value checks nothing.
     */
    private void setupTypeFilter() {
        //第一步，初始化FilterEntity
        List<FilterSelectedEntity> filterSelectedEntityList = new ArrayList<FilterSelectedEntity>();
        FilterEntity filterEntity = new FilterEntity();
        for(int i = 0; i < 4; i++){
            FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();
            if(i == 0){
                filterSelectedEntity.setName("全部");
                filterSelectedEntity.setTid(0);
            }else if(i == 1){
                filterSelectedEntity.setName("安卓");
                filterSelectedEntity.setTid(1);
            }else if(i == 2){
                filterSelectedEntity.setName("苹果");
                filterSelectedEntity.setTid(2);
            }else if(i == 3){
                filterSelectedEntity.setName("端游");
                filterSelectedEntity.setTid(3);
            }

            filterSelectedEntityList.add(filterSelectedEntity);
        }
        filterEntity.setHouseType(filterSelectedEntityList);
        //第二步，初始化筛选配置
        FilterConfig filterConfig = new FilterConfig("全部",2,filterEntity.getHouseType());
        filterTabView.addFilterItem(filterConfig.getTabName(),filterConfig.getTabData(),filterConfig.getTabType(),0,typeFilter);
        switch (systemFilter){
            case "":
                filterTabView.setCheckedItem(0,0,"全部",0);
                break;
            case "1":
                filterTabView.setCheckedItem(0,1,"安卓",0);
                break;
            case "2":
                filterTabView.setCheckedItem(0,2,"苹果",0);
                break;
            case "3":
                filterTabView.setCheckedItem(0,3,"端游",0);
                break;
            default:
                break;
        }
        filterTabView.setOnSelectResultListener(this);
    }

    /**
     * Builds five sort entries whose tids are not in list order: list positions 0 to 4 carry tids
     * 0, 2, 1, 4 and 3. The chosen tid becomes order_by, so picking the fourth entry sends
     * order_by=4.
     */
    private void setupSortFilter() {
        //第一步，初始化FilterEntity
        List<FilterSelectedEntity> filterSelectedEntityList = new ArrayList<FilterSelectedEntity>();
        FilterEntity filterEntity = new FilterEntity();
        for(int i = 0; i < 5; i++){
            FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();
            filterSelectedEntity.setTyped(3);
            if(i == 0){
                filterSelectedEntity.setName("综合");
                filterSelectedEntity.setTid(0);
            }else if(i == 1){
                filterSelectedEntity.setName("销量升序");
                filterSelectedEntity.setTid(2);
            }else if(i == 2){
                filterSelectedEntity.setName("销量降序");
                filterSelectedEntity.setTid(1);
            }else if(i == 3){
                filterSelectedEntity.setName("价格升序");
                filterSelectedEntity.setTid(4);
            }else if(i == 4){
                filterSelectedEntity.setName("价格降序");
                filterSelectedEntity.setTid(3);
            }
            filterSelectedEntityList.add(filterSelectedEntity);
        }

        filterEntity.setHouseType(filterSelectedEntityList);
        //第二步，初始化筛选配置
        FilterConfig filterConfig = new FilterConfig("综合排序",2,filterEntity.getHouseType());
        filterTabView.addFilterItem(filterConfig.getTabName(),filterConfig.getTabData(),filterConfig.getTabType(),1,typeFilter);
        // With the default "0" no item is explicitly checked. The other cases pass a label and
        // position taken from this switch, not from the entry list above.
        switch (orderByFilter){
            case "0":
                break;
            case "1":
                filterTabView.setCheckedItem(1,0,"综合",0);
                break;
            case "2":
                filterTabView.setCheckedItem(1,1,"销量从低到高",0);
                break;
            case "3":
                filterTabView.setCheckedItem(1,2,"价格从高到低",0);
                break;
            case "4":
                filterTabView.setCheckedItem(1,3,"价格从低到高",0);
                break;
            default:
                break;
        }
        filterTabView.setOnSelectResultListener(this);
    }

    /**
     * Each attribute group becomes one multi-select section. is_checkbox is stored as a string
     * key, acronym_order as isCan, and each value's id and name become an option. A null bean or
     * null data gives an empty tab.
     */
    private void setupAttributeFilter(GameAttributeListBean gameAttributeListBean) {
        List<FilterMulSelectEntity> filterMulSelectEntityList = new ArrayList<FilterMulSelectEntity>();
        if (gameAttributeListBean != null && gameAttributeListBean.getData() != null) {
            for (int i = 0; i < gameAttributeListBean.getData().size(); i++) {
                FilterMulSelectEntity filterMulSelectEntity = new FilterMulSelectEntity();
                filterMulSelectEntity.setSortname(gameAttributeListBean.getData().get(i).getName());
                filterMulSelectEntity.setSortkey(gameAttributeListBean.getData().get(i).getIs_checkbox()+ "");
                filterMulSelectEntity.setIsCan(gameAttributeListBean.getData().get(i).getAcronym_order());
                GameAttributeListBean.DataBean dataBean = gameAttributeListBean.getData().get(i);

                List<FilterSelectedEntity> filterSelectedEntityList = new ArrayList<>();
                for (int j = 0; j < dataBean.getValue_list().size(); j++) {
                    FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();

                    filterSelectedEntity.setTid(dataBean.getValue_list().get(j).getId());
                    filterSelectedEntity.setName(dataBean.getValue_list().get(j).getName());
                    filterSelectedEntityList.add(filterSelectedEntity);
                }
                filterMulSelectEntity.setSortdata(filterSelectedEntityList);
                filterMulSelectEntityList.add(filterMulSelectEntity);
            }
        }
        FilterEntity filterEntity = new FilterEntity();
        filterEntity.setMulSelect(filterMulSelectEntityList);
        FilterConfig filterConfig = new FilterConfig("筛选", 3, filterEntity.getMulSelect());

        // The tab is placed at index 2 with an empty preset. A popup type of 3 from this tab is
        // what onFilterSelected treats as the rent and no-play change.
        filterTabView.addFilterItem(filterConfig.getTabName(), filterConfig.getTabData(), filterConfig.getTabType(), 2, "");
        filterTabView.setOnSelectResultListener(this);
    }

    @Override
    public void onFilterSelected(FilterResult result) {
        showLoading();
        // Any filter change restarts at page 1, so onLoaded replaces the list instead of
        // appending.
        currentPage = 1;
        // When getPopupType() is 3, only the rent range and no-play flag change. Otherwise getPosition() picks the tab
        // by the index passed at setup: 0 is the platform tab, 1 the sort tab.
        if(result.getPopupType() == 3){
            maxRent = result.getMaxPrice();
            minRent = result.getMinPrice();
            noPlayFilter = result.getNoPlay();
        }else{
            if(result.getPosition() == 0 ){
                // Platform mapping: itemId 0 clears both fields. Any other itemId becomes
                // systemFilter, with type "1" for 1 or 2 and type "2" otherwise. For example,
                // itemId 3 gives system=3 and type=2.
                int type = result.getItemId();
                if(type == 0 ){
                    systemFilter = "";
                    typeFilter = "";
                }else{
                    systemFilter = String.valueOf(result.getItemId());
                    if(type == 1 || type == 2){
                        typeFilter = "1";
                    }else{
                        typeFilter = "2";
                    }
                }

            }else  if(result.getPosition() == 1){
                orderByFilter = result.getItemId() + "";
            }
        }

        // There is no empty-keyword check on this path, so the request is sent with whatever the
        // field holds, even an empty string.
        String keyword = searchEditText.getText().toString().trim();
        mPresenter.loadData(buildSearchParams(keyword));
    }

    @Override
    public void showNameToast(List<FilterResult> results) {
        String info = "";
        // Joins each result's getName() with commas and no trailing comma. For example, three results
        // give "a,b,c". An empty list shows an empty toast.
        for(int i = 0; i < results.size(); i ++){
            FilterResult result = results.get(i);
            if(i == results.size() - 1){
                info = info + result.getName();
            }else{
                info = info + result.getName() + ",";
            }
        }
        Toast toast = Toast.makeText(this,info, Toast.LENGTH_LONG);
        toast.show();
        if (ClickAspect.isHooked("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow(toast);
        }
    }

    /**
     * An empty keyword shows a toast and sends nothing. Otherwise the keyword is stored in search
     * history only when no row with that name exists, which keeps duplicates out.
     */
    public void performSearch() {
        String keyword = searchEditText.getText().toString().trim();
        if (keyword.length() == 0) {
            ToastUtil.showShort("请输入搜索内容");
            return;
        }
        showLoading();
        DataSearchRecordBean dataSearchRecordBean = new DataSearchRecordBean();
        dataSearchRecordBean.setName(keyword);
        try {
            if(WEApplication.getDatabase().selector(DataSearchRecordBean.class).where("name","=",keyword).count() == 0){
                WEApplication.getDatabase().saveBindingId(dataSearchRecordBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        currentPage = 1;
        mPresenter.loadData(buildSearchParams(keyword));
    }
}
