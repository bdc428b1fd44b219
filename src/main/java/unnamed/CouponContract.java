/*
 * Declares a coupon query. Model builds a ResponseCall from a string parameter map, and View2
 * takes a BaseResultData in onQueryCoupons.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface CouponContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> queryCoupons(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onQueryCoupons(BaseResultData result);
    }
}
