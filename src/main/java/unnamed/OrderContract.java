package unnamed;

/**
 * The advertising service screen: it only leads on to the topping and trading volume screens, so
 * its view and model carry no requests of their own.
 */
public interface OrderContract {
    interface View2 extends BaseView {
    }

    interface Model extends BaseModel {
    }
}
