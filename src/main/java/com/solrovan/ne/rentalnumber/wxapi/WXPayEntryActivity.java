/*
 * Serves both as a WeChat pay callback Activity and as the starter of a ShareSDK WeChat login.
 * onCreate shows the login layout and, when no user id is stored yet, requests user info with this
 * Activity as the listener, so onComplete, onError or onCancel log the outcome. Later Intents go
 * to the WxPayHelper singleton's WeChat API, which calls back onReq or onResp here. Pay responses
 * pass their code and message on, and then the Activity finishes.
 */
package com.solrovan.ne.rentalnumber.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import com.solrovan.ne.rentalnumber.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.ClickAspect;
import unnamed.LogUtil;
import unnamed.WxPayHelper;
import unnamed.SingleClick;

/**
 * On creation it starts a ShareSDK WeChat login; on a new Intent it forwards WeChat pay results to
 * WxPayHelper.
 */
public class WXPayEntryActivity extends Activity implements PlatformActionListener, IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loginactivity);
        Wechat weixin = new Wechat();
        login(weixin);
    }


    private void login(Platform wechat) {
        // Login runs only when the platform's stored user id is empty. If an id is already saved,
        // nothing is requested and no listener callback fires.
        if (TextUtils.isEmpty(wechat.getDb().getUserId())) {
            wechat.setPlatformActionListener(this);
            wechat.showUser(null);
        }
    }

    @SingleClick
    @Override
    protected void onNewIntent(Intent intent) {
        ClickAspect.aroundNewIntent(this, intent);
        super.onNewIntent(intent);
        // Stores the new Intent so that later getIntent() calls return it rather than the
        // launching one.
        this.setIntent(intent);
        // Without a WxPayHelper or its WeChat API the Intent is dropped and neither onReq nor onResp
        // runs.
        if (WxPayHelper.getInstance(this) != null && WxPayHelper.getInstance(this).getWxApi() != null) {
            WxPayHelper.getInstance(this).getWxApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Appending an empty string turns a null openId into the text null instead of failing.
        Toast toast = Toast.makeText(this, baseReq.openId + "", Toast.LENGTH_LONG);
        toast.show();
        // When the aspect reports Toast.show as intercepted, the toast is also handed to its
        // showToast.
        if (ClickAspect.isIntercepted("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast(toast);
        }
        LogUtil.debug("baseReq", baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.debug("baseReqmmmmm", baseResp.toString());
        // Only pay responses are handled; the activity finishes only when a WxPayHelper exists to
        // take the result.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (WxPayHelper.getInstance(this) != null) {
                if (baseResp.errStr != null) {
                    LogUtil.debug("weiXinPay", "errStr=" + baseResp.errStr);
                }
                WxPayHelper.getInstance(this).onPayResult(baseResp.errCode, baseResp.errStr);
                finish();
            }
        }

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The action code separates the two successes. Authorization only logs success, and a
        // user-info request logs each key and value of the result map. Other actions are ignored.
        if (action == Platform.ACTION_AUTHORIZING) {
            LogUtil.info("info", "登陆成功");
        } else if (action == Platform.ACTION_USER_INFOR) {
            for (Map.Entry<String, Object> entry : res.entrySet()) {
                LogUtil.info("info", "key:" + entry.getKey() + "\tvalue:" + entry.getValue());
            }
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.info("info", "登陆失败" + throwable.getMessage());
        LogUtil.info("info", "登陆失败ID" + platform.getId());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.info("info", "取消登陆");
    }
}
