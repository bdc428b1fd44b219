/*
 * Displays a list of goods in a RecyclerView, one row per item, showing the item's title, price,
 * trade count and two purchase slots filled from the item's "has" list. Data arrives through the
 * constructor or updateData, which replaces the list and redraws every row. getItemCount treats a
 * null list as empty. Each row is inflated from one layout, its text is set by bindItem from type
 * codes "1" and "2", and taps are forwarded with the row position to the listener registered
 * through setOnItemClickListener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.TopListBean;

import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class ToppingTitleAdpter extends RecyclerView.Adapter<ToppingTitleAdpter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list by reference, so later changes to that list show up on the next
     * rebind; null means no rows.
     */
    public List<TopListBean.DataBean.GoodsBean> goods = null;
    private OnItemClickListener itemClickListener;
    private String category;

    public ToppingTitleAdpter(Context context) {
        this.context = context;
    }

    public ToppingTitleAdpter(Context context, List<TopListBean.DataBean.GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row view itself; the parent
     * is still needed for layout params.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topp_title, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up every child view once per holder so that rebinding a recycled row skips repeated
     * findViewById calls.
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time1;
        public TextView time2;
        public TextView number1;
        public TextView number2;
        public TextView money;
        public TextView tradeVolume;
        public LinearLayout detailedLayout;
        public LinearLayout detailedLayout2;
        public ImageView itemImage;


        public ViewHolder(View itemView) {
            super(itemView);
            title =  itemView.findViewById(R.id.tv_name);
            number1 =  itemView.findViewById(R.id.number_tv);
            time1 =  itemView.findViewById(R.id.time_tv);
            number2 =  itemView.findViewById(R.id.number_tv2);
            time2 =  itemView.findViewById(R.id.time_tv2);
            money =  itemView.findViewById(R.id.money_tv3);
            tradeVolume =  itemView.findViewById(R.id.number_tv3);
            detailedLayout =  itemView.findViewById(R.id.detailed_data_layout);
            detailedLayout2 =  itemView.findViewById(R.id.detailed_data_layout2);
            itemImage =  itemView.findViewById(R.id.item_topp_iv);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, final int position) {
        holder.title.setText(goods.get(position).getTitle());
        // The rent string goes through formatPrice, so it must not be null.
        holder.money.setText(formatPrice(goods.get(position).getRent()));
        holder.tradeVolume.setText("交易量: " + goods.get(position).getRent_times());
        // With no purchase entries, both slots show their default texts.
        if (goods.get(position).getHas() == null || goods.get(position).getHas().size() == 0) {
            holder.number1.setText("置顶");
            holder.time1.setText("未购买");
            holder.time2.setText("未购买");
            holder.number2.setText("交易量");
        }else{
            // A single entry fills only one slot: type "1" fills slot 2 and type "2" fills slot 1,
            // and the other slot keeps its defaults. For example, one entry of type "2" named "A"
            // sets number1 to "A" and time1 to its end time, while number2 shows "交易量" and time2
            // shows "未购买". Any other type leaves both slots at their defaults.
            if (goods.get(position).getHas().size() == 1) {
                // Appending "" turns the type into a string, so numeric and string types compare
                // alike; a null type becomes "null" and matches neither code.
                if ("1".equals(goods.get(position).getHas().get(0).getType()+"")) {
                    holder.number2.setText(goods.get(position).getHas().get(0).getName());
                    holder.time2.setText(goods.get(position).getHas().get(0).getEnd_time());
                }else {
                    holder.time2.setText("未购买");
                    holder.number2.setText("交易量");
                }

                if ("2".equals(goods.get(position).getHas().get(0).getType()+"")) {
                    holder.number1.setText(goods.get(position).getHas().get(0).getName());
                    holder.time1.setText(goods.get(position).getHas().get(0).getEnd_time());
                }else {
                    holder.time1.setText("未购买");
                    holder.number1.setText("置顶");
                }
            } else {
                // With two or more entries, only the first two are read. The first entry goes to
                // slot 2 if its type is "1" and to slot 1 otherwise; the second goes to slot 1 if
                // its type is "2" and to slot 2 otherwise. For example, the types [2, 1] fill slot
                // 1, then slot 2.
                if ("1".equals(goods.get(position).getHas().get(0).getType()+"")) {
                    holder.number2.setText(goods.get(position).getHas().get(0).getName());
                    holder.time2.setText(goods.get(position).getHas().get(0).getEnd_time());
                } else {
                    holder.number1.setText(goods.get(position).getHas().get(0).getName());
                    holder.time1.setText(goods.get(position).getHas().get(0).getEnd_time());
                }
                if ("2".equals(goods.get(position).getHas().get(1).getType()+"")) {
                    holder.number1.setText(goods.get(position).getHas().get(1).getName());
                    holder.time1.setText(goods.get(position).getHas().get(1).getEnd_time());
                } else {
                    holder.number2.setText(goods.get(position).getHas().get(1).getName());
                    holder.time2.setText(goods.get(position).getHas().get(1).getEnd_time());
                }
            }
        }
        // A new listener is set on each bind and captures the position as it was at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClicked(this, v);
                // A tap calls the registered listener, so one must be set before any row can be
                // tapped.
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    /**
     * Swaps in the new list and category, then rebinds every visible row at once.
     */
    public void updateData(String category, List<TopListBean.DataBean.GoodsBean> goods) {
        this.goods = goods;
        this.category = category;
        this.notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * str must not be null. Every "&yen" becomes "¥", so "&yen12.5" gives "¥12.5".
     */
    public String formatPrice(String str) {
        if (str.indexOf("&yen") != -1) {
            str = str.replace("&yen", "¥");
            return str;
        } else {
            return str;
        }
    }
}
