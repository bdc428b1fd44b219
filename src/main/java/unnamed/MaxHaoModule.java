package unnamed;

import dagger.Provides;

/**
 * Supplies the membership purchase view and exposes MaxHaoRepository as its model within one
 * presenter scope.
 */
@ModuleDeclaration
public class MaxHaoModule {
    private CouponHolder.CouponView view;

    public MaxHaoModule(CouponHolder.CouponView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    CouponHolder.CouponView provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    CouponHolder.CouponModel providePresenter(MaxHaoRepository repository) {
        return repository;
    }
}
