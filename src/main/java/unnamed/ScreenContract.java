package unnamed;

/**
 * A screen that only hosts other pages: neither side adds anything to BaseModel or BaseView.
 */
public interface ScreenContract {

    interface View2 extends BaseView {
    }

    interface Presenter extends BaseModel {
    }

}
