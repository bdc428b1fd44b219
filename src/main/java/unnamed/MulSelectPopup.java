/*
 * Shows a filter popup whose main page lists filter groups in a RecyclerView, under a header with
 * a min/max price pair, an exclusive ban toggle and a deposit toggle that can also be left
 * unselected. When the adapter reports a group tap through onOpenChild, the popup swaps to a
 * second page: a letter-indexed, searchable ListView of that group's children. Both pages keep
 * selection as selecteStatus (1 or 0) on FilterItem objects, and the back and confirm buttons push
 * it to the adapter with updateSelection. Confirming on the main page builds a FilterResult from
 * the price text, the two static statuses and the selected children, passes it to the callback and
 * dismisses. createView must have run before any method that touches the header or list views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samluys.filtertab.R;
import com.samluys.filtertab.adapter.PopupMulAdapter;
import com.samluys.filtertab.base.BasePopupWindow;
import com.samluys.filtertab.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for both pairs of reset/confirm buttons and as the adapter's listener
 * for opening a group's second-level page.
 */
public class MulSelectPopup extends BasePopupWindow implements View.OnClickListener, PopupMulAdapter.OnOpenChildListener {

    /**
     * Container of the second-level page; it is visible only while popupID, the main page, is
     * gone, and each page switch toggles both.
     */
    private LinearLayout Flframe;
    private View outsideView;
    private LinearLayout popupID;
    private EditText et_search;
    private ImageView iv_search;
    private TextView tv_sure;
    private TextView btn_ffconfirm;
    private TextView btn_ffreset;
    private TextView tv_item_name;
    private ImageView iv_back;
    private PinyinHelper helper;
    /**
     * Entries currently shown in the second-level list, sorted by comparator; onScroll does
     * nothing while this is still null.
     */
    private List<SectionItem> sections;
    private SectionAdapter sectionAdapter;
    private PinyinComparator comparator;
    private TextView tv_empty;
    private ListView game_list;
    private SideBar sidrbar;
    private TextView sort_dialog;


    private RecyclerView rv_content;
    private Button btn_reset;
    private Button btn_confirm;
    private LinearLayout ll_bottom_2;
    private LinearLayout ll_bottom_1;
    private TextView tv_clean;
    private TextView tv_confirm;
    private View v_divide;

    /**
     * Main-page adapter; it receives the group data and the current second-level list, and
     * updateSelection hands it the results of a second-level visit.
     */
    private PopupMulAdapter adapter;
    /**
     * Reused buffer for submitted results; it is cleared before it is filled and again after the
     * callback.
     */
    private List<FilterResult.SelectedItem> selectedItems;
    /**
     * Starts as an empty list and is replaced in bindListView by the children passed to
     * onOpenChild; second-level clicks and resets write selecteStatus on its elements.
     */
    private List<FilterItem> items;
    private List<FilterItem> cachedItems;

    private View hv_head;
    private EditText ET_Minimum;
    private EditText ET_Maximum;
    /**
     * Static, so every instance shares these two states; both constructors and refreshData() reset them to
     * ban "0" and deposit "" so a new popup does not show a previous selection.
     */
    private static String banStatus = "0"; // 0=无封，1=有封
    private static String depositStatus = ""; // 0=无押金，1=有押金，空串=未选
    private TextView tv_no_ban;
    private TextView tv_ban;
    private LinearLayout ll_ban_status;
    private LinearLayout ll_deposit_status;
    private TextView tv_no_deposit;
    private TextView tv_deposit;
    /**
     * noDeposit and ynDeposit record whether "0" or "1" is the current deposit choice, so a second
     * tap on the highlighted option clears it back to "".
     */
    private boolean noDeposit;
    private boolean ynDeposit;
    private boolean multiSelect; //用于接口回调的标识, false - 单选，true - 多选
    List<FilterItem> allItems; //用于搜索功能
    int selectedIndex; //选中的 parent 位置
    boolean multiSelectMode; //事件转发到二级界面的模式标识

    /**
     * Ids highlighted by sectionAdapter; it is rebuilt from items' selecteStatus when a group is
     * opened and after each search.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Chooses which header rows are shown; "1" to "4" have their own rules and any other value
     * shows both rows.
     */
    String filterType = "";

    /**
     * The context must be an Activity, because it is cast to one to change the window's soft input
     * mode.
     */
    public MulSelectPopup(Context context, List list, int tabIndex, int style, FilterCallback callback) {
        super(context, list, tabIndex, style, callback);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        banStatus = "0";
        depositStatus = "";
    }
    public  MulSelectPopup(Context context, List list, int tabIndex, int style, FilterCallback callback, String filterType){
        super(context, list, tabIndex, style, callback);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        this.filterType = filterType;
        banStatus = "0";
        depositStatus = "";
        // The header views exist only once createView() has inflated them; when they are still null this
        // block is skipped and the same rules are applied later by refreshData().
        if (ll_ban_status != null) {
            // Types 3 and 4 hide only the ban row and leave the deposit row as it was. Types 1 and
            // 2 follow isBanStatusShown() and isDepositStatusShown(). Any other value, including the default "", shows both rows.
            // Keep this in step with refreshData().
            if ("3".equals(this.filterType) || "4".equals(this.filterType)) {
                // 类型 3、4：隐藏被封状态
                ll_ban_status.setVisibility(View.GONE);
            } else if ("1".equals(this.filterType) || "2".equals(this.filterType)) {
                // 类型 1、2：按配置决定被封状态和押金状态是否显示
                if (isBanStatusShown()) {
                    ll_ban_status.setVisibility(View.VISIBLE);
                } else {
                    ll_ban_status.setVisibility(View.GONE);
                }

                if (isDepositStatusShown()) {
                    ll_deposit_status.setVisibility(View.VISIBLE);
                } else {
                    ll_deposit_status.setVisibility(View.GONE);
                }
            } else {
                ll_ban_status.setVisibility(View.VISIBLE);
                ll_deposit_status.setVisibility(View.VISIBLE);
            }
        }
        // Repaints both toggles from the reset static values.
        refreshStatus();
    }


    @Override
    public View createView() {
        // Inflated with no parent; the popup base class receives this view as the return value of
        // createView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_mul_select, null, false);
        rv_content = view.findViewById(R.id.rv_content);
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        ll_bottom_2 = view.findViewById(R.id.ll_bottom_2);
        ll_bottom_1 = view.findViewById(R.id.ll_bottom);
        tv_clean = view.findViewById(R.id.tv_clean);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        v_divide = view.findViewById(R.id.v_divide);
        outsideView = view.findViewById(R.id.v_outside);
        Flframe = view.findViewById(R.id.Flframe);
        popupID = view.findViewById(R.id.popupID);
        et_search = view.findViewById(R.id.et_search);
        iv_search = view.findViewById(R.id.iv_search);
        btn_ffconfirm = view.findViewById(R.id.btn_ffconfirm);
        btn_ffreset = view.findViewById(R.id.btn_ffreset);
        tv_item_name = view.findViewById(R.id.tv_item_name);
        tv_sure = view.findViewById(R.id.tv_sure);
        iv_back = view.findViewById(R.id.iv_back);


        //--以下为二级组件
        helper = PinyinHelper.getInstance();
        comparator = new PinyinComparator();
        tv_empty = view.findViewById(R.id.tv_empty);
        game_list = view.findViewById(R.id.game_list);
        sidrbar = view.findViewById(R.id.sidrbar);
        sort_dialog = view.findViewById(R.id.sort_dialog);
        // The side bar shows the letter being touched in sort_dialog.
        sidrbar.setTextView(sort_dialog);

        // 初始化 recyclerView
        items = new ArrayList<>();
        // items is still the empty placeholder here; bindListView replaces the field later, and
        // the adapter receives new lists through updateSelection.
        adapter = new PopupMulAdapter(getContext(), R.layout.item_mul_select, getData(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_content.setLayoutManager(layoutManager);

        // 列表头部：价格区间、被封状态和押金状态
        hv_head = LayoutInflater.from(getContext()).inflate(R.layout.layout_mul_head, rv_content, false);
        ET_Minimum = hv_head.findViewById(R.id.ET_Minimum);
        ET_Maximum = hv_head.findViewById(R.id.ET_Maximum);
        ll_ban_status = hv_head.findViewById(R.id.ll_ban_status);
        tv_no_ban = hv_head.findViewById(R.id.tv_no_ban);
        tv_ban = hv_head.findViewById(R.id.tv_ban);

        ll_deposit_status = hv_head.findViewById(R.id.ll_deposit_status);
        tv_no_deposit = hv_head.findViewById(R.id.tv_no_deposit);
        tv_deposit = hv_head.findViewById(R.id.tv_deposit);

        // 添加数据
        rv_content.setAdapter(adapter);
        adapter.addHeaderView(hv_head);
        adapter.setNewData(getData());

        selectedItems = new ArrayList<>();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_content.getLayoutParams();
        LinearLayout.LayoutParams paramsl1 = (LinearLayout.LayoutParams) ll_bottom_1.getLayoutParams();
        LinearLayout.LayoutParams paramsl2 = (LinearLayout.LayoutParams) ll_bottom_2.getLayoutParams();


        // Style 1 shows the ll_bottom_2 bar at 48dp with no divider; any other style shows
        // ll_bottom at 69dp with the divider. Each bar gets the params object read from the other
        // bar, with the height changed.
        if (ThemeConfig.get(mContext).getStyle() == 1) {
            ll_bottom_2.setVisibility(View.VISIBLE);
            ll_bottom_1.setVisibility(View.GONE);
            v_divide.setVisibility(View.GONE);
            rv_content.setLayoutParams(params);
            paramsl1.height = DensityUtil.dp2px(mContext, 48);
            ll_bottom_2.setLayoutParams(paramsl1);
        } else {
            ll_bottom_2.setVisibility(View.GONE);
            ll_bottom_1.setVisibility(View.VISIBLE);
            v_divide.setVisibility(View.VISIBLE);

            rv_content.setLayoutParams(params);
            paramsl2.height = DensityUtil.dp2px(mContext, 69);
            ll_bottom_1.setLayoutParams(paramsl2);
        }

        // Paints both toggles from the static values now that the header views exist.
        refreshStatus();
        // 被封状态点击事件
        tv_no_ban.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // Ban is exclusive: tapping a side selects it, and tapping the highlighted side
                // again keeps it selected.
                updateBanStatus("0");
            }
        });
        tv_ban.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                updateBanStatus("1");
            }
        });

        // 押金状态点击事件
        tv_no_deposit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // Deposit has three states. For example, with depositStatus "0" noDeposit is true,
                // so another tap on tv_no_deposit calls updateDepositStatus("") and leaves both
                // options unhighlighted.
                if (!noDeposit) {
                    updateDepositStatus("0");
                } else {
                    updateDepositStatus("");
                }
            }
        });
        tv_deposit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // Same toggle for "1": the first tap selects it and a repeat tap clears the choice
                // to "".
                if (!ynDeposit) {
                    updateDepositStatus("1");
                } else {
                    updateDepositStatus("");
                }
            }
        });

        // 点击外部阴影区域关闭当前页面
        tv_clean.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        outsideView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // 返回点
        iv_back.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // Hands the second-level selection and the single/multi flag back to the main
                // adapter before swapping pages; tv_sure and btn_ffconfirm do the same.
                adapter.updateSelection(items, multiSelect);
                Flframe.setVisibility(View.GONE);
                popupID.setVisibility(View.VISIBLE);
            }
        });

        // 返回点
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                adapter.updateSelection(items, multiSelect);
                Flframe.setVisibility(View.GONE);
                popupID.setVisibility(View.VISIBLE);
            }
        });

        // 二级搜索
        iv_search.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                getData();
                List<FilterItem> findList = new ArrayList<>();
                // Plain case-sensitive substring match over the children of the opened group. An
                // empty query matches every child, because contains("") is true, so searching with
                // an empty field restores the full list.
                for (int i = 0; i < allItems.size(); i++) {
                    String str = allItems.get(i).getItemName();
                    boolean yn = true;
                    if (!str.contains(et_search.getText().toString())) {
                        yn = false;
                    }
                    if (yn) {
                        findList.add(allItems.get(i));
                    }
                }
                // On a match, the sections are rebuilt and re-sorted, and selectedIds is
                // recomputed from items so highlights stay right after filtering.
                if (findList.size() > 0) {
                    if (tv_empty.getVisibility() == View.VISIBLE) {
                        tv_empty.setVisibility(View.GONE);
                        game_list.setVisibility(View.VISIBLE);
                    }
                    sections = buildSections(findList);
                    Collections.sort(sections, comparator);
                    selectedIds.clear();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getSelecteStatus() == 1) {
                            selectedIds.add(items.get(i).getId());
                        }
                    }
                    sectionAdapter.setData(sections, selectedIds);
                } else if (findList.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                    game_list.setVisibility(View.GONE);
                }

            }
        });

        // 二级弹窗确定按钮
        btn_ffconfirm.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                adapter.updateSelection(items, multiSelect);
                Flframe.setVisibility(View.GONE);
                popupID.setVisibility(View.VISIBLE);
            }
        });

        // 二级弹窗重置按钮
        btn_ffreset.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // 二级列表重置
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getSelecteStatus() == 1) {
                        selectedIds.clear();
                        items.get(i).setSelecteStatus(0);
                        sectionAdapter.setSelectedIds(selectedIds);
                    }
                }
            }
        });

        // Registers this popup as the adapter's callback, which opens the second-level list
        // through onOpenChild(...).
        adapter.setOnOpenChildListener(this);
        return view;
    }

    /**
     * updateBanStatus and updateDepositStatus also write the statics, so this repaint leaves their
     * values as they were.
     */
    private void refreshStatus() {
        updateBanStatus(banStatus);
        updateDepositStatus(depositStatus);
    }

    /**
     * Maps items to SectionItems keyed by the first letter of their pinyin. For example, pinyin
     * "wangzhe" gives "W", and a first character outside A to Z, such as "2", gives "#". Returns
     * null for an empty list, and an item whose pinyin is empty would make substring(0, 1) throw.
     */
    private List<SectionItem> buildSections(List<FilterItem> arrays) {
        if (arrays.size() <= 0) return null;
        List<SectionItem> newArrays = new ArrayList<>();
        for (int i = 0; i < arrays.size(); i++) {
            SectionItem sectionBean = new SectionItem();
            sectionBean.setName(arrays.get(i).getItemName());
            sectionBean.setId(arrays.get(i).getId());
            String firstChar = helper.toPinyin(arrays.get(i).getItemName()).substring(0, 1).toUpperCase();
            if (firstChar.matches("[A-Z]")) {
                sectionBean.setSection(firstChar.toUpperCase());
            } else {
                sectionBean.setSection("#");
            }
            newArrays.add(sectionBean);
        }
        return newArrays;
    }

    /**
     * Same mapping over the child list of the group at pos. pos must be a valid index and that
     * group's child list non-null; an empty child list gives an empty list rather than null.
     */
    private List<SectionItem> buildChildSections(List<FilterItem> arrays, int pos) {
        List<FilterItem> sublist = arrays.get(pos).getChildList();
        List<SectionItem> newArrays = new ArrayList<>();
        for (int i = 0; i < sublist.size(); i++) {
            SectionItem sectionBean = new SectionItem();
            sectionBean.setName(sublist.get(i).getItemName());
            sectionBean.setId(sublist.get(i).getId());
            String firstChar = helper.toPinyin(sublist.get(i).getItemName()).substring(0, 1).toUpperCase();
            if (firstChar.matches("[A-Z]")) {
                sectionBean.setSection(firstChar.toUpperCase());
            } else {
                sectionBean.setSection("#");
            }
            newArrays.add(sectionBean);
        }
        return newArrays;
    }

    /**
     * Styles the reset button as an outline of the theme's primary color with a 1px stroke and
     * radius 10, and routes all four bottom buttons to onClick.
     */
    @Override
    public void initListeners() {
        GradientDrawable btnDrawble = new GradientDrawable();
        btnDrawble.setStroke(1, ThemeConfig.get(mContext).getPrimaryColor());
        btnDrawble.setCornerRadius(10);
        btn_reset.setBackgroundDrawable(btnDrawble);
        btn_reset.setTextColor(ThemeConfig.get(mContext).getPrimaryColor());
        btn_reset.setOnClickListener(this);
        tv_clean.setOnClickListener(this);

        btn_confirm.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(this, v);
        // Each of the two bottom bars has its own reset/confirm pair, so either id leads to the
        // same action.
        if (v.getId() == R.id.btn_reset || v.getId() == R.id.tv_clean) {
            clearSelection();
        } else if (v.getId() == R.id.btn_confirm || v.getId() == R.id.tv_confirm) {
            submitSelection();
        }
    }

    /**
     * 清空
     */
    private void clearSelection() {
        // Resets the price text, ban to "0" and deposit to "", and clears selecteStatus on every
        // child of every group before redrawing the main list. Any exception is printed and
        // swallowed.
        try {

            selectedItems.clear();

            ET_Minimum.setText("");
            ET_Maximum.setText("");
            updateBanStatus("0");
            updateDepositStatus("");
            List<FilterItem> list = getData();
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                FilterItem filterItem = list.get(i);
                List<FilterItem> childFilterItem = filterItem.getChildList();
                if (childFilterItem != null && childFilterItem.size() > 0) {
                    int chldSize = childFilterItem.size();
                    for (int j = 0; j < chldSize; j++) {
                        FilterItem selectedItem = childFilterItem.get(j);
                        if (selectedItem.getSelecteStatus() == 1) {
                            selectedItem.setSelecteStatus(0);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认
     */
    private void submitSelection() {
        // Any exception, including one thrown by the callback, is printed, and the popup then
        // stays open because dismiss is skipped.
        try {

            FilterResult filterResult = new FilterResult();
            filterResult.setTypes(getPopupType());
            filterResult.setAreas(getPosition());
            filterResult.setMinPrice(ET_Minimum.getText().toString().trim());
            filterResult.setMaxPrice(ET_Maximum.getText().toString().trim());
            // Reads the static statuses, which the toggle handlers keep current.
            filterResult.setBanStatus(banStatus);
            filterResult.setDepositStatus(depositStatus);
            selectedItems.clear();
            List<FilterItem> list = getData();
            int listSize = list.size();

            for (int i = 0; i < listSize; i++) {
                FilterItem filterItem = list.get(i);
                List<FilterItem> childFilterItem = filterItem.getChildList();
                if (childFilterItem != null && childFilterItem.size() > 0) {
                    int chdSize = childFilterItem.size();
                    for (int j = 0; j < chdSize; j++) {
                        FilterItem selectedItem = childFilterItem.get(j);
                        // Only children with status 1 and an id other than -1 are sent. For
                        // example, child id 7 selected in a group with sortKey K yields a
                        // SelectedItem with id 7, sortKey K and the child's name.
                        if (selectedItem.getSelecteStatus() == 1 && selectedItem.getId() != -1) {
                            FilterResult.SelectedItem selectedItems1 = new FilterResult.SelectedItem();
                            selectedItems1.setId(selectedItem.getId());
                            selectedItems1.setSortKey(filterItem.getSortKey());
                            selectedItems1.setName(selectedItem.getItemName());
                            selectedItems.add(selectedItems1);
                        }
                    }
                }
            }


            filterResult.setItems(selectedItems);
            getCallback().onResult(filterResult);
            // Cleared after onResult returns, so the next submit starts from an empty buffer.
            selectedItems.clear();
            dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        ET_Minimum.setText("");
        ET_Maximum.setText("");
        banStatus = "0";
        depositStatus = "";
        updateBanStatus("0");
        updateDepositStatus("");
        // Same rules as the second constructor: types 3 and 4 hide only the ban row, types 1 and 2
        // follow the two configuration checks, and anything else shows both rows.
        if ("3".equals(filterType) || "4".equals(filterType)) {
            // 类型 3、4：隐藏被封状态
            ll_ban_status.setVisibility(View.GONE);
        } else if ("1".equals(filterType) || "2".equals(filterType)) {
            // 类型 1、2：按配置决定被封状态和押金状态是否显示
            if (isBanStatusShown()) {
                ll_ban_status.setVisibility(View.VISIBLE);
            } else {
                ll_ban_status.setVisibility(View.GONE);
            }

            if (isDepositStatusShown()) {
                ll_deposit_status.setVisibility(View.VISIBLE);
            } else {
                ll_deposit_status.setVisibility(View.GONE);
            }
        } else {
            ll_ban_status.setVisibility(View.VISIBLE);
            ll_deposit_status.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(getData());
    }

    @Override
    public void onOpenChild(List<FilterItem> items, int selectedPosition, boolean multStatus) {
        allItems = items;
        selectedIndex = selectedPosition;
        multiSelectMode = multStatus;
        tv_item_name.setText("全部" + ((FilterItem) getData().get(selectedPosition)).getSortTitle());
        Flframe.setVisibility(View.VISIBLE);
        popupID.setVisibility(View.GONE);
        bindListView(selectedPosition, items, multStatus);
        // Debug log of the received list and position.
        Log.e("pots", items + "------" + selectedPosition);
    }

    /**
     * Must run before the search or second-level reset buttons are used, because sectionAdapter is
     * first created here.
     */
    private void bindListView(int position, List<FilterItem> hlist, boolean multStatus) {
        // Cleared here and refilled from the new items further down, so highlights from a
        // previously opened group do not carry over.
        selectedIds.clear();
        items = hlist;
        multiSelect = multStatus;
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The header count is added because ListView positions include header views.
                // A letter with no entries (-1) is not passed to setSelection.
                int position = sectionAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    position = position + game_list.getHeaderViewsCount();
                    game_list.setSelection(position);
                }

            }
        });


        game_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (sections == null) return;
                // Marks the side bar only when the first visible row is the first row of its
                // section.
                int section = sectionAdapter.getSectionForPosition(firstVisibleItem);
                int nextSecPosition = sectionAdapter.getPositionForSection(+section);
                if (firstVisibleItem == nextSecPosition) {
                    sidrbar.setChoose(firstVisibleItem);
                }
            }
        });
        game_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ClickTracker.trackItemClick(this, adapterView, view, i, l);
                int id = ((SectionItem) sectionAdapter.getItem(i)).getId();
                // Single mode: the loop clears whatever is selected and selects the tapped id only
                // if it was not already selected. For example, with ids [3, 5] and 3 selected,
                // tapping 5 leaves only 5 selected; tapping 5 again clears it, leaving nothing
                // selected.
                if (!multStatus) {
                    selectedIds.clear();
                    for (int j = 0; j < items.size(); j++) {
                        if (items.get(j).getSelecteStatus() == 1) {
                            items.get(j).setSelecteStatus(0);
                        } else {
                            if (items.get(j).getId() == id) {
                                items.get(j).setSelecteStatus(1);
                                selectedIds.add(items.get(j).getId());
                            }
                        }
                    }
                    sectionAdapter.setSelectedIds(selectedIds);
                } else {
                    // Multi mode toggles only the tapped id and keeps selectedIds in step.
                    for (int j = 0; j < items.size(); j++) {
                        if (items.get(j).getId() == id) {
                            if (items.get(j).getSelecteStatus() == 0) {
                                items.get(j).setSelecteStatus(1);
                                Log.i("MulSelect", "选中=" + id);
                                selectedIds.add(items.get(j).getId());
                            } else {
                                items.get(j).setSelecteStatus(0);
                                // Integer.valueOf makes this call remove(Object), which removes by
                                // value; an int would be taken as an index.
                                selectedIds.remove(Integer.valueOf(items.get(j).getId()));
                                Log.i("MulSelect", "取消=" + id);
                            }
                        }
                    }
                    sectionAdapter.setSelectedIds(selectedIds);
                }

            }
        });
        // Sections come from getData() at position, while items came from the adapter; both are
        // expected to describe the same group.
        sections = buildChildSections(getData(), position);
        Collections.sort(sections, comparator);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSelecteStatus() == 1) {
                selectedIds.add(items.get(i).getId());
            }
        }
        // A new adapter is made on each open, carrying the ids already selected in this group.
        sectionAdapter = new SectionAdapter(getContext(), sections, selectedIds);
        game_list.setAdapter(sectionAdapter);
    }

    /**
     * Highlights the chosen side with a teal fill and white text and gives the other side the
     * theme's background and text color; each side gets its own drawable. Any value other than "0"
     * or "1" changes nothing, including banStatus.
     */
    private void updateBanStatus(String status) {
        GradientDrawable btnDrawbleNo = new GradientDrawable();
        GradientDrawable btnDrawbleYn = new GradientDrawable();

        switch (status) {
            case "0":
                banStatus = "0";
                btnDrawbleNo.setCornerRadius(10);
                btnDrawbleNo.setColor(ThemeConfig.get(mContext).getBgColor());
                tv_ban.setTextColor(ThemeConfig.get(mContext).getTextColor());
                tv_ban.setBackground(btnDrawbleNo);
                btnDrawbleYn.setCornerRadius(10);
                btnDrawbleYn.setColor(Color.rgb(42, 204, 181));
                tv_no_ban.setTextColor(Color.rgb(255, 255, 255));
                tv_no_ban.setBackground(btnDrawbleYn);
                break;
            case "1":
                banStatus = "1";
                btnDrawbleNo.setCornerRadius(10);
                btnDrawbleNo.setColor(ThemeConfig.get(mContext).getBgColor());
                tv_no_ban.setTextColor(ThemeConfig.get(mContext).getTextColor());
                tv_no_ban.setBackground(btnDrawbleNo);
                btnDrawbleYn.setCornerRadius(10);
                btnDrawbleYn.setColor(Color.rgb(42, 204, 181));
                tv_ban.setTextColor(Color.rgb(255, 255, 255));
                tv_ban.setBackground(btnDrawbleYn);
                break;
            default:
                break;
        }
    }

    /**
     * Same highlighting for deposit, and it also sets noDeposit and ynDeposit for the tap
     * handlers. Values other than "0", "1" and "" are ignored.
     */
    private void updateDepositStatus(String status) {
        GradientDrawable btnDrawbleNo = new GradientDrawable();
        GradientDrawable btnDrawbleYn = new GradientDrawable();

        switch (status) {
            case "0":
                depositStatus = "0";
                noDeposit = true;
                ynDeposit = false;
                btnDrawbleNo.setCornerRadius(10);
                btnDrawbleNo.setColor(ThemeConfig.get(mContext).getBgColor());
                tv_deposit.setTextColor(ThemeConfig.get(mContext).getTextColor());
                tv_deposit.setBackground(btnDrawbleNo);
                btnDrawbleYn.setCornerRadius(10);
                btnDrawbleYn.setColor(Color.rgb(42, 204, 181));
                tv_no_deposit.setTextColor(Color.rgb(255, 255, 255));
                tv_no_deposit.setBackground(btnDrawbleYn);
                break;
            case "1":
                depositStatus = "1";
                ynDeposit = true;
                noDeposit = false;
                btnDrawbleNo.setCornerRadius(10);
                btnDrawbleNo.setColor(ThemeConfig.get(mContext).getBgColor());
                tv_no_deposit.setTextColor(ThemeConfig.get(mContext).getTextColor());
                tv_no_deposit.setBackground(btnDrawbleNo);
                btnDrawbleYn.setCornerRadius(10);
                btnDrawbleYn.setColor(Color.rgb(42, 204, 181));
                tv_deposit.setTextColor(Color.rgb(255, 255, 255));
                tv_deposit.setBackground(btnDrawbleYn);
                break;
            // Unselected: both options share one plain theme-colored drawable, and both flags are
            // false.
            case "":
                depositStatus = "";
                ynDeposit = false;
                noDeposit = false;
                btnDrawbleNo.setCornerRadius(10);
                btnDrawbleNo.setColor(ThemeConfig.get(mContext).getBgColor());
                tv_deposit.setTextColor(ThemeConfig.get(mContext).getTextColor());
                tv_deposit.setBackground(btnDrawbleNo);
                tv_no_deposit.setTextColor(ThemeConfig.get(mContext).getTextColor());
                tv_no_deposit.setBackground(btnDrawbleNo);
                break;
            default:
                break;
        }
    }


}
