/*
 * Grid adapter that shows an image and a name for each element of an untyped list, accepting
 * HotGameSortData or MobileGameSortData elements and loading images with Glide. During binding,
 * each row view stores its position as a tag. A click on the row reads that tag back and reports
 * the position, the whole list and this adapter's type to the registered listener.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.HotGameSortData;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.MobileGameSortData;

import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class HotItemRecyclerViewAdapter extends RecyclerView.Adapter<HotItemRecyclerViewAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Untyped so that one adapter can serve both element classes; while null, the grid is empty.
     */
    private List<?> items;
    String type;

    /**
     * Leaves items and type null; items are supplied later through setItems.
     */
    public HotItemRecyclerViewAdapter(Context context) {
        this.context = context;
        // The same default image is used while loading, when the URL is null and when loading
        // fails.
        options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .fallback(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);
    }

    public HotItemRecyclerViewAdapter(Context context, List<?> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
        options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .fallback(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);
    }

    RequestOptions options;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_item_list_menu, null);
        // The adapter itself is the click listener for every row view, so a click finds its row
        // through the view's tag rather than through a captured index.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Hot entries load img_url and mobile entries load top_url. An element of any other class
        // leaves the row's image and text as they were.
        if (items.get(position) instanceof HotGameSortData) {
            Glide.with(context)
                    .load(((HotGameSortData) items.get(position)).getImg_url())
                    .apply(options)
                    .into(holder.imageView);
            holder.textView.setText(((HotGameSortData) items.get(position)).getName());
        } else if (items.get(position) instanceof MobileGameSortData) {
            Glide.with(context)
                    .load(((MobileGameSortData) items.get(position)).getTop_url())
                    .apply(options)
                    .into(holder.imageView);
            holder.textView.setText(((MobileGameSortData) items.get(position)).getName());
        }
        // Read back in onClick. It is rewritten on every bind, so a recycled view reports its
        // current position.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageViewRoundOval imageView;
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageViewRoundOval) view.findViewById(R.id.iv_image);
            textView = (TextView) view.findViewById(R.id.tv_text);
            // Sets the ImageViewRoundOval to type 1 with radius 20, once per holder.
            imageView.setType(1);
            imageView.setRoundRadius(20);
        }
    }

    private OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // ClickAspect is told of the click before the listener runs; with no listener, the click
        // has no further effect.
        ClickAspect.onClick(this, v);
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag(), items, type);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<?> items, String type);
    }

    /**
     * Replaces the list reference and redraws every row, since no changed range is known.
     */
    public void setItems(List<?> models) {
        items = models;
        notifyDataSetChanged();
    }
}
