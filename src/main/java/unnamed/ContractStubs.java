/*
 * Declares a view and presenter pair that add no members to their base interfaces.
 */
package unnamed;

public interface ContractStubs {
    interface View2 extends BaseView {

    }

    interface Presenter extends BaseModel {

    }
}
