package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The buyer's order screen: a page of orders by status, a page of refunds, the renewals, and
 * whether the member is a discount VIP.
 */
public interface HistoryContract {
    interface HistoryView extends BaseView {
        void onOrderListLoaded(BaseResultData datas);

        void onRefundListLoaded(BaseResultData datas);

        void onReletListLoaded(BaseResultData datas);

        void onVipStatusLoaded(BaseResultData datas);
    }

    interface HistoryModel extends BaseModel {
        ResponseCall<BaseResultData> fetchBuyerOrderList(Map<String, String> params);

        ResponseCall<BaseResultData> fetchMemberRefundManage(Map<String, String> params);

        ResponseCall<BaseResultData> fetchDiscountVipStatus(Map<String, String> params);
    }
}
