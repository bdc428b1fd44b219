/*
 * Adapter for a list of sections, where each row shows a section title above a three-column grid
 * of that section's items. Every bind creates a HotItemRecyclerViewAdapter for the grid and
 * immediately wires its click listener. That listener turns a clicked item into an Intent
 * according to this adapter's type: "1" starts ScreenActivity directly, and "2" builds an
 * IssueActivity intent and hands it to the OnIntentListener set by the owner.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.HotGameSortData;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.ZuHaoHotGameBean;

import java.util.List;

public class HotGameRecyclerViewAdapter extends RecyclerView.Adapter<HotGameRecyclerViewAdapter.GameViewHolder> {

    private Context context;
    private List<ZuHaoHotGameBean.DataBean> dataList;
    private String type;
    private GameViewHolder holder;
    /**
     * Overwritten on every bind. setupItemClick reads this field, so it must be called right after
     * a new grid adapter is assigned.
     */
    private HotItemRecyclerViewAdapter itemAdapter;
    /**
     * Sent to ScreenActivity as isVipPage; stays 0 unless setVipFlag is called.
     */
    int vipFlag = 0;

    /**
     * type chooses the click action in setupItemClick; it is separate from each section's own
     * type, which goes to the grid adapter.
     */
    public HotGameRecyclerViewAdapter(Context context, List<ZuHaoHotGameBean.DataBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_item_click, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {

        holder.titleView.setText(dataList.get(position).getTitle());

        holder.gameList.setHasFixedSize(true);
        // A fresh layout manager and grid adapter are set on each bind, replacing whatever a
        // recycled holder held before.
        holder.gameList.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));

        // The section's own type is passed to the grid adapter, which returns it as the type
        // argument of its click callback.
        itemAdapter = new HotItemRecyclerViewAdapter(context, dataList.get(position).getList(), dataList.get(position).getType());
        holder.gameList.setAdapter(itemAdapter);

        setupItemClick();

    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }

    class GameViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView gameList;

        GameViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.tv_recycler_name);
            gameList = (RecyclerView) view.findViewById(R.id.tv_recycler_view);
        }
    }

    private void setupItemClick() {
        itemAdapter.setOnItemClickListener(new HotItemRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<?> items, String type) {
                Intent intent;
                // Switches on this adapter's type, not on the section type received as a
                // parameter; any other value builds no intent.
                switch (HotGameRecyclerViewAdapter.this.type) {
                    case "1":
                        intent = new Intent(new Intent(context, ScreenActivity.class));
                        // Items are cast to HotGameSortData, so the sections must hold that class.
                        // gametype carries the id as a string, so id 7 becomes "7".
                        intent.putExtra("gameName", ((HotGameSortData) items.get(position)).getName());
                        intent.putExtra("typestr", type);
                        intent.putExtra("gametype", String.valueOf(((HotGameSortData) items.get(position)).getId()));
                        //判断来自vip专区
                        intent.putExtra("isVipPage", vipFlag);
                        context.startActivity(intent);
                        break;

                    case "2":
                        intent = new Intent(context, IssueActivity.class);
                        // The section type must be a decimal integer string, because
                        // Integer.valueOf throws NumberFormatException otherwise; "3" becomes
                        // status 3.
                        intent.putExtra("status", Integer.valueOf(type));
                        intent.putExtra("game_id", String.valueOf(((HotGameSortData) items.get(position)).getId()));
                        intent.putExtra("game_name", ((HotGameSortData) items.get(position)).getName());
                        // The owner must set an OnIntentListener before such a click, because the
                        // intent is handed over here rather than started.
                        listener.onIntentReady(intent);
                        break;

                }
            }
        });
    }

    private OnIntentListener listener = null;

    public void setOnIntentListener(OnIntentListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the owner decide how to start the IssueActivity intent built for type "2".
     */
    public interface OnIntentListener {
        void onIntentReady(Intent intent);
    }
}
