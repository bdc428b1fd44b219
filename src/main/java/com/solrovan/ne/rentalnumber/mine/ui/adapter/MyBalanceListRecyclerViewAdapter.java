/*
 * Adapts a list of balance records for a RecyclerView, one row per record with its status name,
 * creation time and fund amount. createItemView inflates item_balance_list, and the ViewHolder
 * caches the three TextViews, so bindItem only copies strings into them with no color or
 * formatting logic. The records list is held by reference. appendItems and prependItems grow it in
 * place and then call notifyDataSetChanged, which rebinds every visible row rather than animating
 * just the inserted range.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.BalanceRecordBean;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceListRecyclerViewAdapter  extends RecyclerView.Adapter<MyBalanceListRecyclerViewAdapter.ViewHolder> {

    Context context;
    /**
     * Row source for getItemCount and bindItem. Callers holding the same list see every append or
     * prepend.
     */
    public List<BalanceRecordBean.DataBean.ListBean> records = null;

    public MyBalanceListRecyclerViewAdapter(Context _context) {
        this.context = _context;
    }

    public MyBalanceListRecyclerViewAdapter(Context _context,ArrayList<BalanceRecordBean.DataBean.ListBean> data)
    {
        this.context = _context;
        this.records = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public  static  class  ViewHolder extends  RecyclerView.ViewHolder
    {
        public TextView statusName;
        public TextView createTime;
        public TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            statusName = itemView.findViewById(R.id.tv_status_name);
            createTime = itemView.findViewById(R.id.tv_crate_time);
            money      = itemView.findViewById(R.id.tv_money);
        }
    }

    public  ViewHolder createItemView(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_list, parent, false);
        return  new MyBalanceListRecyclerViewAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {


        holder.statusName.setText ( records.get(position).getStatus_name() );
        holder.createTime.setText ( records.get(position).getCreate_time() );
        // The fund amount is shown exactly as the bean returns it, with no sign-based coloring
        // like the balance-detail rows.
        holder.money.setText ( records.get(position).getFund_money() );
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void appendItems(ArrayList<BalanceRecordBean.DataBean.ListBean> i)
    {
        records.addAll( i );
        this.notifyDataSetChanged();
    }

    /**
     * Adds the batch in front of the existing rows, keeping the batch's internal order.
     */
    public  void prependItems(ArrayList<BalanceRecordBean.DataBean.ListBean> i)
    {
        records.addAll( 0, i );
        this.notifyDataSetChanged();
    }
}
