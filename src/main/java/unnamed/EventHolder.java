package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the income screen: EventModel asks for one page of the income of a day, week or
 * month and saves an order's remark, EventView shows each answer.
 */
public interface EventHolder {

    interface EventModel extends BaseModel {
        ResponseCall<BaseResultData> getOrders(Map<String, String> params);

        ResponseCall<BaseResultData> saveOrders(Map<String, String> params);
    }

    interface EventView extends BaseView {
        void handleIncomeList(BaseResultData result);

        void handleRemarkResult(BaseResultData result);
    }
}
