/*
 * A RecyclerView adapter that lists the coupon entries of a UserRedpBean, one card each, and
 * tracks which card is picked. setData swaps the whole bean and redraws. bindItem fills each
 * card's texts and shows a ticked image only when the card is both at the selected position and
 * has status 1; a card with status 0 gets the overdue background and a tick that cannot be tapped.
 * Tapping a tick stores that row as selectedPosition, redraws every row, then hands the chosen
 * entry and its index to the listener given to setOnNextClickListener.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.entity.UserRedpBean;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class UserRedPAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first entry is drawn ticked if its status is 1; no setter checks that
     * the index lies inside the list.
     */
    private int selectedPosition = 0;
    private UserRedpBean data;
    private Context context;

    public UserRedPAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the index: rows already on screen keep their old tick until they are bound
     * again, whereas selectItem also redraws.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_redp_page, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // data needs no null check here because getItemCount reports 0 until setData supplies a
        // bean with a list, so no row is bound before then.
        holder.moneyText.setText(data.getData().get(position).getReduce());
        holder.limitText.setText(data.getData().get(position).getPrice_remark());
        holder.typeNameText.setText(data.getData().get(position).getTitle());
        holder.typeExplainText.setText(data.getData().get(position).getRemark());
        holder.timeText.setText(data.getData().get(position).getTime_remark());
        // In this list the confirm text is hidden on every card and the tick image is always
        // shown.
        holder.sureText.setVisibility(View.GONE);
        holder.selectImage.setVisibility(View.VISIBLE);
        //判断优惠券是否选中且可用

        if (selectedPosition == position && 1 == data.getData().get(position).getStatus()) {
            holder.selectImage.setImageResource(R.mipmap.select_red);
        } else {
            holder.selectImage.setImageResource(R.mipmap.unselect_red);
        }

        //优惠券选择
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // The position is read when the tap happens, not taken from the bind, so it
                // matches the row's current place in the list.
                selectedPosition = holder.getAdapterPosition();
                // A full redraw is needed so the card that was ticked before is rebound and loses
                // its tick.
                notifyDataSetChanged();
                nextClickListener.onNextClick(data.getData().get(selectedPosition), selectedPosition);
            }
        });

        //过期状态不可选择并显示过期背景
        if (data.getData().get(position).getStatus() == 0) {
            // This must come after setOnClickListener, since setting a listener makes a view
            // clickable again; calling it earlier would leave an expired card's tick tappable.
            holder.selectImage.setClickable(false);
            holder.rootView.setBackgroundResource(R.mipmap.redp_overdue_img);
        } else {
            holder.selectImage.setClickable(true);
            holder.rootView.setBackgroundResource(R.mipmap.redp_img);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 when either the bean or its list is null.
        return data == null || data.getData() == null ? 0 : data.getData().size();
    }

    public void setData(UserRedpBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
    private OnNextClickListener nextClickListener;

    public void setOnNextClickListener(OnNextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    public interface OnNextClickListener {
        public void onNextClick(UserRedpBean.DataBean data, int pos);
    }


    /**
     * Finds each child view once when the item_redp_page layout is inflated; bindItem then only
     * sets values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView moneyText;
        public TextView limitText;
        public TextView typeNameText;
        public TextView typeExplainText;
        public TextView timeText;
        public TextView sureText;
        ImageView selectImage;
        public final View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            limitText = (TextView) itemView.findViewById(R.id.tv_limit);

            typeNameText = (TextView) itemView.findViewById(R.id.tv_type_name);
            typeExplainText = (TextView) itemView.findViewById(R.id.tv_type_explain);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);

            sureText = (TextView) itemView.findViewById(R.id.tv_sure);
            selectImage = (ImageView) itemView.findViewById(R.id.iv_if_select);
            rootView = itemView;
        }
    }

}
