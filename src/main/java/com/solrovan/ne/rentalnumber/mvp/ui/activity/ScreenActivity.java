/*
 * Shows the rentable goods of one game as a paged list with three filter tabs, and opens the
 * details screen for a tapped item. initData reads the rental type, game id and name from the
 * intent, adds the tabs at positions 0 to 2 and starts two loads: the filter options and the first
 * goods page. onSecondLoaded stores the options and requests the detail options, which
 * onThirdLoaded turns into multi-select groups, while onFirstLoaded replaces or appends goods
 * depending on page. Filter picks, refresh and load-more all change the shared query fields and
 * rebuild the request through buildGoodsParams. A tapped item is also saved as a per-user
 * footprint, capped at 50 records.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.FilterAreaEntity;
import com.solrovan.ne.rentalnumber.bean.FilterChildAreasEntity;
import com.solrovan.ne.rentalnumber.bean.FilterEntity;
import com.solrovan.ne.rentalnumber.bean.FilterMulSelectEntity;
import com.solrovan.ne.rentalnumber.bean.FilterSelectedEntity;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.bean.GameChooseListBean;
import com.solrovan.ne.rentalnumber.bean.GamesListBean;
import com.solrovan.ne.rentalnumber.bean.GoodsListBean;
import com.solrovan.ne.rentalnumber.bean.GoodsListsBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.HomeScreenAdapter;
import com.samluys.filtertab.FilterTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import common.WEActivity;
import common.WEApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ScreenComponent;
import unnamed.TripleRequestContract;
import unnamed.ScreenModule;
import unnamed.MessagePresenter;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.LoadingDialog;
import unnamed.FilterConfig;
import unnamed.FilterResult;
import unnamed.OnSelectResultListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AppComponent;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;

/**
 * 分类筛选游戏
 */
public class ScreenActivity extends WEActivity<MessagePresenter> implements TripleRequestContract.View2, OnSelectResultListener  {

    /**
     * The value "1" changes area handling: an area pick then sets system and region_id instead of
     * server_id, and setupAreaFilter builds the fixed three-entry layout.
     */
    private String typeStr="";//全局的租号类型
    private String gameType="";//全局的游戏类型 id
    private String gameName="";//全局的游戏名称
    private String system = "1";//全局的类型系统
    /**
     * One-based page sent as "page"; refresh and every filter change reset it to 1, load-more
     * increments it, and onFirstLoaded compares it with pageCount to choose between replacing,
     * appending and stopping.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The filter values below are only changed by onFilterSelected and are read each time
     * buildGoodsParams runs.
     */
    private String regionId="";
    private String serverId="";
    private String attributeIds="";
    private String orderBy = "0";
    private String minRent="";
    private String maxRent="";
    private String noPlay = "0";
    private String isDeposit = "";
    /**
     * Total pages from the last goods response; starts at 1 and is only checked when page is above
     * 1.
     */
    private int pageCount = 1;

    /**
     * Stays true until the user picks from the area or sort tab; once false, later option
     * responses no longer rebuild popups 0 and 2, so the user's choice is not overwritten.
     */
    private boolean autoLoad = true;
    ImageView searchIcon;
    private TextView titleText;
    private FilterTabView filterTab;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout nullLayout;
    private HomeScreenAdapter adapter;
    private String searchText="";

    GameChooseListBean gameChooseList;//游戏选填参数

    private List<FilterAreaEntity> areaEntities;

    GamesListBean gamesList;//筛选项参数
    private boolean initialized = true;
    /**
     * Read once in initData with default 0; it keys both the footprint rows and the footprint
     * counter in preferences.
     */
    int userId = 0;

    /**
     * From the isVipPage extra; 1 adds is_vip=1 to goods requests, and the value is forwarded to
     * the search screen.
     */
    int vipPage = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies, with this activity handed to the module.
        ScreenComponent
                .builder()
                .appComponent(appComponent)
                .screenModule(new ScreenModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screenactivity;
    }

    @Override
    public void initViews() {
        super.initViews();
        initialized = true;
        searchIcon = findViewById(R.id.imgMore);
        filterTab = (FilterTabView) findViewById(R.id.ftb_filter);
        recyclerView = (RecyclerView) findViewById(R.id.refreshView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        titleText = (TextView) findViewById(R.id.tv_title);
        nullLayout = findViewById(R.id.null_layout);
        // The empty-state layout starts hidden; onFirstLoaded shows it only when page 1 comes back
        // with no goods.
        nullLayout.setVisibility(View.GONE);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // REFRESH_FOOTER_NOTHING is a static field of the refresh library's footer, so setting it
        // through a throwaway instance blanks the end-of-list text for every footer until
        // onDestroy sets it back.
        classicsFooter.REFRESH_FOOTER_NOTHING="";
    }

    @Override
    public void initRecycler() {
        searchIcon.setImageResource(R.mipmap.img_search);
        searchIcon.setVisibility(View.VISIBLE);
        // A fixed size lets the list skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // The stored user id, 0 when none is saved, has to be known before any footprint is
        // written.
        userId = (int) SpUtils.get(app,"VVregister", "VVuserid",0);
        adapter = new HomeScreenAdapter(R.layout.item_screen);
        recyclerView.setAdapter(adapter);
        // typestr and gametype go into all three parameter maps, so they must be read before the
        // filters are built and the loads start.
        typeStr=getIntent().getStringExtra("typestr");
        gameType=getIntent().getStringExtra("gametype");
        gameName=getIntent().getStringExtra("gameName");
        vipPage=getIntent().getIntExtra("isVipPage",0);
        titleText.setText(gameName);
        // Tabs are added with positions 0, 1 and 2; setupAreaFilter and setupMulSelectFilter later
        // fill popups 0 and 2 by those positions, so the tabs must exist before the responses
        // arrive.
        initAreaFilter();
        initHouseTypeFilter();
        initSortFilter();
        showLoading();
        // Two requests start together: one for the filter options and one for the first goods page
        // with the default filters.
        mPresenter.loadList(buildGamesParams());
        mPresenter.loadMessage(buildGoodsParams());
    }

    @Override
    public void initListener() {
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Reports the click to the tracker before the search screen opens.
                ClickAspect.trackClick(this, v);
                startActivity(new Intent(ScreenActivity.this, SearchRecordActivity.class).putExtra("isVipPage",vipPage));
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Per-user footprint counter kept in preferences with the user id as key; each
                // newly saved record adds one.
                int count = (int) SpUtils.get(app,"VVregister",""+userId, 0);
                // Round-trips the goods item through Gson to copy its same-named fields into a
                // footprint record, then tags it with the current user.
                FootprintRecordBean footprintRecordBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(ScreenActivity.this.adapter.getGoodsAt(position)), FootprintRecordBean.class);
                footprintRecordBean.setUserid(userId);
                try {
                    //Store directly when nothing is stored yet; otherwise store only records that are not already there
                    if(WEApplication.getDatabase().findAll(FootprintRecordBean.class) != null){
                        // Only this user's records are loaded; their count drives the 50-record
                        // cap below.
                        List<FootprintRecordBean> list = WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid","=",userId).findAll();
                        if (list != null) {
                            WhereBuilder qb1 = WhereBuilder.b();
                            // Builds a filter on this goods id and this user, so the count below
                            // tells whether the same goods is already stored for this user.
                            qb1.and("","=",footprintRecordBean.getId()).and("userid","=",userId);
                            long len1 = WEApplication.getDatabase().selector(FootprintRecordBean.class).where(qb1).count();
                            if(len1 == 0){//Save no repetition
                                //Keep at most 50 records: at 50, the oldest one is deleted before storing
                                if (list.size() == 50) {
                                    WEApplication.getDatabase().delete(WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid","=",userId).findAll().get(0));
                                }
                                // Example: with 50 records the delete above drops one and this
                                // save brings it back to 50; with 49 the list grows to 50. The
                                // counter goes up in both cases.
                                WEApplication.getDatabase().save(footprintRecordBean);
                                count++;
                                SpUtils.put(app,"VVregister",""+userId,count);

                            }
                        } else {//Save if it does not exist
                            WEApplication.getDatabase().save(footprintRecordBean);
                            count++;
                            SpUtils.put(app,"VVregister",""+userId,count);
                        }
                    } else{//Save if nothing is stored yet
                        WEApplication.getDatabase().save(footprintRecordBean);
                        count++;
                        SpUtils.put(app,"VVregister",""+userId,count);
                    }
                } catch (DbException e) {
                    // A database failure is only logged; the details screen below still opens.
                    e.printStackTrace();
                }
                Intent intent = new Intent(ScreenActivity.this, GameDetailsActivity.class);
                // The goods id is passed as a string and the type as it is.
                intent.putExtra("goodId", String.valueOf(ScreenActivity.this.adapter.getGoodsAt(position).getId()));
                intent.putExtra("type",ScreenActivity.this.adapter.getGoodsAt(position).getType());
                startActivity(intent);

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //The refresh and load of the data are performed here
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1 so onFirstLoaded replaces the list instead of appending to it.
                page = 1;
                mPresenter.loadMessage(buildGoodsParams());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request, so onFirstLoaded sees the page it asked
                // for; past pageCount it ends load-more instead of appending.
                page++;
                mPresenter.loadMessage(buildGoodsParams());
            }
        });
    }

    @Override
    public void showLoading() {
        // Nothing is shown or tracked when no dialog exists.
        if(loadingDialog !=null ) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            //Hand the shown dialog to the tracker under the first type it accepts
            boolean tracked = false;
            // Types are tried in the order Dialog, Toast, TimePickerDialog, PopupMenu; the tracked
            // flag stops the chain after the first type the tracker accepts, so the dialog is
            // reported at most once.
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
                ClickAspect.trackShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
                ClickAspect.trackShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
                ClickAspect.trackShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
                ClickAspect.trackShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void launchIntent(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        // The intent is checked for null before ToastUtil starts it.
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killSelf() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void onFilterSelected(FilterResult result) {
        // Every selection shows loading and restarts from page 1, since any filter change makes
        // the earlier pages stale.
        showLoading();
        page=1;
        String attributeIdsText = "";
        if(result.getPopupType() == 3){//The category under the filter
            //Reject a lowest price above the highest price
            if(!TextUtils.isEmpty(result.getMinPrice()) && !TextUtils.isEmpty(result.getMaxPrice()) && Double.valueOf(result.getMinPrice()) > Double.valueOf(result.getMaxPrice())){
                // Example: min "50" with max "20" fails the check, hides loading and sends no
                // request; an empty bound skips the check entirely.
                ToastUtil.showToast("最低价格不可高于最高价格");
                hideLoading();
                return;
            }

            // Selected ids are joined with commas and no trailing comma: ids 3, 7 and 9 give
            // "3,7,9"; an empty selection gives "", which buildGoodsParams then omits.
            List<FilterResult.SelectedItem> attrs= result.getSelectedList();
            for(int i = 0;i < attrs.size();i++){
                FilterResult.SelectedItem tempItem = attrs.get(i);
                if(i == attrs.size() - 1){
                    attributeIdsText = attributeIdsText + tempItem.getId();
                } else{
                    attributeIdsText = attributeIdsText + tempItem.getId() + ",";
                }

            }
            // All four values are overwritten from this result together with the attributes, so
            // nothing from an earlier multi-select pick is kept.
            maxRent=result.getMaxPrice();
            minRent=result.getMinPrice();
            noPlay=result.getNoPlay();
            isDeposit=result.getIsDeposit();
            attributeIds=attributeIdsText;

        } else if(result.getPosition() == 0){
            // Turning autoLoad off keeps later option responses from rebuilding the popups over
            // this choice.
            autoLoad=false;
            // Example with typeStr "1": item 2 and child 15 give system "2" and region_id "15";
            // item 0 empties system, which is still sent as an empty value. Other types only set
            // server_id.
            if("1".equals(typeStr)){
                if (result.getItemId()==0){
                    system="";
                } else {
                    system=result.getItemId()+"";
                }
                regionId=""+result.getChildId();
            } else {
                serverId=""+result.getChildId();
            }
        } else if(result.getPosition() == 1){
            autoLoad=false;
            // The sort key is the picked item id as a string.
            orderBy=""+result.getItemId();

        }
        // One request covers all three branches; a result matching none of them still reloads page
        // 1 with the filters unchanged.
        mPresenter.loadMessage(buildGoodsParams());

    }

    @Override
    public void showNameToast(List<FilterResult> results) {
        // Names are joined with commas in list order and shown as a long toast; an empty list
        // gives an empty toast.
        String name = "";
        for(int i = 0;i < results.size();i++){
            FilterResult tempResult = results.get(i);
            if(i == results.size() - 1){
                name = name + tempResult.getName();
            }else{
                name = name + tempResult.getName() + ",";
            }
        }

        Toast toast = Toast.makeText(this, name, Toast.LENGTH_LONG);
        toast.show();
        // The toast is reported only when the tracker accepts the Toast type.
        if (ClickAspect.shouldTrack("android/widget/Toast", "show", "", "android/widget/Toast")) {
            ClickAspect.trackShow(toast);
        }
    }

    /**
     * Parses with a fresh Gson per call and returns null instead of throwing when parsing fails.
     */
    public static <T> T fromJson2(String json, Class<T> cls) {
        T var ;
        try {
            Gson gson = new Gson();
            var = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            var = null;
        }
        return var;
    }

    /*Get screen goods parameters*/
    private Map<String, String> buildGoodsParams() {
        // A TreeMap keeps the parameters sorted by key name, so the map is built in a stable
        // order.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", typeStr);
        params.put("game_id", gameType);
        params.put("page", "" + page);
        // Optional filters are left out while empty; system, no_play and is_deposit below are sent
        // even when empty.
        if (!regionId.equals(""))
            params.put("region_id",regionId);
        if (!serverId.equals(""))
            params.put("server_id", serverId);
        if (!attributeIds.equals(""))
            params.put("attribute_ids", attributeIds);
        if (!orderBy.equals(""))
            params.put("order_by", orderBy);
        if (!minRent.equals(""))
            params.put("min_rent", minRent);
        if (!maxRent.equals(""))
            params.put("max_rent", maxRent);
        // Only the exact value 1 marks the VIP listing.
        if (1 == vipPage)
            params.put("is_vip", "1");
        params.put("system", system);
        params.put("no_play", noPlay);
        params.put("is_deposit", isDeposit);
        return params;
    }

    /*Get screen areas, rental, commodity categories*/
    private Map<String, String> buildGamesParams() {
        // Only token, type and game_id are sent; none of the current filter selections are
        // included.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", typeStr);
        params.put("game_id", gameType);
        return params;
    }

    /*Get screen games choose parameters*/
    private Map<String, String> buildGameChooseParams() {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        // Same values as buildGamesParams, but the rental type goes under game_type instead of
        // type.
        params.put("game_type", typeStr);
        params.put("game_id", gameType);
        return params;
    }

    @Override
    public void onFirstLoaded(BaseResultData data) {
        // The untyped result is re-serialized and parsed into the goods model; page count and page
        // size are refreshed from every response.
        GoodsListsBean goodsListModel = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GoodsListsBean.class);
        pageCount = goodsListModel.getData().getPage_count();
        pageSize=goodsListModel.getData().getPage_size();
        // Page 1 replaces the adapter data and clears the no-more flag, so load-more works again
        // after a refresh or filter change that follows the end of a list.
        if (page == 1) {
            if (goodsListModel.getData().getGoods_list().isEmpty()) {
                nullLayout.setVisibility(View.VISIBLE);
            } else {
                nullLayout.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData( false);
            adapter.setNewData(goodsListModel.getData().getGoods_list());
        } else {
            // Example: with pageCount 3, a load-more that raises page to 4 ends loading with no
            // more data and adds nothing; pages 2 and 3 are appended.
            if (page > pageCount) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore();
            } else {
                adapter.addData(goodsListModel.getData().getGoods_list());
                adapter.notifyDataSetChanged();//添加数据刷新适配器
                refreshLayout.finishLoadMore();
            }
        }
    }

    //获取筛选项数据
    @Override
    public void onSecondLoaded(BaseResultData data) {
        // The options are kept in gamesList and the detail request is sent from here, so it always
        // follows the options response.
        gamesList = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GamesListBean.class);
        mPresenter.loadDetail(buildGameChooseParams());
        // Popup 0 is filled only while autoLoad is still true.
        if(autoLoad){
            setupAreaFilter(gamesList);
        }
    }

    @Override
    public void onThirdLoaded(BaseResultData data) {
        gameChooseList = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GameChooseListBean.class);
        if(autoLoad){
            // The tab accent colour is set only here, together with the multi-select data.
            filterTab.setColorMain(getResources().getColor(R.color.color_FF6F00));
            setupMulSelectFilter(gameChooseList);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the library-wide footer text cleared in initViews, so other screens show the
        // end-of-list text again.
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.REFRESH_FOOTER_NOTHING="没有更多数据了";
    }

    private void initAreaFilter() {
        // The area tab starts with no data; setupAreaFilter fills popup 0 once the options arrive.
        FilterConfig areaConfig = new FilterConfig("",0,null);
        filterTab.addFilterItem(areaConfig.getTabName(),areaConfig.getTabData(),areaConfig.getTabType(),0,typeStr);
        filterTab.setOnSelectResultListener(this);
    }

    private void setupAreaFilter(GamesListBean gamesListBean) {
        List<FilterAreaEntity> areaList = new ArrayList<>();
        // Missing data at any level leaves areaList empty, which still replaces the popup's data
        // below.
        if(gamesListBean ==null || gamesListBean.getData()==null || gamesListBean.getData().getRegion_list() == null ){
            //No regions: the filter gets an empty list
        } else if("1".equals(typeStr)){
            // Type "1" gets three fixed entries with ids 0, 1 and 2, the middle one preselected;
            // each gets the full region list as children with the first region preselected, so a
            // pick yields an item id for system and a child id for region_id.
            String[] sArray={"","",""};
            for (int i = 0; i<sArray.length; i++){
                FilterAreaEntity area = new FilterAreaEntity();
                area.setName(sArray[i]);
                area.setArea_id(i);
                if (i==1) {
                    area.setSelected(1);
                } else {
                    area.setSelected(0);
                }
                List<FilterChildAreasEntity> childAreaList = new ArrayList<>();
                for(int j = 0 ; j < gamesListBean.getData().getRegion_list().size()  ; j++){
                    FilterChildAreasEntity filterChildAreas = new FilterChildAreasEntity();
                    filterChildAreas.setName(gamesListBean.getData().getRegion_list().get(j).getName());
                    filterChildAreas.setStreet_id(gamesListBean.getData().getRegion_list().get(j).getId());
                    if(j == 0){
                        filterChildAreas.setSelected(1);
                    }else{
                        filterChildAreas.setSelected(0);
                    }
                    childAreaList.add(filterChildAreas);
                }
                area.setChildAreas(childAreaList);
                areaList.add(area);
            }
        } else {
            // Other types make each region an entry keyed by its own id with its children below
            // it; the first region and the first child of each are preselected.
            for (int i = 0; i < gamesListBean.getData().getRegion_list().size(); i++) {
                GamesListBean.DataBean.RegionListBean regionListBean= gamesListBean.getData().getRegion_list().get(i);
                FilterAreaEntity area = new FilterAreaEntity();
                area.setName(regionListBean.getName());
                area.setArea_id(regionListBean.getId());
                if (i == 0) {
                    area.setSelected(1);
                } else {
                    area.setSelected(0);
                }
                List<FilterChildAreasEntity> childAreaList = new ArrayList<>();
                for (int j = 0; j < regionListBean.getChild().size(); j++) {
                    FilterChildAreasEntity filterChildAreas = new FilterChildAreasEntity();
                    filterChildAreas.setName(regionListBean.getChild().get(j).getName());
                    filterChildAreas.setStreet_id(regionListBean.getChild().get(j).getId());
                    if (j == 0) {
                        filterChildAreas.setSelected(1);
                    } else {
                        filterChildAreas.setSelected(0);
                    }
                    childAreaList.add(filterChildAreas);
                }
                area.setChildAreas(childAreaList);
                areaList.add(area);
            }
        }

        FilterEntity filterEntity = new FilterEntity();
        filterEntity.setArea(areaList);
        FilterConfig areaConfig = new FilterConfig("",0,filterEntity.getArea());
        // Popup 0's data is replaced with the wrapped list and then redrawn.
        filterTab.getPopupView(0).setData(areaConfig.getTabData());
        filterTab.getPopupView(0).refreshData();
    }

    private void initHouseTypeFilter() {
        List<FilterSelectedEntity> fslist = new ArrayList<>();
        FilterEntity filterEntity = new FilterEntity();
        // Five options, all typed 3, get tids 0, 2, 1, 4 and 3 in that order; the tab is added at
        // position 1 with config type 2.
        for(int i = 0 ; i < 5 ; i++){
            FilterSelectedEntity entityA = new FilterSelectedEntity();
            entityA.setTyped(3);
            if(i == 0){
                entityA.setName("");
                entityA.setTid(0);
            }else if(i == 1){
                entityA.setName("");
                entityA.setTid(2);
            }else if(i == 2){
                entityA.setName("");
                entityA.setTid(1);
            }else if(i == 3){
                entityA.setName("");
                entityA.setTid(4);
            }else if(i == 4){
                entityA.setName("");
                entityA.setTid(3);
            }
            fslist.add(entityA);
        }
        filterEntity.setHouseType(fslist);
        FilterConfig houseTypeConfig = new FilterConfig("",2,filterEntity.getHouseType());
        filterTab.addFilterItem(houseTypeConfig.getTabName(),houseTypeConfig.getTabData(),houseTypeConfig.getTabType(),1,typeStr);
        filterTab.setOnSelectResultListener(this);
    }

    private void initSortFilter() {
        // Position 2 starts empty with config type 3; setupMulSelectFilter later fills its popup
        // with the option groups.
        FilterConfig sortConfig = new FilterConfig("", 3,null);
        filterTab.addFilterItem(sortConfig.getTabName(),sortConfig.getTabData(),sortConfig.getTabType(),2,typeStr);
        filterTab.setOnSelectResultListener(this);
    }

    private void setupMulSelectFilter(GameChooseListBean gameChooseListBean) {
        List<FilterMulSelectEntity> mcList = new ArrayList<>();
        // Null data gives an empty group list, which still replaces popup 2's data.
        if(gameChooseListBean !=null && gameChooseListBean.getData() != null){
            for (int i = 0; i < gameChooseListBean.getData().size(); i++) {
                int x=gameChooseListBean.getData().get(i).getType();


                // Type -1 entries are dropped, and types 7 and 8 only switch on the matching
                // status in popup 2 instead of becoming a group.
                if (-1 == x) {
                    continue;
                } else if (x==7) {
                    filterTab.getPopupView(2).setStatusShown(7,true);
                    continue;
                } else if (x==8) {
                    filterTab.getPopupView(2).setStatusShown(8,true);
                    continue;
                }

                // Each remaining entry becomes a group holding its name, its checkbox flag as a
                // string key, its acronym order, and one selectable item per value with that
                // value's id and name.
                FilterMulSelectEntity mc1 = new FilterMulSelectEntity();
                mc1.setSortname(gameChooseListBean.getData().get(i).getName());
                mc1.setSortkey(gameChooseListBean.getData().get(i).getIs_checkbox()+"");
                mc1.setIsCan(gameChooseListBean.getData().get(i).getAcronym_order());
                GameChooseListBean.DataBean dataBean=gameChooseListBean.getData().get(i);

                List<FilterSelectedEntity> sortlist = new ArrayList<>();
                for (GameChooseListBean.DataBean.ValueBean value : dataBean.getValue()) {
                    FilterSelectedEntity mc1_1 = new FilterSelectedEntity();
                    mc1_1.setTid(value.getId());
                    mc1_1.setName(value.getName());
                    sortlist.add(mc1_1);
                }
                mc1.setSortdata(sortlist);
                mcList.add(mc1);
            }
        }

        FilterEntity filterEntity = new FilterEntity();
        filterEntity.setMulSelect(mcList);
        FilterConfig mulSelectConfig = new FilterConfig("",3,filterEntity.getMulSelect());
        filterTab.getPopupView(2).setData(mulSelectConfig.getTabData());
        // The popup also receives the rental type before it is redrawn.
        filterTab.getPopupView(2).setFilterType(typeStr);
        filterTab.getPopupView(2).refreshData();
    }

    private void setGoodsList(GoodsListBean goodsListBean) {
    }

}
