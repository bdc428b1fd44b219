/*
 * Names a view and presenter pair with nothing beyond the base interfaces.
 */
package unnamed;

public interface EmptyContract {

    interface View2 extends BaseView {
    }

    interface Presenter extends BaseModel {

    }

}
