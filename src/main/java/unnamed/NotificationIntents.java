/*
 * Turns a pushed message's type string into the Intent that opens the matching screen when the
 * message is tapped. The type is tested against fixed strings in one if/else chain. A branch picks
 * the target activity and may add extras such as the order or goods id from getService_id(), a tab
 * index under 'stutas' or an 'isShowTip' flag. Types without a destination, order and topping
 * messages whose service id is 0, and any exception all give null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.solrovan.ne.rentalnumber.bean.NesMessageBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceDetailActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceListActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.NotiSetupActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SearchUpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.UpperAndLowerActivity;

public class NotificationIntents {
    /**
     * 点击消息后的跳转页面Intent
     **/
    public static Intent buildNotificationIntent(Context context, NesMessageBean.DataBeanX.DataBean dataBean) {
        // Stays null for unmatched types and for the branches that set nothing, so callers must
        // handle a null Intent.
        Intent rIntent = null;
        try {
            // A null type matches no branch, since each comparison calls equals on the literal.
            String typeStr = dataBean.getType();
            if ("buyer_apply_refund".equals(typeStr)//买家申请退款
                    || "buyer_apply_refund_result".equals(typeStr)//买家撤销/拒绝 退款申请
                    || "buyer_forced_refund_result".equals(typeStr)//退款结果
                    || "buyer_addOrderTime".equals(typeStr)) {//买家加时
                // Service id 0 means there is no order to open, so null is returned instead of an
                // Intent without an id.
                if (dataBean.getService_id() != 0) {
                    rIntent = new Intent(context, OrderInfoActivity.class);
                    rIntent.putExtra("orderId", dataBean.getService_id());
                    // Buyer types pass orderType 1 with isZuke true; the seller branches below
                    // pass orderType 2 and no isZuke.
                    rIntent.putExtra("orderType", 1);
                    rIntent.putExtra("isZuke", true);
                    rIntent.putExtra("type", "refund");
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // non-Activity Context, such as a service handling a push.
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    return null;
                }
            } else if ("seller_order_refund".equals(typeStr) //卖家收到退款申请
                    || "seller_addOrderTime".equals(typeStr)) {//卖家被加时
                if (dataBean.getService_id() != 0) {
                    rIntent = new Intent(context, OrderInfoActivity.class);
                    rIntent.putExtra("orderType", 2);
                    rIntent.putExtra("orderId", dataBean.getService_id());
                    rIntent.putExtra("type", "refund");
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    return null;
                }
            } else if (("seller_order_refund_result").equals(typeStr) //卖家撤销/拒绝 退款申请
                    || "seller_forced_refund_result".equals(typeStr)) {//卖家强制退款结果（收到管理员消息）
                // Same extras as the seller branch above, under its own pair of types.
                if (dataBean.getService_id() != 0) {
                    rIntent = new Intent(context, OrderInfoActivity.class);
                    rIntent.putExtra("orderType", 2);
                    rIntent.putExtra("orderId", dataBean.getService_id());
                    rIntent.putExtra("type", "refund");
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    return null;
                }
            } else if ("goods_evacuate".equals(typeStr)) {//疑似成封
                rIntent = new Intent(context, UpperAndLowerActivity.class);
                // 'stutas' picks the screen's tab and differs per type: 3 here, 2 for completed
                // orders, 1 for new orders.
                rIntent.putExtra("stutas", 3);
                //通知未新建Activity，只更新当前Activity
                if (UpperAndLowerActivity.isResumed) {
                    // isShowTip is set only when the target's static isResumed is true, and
                    // NEW_TASK only when it is false; the later branches follow the same pattern
                    // with isForeground.
                    rIntent.putExtra("isShowTip", true);
                } else {
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if ("buyer_order_ok".equals(typeStr)) {//买家收到卖家定时任务订单完成消息
                rIntent = new Intent(context, AccountManagerActivity.class);
                rIntent.putExtra("stutas", 2);
                if (AccountManagerActivity.isForeground) {
                    rIntent.putExtra("isShowTip", true);
                } else {
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if ("seller_order_ok".equals(typeStr)//卖家人为完成订单
                    || "seller_order_audit".equals(typeStr)) {//定时任务完成订单写入余额
                rIntent = new Intent(context, SalerOrderActivity.class);
                rIntent.putExtra("stutas", 2);
                if (SalerOrderActivity.isForeground) {
                    rIntent.putExtra("isShowTip", true);
                } else {
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if ("new_order".equals(typeStr)) {//新建订单
                rIntent = new Intent(context, SalerOrderActivity.class);
                rIntent.putExtra("stutas", 1);
                if (SalerOrderActivity.isForeground) {
                    rIntent.putExtra("isShowTip", true);
                } else {
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if ("props_top_timeout".equals(typeStr)) {//置顶到期
                // The goods id for the topping screen comes from getService_id(); 0 gives null.
                if (dataBean.getService_id() != 0) {
                    rIntent = new Intent(context, ToppingActivity.class);
                    rIntent.putExtra("goodId", dataBean.getService_id());
                    rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    return null;
                }
            } else if ("props_sale_num_timeout".equals(typeStr)) {//购买堆爆到期
                // No screen exists for this type, so the result is null.
                rIntent = null;
            } else if ("add_goods".equals(typeStr)) {//上架
                rIntent = new Intent(context, SearchUpperAndLowerActivity.class);
                // 'stutas' values 0 and 1 separate a listing from its listing result on the same
                // screen.
                rIntent.putExtra("stutas", 0);
                rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if ("add_goods_result".equals(typeStr)) {//上架结果
                rIntent = new Intent(context, SearchUpperAndLowerActivity.class);
                rIntent.putExtra("stutas", 1);
                rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if ("goods_delete".equals(typeStr)) {//删除

            } else if ("del_refund_result".equals(typeStr)) {//退押金结果

            } else if ("withdraw_result".equals(typeStr) || "buyer_apply_withdraw".equals(typeStr)) {//提现成功/买家申请提现
                // Both withdrawal types open the balance list with no extras.
                rIntent = new Intent(context, BalanceListActivity.class);
                rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if ("push_setting_update".equals(typeStr)) {//更新通知设置
                rIntent = new Intent(context, NotiSetupActivity.class);
                rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if ("delete_seller_deposit".equals(typeStr)) {//冻结的金额到期解除时，保证金转化成余额
                rIntent = new Intent(context, BalanceDetailActivity.class);
                rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if ("buy_seller_deposit".equals(typeStr)) {
            }
        } catch (Exception e) {
            // Any exception, such as one from a null dataBean, is printed and the result becomes
            // null instead of propagating.
            e.printStackTrace();
            rIntent = null;
        }
        return rIntent;
    }
}
