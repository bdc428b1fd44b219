package unnamed;

/**
 * The contract NinthModule binds: neither part adds requests or callbacks to what BaseView and
 * BaseModel define (PlainPresenter implements the model, ThirdPresenter drives the view).
 */
public interface ThirdContract {

    interface ThirdView extends BaseView {
    }

    interface ThirdModel extends BaseModel {
    }
}
