/*
 * Feeds a RecyclerView with balance-detail rows, each showing a remark, a creation time and a
 * signed money string. onCreateViewHolder inflates item_new_balance_list and wraps it in a
 * ViewHolder, which looks up the three TextViews once. onBindViewHolder then fills them from items
 * by position and picks the money color. The items list is the caller's own object, held by
 * reference, so appendItems and prependItems change it in place before telling the RecyclerView to
 * rebind everything.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.BalanceDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceDetailAdapter  extends RecyclerView.Adapter<MyBalanceDetailAdapter.ViewHolder> {

    Context context;
    /**
     * Backing list for getItemCount and bindItem. Adapter positions index straight into it.
     */
    public List<BalanceDetailBean.DataBeanX.DataBean> items = null;

    public MyBalanceDetailAdapter(Context _context) {
        this.context = _context;
    }

    public MyBalanceDetailAdapter(Context _context,List<BalanceDetailBean.DataBeanX.DataBean> data)
    {
        this.context = _context;
        this.items   = data;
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_balance_list, parent, false);
        return  new MyBalanceDetailAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {


        holder.statusName.setText(items.get(position).getRemark());
        holder.createTime.setText(items.get(position).getCreate_time());
        holder.money.setText(items.get(position).getMoney());

        // Only a money string that begins with "+" gets color_2ACCB5, so "+12.50" is drawn in that
        // color while "-3.00" or an unsigned "8" fall to color_FF3F3F. Both branches set a color,
        // so a recycled row never keeps the previous row's color.
        if(items.get(position).getMoney().contains("+") && items.get(position).getMoney().startsWith("+"))
        {
            holder.money.setTextColor ( context.getResources().getColor(R.color.color_2ACCB5) );
        }
        else {
            holder.money.setTextColor ( context.getResources().getColor(R.color.color_FF3F3F) );
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void appendItems(List<BalanceDetailBean.DataBeanX.DataBean> i)
    {
        items.addAll( i );
        this.notifyDataSetChanged();
    }

    public  void prependItems(ArrayList<BalanceDetailBean.DataBeanX.DataBean> i)
    {
        // Inserting at index 0 keeps the new batch's own order ahead of the old rows: [A, B]
        // prepended with [X, Y] becomes [X, Y, A, B].
        items.addAll( 0, i );
        this.notifyDataSetChanged();
    }
}
