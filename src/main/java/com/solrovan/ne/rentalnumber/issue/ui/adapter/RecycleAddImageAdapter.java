/*
 * Shows a grid of picked image files followed by one "add" placeholder cell, capped at maxCount
 * cells in total, and lets files be reordered and removed. getItemCount decides whether the
 * placeholder exists. bindViewHolder draws a file at each index below the list size and the
 * placeholder at the index equal to it. moveItem and removeItem come from the drag helper
 * callback; they change imageFiles and notify the RecyclerView. Taps on images and delete buttons
 * go to the OnImageActionListener set through SetOnClikListener, which must be set before the user
 * taps. The adapter keeps and changes the list object it was given, so the caller sees every
 * change.
 */
package com.solrovan.ne.rentalnumber.issue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.ui.interfacetool.ItemDragHelperCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class RecycleAddImageAdapter extends RecyclerView.Adapter implements
        ItemDragHelperCallback.ItemActionListener{
    public interface OnImageActionListener{
        void onItemClick(View view,int pos);
        void onItemLongClick(View view,int pos);
    }
    public OnImageActionListener listener;
    ArrayList<File> imageFiles;
    Context context;
    LayoutInflater inflater;
    /**
     * Cap on cells, counting the placeholder. With the default of 3, two files show alongside the
     * placeholder, and a third file replaces the placeholder.
     */
    private int maxCount = 3;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    Boolean editable;


    public RecycleAddImageAdapter(ArrayList<File> imageFiles, Context context) {

        this.imageFiles = imageFiles;
        this.context = context;
        inflater = LayoutInflater.from(context);

        editable = true;
        notifyDataSetChanged();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // Indices at or past the file count are ignored, so the placeholder can neither be dragged
        // nor become a drop target.
        if(fromPosition >= imageFiles.size() || toPosition >= imageFiles.size()){
            return;
        }else {
            // Adjacent swaps shift the moved file one step at a time. Moving 0 to 2 in [a,b,c]
            // swaps (0,1) and then (1,2), giving [b,c,a], which is the same result notifyItemMoved
            // animates.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(imageFiles, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(imageFiles, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }


    }

    @Override
    public void removeItem(int position) {
        imageFiles.remove(position);
        notifyItemRemoved(position);
        // A full grid had no placeholder; one file fewer brings it back as the last cell.
        if (imageFiles.size() == maxCount - 1) {
            notifyItemInserted(imageFiles.size());
        }
    }

    public ArrayList<File> getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(ArrayList<File> imageFiles) {
        this.imageFiles = imageFiles;
    }

    /**
     * These change the list without notifying, so the caller has to refresh the adapter
     * afterwards.
     */
    public void addImage(File image){
        imageFiles.add(image);
    }
    public void removeImage(int position){
        imageFiles.remove(position);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{
        public final ImageView imageView;
        public final ImageView deleteButton;
        public final View itemView;

        public ImageViewHolder(View view) {

            super(view);
            imageView = view.findViewById(R.id.iv_image);
            deleteButton = view.findViewById(R.id.bt_del);
            itemView = view;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindViewHolder((ImageViewHolder)holder,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createImageViewHolder(viewGroup,viewType);
    }

    public void SetOnClikListener(OnImageActionListener listener){
        this.listener = listener;
    }

    public void updateImages(ArrayList<File> imageFiles) {
        this.imageFiles = imageFiles;
        notifyDataSetChanged();
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publlish_grid, parent, false);
        return new ImageViewHolder(view);
    }

    public void bindViewHolder(final ImageViewHolder holder, final int position) {
        // Indices below the file count show that file with its delete button. The single index
        // past the end is the placeholder, loaded from a resource with FIT_XY scaling and no
        // delete button.
        if (imageFiles != null && position <imageFiles.size()) {
            Glide.with(context).load(imageFiles.get(position)).into(holder.imageView);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(R.mipmap.add_img_default).into(holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                    ClickAspect.onViewClick(this, view);
                    // Reports the current adapter position rather than the bound one, so a cell
                    // moved by a drag reports its new index. A tap on the placeholder arrives with
                    // an index equal to the file count.
                    listener.onItemClick(view,holder.getAdapterPosition());
                }

        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long presses on the placeholder are consumed but not forwarded, so only image
                // cells reach the listener's long-click handler.
                if (holder.getAdapterPosition() == imageFiles.size()){
                    return true;
                }else {

                    listener.onItemLongClick(view,holder.getAdapterPosition());
                    return true;}
            }
        });

        // Re-enabled on every bind because the delete handler below disables it to ignore repeat
        // taps while its cell is being removed.
        holder.deleteButton.setClickable(true);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onViewClick(this, view);
                holder.deleteButton.setClickable(false);
                // The listener is told first, while the cell still holds its index, and only then
                // is the file dropped and the removal announced.
                listener.onItemClick(view,holder.getAdapterPosition());
                        imageFiles.remove((holder.getAdapterPosition()));
                        notifyItemRemoved((holder.getAdapterPosition()));
                        // Same rule as in removeItem: deleting from a full grid brings the
                        // placeholder back.
                        if (imageFiles.size() == maxCount - 1) {
                            notifyItemInserted(imageFiles.size());
                        }


            }
        });


    }

    @Override
    public int getItemCount() {

        // Counts one cell for the placeholder even with no list. With maxCount 3, no files give 1
        // cell and 2 files give 3 cells. Three files would give 4, which exceeds the cap, so the
        // placeholder is dropped and 3 cells show.
        int count = 1;
        if (imageFiles != null) {

            count = 1 + imageFiles.size();
        }
        if(count>maxCount){
            return imageFiles.size();

        }else {



        return count;}
    }

    public void setEditable(Boolean editable){

        this.editable = editable;
    }

}
