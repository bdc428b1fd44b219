/*
 * Binds three parallel string lists to a RecyclerView, one row per index, and fills the three
 * TextViews of each row from the lists at that position. The row count comes from the first list
 * alone. The second and third lists therefore need at least as many entries as the first, or
 * binding throws IndexOutOfBoundsException.
 */
package com.solrovan.ne.rentalnumber.han.utils.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import java.util.List;

public class RecyclerViewDialogAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private Context context;
    private List<String> column1,column2,column3;

    public RecyclerViewDialogAdapter(Context context, List<String>column1, List<String>column2, List<String>column3){
        this.context = context;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_recyclerview_item,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast always holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.column1Text.setText(column1.get(position));
        itemViewHolder.column2Text.setText(column2.get(position));
        itemViewHolder.column3Text.setText(column3.get(position));
    }

    @Override
    public int getItemCount() {
        // With three rows in column1, rows 0 to 2 are bound, which reads column2 and column3 at
        // those same indexes.
        return column1.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so holders are reused
        // only for the same position; onCreateViewHolder ignores the type and inflates the same
        // layout every time.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView column1Text,column2Text,column3Text;

        public ItemViewHolder (@NonNull View itemView){
            super(itemView);
            // The three TextViews are looked up once per holder and not on every bind.
            this.column1Text = (TextView) itemView.findViewById(R.id.recyclerview_dialog_item_tv1);
            this.column2Text = (TextView) itemView.findViewById(R.id.recyclerview_dialog_item_tv2);
            this.column3Text = (TextView) itemView.findViewById(R.id.recyclerview_dialog_item_tv3);

        }
    }
}
