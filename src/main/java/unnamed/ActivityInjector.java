package unnamed;

import common.WEActivity;
import common.WEFragment;

/**
 * Sets the presenter that a component built onto its screen, in both fields the screens read it
 * by (presenter and mPresenter). The other method names are the ones the checked-in components
 * call; each does the same.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void injectPresenter(WEActivity instance, Object presenter) {
        instance.presenter = presenter;
        instance.mPresenter = presenter;
    }

    public static void injectPresenter(WEFragment instance, Object presenter) {
        instance.presenter = presenter;
        instance.mPresenter = presenter;
    }

    public static void inject(WEActivity instance, Object presenter) {
        injectPresenter(instance, presenter);
    }

    public static void inject(WEFragment instance, Object presenter) {
        injectPresenter(instance, presenter);
    }

    public static void injectActivity(WEActivity instance, Object presenter) {
        injectPresenter(instance, presenter);
    }

    public static void injectActivity(WEFragment instance, Object presenter) {
        injectPresenter(instance, presenter);
    }

    public static void injectViewModel(WEActivity instance, Object presenter) {
        injectPresenter(instance, presenter);
    }

    public static void injectViewModel(WEFragment instance, Object presenter) {
        injectPresenter(instance, presenter);
    }
}
