/*
 * Lists attribute names in a RecyclerView, one text row per item. The row at the selected position
 * is drawn in a highlight color and every other row in a plain color. The framework hooks delegate
 * to createAttributeViewHolder and bindViewHolder, and data comes from the constructor or from
 * setData, which also triggers a full rebind. Tapping a row only reports its position to the
 * registered listener. The highlight moves only when the caller calls setSelectedPosition, and the
 * new color appears after the next rebind, because that setter does not notify.
 */
package com.solrovan.ne.rentalnumber.issue.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.bean.GameAttributeListBean;

import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class GameAttributeAdapter extends RecyclerView.Adapter {
    OnItemSelectedListener listener;
    private AttributeViewHolder viewHolder;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createAttributeViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((AttributeViewHolder)viewHolder,i);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    class AttributeViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        AttributeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_attribute);
        }


    }

    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another index.
     */
    private int selectedPosition;


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnLeftRecyclerViewItemListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private List<GameAttributeListBean.DataBean> dataList;
    private Context context;

    public GameAttributeAdapter(Context context, List<GameAttributeListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Leaves dataList null, and getItemCount then reports 0 rows until setData supplies a list.
     */
    public GameAttributeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GameAttributeListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @NonNull
    public AttributeViewHolder createAttributeViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_attribute_item, parent, false);
        return new AttributeViewHolder(view);
    }

    public void bindViewHolder(@NonNull final AttributeViewHolder holder, final int position) {
        holder.textView.setText(dataList.get(position).getName());
        // Both branches set a color because a recycled holder may still carry the previous row's
        // highlight. For example, with selectedPosition 0, a holder reused from row 0 for row 5
        // would otherwise keep the highlight color.
        if (position == getSelectedPosition()) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorTotal));
        }
        else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color1B1B1B));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onViewClick(this, view);
                // position was captured when the row was bound, so it is the index the row had at
                // its last bind. A listener must be registered before the first tap.
                listener.onItemSelected(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
