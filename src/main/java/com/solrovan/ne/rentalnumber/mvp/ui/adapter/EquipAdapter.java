/*
 * setData copies the given rows into an adapter-owned list, and each bind builds a row's text from
 * that list afresh. A tap reads the row's position at click time and passes the same internal list
 * to the listener. No row is read from a caller's list after setData returns.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The equipment of an account on its details page: one row per attribute with its name, the names
 * of the account's values of it and how many there are. A tap on a row goes to the listener with
 * the row's position and the whole list.
 */
public class EquipAdapter extends RecyclerView.Adapter<EquipAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter and filled only through setData. The listener receives this live list,
     * not a copy.
     */
    private final List<GoodsInfoListBean.DataBean.AttributeListBean> data = new ArrayList<>();
    /**
     * While null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, List<GoodsInfoListBean.DataBean.AttributeListBean> data);
    }

    public EquipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with list, or adds it after them when append is true.
     */
    public void setData(List<GoodsInfoListBean.DataBean.AttributeListBean> list, boolean append) {
        // With append false and a null list, the rows are simply cleared; with append true and a
        // null list, nothing changes, but a redraw still happens.
        if (!append) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equip, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodsInfoListBean.DataBean.AttributeListBean attribute = data.get(position);
        // An attribute with no child list gets an empty value text and a count of 0.
        List<String> names = new ArrayList<>();
        if (attribute.getChild() != null) {
            for (GoodsInfoListBean.DataBean.AttributeListBean.ChildBean child : attribute.getChild()) {
                names.add(child.getName());
            }
        }
        holder.nameView.setText(attribute.getName());
        // Children A, B and C give "A、B、C" with a count of 3.
        holder.valuesView.setText(TextUtils.join("、", names));
        holder.countView.setText(String.valueOf(names.size()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the bound position may be stale after
                // inserts or removals. NO_POSITION, during removal or layout, is skipped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView valuesView;
        final TextView countView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_equip_name);
            valuesView = itemView.findViewById(R.id.tv_equip_values);
            countView = itemView.findViewById(R.id.tv_equip_count);
        }
    }
}
