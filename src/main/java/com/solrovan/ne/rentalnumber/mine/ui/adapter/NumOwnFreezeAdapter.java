/*
 * Lists frozen-fund records in a RecyclerView using item_haozhu_frozen_list, whose ViewHolder
 * caches five TextViews. bindItem shows the record id after a fixed label, plus the update time,
 * remark and money as given. It also translates the integer is_return flag into one of three
 * status texts. items is the caller's list, held by reference. appendItems and prependItems extend
 * it in place and call notifyDataSetChanged so every row rebinds.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.NumOwnerFreezeBean;

import java.util.List;

public class NumOwnFreezeAdapter extends RecyclerView.Adapter<NumOwnFreezeAdapter.ViewHolder> {

    Context context;
    public  List<NumOwnerFreezeBean.DataBean.ListBean>  items = null;

    public NumOwnFreezeAdapter(Context _context) {
        this.context = _context;
    }

    public NumOwnFreezeAdapter(Context _context, List<NumOwnerFreezeBean.DataBean.ListBean> data)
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
        public TextView recordId;
        public TextView updateTime;
        public TextView remark;
        public TextView returnStatus;
        public TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            // The field names follow the data shown, not the view ids: the id goes into
            // tv_status_name and the update time into tv_crate_time.
            recordId     = itemView.findViewById(R.id.tv_status_name);
            updateTime   = itemView.findViewById(R.id.tv_crate_time);
            remark       = itemView.findViewById(R.id.tv_remark);
            returnStatus = itemView.findViewById(R.id.tv_status);
            money        = itemView.findViewById(R.id.tv_money);
        }
    }

    public  ViewHolder createItemView(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haozhu_frozen_list, parent, false);
        return  new NumOwnFreezeAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {

        holder.recordId.setText( "记录ID: " + items.get(position).getId() );
        holder.updateTime.setText( items.get(position).getUpdate_time() );
        holder.remark.setText( items.get(position).getRemark() );

        // Starting from "" means an is_return other than 0, 1 or 2 shows an empty status. This
        // also clears any text left by a previously bound row.
        String status = "";

        // Each branch re-reads the flag. For example, is_return 2 fails the first two tests and
        // picks the third text.
        if( 0 == items.get(position).getIs_return() )
        {
            status = "未返还";
        }
        else if( 1 == items.get(position).getIs_return() )
        {
            status = "已返还";
        }
        else if( 2 == items.get(position).getIs_return() )
        {
            status = "已扣除";
        }

        holder.returnStatus.setText(status);
        holder.money.setText ( items.get(position).getMoney() );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void appendItems(List<NumOwnerFreezeBean.DataBean.ListBean> i)
    {
        items.addAll( i );
        this.notifyDataSetChanged();
    }

    public  void prependItems(List<NumOwnerFreezeBean.DataBean.ListBean> i)
    {
        // Adds the batch above the current rows in its given order, so [A] prepended with [X, Y]
        // becomes [X, Y, A].
        items.addAll( 0, i );
        this.notifyDataSetChanged();
    }

}
