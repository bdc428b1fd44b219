/*
 * The attribute list is the caller's own, held by reference. setSearching and filter only store
 * state and do not redraw, so the caller must notify the adapter for a change to show. Each bind
 * clears a block's value rows and rebuilds them from the attribute's children, filtered by the
 * stored search state.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ImageEnlargeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The right list of the equipment description: one block per attribute (so its positions match
 * the name list's), each with the values of the attribute, their pictures and names. While
 * searching, a block shows only the values whose name holds the search key. A tap on a picture
 * opens the block's pictures enlarged.
 */
public class EquipDescDeatialAdapter extends RecyclerView.Adapter<EquipDescDeatialAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not copied: additions or removals by the caller appear after the caller notifies, and
     * positions must stay aligned with the name list that shares them.
     */
    private final List<GoodsInfoListBean.DataBean.AttributeListBean> data;
    /**
     * While false, every value is shown whatever searchKey holds.
     */
    private boolean searching;
    private String searchKey = "";

    public EquipDescDeatialAdapter(Context context, List<GoodsInfoListBean.DataBean.AttributeListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * No redraw here; the caller notifies afterwards.
     */
    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    /**
     * Keeps key for the blocks drawn while searching.
     */
    public void filter(String key) {
        // A null key is stored as an empty string. No redraw happens here either.
        this.searchKey = key == null ? "" : key;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equip_desc_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsInfoListBean.DataBean.AttributeListBean attribute = data.get(position);
        holder.titleView.setText(attribute.getName());
        final ArrayList<GoodsInfoListBean.DataBean.AttributeListBean.ChildBean> shown = new ArrayList<>();
        if (attribute.getChild() != null) {
            for (GoodsInfoListBean.DataBean.AttributeListBean.ChildBean child : attribute.getChild()) {
                // Matching is a case-sensitive substring test, so the key "Sword" keeps "Long
                // Sword" but not "sword". While searching, values with a null name are dropped.
                if (!searching || (child.getName() != null && child.getName().contains(searchKey))) {
                    shown.add(child);
                }
            }
        }
        // A recycled holder still has the previous block's rows, so they are removed before the
        // new ones are added.
        holder.valuesLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < shown.size(); i++) {
            View row = inflater.inflate(R.layout.item_equip_desc_value, holder.valuesLayout, false);
            ImageView cover = row.findViewById(R.id.iv_equip_value_cover);
            TextView name = row.findViewById(R.id.tv_equip_value_name);
            Glide.with(context).load(shown.get(i).getCover()).into(cover);
            name.setText(shown.get(i).getName());
            // A final copy of i for the click listener; i itself cannot be captured.
            final int index = i;
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageEnlargeActivity.class);
                    // Sends the filtered list, so the enlarged view holds only the values shown
                    // here, and index is a position in that list. It goes as a Serializable extra.
                    intent.putExtra("images", shown);
                    intent.putExtra("pos", index);
                    context.startActivity(intent);
                }
            });
            holder.valuesLayout.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no blocks.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final LinearLayout valuesLayout;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_equip_desc_title);
            valuesLayout = itemView.findViewById(R.id.ll_equip_desc_values);
        }
    }
}
