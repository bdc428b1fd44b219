package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the income history screen: ImageModel asks for the income of each day of a period,
 * ImageView draws it.
 */
public interface ImageHolder {

    interface ImageModel extends BaseModel {
        ResponseCall<BaseResultData> getData(Map<String, String> params);
    }

    interface ImageView extends BaseView {
        void onLoadSuccess(BaseResultData baseResultData);
    }
}
