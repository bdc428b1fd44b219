/*
 * Dagger module for the payment screen. It keeps the PaymentView passed to its constructor and
 * binds PaymentModel to an injected RequestPresenterD, both under ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModuleG {

    private PaymentContract.PaymentView view;

    public PresenterModuleG(PaymentContract.PaymentView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PaymentContract.PaymentView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PaymentContract.PaymentModel providePresenter(RequestPresenterD model) {
        return model;
    }

}
