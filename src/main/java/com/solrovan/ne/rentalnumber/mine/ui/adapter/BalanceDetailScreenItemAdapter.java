/*
 * Shows a list of filter options for the balance detail screen as text chips. Exactly one position
 * is styled as selected, and every other position gets the unselected text color and background.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;

import java.util.List;

public class BalanceDetailScreenItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set only in the constructor, so moving the highlight means building a new adapter.
     */
    private  int selectedPosition;

    @Override
    public void convert(BaseViewHolder holder, String item) {
        bindItem(holder, item);
    }

    public BalanceDetailScreenItemAdapter(@Nullable List<String> data, int selectedPosition) {
        super(R.layout.item_balance_detail_screen_item, data);
        this.selectedPosition = selectedPosition;
    }

    protected void bindItem(BaseViewHolder holder, String item) {
        // The match is checked against the row's layout position. If selectedPosition is 2, only
        // the third row gets white text and the selected background.
        holder.setText(R.id.tv_screen_item, item)
                .setTextColor(R.id.tv_screen_item, selectedPosition == holder.getLayoutPosition() ?
                        mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray_3e3c3c))
                .setBackgroundRes(R.id.tv_screen_item, selectedPosition == holder.getLayoutPosition() ?
                        R.drawable.balance_detail_item_bg_shape_select:R.drawable.balance_detail_item_bg_shape_unselect);
    }
}
