package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mvp.entity.GetIsTeenagersOpenBean;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerTeenagersSwitchComponent;
import unnamed.DeviceIdProvider;
import unnamed.GsonHolder;
import unnamed.MemberInfoPresenter;
import unnamed.MineApiBundle11;
import unnamed.SingleClick;
import unnamed.StorageModule;

/**
 * Teenagers mode: shows whether the mode is on and leads to the password screen that turns it on
 * or off. The state is asked from the server each time the screen shows; the password screen
 * closes this one once the mode changed.
 */
public class TeenagersSwitchActivity extends WEActivity<MemberInfoPresenter> implements MineApiBundle11.MemberInfoView, View.OnClickListener {

    public DeviceIdProvider deviceIdProvider;

    private TextView stateView;
    private TextView switchView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeenagersSwitchComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new StorageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_switch;
    }

    @Override
    public String getTitleText() {
        return "青少年模式";
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = findViewById(R.id.tv_teenagers_state);
        switchView = findViewById(R.id.tv_teenagers_switch);
    }

    @Override
    public void initListener() {
        switchView.setOnClickListener(this);
    }

    /**
     * Shows the state last known, then asks the server again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showState(app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled());
        presenter.fetchMemberInfo(ApiEndpoints.vvToken);
    }

    private void showState(boolean open) {
        stateView.setText(open ? "青少年模式已开启" : "青少年模式未开启");
        switchView.setText(open ? "关闭青少年模式" : "开启青少年模式");
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickAspect.onViewClicked(this, view);
        if (view.getId() == R.id.tv_teenagers_switch) {
            // The password screen reads the same flag to choose between turning on and off.
            startActivity(new Intent(this, TeenagersSetPasswordActivity.class));
        }
    }

    /**
     * The mode counts as on only for is_open "1".
     */
    @Override
    public void onMemberInfoResult(BaseResultData result) {
        if (ApiEndpoints.successCode.equals(result.getCode())) {
            GetIsTeenagersOpenBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), GetIsTeenagersOpenBean.class);
            boolean open = bean.getData() != null && "1".equals(bean.getData().getIs_open());
            app.settingsManager.getTeenagersSettings().setOpen(open);
            showState(open);
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * This screen asks for no member details.
     */
    @Override
    public void onMemberListResult(BaseResultData result) {
    }
}
