package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the income statistics screen: MenuModel asks for the daily income of a month (line
 * chart) or the monthly income of a year (column chart), MenuView draws each.
 */
public interface MenuHolder {

    interface MenuModel extends BaseModel {
        ResponseCall<BaseResultData> getReturns(Map<String, String> params);

        ResponseCall<BaseResultData> submitReturn(Map<String, String> params);
    }

    interface MenuView extends BaseView {
        void onLineDataResult(BaseResultData data);

        void onColumnDataResult(BaseResultData data);
    }
}
