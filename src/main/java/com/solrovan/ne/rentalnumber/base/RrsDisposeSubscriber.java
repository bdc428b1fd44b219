/*
 * Observer base for BaseResultBean responses that reports outcomes through doSuccess, doFailure,
 * doError, doNoNet and doFinally. onStart stops the request early when offline: it calls doNoNet
 * and doFinally, then disposes. onNext splits results on isSuccess and the numeric error, and
 * onError and onComplete both finish with doFinally.
 */
package com.solrovan.ne.rentalnumber.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.bean.BaseResultBean;

import unnamed.ClickAspect;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import io.reactivex.observers.DisposableObserver;

public abstract class RrsDisposeSubscriber<T extends BaseResultBean> extends DisposableObserver<T> {

    Context mContext;

    public RrsDisposeSubscriber(Context context) {
        mContext = context;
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
        if (result.isSuccess()) {
            doSuccess(result);
        } else if (result.getError() == 302 || result.getError() == 301) {
            // 301 and 302 are not reported here
        } else {
            // Errors 301 and 302 skip doFailure and the toast, so onNext gives callers no callback
            // for them.
            doFailure(result);
            // The toast uses the stored context. After show, the toast is passed to
            // ClickAspect.intercept when ClickAspect.shouldIntercept matches the Toast.show
            // signature.
            Toast toast = Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT);
            toast.show();
            if (ClickAspect.shouldIntercept("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                ClickAspect.intercept(toast);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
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
