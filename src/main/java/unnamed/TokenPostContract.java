package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

/**
 * A list asked for with the login token alone: the view gets the answer through onDataLoaded.
 */
public interface TokenPostContract {

    interface View2 extends BaseView {

        void onDataLoaded(BaseResultData data);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> postToken(String token);
    }

}
