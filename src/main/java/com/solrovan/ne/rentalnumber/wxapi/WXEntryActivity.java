/*
 * Handles WeChat callbacks in an Activity. The launching Intent and any later Intent both go to
 * handleIntent, which reads the extras as a login response and prints the openId on success.
 */
package com.solrovan.ne.rentalnumber.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.ClickAspect;
import unnamed.LogUtil;
import unnamed.SingleClick;

public class WXEntryActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("WXEntryActivity","onCreate");
        handleIntent(getIntent());
    }

    @SingleClick
    @Override
    protected void onNewIntent(Intent intent) {
        ClickAspect.aroundNewIntent(this, intent);
        super.onNewIntent(intent);
        LogUtil.debug("WXEntryActivity","onNewIntent");
        System.out.println("登陆成功测试");
        // The new Intent is passed directly, so getIntent() still returns the launching one,
        // because setIntent is not called.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // The extras are read as a login response with no check of the response type.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            System.out.println("登陆成功测试qq"+resp.openId);
        }
    }
}
