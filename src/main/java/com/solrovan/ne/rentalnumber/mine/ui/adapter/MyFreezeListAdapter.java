/*
 * Shows frozen deposit entries in a RecyclerView, reusing the item_balance_list row layout with
 * its status-name, time and money TextViews. The status-name slot is repurposed to show a fixed
 * label followed by the deposit's order_sn. The other two slots take the creation time and money
 * unchanged. depositItems is the caller's list itself, and appendItems and prependItems add to it
 * and trigger a full rebind through notifyDataSetChanged.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.FreezeMoneyListBean;

import java.util.ArrayList;
import java.util.List;

public class MyFreezeListAdapter extends RecyclerView.Adapter<MyFreezeListAdapter.ViewHolder>{

    Context context;
    /**
     * Indexed by adapter position in bindItem, and its size is the row count.
     */
    public  List<FreezeMoneyListBean.DataBean.DepositListBean>  depositItems = null;

    public MyFreezeListAdapter(Context _context) {
        this.context = _context;
    }

    public MyFreezeListAdapter(Context _context, ArrayList<FreezeMoneyListBean.DataBean.DepositListBean> data)
    {
        this.context      = _context;
        this.depositItems = data;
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
        return  new MyFreezeListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public void bindItem(final ViewHolder holder, final int position) {

        // String concatenation turns a null order_sn into the text "null" after the label rather
        // than throwing.
        holder.statusName.setText( "订单号: " + depositItems.get(position).getOrder_sn() );
        holder.createTime.setText( depositItems.get(position).getCreate_time() );
        holder.money.setText ( depositItems.get(position).getMoney() );
    }

    @Override
    public int getItemCount() {
        return depositItems.size();
    }

    public void appendItems(ArrayList<FreezeMoneyListBean.DataBean.DepositListBean> i)
    {
        depositItems.addAll( i );
        this.notifyDataSetChanged();
    }

    public  void prependItems(ArrayList<FreezeMoneyListBean.DataBean.DepositListBean> i)
    {
        // Index 0 insertion puts the whole batch above the current rows in its given order, e.g.
        // [A] prepended with [X, Y] becomes [X, Y, A].
        depositItems.addAll( 0, i );
        this.notifyDataSetChanged();
    }
}
