/*
 * Shows and edits the push-notification switches. initData asks the presenter for the saved
 * settings, and showPushSettings copies each value into the shared settings map, a boolean flag
 * and a switch icon per row. Each tap in onClick flips one flag, swaps its icon between
 * switch_open and switch_clo, writes "1" or "0" under that row's key in the map, and sends the
 * whole map as JSON through mPresenter.loadCount. The six rows without the wx_ prefix also store
 * their new state in the "VVpushset" preferences through SpUtils, while the four wx_ rows only go
 * to the server.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.PushSetBean;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.RentalListContract;
import unnamed.NotiSetupActivityComponent;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.NotiSetupModule;
import unnamed.RentalListPresenter;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * Describe:通知设置
 */
public class NotiSetupActivity extends WEActivity<RentalListPresenter> implements RentalListContract.View,View.OnClickListener{
    /**
     * Switch icons, one per server settings key. The first six pair with the flags below and with
     * the SpUtils keys written in onClick; the wx ones have no stored copy.
     */
    ImageView voiceSwitch;
    ImageView customVoiceSwitch;
    ImageView orderSwitch;//租借
    ImageView refundSwitch;//退款
    ImageView orderEndSwitch;//租借完成
    ImageView propSwitch;//道具消息
    ImageView wxOrderSwitch;//租借
    ImageView wxRefundSwitch;//退款
    ImageView wxOrderEndSwitch;//租借完成
    ImageView wxPropSwitch;//道具消息

    /**
     * Each flag mirrors what its icon shows and decides which way the next tap goes. All start
     * false until showPushSettings sets those whose server value is 0 or 1.
     */
    private boolean voiceOpen;
    private boolean customVoiceOpen; //语音播报
    private boolean orderOpen; //新订单
    private boolean refundOpen; //退款
    private boolean orderEndOpen; //订单完成
    private boolean propOpen; //道具消息

    /**
     * Flags for the wx_ rows. Like the others they flip on each tap, but they are never written to
     * SpUtils.
     */
    private boolean wxOrderOpen;
    private boolean wxRefundOpen;
    private boolean wxOrderEndOpen;
    private boolean wxPropOpen;
    /**
     * Holds the last known value of every setting key as text, usually "0" or "1". It is sent
     * whole on each tap, so the server gets the full set rather than a single key. If a tap comes
     * before showPushSettings has filled it, the JSON holds only the keys tapped so far.
     */
    Map<String,String> settings = new HashMap<>();
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity given to the module as the view, then
        // injects this activity. initData and onClick both call mPresenter, so they depend on this
        // having run.
        NotiSetupActivityComponent.builder()
                .setDependencies(appComponent)
                .setModule(new NotiSetupModule(this)) // //作为Component 的Module方法的参数
                .build()
                .inject(this);
    }
    @Override
    public void initViews() {
        // The base initViews runs first, then each switch is looked up by id. initListener
        // dereferences these fields, so it relies on initViews having run before it.
        super.initViews();

        voiceSwitch = findViewById(R.id.iv_click_voice);
        customVoiceSwitch = findViewById(R.id.iv_click_custom_voice);
        orderSwitch = findViewById(R.id.iv_clock_order);
        refundSwitch = findViewById(R.id.iv_clock_refund);
        orderEndSwitch = findViewById(R.id.iv_clock_order_com);
        propSwitch = findViewById(R.id.iv_clock_prop);

        wxOrderSwitch = findViewById(R.id.iv_wx_clock_order);
        wxRefundSwitch = findViewById(R.id.iv_wx_clock_refund);
        wxOrderEndSwitch = findViewById(R.id.iv_wx_clock_order_com);
        wxPropSwitch = findViewById(R.id.iv_wx_clock_prop);
    }

    @Override
    public void initData() {
        // Requests the saved settings with only the token. The reply arrives in showPushSettings,
        // which fills the map and sets the flags and icons.
        mPresenter.loadList(buildTokenParams());
    }

    @Override
    public void initListener() {
        // All ten switches share onClick, which tells them apart by view id.
        voiceSwitch.setOnClickListener(this::onClick);
        customVoiceSwitch.setOnClickListener(this::onClick);
        orderSwitch.setOnClickListener(this::onClick);
        orderEndSwitch.setOnClickListener(this::onClick);
        refundSwitch.setOnClickListener(this::onClick);
        propSwitch.setOnClickListener(this::onClick);
        wxOrderSwitch.setOnClickListener(this::onClick);
        wxOrderEndSwitch.setOnClickListener(this::onClick);
        wxRefundSwitch.setOnClickListener(this::onClick);
        wxPropSwitch.setOnClickListener(this::onClick);
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog only when one exists, then reports it to ClickAspect under the
        // first type that isTargetClass accepts for the given descriptor. The tracked flag keeps
        // the later checks from reporting the same dialog a second time.
        if (mLoadingDialog != null) {
            LoadingDialog dialog = mLoadingDialog;
            dialog.show();
            // report the shown dialog to the tracker, only for the first matching type
            boolean tracked = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only while it is showing, so calling this with nothing on screen does
        // nothing.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }



    @SingleClick
    @Override
    public void onClick(View view) {
        // Reports the tap to ClickAspect before the switch itself is handled.
        ClickAspect.onClick(this, view);
        switch (view.getId()){
            // Every case follows the same steps: flip the flag, swap the icon, write the new "0"
            // or "1" into settings, and send the full map. Rows without the wx_ prefix also save
            // the boolean under their own SpUtils key. For example, with voiceOpen false a tap
            // sets it true, shows switch_open, and puts voice="1". It then posts the token plus
            // the map's JSON under "setting" and stores isVoiceOpen=true.
            case R.id.iv_click_voice:
                if(voiceOpen){
                    voiceOpen = false;
                    voiceSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("voice","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isVoiceOpen",false);
                }else {
                    voiceOpen = true;
                    voiceSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("voice","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isVoiceOpen",true);
                }
                break;
            // Same toggle for the voice_announcements key, saved locally as isCusVoiceOpen.
            case R.id.iv_click_custom_voice:
                if(customVoiceOpen){
                    customVoiceOpen = false;
                    customVoiceSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("voice_announcements","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isCusVoiceOpen",false);
                }else {
                    customVoiceOpen = true;
                    customVoiceSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("voice_announcements","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isCusVoiceOpen",true);
                }
                break;
            // Same toggle for new_order, saved locally as isOrderOpen.
            case R.id.iv_clock_order:
                if(orderOpen){
                    orderOpen = false;
                    orderSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("new_order","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isOrderOpen",false);
                }else {
                    orderOpen = true;
                    orderSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("new_order","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isOrderOpen",true);
                }
                break;
            // Same toggle for order_end, saved locally as isOrderComOpen.
            case R.id.iv_clock_order_com:
                if(orderEndOpen){
                    orderEndOpen = false;
                    orderEndSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("order_end","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isOrderComOpen",false);
                }else {
                    orderEndOpen = true;
                    orderEndSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("order_end","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isOrderComOpen",true);
                }
                break;
            // Same toggle for refund_order, saved locally as isRefundOpen.
            case R.id.iv_clock_refund:
                if(refundOpen){
                    refundOpen = false;
                    refundSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("refund_order","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isRefundOpen",false);
                }else {
                    refundOpen = true;
                    refundSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("refund_order","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isRefundOpen",true);
                }
                break;
            // Same toggle for props_remind, saved locally as isPropOpen.
            case R.id.iv_clock_prop:
                if(propOpen){
                    propOpen = false;
                    propSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("props_remind","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isPropOpen",false);
                }else {
                    propOpen = true;
                    propSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("props_remind","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                    SpUtils.put(this,"VVpushset","isPropOpen",true);
                }

                break;
            // The wx rows repeat the toggle with their wx_ keys but make no SpUtils write. Their
            // state lives only in the map and on the server.
            case R.id.iv_wx_clock_order:
                if(wxOrderOpen){
                    wxOrderOpen = false;
                    wxOrderSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("wx_new_order","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }else {
                    wxOrderOpen = true;
                    wxOrderSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("wx_new_order","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }
                break;
            case R.id.iv_wx_clock_order_com:
                if(wxOrderEndOpen){
                    wxOrderEndOpen = false;
                    wxOrderEndSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("wx_order_end","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }else {
                    wxOrderEndOpen = true;
                    wxOrderEndSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("wx_order_end","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }
                break;
            case R.id.iv_wx_clock_refund:
                if(wxRefundOpen){
                    wxRefundOpen = false;
                    wxRefundSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("wx_refund_order","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }else {
                    wxRefundOpen = true;
                    wxRefundSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("wx_refund_order","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }
                break;
            case R.id.iv_wx_clock_prop:
                if(wxPropOpen){
                    wxPropOpen = false;
                    wxPropSwitch.setImageResource(R.mipmap.switch_clo);
                    settings.put("wx_props_remind","0");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }else {
                    wxPropOpen = true;
                    wxPropSwitch.setImageResource(R.mipmap.switch_open);
                    settings.put("wx_props_remind","1");
                    mPresenter.loadCount(buildSettingParams(GsonHolder.getGson().toJson(settings)));
                }
                break;

        }
    }

    /**
     * Parameters for the load request: only the token from ApiEndpoints.vvToken.
     */
    private Map<String,String> buildTokenParams(){
        Map<String,String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }
    /**
     * Parameters for a save: the token plus the settings JSON text under "setting". The parameter
     * shadows the field of the same name, so the field map is not touched here.
     */
    private Map<String,String> buildSettingParams(String settings){
        Map<String,String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("setting",settings);
        return params;
    }
    /**
     * The save reply is not read, so flags and icons keep the tapped state whatever the server
     * answers.
     */
    @Override
    public void onSaveResult(BaseResultData response) {
    }

    @Override
    public void showPushSettings(BaseResultData response) {
        // Serialises the generic response back to JSON and parses it as PushSetBean to reach the
        // typed data fields.
        PushSetBean setBean =  GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(response), PushSetBean.class);
        // Every key is copied into settings, including "shock", which has no switch on this
        // screen. As a result, each later save sends back the server's values for rows that were
        // not tapped.
        settings.put("shock",String.valueOf(setBean.getData().getShock()));
        settings.put("voice",String.valueOf(setBean.getData().getVoice()));
        settings.put("voice_announcements",String.valueOf(setBean.getData().getVoice_announcements()));
        settings.put("new_order",String.valueOf(setBean.getData().getNew_order()));
        settings.put("refund_order",String.valueOf(setBean.getData().getRefund_order()));
        settings.put("order_end",String.valueOf(setBean.getData().getOrder_end()));
        settings.put("props_remind",String.valueOf(setBean.getData().getProps_remind()));
        settings.put("wx_new_order",String.valueOf(setBean.getData().getWx_new_order()));
        settings.put("wx_order_end",String.valueOf(setBean.getData().getWx_order_end()));
        settings.put("wx_refund_order",String.valueOf(setBean.getData().getWx_refund_order()));
        settings.put("wx_props_remind",String.valueOf(setBean.getData().getWx_props_remind()));


        // A flag and its icon change only when the value is exactly 1 or 0. Any other number
        // leaves both as they were, though the map still holds that number as text. For example,
        // voice 2 gives settings voice="2" while voiceOpen keeps its previous value, so the next
        // tap flips from that value.
        if(setBean.getData().getVoice()==1){
            voiceOpen = true;
            voiceSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getVoice()==0){
            voiceOpen = false;
            voiceSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getVoice_announcements()==1){
            customVoiceOpen = true;
            customVoiceSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getVoice_announcements()==0){
            customVoiceOpen = false;
            customVoiceSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getNew_order()==1){
            orderOpen = true;
            orderSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getNew_order()==0){
            orderOpen = false;
            orderSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getOrder_end()==1){
            orderEndOpen = true;
            orderEndSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getOrder_end()==0){
            orderEndOpen = false;
            orderEndSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getRefund_order()==1){
            refundOpen = true;
            refundSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getRefund_order()==0){
            refundOpen = false;
            refundSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getProps_remind()==1){
            propOpen = true;
            propSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getProps_remind()==0){
            propOpen = false;
            propSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getWx_new_order()==1){
            wxOrderOpen = true;
            wxOrderSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getWx_new_order()==0){
            wxOrderOpen = false;
            wxOrderSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getWx_order_end()==1){
            wxOrderEndOpen = true;
            wxOrderEndSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getWx_order_end()==0){
            wxOrderEndOpen = false;
            wxOrderEndSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getWx_refund_order()==1){
            wxRefundOpen = true;
            wxRefundSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getWx_refund_order()==0){
            wxRefundOpen = false;
            wxRefundSwitch.setImageResource(R.mipmap.switch_clo);
        }

        if(setBean.getData().getWx_props_remind()==1){
            wxPropOpen = true;
            wxPropSwitch.setImageResource(R.mipmap.switch_open);
        }else if(setBean.getData().getWx_props_remind()==0){
            wxPropOpen = false;
            wxPropSwitch.setImageResource(R.mipmap.switch_clo);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every switch id looked up in initViews.
        return R.layout.layout_set_noti;
    }

    @Override
    public String getTitleText() {
        return "通知设置";
    }

    @Override
    public void initRecyclerView() {

    }
}
