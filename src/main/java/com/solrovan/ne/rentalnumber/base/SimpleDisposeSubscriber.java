/*
 * Concrete RrsDisposeSubscriber whose five hooks are all empty. Only the base behavior remains:
 * the offline dispose in onStart, logging in onError and the failure toast in onNext.
 */
package com.solrovan.ne.rentalnumber.base;

import android.content.Context;

import com.solrovan.ne.rentalnumber.bean.BaseResultBean;

public class SimpleDisposeSubscriber<T extends BaseResultBean> extends RrsDisposeSubscriber<T> {
    public SimpleDisposeSubscriber(Context context) {
        super(context);
    }


    @Override
    protected void doError(Throwable e) {

    }

    @Override
    protected void doFailure(T t) {

    }

    @Override
    protected void doSuccess(T t) {

    }

    @Override
    protected void doNoNet() {

    }

    @Override
    protected void doFinally() {

    }
}
