/*
 * Shows a two-pane attribute picker and returns the user's choices to the calling screen.
 * requestData asks the presenter for attribute groups by token, game type and game id, and the
 * presenter's result comes back through showIssues. On success the left RecyclerView lists the
 * groups. The first group, or any group the user taps, fills the right ListView through
 * AttributeSortAdapter. When a group's acronym_order is 1, its values are sorted by pinyin initial
 * and indexed by the SideBar. The confirm button turns the adapter's selection into a JSON map of
 * comma-joined ids plus the raw maps and finishes with RESULT_OK. initViews must run before
 * initData and showIssues, because they use the views, pinyin helper and comparator it sets.
 */
package com.solrovan.ne.rentalnumber.issue.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.GameAttributeListBean;
import com.solrovan.ne.rentalnumber.issue.ui.adapter.GameAttributeAdapter;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.SortModel;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.view.SideBar;

import common.WEActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.AttributeSortAdapter;
import unnamed.ClickAspect;
import unnamed.GameAttributeListComponentImpl;
import unnamed.GsonHolder;
import unnamed.IssueContract2;
import unnamed.LoadDataPresenter;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import unnamed.PinyinConverter;
import unnamed.PresenterModuleA;
import unnamed.SingleClick;
import unnamed.SortModelComparator;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * Implements the issue view contract, so the presenter drives this screen only through showIssues,
 * showLoading, hideLoading, showMessage and the other view callbacks below.
 */
public class GameAttributeListActivity extends WEActivity<LoadDataPresenter> implements IssueContract2.IssueContractView {
    GameAttributeAdapter leftAdapter;
    /**
     * Comes from the "selectAttriMap" extra and is null when the caller did not supply it; it is
     * handed unchanged to the right adapter.
     */
    HashMap<String, List<Integer>> selectedAttributes;
    /**
     * Comes from the "clickAttriMap" extra; like selectedAttributes it is null when absent and
     * goes straight to the right adapter.
     */
    HashMap<String, List<Integer>> clickedAttributes;
    RecyclerView leftRecyclerView;
    /**
     * Holds the last successful response; the left-list listener indexes into its data by the
     * tapped position.
     */
    GameAttributeListBean attributeListBean;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView resetButton;
    private PinyinConverter pinyinHelper;
    private SortModelComparator sortComparator;
    private ListView rightListView;
    private SideBar sideBar;
    private TextView sortDialogText;
    /**
     * Rows currently shown on the right; it stays null until the first group is built, which the
     * scroll listener checks for.
     */
    private List<SortModel> sortModels;
    private AttributeSortAdapter rightAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GameAttributeListComponentImpl.builder().component(appComponent).module(new PresenterModuleA(this)).build().injectGameAttributeListActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_attribute_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        leftRecyclerView = (RecyclerView) findViewById(R.id.left_recyclerView);
        rightListView = (ListView) findViewById(R.id.right_listview);
        resetButton = (TextView) findViewById(R.id.tv_reset);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton = (TextView) findViewById(R.id.tv_sure);
        // initSideBar also creates pinyinHelper and sortComparator, which toSortModels and the
        // sorting in showIssues need later.
        initSideBar();
    }

    @Override
    public void initData() {
        selectedAttributes = (HashMap<String, List<Integer>>) getIntent().getSerializableExtra("selectAttriMap");
        clickedAttributes = (HashMap<String, List<Integer>>) getIntent().getSerializableExtra("clickAttriMap");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(manager);
        leftAdapter = new GameAttributeAdapter(this);
        leftRecyclerView.setAdapter(leftAdapter);
        // Both caller maps go in at construction, so earlier choices are already in the adapter
        // before any group data arrives.
        rightAdapter = new AttributeSortAdapter(this,selectedAttributes,clickedAttributes);//传入选中的集合
        rightListView.setAdapter(rightAdapter);
    }

    @Override
    public void requestData() {
        showLoading();
        // A missing game_type or game_id extra is put into the request map as a null value.
        mPresenter.requestIssues(buildParams(getIntent().getStringExtra("game_type"), getIntent().getStringExtra("game_id")));
    }

    @Override
    public void initListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackViewClick(this, view);
                finish();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackViewClick(this, view);
                // Reset only clears the adapter's selection and keeps the screen open, so the user
                // can pick again before confirming.
                rightAdapter.clearSelection();
            }
        });
        // Confirm is the only path that sets a result; cancel finishes without setResult, so the
        // caller gets the default RESULT_CANCELED.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackViewClick(this, view);
                Map<String, String> attributeMap = new HashMap<>();
                StringBuffer stringBuffer =new StringBuffer();
                Map<String, List<Integer>> selectsMap = rightAdapter.getSelectedIds();
                // For each keyword, the ids are joined with commas; for example, key "k" with [3,
                // 7, 9] yields "3,7,9".
                for (String keys : selectsMap.keySet()) {
                    List<Integer> selectLists = selectsMap.get(keys);
                    // Null or empty lists are skipped, so such a key is missing from attributeMap
                    // even though it stays in selectsMap.
                    if (selectLists != null && selectLists.size() > 0) {
                        for(int i =0;i<selectLists.size();i++){
                            // Only the last id is appended without a trailing comma.
                            if(i==selectLists.size()-1){
                                stringBuffer.append(selectLists.get(i));
                            }else{
                                stringBuffer.append(selectLists.get(i));
                                stringBuffer.append(",");
                            }
                        }

                        attributeMap.put(keys, stringBuffer.toString());
                        // The buffer is shared across keys and must be emptied here, or the next
                        // key's string would start with this one's ids.
                        stringBuffer.delete(0,stringBuffer.length());
                    }
                }
                Intent intent = new Intent();
                // Gson serializes the map to a JSON string, for example {"k":"3,7,9"}.
                intent.putExtra("attributeMap", GsonHolder.getGson().toJson(attributeMap));
                // The casts need the adapter to return HashMap instances, because Intent extras of
                // this form must be Serializable.
                intent.putExtra("selectsMap", (HashMap<String, List<Integer>>) selectsMap);
                intent.putExtra("clicksMap", (HashMap<String, List<Integer>>) rightAdapter.getSelectedPositions());
                LogUtil.log("AttrDebug","attributeMap111="+attributeMap);
                LogUtil.log("AttrDebug","selectsMap1="+rightAdapter.getSelectedIds());
                LogUtil.log("AttrDebug","selectsMap2="+selectsMap);
                LogUtil.log("AttrDebug","clicksMap="+rightAdapter.getSelectedPositions());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void showLoading() {
        // mLoadingDialog comes from the base class; when it is null, no dialog is shown and no
        // show event is reported.
        if (mLoadingDialog != null) {//如果该dialog初始化了对象
            LoadingDialog dialog = mLoadingDialog;
            dialog.show();
            // report the show call to the instrumentation hook matching the dialog's type
            boolean reported = false;
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                reported = true;
            }
            if (!reported && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                reported = true;
            }
            if (!reported && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                reported = true;
            }
            if (!reported && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            // The dialog is cancelled only while it is showing, so calling hideLoading twice does
            // nothing the second time.
            if ((mLoadingDialog).isShowing()) {
                (mLoadingDialog).cancel();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The intent is checked for null and then handed to ToastUtil.handleIntent; this method
        // itself does not start an activity.
        ToastUtils.checkNotNull(intent);
        ToastUtil.handleIntent(intent);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "装备选择";
    }

    @Override
    public void showIssues(BaseResultData issueData) {
        // Anything other than SUCCESS_CODE shows the server's message as a toast and leaves both
        // lists unchanged.
        if (ApiEndpoints.SUCCESS_CODE.equals(issueData.getCode())) {
            // Serializing the generic result to JSON and parsing it again turns it into the typed
            // GameAttributeListBean.
            attributeListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(issueData), GameAttributeListBean.class);
            // A null or empty group list shows a toast and skips all adapter updates.
            if (attributeListBean.getData() != null && attributeListBean.getData().size() > 0) {
                leftAdapter.setData(attributeListBean.getData());
                // The listener is registered again on every successful response and replaces the
                // previous one.
                leftAdapter.setOnLeftRecyclerViewItemListener(new GameAttributeAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        leftAdapter.setSelectedPosition(position);
                        leftAdapter.notifyDataSetChanged();
                        // Sorting happens only when acronym_order is 1, because only then does
                        // toSortModels fill the sort letters the comparator uses.
                        sortModels = toSortModels(attributeListBean.getData().get(position).getValue_list(), attributeListBean.getData().get(position).getAcronym_order());
                        if (1 == attributeListBean.getData().get(position).getAcronym_order()) {
                            Collections.sort(sortModels, sortComparator);
                        }
                        // The adapter receives both the built models and the raw value list,
                        // together with the group's keyword, checkbox flag and ordering flag.
                        rightAdapter.setData(sortModels, attributeListBean.getData().get(position).getKeyword(), attributeListBean.getData().get(position).getIs_checkbox(), attributeListBean.getData().get(position).getAcronym_order(), attributeListBean.getData().get(position).getValue_list());
                        // The SideBar is shown for 1 and hidden for 0; any other value leaves its
                        // visibility as it was.
                        if (1 == attributeListBean.getData().get(position).getAcronym_order()) {
                            sideBar.setVisibility(View.VISIBLE);
                        } else if (attributeListBean.getData().get(position).getAcronym_order() == 0) {
                            sideBar.setVisibility(View.GONE);
                        }
                    }
                });
                // The right pane is filled with group 0 so it is not empty before the first tap;
                // index 0 exists because the size was checked above.
                if (attributeListBean != null && attributeListBean.getData() != null) {
                    sortModels = toSortModels(attributeListBean.getData().get(0).getValue_list(), attributeListBean.getData().get(0).getAcronym_order());
                    if (1 == attributeListBean.getData().get(0).getAcronym_order()) {
                        Collections.sort(sortModels, sortComparator);
                    }
                    rightAdapter.setData(sortModels, attributeListBean.getData().get(0).getKeyword(), attributeListBean.getData().get(0).getIs_checkbox(), attributeListBean.getData().get(0).getAcronym_order(), attributeListBean.getData().get(0).getValue_list());
                    if (1 == attributeListBean.getData().get(0).getAcronym_order()) {
                        sideBar.setVisibility(View.VISIBLE);
                    } else if (attributeListBean.getData().get(0).getAcronym_order() == 0) {
                        sideBar.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtil.showToast("暂无装备");
            }
        } else {
            ToastUtil.showToast(issueData.getMsg());
        }
    }

    /**
     * Builds the request body: the shared token plus the game type and game id, for example
     * {token, game_type="t", game_id="5"}.
     */
    private Map<String, String> buildParams(String type, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("game_type", type);
        map.put("game_id", id);
        return map;
    }

    /**
     * 功能描述：初始化侧边栏
     */
    private void initSideBar() {
        //实例化汉字转拼音类
        pinyinHelper = PinyinConverter.getInstance();
        sortComparator = new SortModelComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        sortDialogText = (TextView) findViewById(R.id.sort_dialog);
        sideBar.setTextView(sortDialogText);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = rightAdapter.getPositionForSection(s.charAt(0));
                // A position of -1 means the letter has no section, so the list stays where it is.
                if (position != -1) {
                    rightListView.setSelection(position);
                }

            }

        });

        sideBar.setOnTouchingChangedListener(new SideBar.OnTouchingChangedListener() {

            @Override
            public void onTouchMove() {

            }

            @Override
            public void onTouchStart() {

            }

            @Override
            public void onTouchEnd() {

            }
        });

        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // onScroll can fire before any group has loaded, so nothing is highlighted while
                // sortModels is null.
                if (sortModels != null) {
                    int section = rightAdapter.getSectionForPosition(firstVisibleItem);
                    // The letter is highlighted only when the top visible row is the first row of
                    // its section, so it changes at section boundaries.
                    if (firstVisibleItem == rightAdapter.getPositionForSection(section))
                        sideBar.highlightPosition(firstVisibleItem);
                }
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                // Each tap toggles that row in the adapter, which then holds the ids and positions
                // that confirm reads.
                rightAdapter.toggleSelection(position);
            }
        });

    }

    /**
     * Builds one SortModel per value, in order, copying the id and name; sort letters are set only
     * when acronym_order is 1.
     */
    private List<SortModel> toSortModels(List<GameAttributeListBean.DataBean.ValueListBean> lists, int acronym_order) {
        List<SortModel> sourceDataList = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setId(lists.get(i).getId());
            sortModel.setName(lists.get(i).getName());

            if (1 == acronym_order) {
                //汉字转换成拼音
                String pinyin = pinyinHelper.toPinyin(lists.get(i).getName());
                // Takes the uppercased first character of the pinyin; for example, pinyin starting
                // with "b" gives "B", while a name starting with "3" gives "3".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
            }
            sourceDataList.add(sortModel);
        }
        return sourceDataList;
    }
}
