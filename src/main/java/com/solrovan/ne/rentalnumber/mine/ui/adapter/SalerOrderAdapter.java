/*
 * Shows a seller's rental orders in a RecyclerView, one card per order, with the card layout
 * chosen by the status passed in: a remaining-time line for status 1, a finished badge for 2, and
 * refund state and description for -1. bindItem fills each card from the shared orders list and
 * records every holder it binds in viewHolders. refreshCountdown uses those holders to rewrite the
 * remaining time without a rebind. Row and remark taps go to an OrderClickListener, and the
 * operation view opens a popup of complaint options. appendOrders, prependOrders and removeItem
 * edit the orders list in place and then redraw everything.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.SalerOrderListBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import unnamed.SingleClick;

public class SalerOrderAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Selects the card layout in bindItem. Only 1, 2 and -1 have a case, and any other value shows
     * only the fields common to all cards.
     */
    int status;
    /**
     * Shared with the caller and edited in place by appendOrders, prependOrders, removeItem and
     * bindItem's tab cleanup. getItemCount reads its size, so it must be set before the list is
     * shown.
     */
    public List<SalerOrderListBean.DataBean.OrderListBean> orders;
    private OrderClickListener listener;
    /**
     * Each distinct holder bound so far, each carrying the position it was last bound to.
     * refreshCountdown walks this list.
     */
    List<ViewHolder> viewHolders;
    /**
     * Rows for the popup opened from tvOperation. Only the three-argument constructor fills it, so
     * with the one-argument constructor the popup has no rows.
     */
    List<String> complaintOptions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Leaves orders null, so the list must be supplied through the public orders field before the
     * adapter is attached.
     */
    public SalerOrderAdapter(Context context) {
        this.status = 0;
        this.orders = null;
        this.viewHolders = new ArrayList<ViewHolder>();
        this.complaintOptions = new ArrayList<String>();
        this.context = context;
    }

    public SalerOrderAdapter(Context context, List<SalerOrderListBean.DataBean.OrderListBean> orders, int status) {
        this.status = 0;
        this.orders = null;
        this.viewHolders = new ArrayList<ViewHolder>();
        this.complaintOptions = new ArrayList<String>();
        this.context = context;
        this.orders = orders;
        this.status = status;
        complaintOptions.add("投诉租客");
        complaintOptions.add("拉黑租客");
    }

    public void setOnClickListener(OrderClickListener listener) {
        this.listener = listener;
    }

    public List<SalerOrderListBean.DataBean.OrderListBean> getOrders() {
        return orders;
    }

    /**
     * Rewrites only the time text of the tracked holders, using each holder's stored position to
     * look up its order. It reads getRemain_time afresh on every call and never changes it, so the
     * shown time moves only if that value is updated elsewhere. Holders whose stored position is
     * now past the end of the list, as after a removal, are skipped.
     */
    public void refreshCountdown() {
        if (orders == null || orders.size() == 0) {
            return;
        }

        for (int i = 0; i < viewHolders.size(); ++i) {
            if (viewHolders.get(i).position >= orders.size()) {
                continue;
            }
            // getRemain_time is in seconds and is scaled to milliseconds here, because
            // formatRemainTime divides by 1000 again.
            viewHolders.get(i).tvCreateTime.setText("剩余" + formatRemainTime((long)(1000 * orders.get(viewHolders.get(i).position).getRemain_time())));
        }
    }

    /**
     * viewType does not choose a layout; every row uses the same item layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_account, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the position before tracking the holder, so refreshCountdown finds the current
     * position. The contains check keeps a recycled holder from being listed twice.
     */
    public void bindItem(ViewHolder holder, int position) {
        holder.setPosition(position);
        if (!viewHolders.contains(holder)){
            viewHolders.add(holder);
        }
        // An empty or null image URL falls back to the launcher icon.
        if (TextUtils.isEmpty(orders.get(position).getGoods_img_url())) {
            Glide.with(context).load(R.mipmap.ic_launcher).into(holder.ivGoodsImg);
        } else {
            Glide.with(context).load(orders.get(position).getGoods_img_url()).into(holder.ivGoodsImg);
        }
        holder.tvOrder.setText("订单编号: " + orders.get(position).getSn());
        // Default time line; statuses 1 and -1 overwrite it below.
        holder.tvCreateTime.setText(orders.get(position).getCreate_time());
        holder.tvGoodsName.setText(orders.get(position).getGoods_name());
        holder.tvOperation.setVisibility(View.GONE);
        holder.tvRemarks2.setText(orders.get(position).getServer());
        holder.tvPeriod.setText("租号时间: " + orders.get(position).getPeriod());
        // These listeners capture this call's position, so a tap reports the position and order as
        // they were at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.itemView, position, orders.get(position));
                }
            }
        });
        holder.llSetRemark.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemarkClick(position, orders.get(position));
                }
            }
        });

        // For type 1 the first tab goes into tvQqOrWx and is left out of the labels. Other types
        // show every tab as a label. Without tabs, tvQqOrWx is hidden and the labels are cleared.
        // This changes the order's own tab list. List.remove(Object) drops only the first null,
        // and it runs before the size check and before the first tab is read.
        if (orders.get(position).getTabs() != null) {
            orders.get(position).getTabs().remove(null);
        }
        if (orders.get(position).getTabs() != null && orders.get(position).getTabs().size() >= 1) {
            if (orders.get(position).getType()==1){
                holder.tvQqOrWx.setText(orders.get(position).getTabs().get(0));
                holder.tvQqOrWx.setVisibility(View.VISIBLE);
            }else {
                holder.tvQqOrWx.setVisibility(View.GONE);
            }
            List<String> data = new ArrayList<>();
            // For example, type 1 with tabs ["QQ","a","b"] shows "QQ" in tvQqOrWx and the labels a
            // and b. Type 2 with the same tabs shows all three as labels.
            for (int i = orders.get(position).getType()==1 ? 1 : 0; i < orders.get(position).getTabs().size(); i++) {
                data.add(orders.get(position).getTabs().get(i));
            }
            holder.labels.setLabels(data);
        } else {
            holder.tvQqOrWx.setVisibility(View.GONE);
            holder.labels.setLabels(new ArrayList<String>());
        }

        String content = "共租用" + orders.get(position).getHours() + "小时  合计：¥ " + orders.get(position).getOrder_money();
        SpannableString mSpannableString = new SpannableString(content);
        // Emphasizes the whole part of the amount. The spans run from just after "¥" to the first
        // "." in the text. For example, hours 3 and money "12.50" give "共租用3小时  合计：¥ 12.50", and "
        // 12", with its leading space, is bold and 1.3 times larger. With no dot the text stays
        // plain.
        if (mSpannableString.toString().indexOf(".") != -1) {
            mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), content.indexOf("¥") + 1, content.indexOf("."), 0);
            mSpannableString.setSpan(new RelativeSizeSpan(1.3f), content.indexOf("¥") + 1, content.indexOf("."), 0);
        }
        holder.tvTimeAndMoney.setText(mSpannableString);
        holder.tvTimeAndMoney.setVisibility(View.VISIBLE);
        switch (status) {
            case 1://出售中
                // Status 1 replaces the time line with the remaining time, which refreshCountdown
                // then keeps rewriting for this holder.
                holder.tvCreateTime.setText("剩余" + formatRemainTime((long)(1000 * orders.get(position).getRemain_time())));
                holder.tvUpAndLower.setVisibility(View.GONE);
                holder.tvUpAndLower.setText("出租中");
                holder.tvTime.setVisibility(View.GONE);
                break;
            case 2://已完成
                holder.tvUpAndLower.setText("出租完成");
                holder.tvCreateTime.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tvUpAndLower.setVisibility(View.VISIBLE);
                holder.tvTimeAndMoney.setText(mSpannableString);
                holder.tvTimeAndMoney.setGravity(Gravity.RIGHT);
                holder.tvTimeAndMoney.setVisibility(View.VISIBLE);
                break;
            case -1://售后
                // Colors the refund status by its text. A status outside the listed values keeps
                // the color the view already had.
                if (orders.get(position).getRefund_status() != null) {
                    if ("待处理".equals(orders.get(position).getRefund_status()) || "处理中".equals(orders.get(position).getRefund_status())) {
                        holder.tvCreateTime.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                    } else if ("已通过".equals(orders.get(position).getRefund_status())) {
                        holder.tvCreateTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                    } else if ("租客取消".equals(orders.get(position).getRefund_status())) {
                        holder.tvCreateTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                    } else if ("已驳回".equals(orders.get(position).getRefund_status())) {
                        holder.tvCreateTime.setTextColor(context.getResources().getColor(R.color.color_FC5555));
                    }
                }
                holder.tvCreateTime.setText(orders.get(position).getRefund_status());
                holder.tvTimeAndMoney.setText(orders.get(position).getRefund_desc());
                holder.tvTimeAndMoney.setVisibility(View.VISIBLE);
                break;
        }

        holder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                showOptionsPopup(context, holder.tvOperation, complaintOptions, position, orders.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires orders to be set; the one-argument constructor leaves it null.
        return orders.size();
    }

    /**
     * Adds after the current orders and redraws every row; orders must be a modifiable list.
     */
    public void appendOrders(List<SalerOrderListBean.DataBean.OrderListBean> list) {
        orders.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts before the current orders, which shifts every existing position. The full redraw
     * rebinds all holders with their new positions.
     */
    public void prependOrders(List<SalerOrderListBean.DataBean.OrderListBean> list) {
        orders.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * Drops each tracked holder whose stored position matches, then removes the order. The full
     * redraw rebinds the rest with their shifted positions.
     */
    public void removeItem(int position) {
        for (int i =0; i < viewHolders.size(); i++){
            if (viewHolders.get(i).position == position){
                viewHolders.remove(i);
            }
        }
        orders.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Formats milliseconds as hours and minutes and drops the seconds; hours are not capped at 24.
     * For example, 3,723,000 ms is 3723 s, which gives minute (3723/60)%60 = 2 and hour 3723/3600
     * = 1, so "01时02分". 59,000 ms gives hour 0 and "00分".
     */
    public static String formatRemainTime(long time) { //00时00分
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        int remain = (int)(time / 1000);
        minute = (remain / 60) % 60;
        hour  = remain / 3600;
        if (hour > 0) {
            timeStr = String.format("%02d时%02d分", hour, minute);
        } else {
            timeStr = String.format("%02d分", minute);
        }
        return timeStr;
    }

    /**
     * Formats a millisecond duration as clock time in UTC, so no local offset is added. For
     * example, 3,723,000 gives "01时02分03秒". Durations of a day or more wrap, since HH only runs to
     * 23.
     */
    private String formatTime(long time) { //00时00分00秒
        String timeStr = null;

        SimpleDateFormat formatter = new SimpleDateFormat("HH时mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        timeStr = formatter.format(time);
        return timeStr;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView's pool only hands
     * a holder back to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up every view once, at creation. tvStatus and tvUpAndLower start hidden and
     * tvOperation starts visible, but bindItem hides tvOperation and sets tvUpAndLower per status.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOrder;
        public TextView tvCreateTime;
        public TextView tvGoodsName;
        public TextView tvOrderMoney;
        public TextView tvHours;
        public TextView tvRemarks2;
        LabelsView labels;
        public TextView tvQqOrWx;
        public TextView tvTimeAndMoney;
        public TextView tvTabs;
        public TextView tvDeposit;
        public TextView tvPeriod;
        public TextView tvTime;
        public TextView tvStatus;
        public TextView tvUpAndLower;
        public ImageView ivGoodsImg;
        public TextView tvOperation;
        public LinearLayout llSetRemark;
        /**
         * Adapter position this holder was last bound to. bindItem sets it, and refreshCountdown
         * and removeItem read it.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            super(view);
            tvOrder = (TextView) view.findViewById(R.id.tv_order);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvOrderMoney = (TextView) view.findViewById(R.id.tv_order_money);
            tvHours = (TextView) view.findViewById(R.id.tv_hours);
            tvRemarks2 = (TextView) view.findViewById(R.id.tv_remarks2);
            tvQqOrWx = (TextView) view.findViewById(R.id.tv_QqOrWx);
            tvTimeAndMoney = (TextView) view.findViewById(R.id.tv_time_and_money);
            tvTabs = (TextView) view.findViewById(R.id.tv_tabs);
            tvDeposit = (TextView) view.findViewById(R.id.tv_deposit);
            tvPeriod = (TextView) view.findViewById(R.id.tv_period);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvUpAndLower = (TextView) view.findViewById(R.id.tv_upandlower);
            ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goods_img);
            tvOperation = (TextView) view.findViewById(R.id.tv_operation);
            llSetRemark = (LinearLayout) view.findViewById(R.id.ll_setremark);
            labels = (LabelsView) view.findViewById(R.id.labels);
            tvStatus.setVisibility(View.GONE);
            tvUpAndLower.setVisibility(View.GONE);
            tvOperation.setVisibility(View.VISIBLE);
        }
    }

    public interface OrderClickListener {
        public void onItemClick(View view, int position, SalerOrderListBean.DataBean.OrderListBean order);
        public void onRemarkClick(int position, SalerOrderListBean.DataBean.OrderListBean order);
    }

    /**
     * Builds a modal ListPopupWindow anchored to the given view that shows options through the
     * item_lahei row layout. Choosing a row dismisses the popup.
     */
    public void showOptionsPopup(Context context, final View view, final List<String> options, int position, final SalerOrderListBean.DataBean.OrderListBean order) {
        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setWidth(ListPopupWindow.WRAP_CONTENT);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_lahei, options);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                popup.dismiss();
            }
        });
        popup.setAnchorView(view);
        popup.setModal(true);
        popup.show();
    }

}
