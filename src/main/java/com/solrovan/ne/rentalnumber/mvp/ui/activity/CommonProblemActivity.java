/*
 * Shows one of two article lists in a vertical RecyclerView, chosen by the boolean intent extra
 * "isProblem", and opens a tapped article in WebviewActivity. initData sets the title, builds the
 * adapter and list, shows the loader and asks the presenter for the list. The presenter answers
 * through onListLoaded, which converts the generic result into ComProblemBean rows for the
 * adapter. initListeners registers on the adapter that initData creates, so initData has to run
 * first.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.ComProblemBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.DividerItemDecoration;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.ProblemAdapter;

import common.WEActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.DaggerCommonProblemActivityComponent;
import unnamed.GsonHolder;
import unnamed.ItemModule;
import unnamed.ListContract2;
import unnamed.ListPresenter3;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class CommonProblemActivity extends WEActivity<ListPresenter3> implements ListContract2.ListView2{

    RecyclerView recyclerView;

    ProblemAdapter problemAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Overwritten in initData. When the extra is absent it stays true.
     */
    boolean isProblem = true;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the generated component from the app-wide component and an ItemModule holding
        // this activity, then injects this activity.
        DaggerCommonProblemActivityComponent.builder().setComponent(appComponent).setModule(new ItemModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_com_problem;
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView=findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // A missing extra counts as true, giving the common-problems title and cate_id 22.
        isProblem = getIntent().getBooleanExtra("isProblem",true);

        if (isProblem){
            titleView.setText("常见问题");
        }else{
            titleView.setText("租号说明");
        }

        problemAdapter = new ProblemAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDivider(ContextCompat.getDrawable(this,R.drawable.divider_main_bg_height_1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(problemAdapter);
        // The loader is shown before the request goes out and stays up until the result reaches
        // onListLoaded.
        showLoading();

        // The same flag that chose the title chooses the category: cate_id 22 when true, 23 when
        // false.
        if (isProblem){
            mPresenter.fetchList2(buildParams("22"));
        }else{
            mPresenter.fetchList2(buildParams("23"));
        }

    }

    @Override
    public void initListeners() {

        // The adapter hands back its own list together with the clicked position. The article URL
        // and title for the web page are read from that row.
        problemAdapter.setOnItemClickListener(new ProblemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,List<ComProblemBean.DataBean> list) {
                Intent intent = new Intent(CommonProblemActivity.this, WebviewActivity.class);
                intent.putExtra("laodUrl",list.get(position).getArticle_url());
                intent.putExtra("title",list.get(position).getTitle());
                startActivity(intent);
            }
        });
    }


    @Override
    public void showLoading() {
        // Nothing is shown or tracked when loadingDialog is null. The four checks name the same
        // show call with different target types and are tried in order. The tracked flag skips
        // later checks once one matches, so at most one tracking call runs per show.
        if (loadingDialog!=null){
            loadingDialog.show();
            //通知埋点统计弹窗已显示
            boolean tracked = false;
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Only a dialog that is currently showing is cancelled, so calling this twice is harmless.
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }
    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.show(intent);
    }

    @Override
    public void closePage() {
        finish();
    }


    /**
     * A new map is built for each request. It holds the shared token and the category id passed
     * in, for example {token, cate_id=22}.
     */
    private Map<String, String> buildParams(String cate_id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("cate_id", cate_id);
        return params;
    }


    @Override
    public void onListLoaded(BaseResultData resultData) {
        if (ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())) {
            // The generic result is serialized to JSON and parsed back as ComProblemBean, so its
            // data field is read with the typed row structure the adapter expects.
            ComProblemBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData), ComProblemBean.class);
            problemAdapter.updateProblems(bean.getData(), false);
        } else {
            // On any other code the server message is shown and the adapter keeps whatever rows it
            // already had.
            ToastUtil.showError(resultData.getMsg());
        }
    }
    @Override
    public void setupViews() {

    }
}
