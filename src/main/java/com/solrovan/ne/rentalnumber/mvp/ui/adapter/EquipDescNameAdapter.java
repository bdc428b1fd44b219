/*
 * Names come from the caller's attribute list, held by reference. selectedPosition decides the
 * colours at each bind, and setSelectedPosition stores a new value without redrawing. A tap only
 * reports the tapped position; the selection changes when the listener calls setSelectedPosition
 * and then redraws.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;

import java.util.List;

/**
 * The left list of the equipment description: the attribute names, the selected one in orange on
 * white, the others grey. A tap goes to the listener, which moves the selection.
 */
public class EquipDescNameAdapter extends RecyclerView.Adapter<EquipDescNameAdapter.ViewHolder> {

    private final Context context;
    private final List<GoodsInfoListBean.DataBean.AttributeListBean> data;
    /**
     * Starts at 0, so the first name is highlighted until changed. A value outside the list
     * highlights none.
     */
    private int selectedPosition;
    private OnLeftItemListener onLeftItemListener;

    public interface OnLeftItemListener {
        void onItemSelected(int position);
    }

    public EquipDescNameAdapter(Context context, List<GoodsInfoListBean.DataBean.AttributeListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * No redraw here, so the old highlight stays on screen until the caller notifies.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnLeftRecyclerViewItemListener(OnLeftItemListener listener) {
        this.onLeftItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equip_desc_name, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Recomputed on every bind, so a recycled row drops the highlight it had for another
        // position.
        boolean selected = position == selectedPosition;
        holder.nameView.setText(data.get(position).getName());
        holder.nameView.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_FF6F00 : R.color.color_333333));
        holder.nameView.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.color_line_bg));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so the reported index is current after list changes;
                // NO_POSITION is ignored.
                int position = holder.getAdapterPosition();
                if (onLeftItemListener != null && position != RecyclerView.NO_POSITION) {
                    onLeftItemListener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no names.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_equip_desc_name);
        }
    }
}
