/*
 * Contract pairing a model with primary and secondary requests, each taking a parameter map, and a
 * view that shows each result. DaggerPayBondActivityComponent provides both sides through
 * PresenterModuleG.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract between the model and the view of a screen.
 */
public interface PaymentContract {

    interface PaymentModel extends BaseModel {
        ResponseCall<BaseResultData> requestPrimary(Map<String, String> params);

        ResponseCall<BaseResultData> requestSecondary(Map<String, String> params);
    }

    interface PaymentView extends BaseView {
        void showPrimary(BaseResultData baseResultData);

        void showSecondary(BaseResultData baseResultData);
    }
}
