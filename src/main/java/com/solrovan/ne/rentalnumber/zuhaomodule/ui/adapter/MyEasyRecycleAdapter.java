/*
 * Adapter for a column of tab titles that highlights one selected row. Clicking a row reports its
 * position and the titles to the listener, then moves the highlight to that row and redraws all
 * rows.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class MyEasyRecycleAdapter extends RecyclerView.Adapter<MyEasyRecycleAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private String[] tabTitles;
    /**
     * Starts at 0, so the first title is highlighted before any click.
     */
    private int selectedIndex = 0;

    public MyEasyRecycleAdapter(Context context, String[] tabTitles) {
        this.context = context;
        this.tabTitles = tabTitles;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zuhao_tab_item, null);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The selected row shows the indicator and the drawable background; every other row hides
        // the indicator and takes the line colour.
        if (selectedIndex == position) {
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.titleView.setBackgroundResource(R.drawable.item_left_tab_bg_shape);
        } else {
            holder.indicatorView.setVisibility(View.GONE);
            holder.titleView.setBackgroundColor(context.getResources().getColor(R.color.color_line_bg));
        }

        holder.titleView.setText(tabTitles[position]);
        // Position tag, read back by onClick.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {

        // tabTitles must be non-null; its length is the row count.
        return tabTitles.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView indicatorView;
        TextView titleView;

        public MyViewHolder(View view) {
            super(view);
            indicatorView = (ImageView) view.findViewById(R.id.tab_img);
            titleView = (TextView) view.findViewById(R.id.tab_title);
        }
    }

    private OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        ClickAspect.onClick(this,v);
        // The selection changes only when a listener is set. For example, with row 0 selected, a
        // click on row 3 passes 3, sets selectedIndex to 3 and rebinds, so row 3 gains the
        // indicator and row 0 loses it.
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag(), tabTitles);

            this.selectedIndex = (Integer) v.getTag();
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String[] list);
    }

    /**
     * Does not call notifyDataSetChanged, so the highlight moves only at the next bind or refresh.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
