package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The contract AddressPresenter is built on: one address request and its result.
 */
public interface AddressHolder {

    interface AddressView extends BaseView {
        void onAddressLoaded(BaseResultData data);
    }

    interface AddressModel extends BaseModel {
        ResponseCall<BaseResultData> getAddress(Map<String, String> params);
    }
}
