/*
 * Base RxJava observer for responses whose code is a string. It checks connectivity when
 * subscribed, routes each result by its code, and ends every path in doFinally. onStart runs
 * first; with no network it calls doNoNet, then doFinally, then disposes, so no onNext follows.
 * onNext sends a fixed set of codes to doSuccess, opens TransparentActivity for 40020, may open
 * LoginActivity for -9, and passes other codes to doFailure with a toast. onError and onComplete
 * both finish with doFinally.
 */
package com.solrovan.ne.rentalnumber.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.han.utils.activity.TransparentActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;

import java.net.SocketTimeoutException;

import unnamed.ApiEndpoints;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import unnamed.ToastUtil;
import io.reactivex.observers.DisposableObserver;

public abstract class RrsBaseDisposeSubscriber<T extends BaseResultData> extends DisposableObserver<T> {
    Context mContext;
    /**
     * When true, a -9 result opens LoginActivity. The two-argument constructor can set it to
     * false, so that code then only triggers doFinally.
     */
    boolean isLogoOnce=true;

    public RrsBaseDisposeSubscriber(Context context) {
        mContext = context;
    }



    public RrsBaseDisposeSubscriber(Context context,boolean isOnce) {
        mContext = context;
        isLogoOnce=isOnce;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            doNoNet();
            doFinally();
            dispose();
        }
    }


    @Override
    public void onNext(T result) {

        if ("40020".equals(result.getCode())){
            // FLAG_ACTIVITY_NEW_TASK is set because mContext need not be an Activity. For this
            // code neither doSuccess nor doFailure runs.
            mContext.startActivity(new Intent(mContext, TransparentActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("msg", result.getMsg()));
        }else if (ApiEndpoints.errorCode40000.equals(result.getCode())||"-8".equals(result.getCode())|| "-1".equals(result.getCode())||
                "99".equals(result.getCode())||"40019".equals(result.getCode())||"-2".equals(result.getCode())||
                ApiEndpoints.errorCode40022.equals(result.getCode())){
            // All seven listed codes reach doSuccess, so doSuccess can tell them apart only by
            // calling getCode.
            doSuccess(result);
        } else if ("-9".equals(result.getCode())) {
            if(isLogoOnce){
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("isClose", true);
                ToastUtil.startActivity(intent);

            }

            doFinally();

        } else {
            doFailure(result);
            ToastUtil.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A SocketTimeoutException adds an extra toast; logging, doError and doFinally still
        // follow as for any other error.
        if (e instanceof SocketTimeoutException)
            ToastUtil.showToast("网络请求超时,请稍后重试");
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            LogUtils.logError("onError", "onError: " + e.getMessage());
        }
        doError(e);
        doFinally();
    }

    @Override
    public void onComplete() {
        doFinally();
    }

    protected abstract void doError(Throwable e);

    protected abstract void doFailure(T result);

    protected abstract void doSuccess(T result);

    protected abstract void doNoNet();

    protected abstract void doFinally();
}
