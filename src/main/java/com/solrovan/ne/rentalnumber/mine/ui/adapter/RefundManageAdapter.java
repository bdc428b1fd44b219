/*
 * Lists rental management orders: each row shows an image, order number, creation time, title,
 * money, hours, deposit, rent period and a coloured label chosen from the status string. The list
 * is held by reference in items, supplied by the constructor or setItems, and grown or shrunk by
 * appendItems, prependItems and removeItem, each of which redraws all rows. Tapping a row sends
 * its id, position and seller result to the OnRefundActionListener. Tapping the operation text
 * opens a popup whose two entries launch ComplaintActivity or LaHeiBuyerActivity carrying the
 * row's order ids.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.RefundManageBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ComplaintActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.LaHeiBuyerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

/**
 * <p/>
 * Description：租赁管理列表的adapter
 */
public class RefundManageAdapter extends RecyclerView.Adapter {
    private OnRefundActionListener listener;
    Context context;
    /**
     * Null until supplied; the list object itself is stored, so appendItems, prependItems and
     * removeItem also change the list the caller passed in.
     */
    public List<RefundManageBean.DataBean.ListBean> items = null;
    /**
     * Popup labels; their indexes 0 and 1 must match the cases in the item click handler of
     * showListPopup.
     */
    List<String> menuItems = new ArrayList();

    /**
     * Leaves items null, so setItems must run before appendItems, prependItems or removeItem; only
     * getItemCount handles the null list.
     */
    public RefundManageAdapter(Context context) {
        this.context = context;
        menuItems.add("投诉租客");
        menuItems.add("拉黑租客");
    }

    public RefundManageAdapter(Context context, List<RefundManageBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        menuItems.add("投诉租客");
        menuItems.add("拉黑租客");
    }

    public void setItems(List<RefundManageBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillItem((ViewHolder) holder, position);
    }

    public void fillItem(final ViewHolder holder, final int position) {

        // A null or empty image URL shows the launcher icon instead of asking Glide to load it.
        if(TextUtils.isEmpty(items.get(position).getImg_url())){
            holder.goodsImage.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(items.get(position).getImg_url()).into(holder.goodsImage);
        }

        //订单号
        holder.orderSn.setText("订单编号: " + items.get(position).getSn());

        //时间
        holder.createTime.setText(items.get(position).getCreate_time());

        //商品名称
        holder.goodsName.setText(items.get(position).getTitle());

        //订单金额
        holder.orderMoney.setText("订单金额: " + items.get(position).getOrder_money() + " 元");

        //订单时长
        holder.hours.setText("订单时长: " + items.get(position).getHours() + " 小时");

        //订单押金
        holder.deposit.setText("订单押金: " + items.get(position).getDeposit() + " 元");

        //租号时间
        holder.period.setText("租号时间: " + items.get(position).getRent_time());

        //状态
        switch (items.get(position).getStatus()) {
            // Exact string match: "0" pending review, "1" approved, "-1" rejected, "-2" cancelled,
            // each with its own text colour; "01" would match no case.
            case "0":
                holder.upOrDown.setText("待审核");
                holder.upOrDown.setTextColor(context.getResources().getColor(R.color.gray_5C9FFE));
                break;
            case "1":
                holder.upOrDown.setText("已通过");
                holder.upOrDown.setTextColor(context.getResources().getColor(R.color.color13DA97));
                break;
            case "-1":
                holder.upOrDown.setText("已驳回");
                holder.upOrDown.setTextColor(context.getResources().getColor(R.color.colorFF));
                break;
            case "-2":
                holder.upOrDown.setText("已取消");
                holder.upOrDown.setTextColor(context.getResources().getColor(R.color.gray_5C9FFE));
                break;
        }

        // position is captured at bind time; every change to items calls notifyDataSetChanged, so
        // rows are rebound and the captured index stays current.
        holder.operation.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                showListPopup(context,holder.operation,menuItems, position,items.get(position));
            }
        });

        // Passes the row's id and refund_seller_result with its position; a listener must be set
        // through setOnRefundActionListener before rows are tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                listener.onRefundAction(items.get(position).getId(), position, items.get(position).getRefund_seller_result());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Adds at the end, for example 10 rows plus a page of 10 gives 20, then redraws all rows.
     */
    public void appendItems(List<RefundManageBean.DataBean.ListBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, so each existing row moves down by list.size().
     */
    public void prependItems(List<RefundManageBean.DataBean.ListBean> list) {
        items.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * Moves every later row up by one; notifyDataSetChanged rebinds them so their click listeners
     * capture the new indexes.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and rewrites it as MM-dd HH:mm, dropping year and
     * seconds; null or empty input gives an empty string and a malformed string throws
     * ParseException.
     */
    private String formatTime(String unixTime) throws ParseException {
        if (TextUtils.isEmpty(unixTime)) return "";
        Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(unixTime);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        return sdf2.format(d);
    }

    public void setOnRefundActionListener(OnRefundActionListener listener) {
        this.listener = listener;
    }

    public interface OnRefundActionListener {
        void onRefundAction(int refundId, int position, String refund_seller_result);
    }

    /**
     * Builds a fresh popup anchored to the tapped operation view on every tap; inside the item
     * click handler, position is the chosen menu index, not the row.
     */
    public void showListPopup(final Context mContext, View v, List<String> mMenuDatas, int position, RefundManageBean.DataBean.ListBean bean) {
        //创建弹出窗口实例
        final ListPopupWindow mListPopupWindow = new ListPopupWindow(mContext);
        mListPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_lahei, mMenuDatas));
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.onItemClick(this, parent, view, position, id);
                // Index 0 opens ComplaintActivity with the order id as a string; index 1 opens
                // LaHeiBuyerActivity with both the order id and the buyer id as strings.
                switch (position){
                    case 0:
                        Intent intent = new Intent(context, ComplaintActivity.class);
                        intent.putExtra("orderId", String.valueOf(bean.getOrder_id()));
                        context.startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(context, LaHeiBuyerActivity.class);
                        intent2.putExtra("orderId", String.valueOf(bean.getOrder_id()));
                        intent2.putExtra("buyer_id", String.valueOf(bean.getBuyer_id()));
                        context.startActivity(intent2);
                        break;
                }
                // Closes the popup whichever entry was chosen.
                mListPopupWindow.dismiss();
            }
        });
        mListPopupWindow.setAnchorView(v);
        // tracked stays 1 unless none of the first three checks below matched, which is what
        // allows the PopupMenu check to run.
        int tracked = 1;
        // Modal so the popup takes focus and input while shown; show comes after setAnchorView
        // because the window is placed relative to its anchor.
        mListPopupWindow.setModal(true);
        mListPopupWindow.show();
        // Reports the shown popup to the click tracker
        int handled;
        // The checks run in the order Dialog, Toast, TimePickerDialog, PopupMenu, and handled and
        // tracked let each later check run only when every earlier one declined, so at most one
        // ClickAspect notifier is called per show.
        if (ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/Dialog")) {
            ClickAspect.onDialogShow((Dialog) (Object) mListPopupWindow);
            handled = 1;
        } else {
            handled = 0;
        }
        if (handled == 0 && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/Toast")) {
            ClickAspect.onToastShow((Toast) (Object) mListPopupWindow);
            handled = 1;
        }
        if (handled == 0 && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.onTimePickerShow((TimePickerDialog) (Object) mListPopupWindow);
        } else {
            tracked = handled;
        }
        if (tracked == 0 && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.onPopupMenuShow((PopupMenu) (Object) mListPopupWindow);
        }
    }

    /**
     * Static, so it holds no adapter reference; the constructor hides the plain status view and
     * shows upOrDown and operation, which fillItem fills and wires.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImage;
        public TextView orderSn, createTime, status, goodsName, orderMoney, hours, deposit, period, operation, upOrDown;

        public ViewHolder(View itemView) {
            super(itemView);
            orderSn = itemView.findViewById(R.id.tv_order);
            createTime = itemView.findViewById(R.id.tv_create_time);
            status = itemView.findViewById(R.id.tv_status);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            orderMoney = itemView.findViewById(R.id.tv_order_money);
            hours = itemView.findViewById(R.id.tv_hours);
            deposit = itemView.findViewById(R.id.tv_deposit);
            period = itemView.findViewById(R.id.tv_period);
            goodsImage = itemView.findViewById(R.id.iv_goods_img);
            operation = itemView.findViewById(R.id.tv_operation);
            upOrDown = itemView.findViewById(R.id.tv_upandlower);
            status.setVisibility(View.GONE);
            upOrDown.setVisibility(View.VISIBLE);
            operation.setVisibility(View.VISIBLE);
        }
    }
}
