/*
 * Observer base for BaseResultBean responses that requires only doSuccess and doNoNet, with
 * doFailure as an optional override. onStart checks connectivity through WEApplication's context;
 * when offline it calls doNoNet and then disposes. onNext sends successes to doSuccess, logs
 * errors 301 and 302, and otherwise calls doFailure and toasts any non-empty message. Nothing runs
 * on error or completion, and there is no finally hook.
 */
package com.solrovan.ne.rentalnumber.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.bean.BaseResultBean;

import common.WEApplication;

import unnamed.ClickAspect;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import io.reactivex.observers.DisposableObserver;

public abstract class WithoutTokenSubscriber<T extends BaseResultBean> extends DisposableObserver<T> {

    Context mContext;

    public WithoutTokenSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtils.isNetworkConnected(WEApplication.getContext())) {
            doNoNet();
            dispose();
        }

    }


    @Override
    public void onNext(T result) {
        if (result.isSuccess()) {
            doSuccess(result);
        } else if (result.getError() ==302 || result.getError() == 301) {
            LogUtils.logMessage("123", "onnext: " + result.toString());
        } else {
            doFailure(result);
            // The emptiness check prevents a blank toast. doFailure has already run either way.
            if (!TextUtils.isEmpty(result.getMsg())) {
                Toast toast = Toast.makeText(WEApplication.getContext(), result.getMsg(), Toast.LENGTH_SHORT);
                toast.show();
                if (ClickAspect.shouldIntercept("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                    ClickAspect.intercept(toast);
                }
            }
        }
    }

    /**
     * Default no-op. Subclasses may override it to handle non-success results other than 301 and
     * 302.
     */
    public void doFailure(T result) {

    }

    protected abstract void doNoNet();

    /**
     * Errors are dropped: no callback, log or toast follows.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }


    protected abstract void doSuccess(T result);
}
