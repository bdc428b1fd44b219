package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The contract CouponPresenter is built on: the coupon list and redeeming a coupon.
 */
public interface CouponHolder {

    interface CouponView extends BaseView {
        void onCouponsLoaded(BaseResultData data);

        void onCouponRedeemed(BaseResultData data);
    }

    interface CouponModel extends BaseModel {
        ResponseCall<BaseResultData> getCoupons(Map<String, String> params);

        ResponseCall<BaseResultData> redeemCoupon(Map<String, String> params);
    }
}
