/*
 * Shows the games of one category in a three-column grid and opens IssueActivity for the tapped
 * game. setCateId must run before initView and initData, because both read cateId.
 * setupFragmentComponent injects the presenter through Dagger. initData issues the first load, and
 * the presenter returns results through showSummary, which fills the adapter. A tap either opens
 * the ID-binding dialog in f() or starts IssueActivity for a result. A matching result posts a
 * sticky ToggleState event.
 */
package com.solrovan.ne.rentalnumber.issue.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.IdcardBindActivity;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.MobileGameSortData;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.ZuHaoMobileGameBean;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter.HotItemRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.BondContract;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.AppComponent;
import unnamed.DaggerIssuePublicFragmentComponent;
import unnamed.GsonHolder;
import unnamed.OrderPresenter6;
import unnamed.PresenterModuleD;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.ToggleState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IssuePublicFragment extends WEFragment<OrderPresenter6> implements BondContract.BondView {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    HotItemRecyclerViewAdapter adapter;
    /**
     * Holds the latest non-empty result in the field matching cateId (1 to 4); any other cateId
     * stores nothing, though the list is still shown.
     */
    ZuHaoMobileGameBean statusOneBean, statusTwoBean, statusThreeBean, statusFourBean;
    /**
     * Defaults to 0 when setCateId is never called; the request is then sent with cate_id "0", and
     * taps fall through the switch without opening anything.
     */
    int cateId = 0;
    /**
     * One Intent field, replaced on every tap.
     */
    Intent intent;
    private LinearLayout loadingLayout;
    private LinearLayout nullLayout;

    /**
     * Request and result codes that onActivityResult must both match before it posts ToggleState.
     */
    private static final int REQUEST_CODE_ISSUE = 104;
    private static final int RESULT_CODE_DONE = 105;

    public static IssuePublicFragment newInstance() {
        IssuePublicFragment fragment = new IssuePublicFragment();
        return fragment;
    }

    /**
     * Only affects later calls; the views and the first request read cateId once, in initView and
     * initData.
     */
    public void setCateId(int id) {
        this.cateId = id;
    }


    @Override
    public int getLayoutId() {
        return R.layout.zuhao_mobilegame;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerIssuePublicFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new PresenterModuleD(this))
                .build()
                .injectIssuePublicFragment(this);

    }

    @Override
    public void initView() {

    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Load-more is switched off because buildParams always asks for the full list in one
        // request.
        refreshLayout = view.findViewById(R.id.zuhao_smartRefreshLayout);
        refreshLayout.setEnableLoadMore(false);//禁止上拉更多
        recyclerView = view.findViewById(R.id.game_list);
        loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
        nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
        // The empty-state view starts hidden and is shown only by showSummary when the list comes
        // back empty.
        nullLayout.setVisibility(View.GONE);
        // Only category 1 forces the loading view visible; for other categories its visibility is
        // left as the layout sets it.
        if (cateId == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        // The adapter must exist before initListener runs, because that method attaches the
        // item-click listener to it.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        adapter = new HotItemRecyclerViewAdapter(getContext());
        recyclerView.setAdapter(adapter);
        mPresenter.load(buildParams(cateId));
    }

    /**
     * For example, cateId 2 gives {"cate_id": "2", "page_size": "0"}.
     */
    private Map<String, String> buildParams(int cateId) {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", String.valueOf(cateId));
        map.put("page_size", "0");//0-全部数据
        return map;
    }


    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh is called right after load returns, without waiting for
                // showSummary, so the refresh indicator does not track the response.
                mPresenter.load(buildParams(cateId));
                refreshLayout.finishRefresh();
            }
        });
        adapter.setOnItemClickListener(new HotItemRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<?> list, String tag) {
                // ID card binding is required first
                if (app.session.getUser().isGoods()) {
                    // f() only shows the dialog; no IssueActivity is started on this path.
                    f();
                } else {
                    // The four cases differ only in the "status" extra, which always equals
                    // cateId. For example, cateId 3 and a tap on the first item send status 3, the
                    // item's id as a String and its name.
                    switch (cateId) {
                        case 1:
                            intent = new Intent(getContext(), IssueActivity.class);
                            intent.putExtra("status", 1);
                            // The item is cast to MobileGameSortData, so the adapter's list is
                            // assumed to hold that type.
                            intent.putExtra("game_id", String.valueOf(((MobileGameSortData) list.get(position)).getId()));
                            intent.putExtra("game_name", ((MobileGameSortData) list.get(position)).getName());
                            startActivityForResult(intent, REQUEST_CODE_ISSUE);
                            // Runs after startActivityForResult so that the slide animation
                            // applies to the transition just started.
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            break;
                        case 2:
                            intent = new Intent(getContext(), IssueActivity.class);
                            intent.putExtra("status", 2);
                            intent.putExtra("game_id", String.valueOf(((MobileGameSortData) list.get(position)).getId()));
                            intent.putExtra("game_name", ((MobileGameSortData) list.get(position)).getName());
                            startActivityForResult(intent, REQUEST_CODE_ISSUE);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            break;
                        case 3:
                            intent = new Intent(getContext(), IssueActivity.class);
                            intent.putExtra("status", 3);
                            intent.putExtra("game_id", String.valueOf(((MobileGameSortData) list.get(position)).getId()));
                            intent.putExtra("game_name", ((MobileGameSortData) list.get(position)).getName());
                            startActivityForResult(intent, REQUEST_CODE_ISSUE);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            break;
                        case 4:
                            intent = new Intent(getContext(), IssueActivity.class);
                            intent.putExtra("status", 4);
                            intent.putExtra("game_id", String.valueOf(((MobileGameSortData) list.get(position)).getId()));
                            intent.putExtra("game_name", ((MobileGameSortData) list.get(position)).getName());
                            startActivityForResult(intent, REQUEST_CODE_ISSUE);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }


    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.a(message);//通过ToastUtils来显示需要展示的文本信息
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.a(intent);
        ToastUtil.a(intent);
    }


    /**
     * 获取租号数据
     */
    @Override
    public void showSummary(BaseResultData baseResultData) {
        loadingLayout.setVisibility(View.GONE);
        // Converts the generic result by writing it to JSON and reading it back as
        // ZuHaoMobileGameBean through the same Gson instance.
        ZuHaoMobileGameBean bean = GsonHolder
                .getGson()
                .fromJson(GsonHolder
                        .getGson()
                        .toJson(baseResultData), ZuHaoMobileGameBean.class);
        // On an empty or null list, the adapter keeps whatever items it had before; only the
        // empty-state view changes.
        if (bean.getData().getData_list() == null || bean.getData().getData_list().size() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
            switch (cateId) {
                case 1: {
                    statusOneBean = bean;
                    break;
                }
                case 2: {
                    statusTwoBean = bean;
                    break;
                }
                case 3: {
                    statusThreeBean = bean;
                    break;
                }
                case 4: {
                    statusFourBean = bean;
                    break;
                }
            }


            // Items are set on every non-empty response, including refreshes, replacing the grid's
            // contents.
            adapter.setItems(bean.getData().getData_list());
        }

    }

    @Override
    public void setData(Object Data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code, such as a cancelled IssueActivity, posts nothing.
        if (requestCode == REQUEST_CODE_ISSUE && resultCode == RESULT_CODE_DONE) {
            // Posted sticky, so a subscriber that registers later still receives the last
            // ToggleState.
            EventBus.getDefault().postSticky(new ToggleState(true));
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 进入实名认证
     */
    public void f() {
        // final so that the anonymous listener's onCancel can reach the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        // Instrumentation hooks for the show call, chosen by the shown type
        boolean tracked = false;
        if (ClickAspect.a("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.a((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.a("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/widget/Toast")) {
            ClickAspect.a((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.a("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/app/TimePickerDialog")) {
            ClickAspect.a((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.a("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/widget/PopupMenu")) {
            ClickAspect.a((PopupMenu) (Object) dialog);
        }
        // The title, texts and listener are set after show(), so they are applied to a dialog that
        // is already on screen.
        dialog.setTitleTextAndStyle("", getResources().getColor(R.color.black), 20);
        dialog.setContentText("");
        dialog.setCancelText("");
        dialog.setConfirmText("");
        dialog.setListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onConfirm() {
                // onConfirm only starts IdcardBindActivity; in the shown code only onCancel calls
                // cancel on the dialog.
                startActivity(new Intent(getActivity(), IdcardBindActivity.class));
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

}
