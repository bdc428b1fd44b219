/*
 * Attribute picker for editing a game listing: categories fill the left list, and the values of
 * the chosen category fill the right list, where the user marks the values that apply. Earlier
 * choices come in through the "editAttribute" extra and are loaded into selectedKeywords and
 * selectedValues, which seed AttributeSortAdapter2 and the right list each time a category opens.
 * The categories are requested with token, game type and game id, and showIssues fills both lists
 * from the reply. When a category's acronym_order is 1, its values are grouped by pinyin initial
 * and the side bar can jump between letters. The sure button returns each keyword's chosen values
 * as a comma-joined map, plus whether reset was pressed.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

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
import com.solrovan.ne.rentalnumber.mine.bean.EditIssueBean;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.SortModel;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.view.SideBar;

import common.WEActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CharacterParser;
import unnamed.SortModelComparator;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.GameAttributeListComponentImpl;
import unnamed.IssueContract2;
import unnamed.PresenterModuleA;
import unnamed.LoadDataPresenter;
import unnamed.AttributeSortAdapter2;

/**
 * 装备选择
 */
public class EditGameAttributeListActivity extends WEActivity<LoadDataPresenter> implements IssueContract2.IssueContractView {

    RecyclerView leftRecyclerView;
    ListView rightListView;
    GameAttributeAdapter attributeAdapter;
    TextView resetView;
    TextView cancelView;
    TextView sureView;
    private SideBar sideBar;
    private TextView sortDialog;
    private AttributeSortAdapter2 attributeListAdapter;
    private CharacterParser characterParser;
    private List<SortModel> sortModels;
    private SortModelComparator pinyinComparator;
    GameAttributeListBean attributeListBean;
    /**
     * Attributes chosen earlier, each holding a keyword and a comma-separated id string; read once
     * in initData.
     */
    List<EditIssueBean.DataBean.AttributeBean> editAttributes = new ArrayList<>();
    /**
     * Keyword to list of chosen value ids, built from editAttributes; the right-list adapter is
     * constructed with this map.
     */
    Map<String,List<String>> selectedValues = new HashMap<>();
    /**
     * Keywords that already have a saved choice; showIssues checks it before reading
     * selectedValues.
     */
    List<String> selectedKeywords = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.layout_attribute_list;
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GameAttributeListComponentImpl.builder().component(appComponent).module(new PresenterModuleA(this)).build().injectEditGameAttributeListActivity(this);
    }

    @Override
    public void setupViews() {
        // Uses leftRecyclerView, which initViews assigns, so this has to run after initViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(layoutManager);
        attributeAdapter = new GameAttributeAdapter(this);
        leftRecyclerView.setAdapter(attributeAdapter);
    }
    @Override
    public void initViews() {
        super.initViews();
        leftRecyclerView = findViewById(R.id.left_recyclerView);
        rightListView = findViewById(R.id.right_listview);
        resetView = findViewById(R.id.tv_reset);
        cancelView = findViewById(R.id.tv_cancel);
        sureView = findViewById(R.id.tv_sure);
        // The side bar is wired while the views are found, so its listeners exist before any data
        // arrives.
        initSideBar();
    }
    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // Expects the extra to hold a list; if it is absent the size() call below fails.
        editAttributes = (ArrayList<EditIssueBean.DataBean.AttributeBean>) getIntent().getSerializableExtra("editAttribute");
        for (int i = 0; i < editAttributes.size(); i++) {
            selectedKeywords.add(editAttributes.get(i).getKeyword());
            // "3,7" splits into ["3","7"]; it is copied into an ArrayList because Arrays.asList
            // returns a fixed-size list.
            String[] ids = editAttributes.get(i).getIds().split(",");
            List<String> roles = new ArrayList<>(Arrays.asList(ids));
            selectedValues.put(editAttributes.get(i).getKeyword(),roles);
        }
        attributeListAdapter = new AttributeSortAdapter2(this,selectedValues);
        rightListView.setAdapter(attributeListAdapter);
        showLoading();
        ((LoadDataPresenter) mPresenter).requestIssues(buildParams(getIntent().getStringExtra("game_type"),getIntent().getStringExtra("game_id")));
    }

    /**
     * Set once reset is pressed and sent back with the result, so the caller knows selections were
     * cleared.
     */
    boolean isReset = false;
    @Override
    public void initListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                finish();
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                isReset = true;
                attributeListAdapter.clearSelection();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // Builds one entry per keyword with at least one value, e.g. {"hero": ["3","7"]}
                // becomes "hero" → "3,7"; keywords with a null or empty list are left out.
                Map<String,String> attributeMap = new HashMap<>();
                StringBuffer sb = new StringBuffer();
                Map<String, List<String>> selectValues = attributeListAdapter.getSelectedValues();
                for (String key : selectValues.keySet()) {
                    List<String> values  =  selectValues.get(key);
                    if (values != null && values.size()>0) {
                        for (int i = 0; i < values.size(); i++) {
                            if (i == values.size()-1) {
                                sb.append(values.get(i));
                            } else {
                                sb.append(values.get(i));
                                sb.append(",");
                            }
                        }
                        attributeMap.put(key, sb.toString());
                        // The buffer is shared across keywords, so it is emptied after each entry.
                        sb.delete(0, sb.length());
                    }
                }

                Intent intent = new Intent();
                // A HashMap is Serializable, so the map can travel as an intent extra.
                intent.putExtra("attributeMap", (Serializable) attributeMap);
                intent.putExtra("isReset", isReset);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public void showLoading() {
        if (loadingDialog!=null){
            loadingDialog.show();
            // report the dialog show to the click aspect, matching the first target type
            boolean handled = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShow((Dialog) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShow((Toast) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerShow((TimePickerDialog) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShow((PopupMenu) (Object) loadingDialog);
            }
        }

    }

    @Override
    public void hideLoading() {
        // Guards against a missing dialog before checking whether it is showing.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.launch(intent);
        ToastUtil.onLaunch(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showIssues(BaseResultData result) {

        // Failure codes are ignored without a message.
        if (ApiEndpoints.successCode.equals(result.getCode())) {
            // Round-trips the generic reply through JSON to read it as a typed category list.
            attributeListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result),GameAttributeListBean.class);
            if (attributeListBean.getData() != null && attributeListBean.getData().size() > 0) {
                attributeAdapter.setData(attributeListBean.getData());
                // Choosing a category highlights it, rebuilds that category's value rows and hands
                // them to the right list along with any earlier selection for its keyword.
                attributeAdapter.setOnLeftRecyclerViewItemListener(new GameAttributeAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        attributeAdapter.setSelectedPosition(position);
                        attributeAdapter.notifyDataSetChanged();
                        sortModels = convertToSortModels(attributeListBean.getData().get(position).getValue_list(), attributeListBean.getData().get(position).getAcronym_order());
                        if (1 == (attributeListBean.getData().get(position).getAcronym_order())) {
                            // Sorting happens only for acronym_order 1, where convertToSortModels
                            // has set a sort letter on every row.
                            Collections.sort(sortModels, pinyinComparator);
                        }
                        List<String> roles = new ArrayList<>();
                        if (selectedKeywords.contains(attributeListBean.getData().get(position).getKeyword())) {
                            // When the keyword was chosen before, the adapter gets the same list
                            // object held in selectedValues, not a copy; otherwise an empty list.
                            roles = selectedValues.get(attributeListBean.getData().get(position).getKeyword());
                        }
                        attributeListAdapter.setData(sortModels, attributeListBean.getData().get(position).getKeyword(), attributeListBean.getData().get(position).getIs_checkbox(), attributeListBean.getData().get(position).getAcronym_order(), attributeListBean.getData().get(position).getValue_list(), roles);
                        // The side bar shows for letter-sorted categories and hides for 0; any
                        // other value leaves it as it was.
                        if (1 == (attributeListBean.getData().get(position).getAcronym_order())) {
                            sideBar.setVisibility(View.VISIBLE);
                        } else if (attributeListBean.getData().get(position).getAcronym_order() == 0) {
                            sideBar.setVisibility(View.GONE);
                        }
                    }
                });

                // Shows the first category's values at once so the right list is not empty before
                // any tap; data is non-empty here, so index 0 exists.
                if (attributeListBean != null && attributeListBean.getData() != null) {
                    sortModels = convertToSortModels(attributeListBean.getData().get(0).getValue_list(), attributeListBean.getData().get(0).getAcronym_order());
                    if (1 == (attributeListBean.getData().get(0).getAcronym_order())) {
                        Collections.sort(sortModels, pinyinComparator);
                    }
                    List<String> roles = new ArrayList<>();
                    if (selectedKeywords.contains(attributeListBean.getData().get(0).getKeyword())) {
                        roles = selectedValues.get(attributeListBean.getData().get(0).getKeyword());
                    }
                    attributeListAdapter.setData(sortModels, attributeListBean.getData().get(0).getKeyword(), attributeListBean.getData().get(0).getIs_checkbox(), attributeListBean.getData().get(0).getAcronym_order(), attributeListBean.getData().get(0).getValue_list(), roles);
                    if (1 == (attributeListBean.getData().get(0).getAcronym_order())) {
                        sideBar.setVisibility(View.VISIBLE);
                    } else if (attributeListBean.getData().get(0).getAcronym_order() == 0) {
                        sideBar.setVisibility(View.GONE);
                    }
                }
            } else {
                // Toast shown when the call succeeds but returns no categories.
                ToastUtil.showShort("暂无装备");
            }
        }
    }

    /**
     * Request body for the category list: the current token plus the game type and id taken from
     * the launching intent.
     */
    private Map<String, String> buildParams(String gameType, String gameId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("game_type", gameType);
        params.put("game_id", gameId);
        return params;
    }

    private void initSideBar() {
        // The parser and comparator are created here, so convertToSortModels and the sorting in
        // showIssues rely on initSideBar having run first.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SortModelComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        sortDialog = (TextView) findViewById(R.id.sort_dialog);
        sideBar.setTextView(sortDialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = attributeListAdapter.getPositionForSection(s.charAt(0));
                // A result of -1 does not move the list.
                if (position != -1) {
                    rightListView.setSelection(position);
                }
            }
        });
        sideBar.setOnTouchingChangedListener(new SideBar.OnTouchingChangedListener() {
            @Override
            public void onTouchStart() {

            }

            @Override
            public void onTouchMove() {

            }

            @Override
            public void onTouchEnd() {

            }
        });

        //listview滚动事件监听
        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // sortModels stays null until showIssues loads the first category, so scroll
                // events before then are ignored.
                if (sortModels == null) {
                    return;
                }
                int section = attributeListAdapter.getSectionForPosition(firstVisibleItem);
                // The side bar is updated only when the top visible row is the first row of its
                // section, i.e. at a letter boundary.
                if (firstVisibleItem == attributeListAdapter.getPositionForSection(section)) {
                    sideBar.selectPosition(firstVisibleItem);//移动到顶部
                }
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.onListItemClick(this, parent, view, position, id);
                // The adapter toggles the tapped value itself; the sure button reads the result
                // through getSelectedValues.
                attributeListAdapter.toggleSelection(position);
            }
        });
    }

    /**
     * Copies each value's name and id into a SortModel, in the server's order; sorting is left to
     * the caller.
     */
    private List<SortModel> convertToSortModels(List<GameAttributeListBean.DataBean.ValueListBean> value_list, int acronym_order) {
        List<SortModel> sortModels = new ArrayList<>();
        for (int i = 0; i < value_list.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(value_list.get(i).getName());
            sortModel.setId(value_list.get(i).getId());
            // Sort letters are only set when acronym_order is 1; for other orders the field is
            // left unset.
            if (1 == (acronym_order)) {//1代表通过字母排序的
                //汉字转换成拼音
                String pinyin = characterParser.toPinyin(value_list.get(i).getName());
                // Takes the first character of the pinyin and upper-cases it; a first character
                // outside A–Z, such as a digit, files the row under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
            }
            sortModels.add(sortModel);
        }
        return sortModels;
    }

    @Override
    public String getTitleText() {
        return "装备选择";
    }
}
