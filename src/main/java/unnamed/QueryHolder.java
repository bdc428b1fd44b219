package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the income detail screen: QueryModel asks for one page of the goods' income over a
 * period, QueryView shows it.
 */
public interface QueryHolder {

    interface QueryModel extends BaseModel {
        ResponseCall<BaseResultData> getList(Map<String, String> params);
    }

    interface QueryView extends BaseView {
        void handleDetailsList(BaseResultData result);
    }
}
