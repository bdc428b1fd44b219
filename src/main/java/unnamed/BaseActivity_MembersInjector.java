package unnamed;

import common.WEActivity;
import common.WEFragment;

/**
 * Sets the presenter that a component built onto its screen, in both fields the screens read it
 * by (presenter and mPresenter). The other method names are the ones the checked-in components
 * call; each does the same.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static void injectPresenter(WEActivity instance, Object presenter) {
        instance.presenter = presenter;
        instance.mPresenter = presenter;
    }

    public static void injectPresenter(WEFragment instance, Object presenter) {
        instance.presenter = presenter;
        instance.mPresenter = presenter;
    }
}
