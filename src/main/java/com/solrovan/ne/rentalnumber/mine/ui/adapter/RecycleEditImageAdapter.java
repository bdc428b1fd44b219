/*
 * Shows up to maxCount picked images in an editable grid, with a trailing add cell while there is
 * room. Each image cell loads its path with Glide and has a delete button, and the add cell shows
 * a default image. The drag callbacks moveItem and removeItem reorder or drop paths in place.
 * imagePaths is the list the caller passed in, so edits here change it. addImage and removeImage
 * change it without notifying and leave the refresh to the caller.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.ui.interfacetool.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class RecycleEditImageAdapter extends RecyclerView.Adapter implements ItemDragHelperCallback.ItemActionListener {

    ArrayList<String> imagePaths;
    LayoutInflater inflater;
    Context context;
    /**
     * Maximum number of images; the add cell disappears once the grid holds this many.
     */
    private int maxCount = 3;
    public ItemClickListener itemListener;
    Boolean enabled;
    RequestOptions requestOptions = null;
    //添加一个数据
    public void addImage(String data) {
        imagePaths.add(data);
    }

    //所有数据
    public void replaceImages(ArrayList<String> data){
        imagePaths = data;
        notifyDataSetChanged();
    }
    //删除一个数据
    public void removeImage(int index) {
        imagePaths.remove(index);
    }

    //点击事件
    public interface ItemClickListener {
        //点击图片
        void onItemClick(View view, int position);
        //长按事件
        void onItemLongClick(View view, int position);
    }

    //设置点击事件
    public void SetOnClikListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public RecycleEditImageAdapter(ArrayList<String> imagePaths, Context context) {
        this.imagePaths = imagePaths;
        this.context = context;
        inflater = LayoutInflater.from(context);
        enabled = true;
        // Placeholder, fallback and error all show ic_default, so a missing or failing path still
        // shows an image.
        requestOptions = new RequestOptions().placeholder(R.mipmap.ic_default)
                .fallback(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);

        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publlish_grid, parent, false);
        return new ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView deleteButton;
        public final View itemRoot;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            deleteButton = (ImageView) itemView.findViewById(R.id.bt_del);
            itemRoot = itemView;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;


        // Positions inside the list are images. The position just past the end is the add cell,
        // which hides the delete button.
        if (imagePaths != null && position < imagePaths.size()) {
            Glide.with(context).load(imagePaths.get(position)).apply(requestOptions).into(imageViewHolder.imageView);
            imageViewHolder.deleteButton.setVisibility(View.VISIBLE);

        } else {
            Glide.with(context).load(R.mipmap.add_img_default).into(imageViewHolder.imageView);
            imageViewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageViewHolder.deleteButton.setVisibility(View.GONE);
        }

        imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackViewClick(this, v);
                // Taps on both image cells and the add cell go to itemListener with the current
                // adapter position.
                itemListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        imageViewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the add cell, whose position equals the list size, is consumed
                // without reaching the listener.
                if (holder.getAdapterPosition() == imagePaths.size()) return true;
                itemListener.onItemLongClick(v, holder.getAdapterPosition());
                return true;
            }
        });
        imageViewHolder.deleteButton.setClickable(true);
        imageViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackViewClick(this, v);
                // Disabling the button blocks a repeat tap on it until the cell is bound again.
                imageViewHolder.deleteButton.setClickable(false);
                // Removal uses the live adapter position, so earlier removals and moves are taken
                // into account.
                imagePaths.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                // A full grid had no add cell; one image fewer brings it back as the last cell.
                if (imagePaths.size() == maxCount - 1) {
                    notifyItemInserted(imagePaths.size());
                }
            }
        });
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for adding, unless that would exceed maxCount. With maxCount 3, two images
        // give 3 cells including the add cell. Three images give num 4 > 3, so only the 3 image
        // cells are shown.
        int num = imagePaths != null ? imagePaths.size() + 1 : 1;
        return num > maxCount? imagePaths.size():num;
    }

    //拖动后互换位置
    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // 刷新当前数据，根据position移动item
        if (fromPosition < imagePaths.size() && toPosition < imagePaths.size()) {
            // Both positions must be images, so a drag onto or from the add cell is ignored.
            // Adjacent swaps carry the item step by step: moving from 0 to 2 swaps (0,1) then
            // (1,2), so A,B,C becomes B,C,A.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(imagePaths, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(imagePaths, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    //删除某一个图片
    @Override
    public void removeItem(int position) {
        // Same notify pattern as the delete button, used when the drag helper removes an item.
        imagePaths.remove(position);
        //刷新数据，根据position移除item
        notifyItemRemoved(position);
        if (imagePaths.size() == maxCount - 1) {
            notifyItemInserted(imagePaths.size());
        }
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }
}
