/*
 * setData copies pictures into an adapter-owned list, and each bind loads a picture's url with
 * Glide. A tap sends a copy of the whole list with the tapped position, so the enlarged view does
 * not share this adapter's list.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ImageEnlargeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of an account on its details page, one under the other. A tap opens the pictures
 * enlarged, starting at the one tapped.
 */
public class GameDatailImgsAdapter extends RecyclerView.Adapter<GameDatailImgsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter and changed only through setData.
     */
    private final ArrayList<GoodsInfoListBean.DataBean.ImgListBean> data = new ArrayList<>();

    public GameDatailImgsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the pictures with list, or adds it after them when append is true.
     */
    public void setData(List<GoodsInfoListBean.DataBean.ImgListBean> list, boolean append) {
        // With append false and a null list, the pictures are cleared; with append true and a null
        // list, nothing changes, but a redraw still happens.
        if (!append) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_detail_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position).getImg_url()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, since the bound position may be stale; NO_POSITION is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, ImageEnlargeActivity.class);
                // Sends a snapshot copy as a Serializable extra, so later setData calls do not
                // change what the enlarged view was given.
                intent.putExtra("images", new ArrayList<>(data));
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_detail_img);
        }
    }
}
