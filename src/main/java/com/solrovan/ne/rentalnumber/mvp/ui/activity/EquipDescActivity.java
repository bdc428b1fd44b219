/*
 * Shows the attribute list of the GoodsInfoListBean passed in the intent twice: as a selectable
 * name list and as a detail list that the search box can filter. Choosing a name scrolls the
 * details to the same position. When the details stop scrolling, the first visible detail becomes
 * the selected name, so both lists stay in step through shared positions. The extra "itemPosition"
 * sets the starting selection and scroll target.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.EquipDescDeatialAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.EquipDescNameAdapter;
import com.jess.arms.base.BaseActivity;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class EquipDescActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    TextView titleView;
    View divider;
    EditText searchInput;

    TextView searchButton;

    LinearLayoutManager nameLayoutManager;
    LinearLayoutManager detailLayoutManager;




    RecyclerView nameRecyclerView;
    RecyclerView detailRecyclerView;

    EquipDescDeatialAdapter detailAdapter;


    EquipDescNameAdapter nameAdapter;

    /**
     * Must be present in the intent as "goodsInfoListBean", because initData reads its attribute
     * list at once for both adapters.
     */
    GoodsInfoListBean goodsInfo;

    int itemPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equip_desc;
    }

    @Override
    public void initHook() {

    }

    @Override
    public void initViews() {
        super.initViews();
        backButton = findViewById(R.id.tv_back);
        titleView = findViewById(R.id.tv_title);
        divider = findViewById(R.id.view_com_line);
        searchInput = findViewById(R.id.et_search);
        searchButton =findViewById(R.id.tv_search);
        nameRecyclerView = findViewById(R.id.left_recyclerView);
        detailRecyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void initTextStyles() {

    }

    @Override
    public void initData() {
        titleView.setText("装备描述");
        divider.setVisibility(View.GONE);
        // Defaults to 0, the first attribute, when the extra is missing.
        itemPosition = getIntent().getIntExtra("itemPosition",0);
        goodsInfo = (GoodsInfoListBean) getIntent().getSerializableExtra("goodsInfoListBean");

        //初始化左边列表
        nameLayoutManager = new LinearLayoutManager(this);
        nameLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        nameRecyclerView.setLayoutManager(nameLayoutManager);
        nameAdapter = new EquipDescNameAdapter(this, goodsInfo.getData().getAttribute_list());
        // The selection is set before the adapter is attached, so the first draw already
        // highlights it.
        nameAdapter.setSelectedPosition(itemPosition);
        nameRecyclerView.setAdapter(nameAdapter);

        detailLayoutManager = new LinearLayoutManager(this);
        detailLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailRecyclerView.setLayoutManager(detailLayoutManager);
        detailAdapter = new EquipDescDeatialAdapter(this, goodsInfo.getData().getAttribute_list());
        detailRecyclerView.setAdapter(detailAdapter);
        // Called right after the adapter is attached, so the detail list starts at the same entry
        // the name list highlights.
        scrollToItem(detailLayoutManager,detailRecyclerView,itemPosition);

    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);


        nameAdapter.setOnLeftRecyclerViewItemListener(new EquipDescNameAdapter.OnLeftItemListener() {
            @Override
            public void onItemSelected(int position) {
                // The whole list is redrawn so the old highlight is cleared and the new one is
                // drawn.
                nameAdapter.setSelectedPosition(position);
                nameAdapter.notifyDataSetChanged();
                scrollToItem(detailLayoutManager, detailRecyclerView, position);
            }
        });

        detailRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState : 0 静止不动  1滑动   2快速滑动
                if(newState == 0){
                    // Only the idle state is handled, so the name list moves once per settled
                    // scroll rather than on every frame.
                    int first = detailLayoutManager.findFirstVisibleItemPosition();
                    nameAdapter.setSelectedPosition(first);
                    nameAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Brings position to the top of the list in three cases, judged against the visible range. If
     * nothing is laid out yet, both lookups return -1 (RecyclerView.NO_POSITION), so any position
     * of 0 or more falls to the last branch.
     */
    public static void scrollToItem(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        // At or above the first visible row, scrollToPosition moves the list up until that item is
        // at the top.
        if (position <= first) {
            recyclerView.scrollToPosition(position);
        } else if (position <= last) {
            // Visible children are indexed from the first visible row. With first=3, last=8 and
            // position=5, child 2 is measured, and scrolling by its top offset lifts it to the top
            // edge.
            int top = recyclerView.getChildAt(position - first).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // Below the visible range, scrollToPosition only scrolls until the item comes into
            // view, which can leave it at the bottom.
            recyclerView.scrollToPosition(position);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        int id = v.getId();
        switch (id){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // Empty input turns searching off and redraws, which returns the detail list to
                // its unfiltered state.
                if (TextUtils.isEmpty(searchInput.getText().toString())) {
                    detailAdapter.setSearching(false);
                    detailAdapter.notifyDataSetChanged();
                } else {
                    search(searchInput.getText().toString());
                }
                break;
        }
    }

    private void search(String searchKey) {
        // searching is switched on before filter runs, and notifyDataSetChanged comes last, so the
        // redraw shows the filtered result.
        detailAdapter.setSearching(true);
        detailAdapter.filter(searchKey);
        detailAdapter.notifyDataSetChanged();
    }
}
