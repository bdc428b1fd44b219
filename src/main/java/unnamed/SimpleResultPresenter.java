/*
 * Presenter base that leaves only createObservable and onSuccess to implement and supplies empty
 * hooks for failure, no network, error results and finish. Error results still get the base
 * class's toast.
 */
package unnamed;

import android.content.Context;

import com.solrovan.ne.rentalnumber.bean.BaseResultBean;

public abstract class SimpleResultPresenter<T extends BaseResultBean> extends BaseResultPresenter<T> {
    public SimpleResultPresenter(Context context) {
        super(context);
    }

    @Override
    protected void onFailure(Throwable e) {
    }

    @Override
    protected void onNoNetwork() {
    }

    @Override
    protected void onError2(T data) {
    }

    @Override
    protected void onFinish() {
    }
}
