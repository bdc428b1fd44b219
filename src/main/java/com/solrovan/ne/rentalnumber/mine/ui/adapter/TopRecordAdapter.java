/*
 * Lists purchase records, showing each record's title, prop and order time. Taps on the pay view
 * go to a PayClickListener with the row position. records is shared with the caller and grown in
 * place by appendRecords and prependRecords, and each of them then redraws the whole list.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.TopRecordListBean;

import java.util.List;

import unnamed.SingleClick;

public class TopRecordAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Null until set through the two-argument constructor or this public field. getItemCount
     * treats null as empty, but binding, appendRecords and prependRecords need a list.
     */
    public List<TopRecordListBean.DataBean.ListBean> records = null;
    private PayClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public TopRecordAdapter(Context context) {
        this.context = context;
    }

    public TopRecordAdapter(Context context, List<TopRecordListBean.DataBean.ListBean> records) {
        this.context = context;
        this.records = records;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_record, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.tvStatusName.setText(records.get(position).getTitle());
        holder.tvProp.setText(records.get(position).getProp());
        holder.tvCreateTime.setText("下单时间: " +records.get(position).getCreate_time());
        // Calls the listener without a null check, so setOnPayClickListener must run before any
        // pay tap. The position reported is the one captured at bind time.
        holder.tvNextPay.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                listener.onPayClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records!=null ? records.size() : 0;
    }

    public void appendRecords(List<TopRecordListBean.DataBean.ListBean> list) {
        records.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts before the existing records. Because binding captures positions, the full redraw
     * rebinds every row so that taps report the shifted positions.
     */
    public void prependRecords(List<TopRecordListBean.DataBean.ListBean> list) {
        records.addAll(0, list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStatusName;
        public TextView tvProp;
        public TextView tvCreateTime;
        public TextView tvNextPay;

        public ViewHolder(View view) {
            super(view);
            tvStatusName = (TextView) view.findViewById(R.id.tv_status_name);
            tvProp = (TextView) view.findViewById(R.id.tv_prop);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_crate_time);
            tvNextPay = (TextView) view.findViewById(R.id.tv_next_pay);
        }
    }

    public void setOnPayClickListener(PayClickListener listener){
        this.listener = listener;
    }


    /**
     * Receives only the row index into records, not the record itself.
     */
    public interface PayClickListener {
        void onPayClick(int position);
    }
}
