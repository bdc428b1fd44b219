/*
 * Observer base with no connectivity check and no finally hook. It maps results onto doSuccess,
 * doLoginOut and doFailure, and maps errors onto doError. Toasts use WEApplication's context, so
 * the constructor takes no Context. onComplete does nothing, so subclasses learn of the end only
 * through these callbacks.
 */
package com.solrovan.ne.rentalnumber.base;

import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultBean;

import common.WEApplication;

import unnamed.ClickAspect;
import io.reactivex.observers.DisposableObserver;

public abstract class RrsSubscriber<T extends BaseResultBean> extends DisposableObserver<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T result) {
        if (result.isSuccess()) {
            doSuccess(result);
        } else if (result.getError() ==302) {
            // Only error 302 reaches doLoginOut. Error 301 falls through to doFailure and the
            // toast.
            doLoginOut();
        } else {
            doFailure(result);
            Toast toast = Toast.makeText(WEApplication.getContext(), result.getMsg(), Toast.LENGTH_SHORT);
            toast.show();
            if (ClickAspect.shouldIntercept("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                ClickAspect.intercept(toast);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        doError(e);
        // After doError, the toast shows the app_name string resource rather than the exception
        // message.
        Toast toast = Toast.makeText(WEApplication.getContext(), WEApplication.getContext().getString(R.string.app_name), Toast.LENGTH_SHORT);
        toast.show();
        if (ClickAspect.shouldIntercept("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
            ClickAspect.intercept(toast);
        }
    }


    protected abstract void doError(Throwable e);

    protected abstract void doFailure(T t);

    protected abstract void doSuccess(T t);

    protected abstract void doLoginOut();
}
