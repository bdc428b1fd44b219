package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The device management screen: the devices the member logged in from, and the reply to removing
 * some of them.
 */
public interface ViewHolder {
    interface View extends BaseView {
        void showDeviceList(BaseResultData baseResultData);

        void showDeleteResult(BaseResultData baseResultData);
    }

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchSearchResults(String token);

        ResponseCall<BaseResultData> fetchSearchResultsByMap(Map<String, String> map);
    }
}
