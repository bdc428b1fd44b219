package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the blacklist count page: FifthModel asks for the seller's blacklist, FifthView shows
 * how many users are on it.
 */
public interface FifthContract {

    interface FifthModel extends BaseModel {
        ResponseCall<BaseResultData> queryByParams(Map<String, String> map);
    }

    interface FifthView extends BaseView {
        void showCountData(BaseResultData model);
    }
}
