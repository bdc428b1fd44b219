/*
 * Shows a list of red packets, binding each entry's reduce amount, price remark, title, remark and
 * time remark into a card, and styling every card by one adapter-wide mode passed to the
 * constructor. Data arrives through setData, which refreshes the whole list, and the row count
 * comes from it, so nothing is bound until it is set. Pressing the confirm text hands that row's
 * entry to the OnNextClickListener registered through setOnNextClickListener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.RedpListBean;

import unnamed.ClickAspect;
import unnamed.SingleClick;

/**
 * <p/>
 * Description：红包的Adapter
 */
public class RedPAdapter extends RecyclerView.Adapter {
    private Context context;
    private RedpListBean.DataBean data;
    /**
     * Mode shared by every row and fixed at construction: 1 usable, 2 used, 3 expired, as the case
     * comments below say. The viewType parameter of onCreateViewHolder is a separate value that
     * shadows this field there.
     */
    int viewType = -1;
    public RedPAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redp_page, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillItem((ViewHolder) holder, position);
    }
    /**
     * Reads the entry at this position from data's list once per field; getItemCount returns 0
     * while data or its list is null, so those are non-null whenever this runs.
     */
    public void fillItem(ViewHolder holder, final int position) {
        holder.money.setText(data.getList().get(position).getReduce());
        holder.limit.setText(data.getList().get(position).getPrice_remark());
        holder.typeName.setText(data.getList().get(position).getTitle());
        holder.typeExplain.setText(data.getList().get(position).getRemark());
        holder.time.setText(data.getList().get(position).getTime_remark());
        // A new listener replaces the previous one on each bind, so a recycled holder reports the
        // entry for the position it now shows.
        holder.sureButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                listener.onNextClick(data.getList().get(position));
            }
        });
        // Runs after setOnClickListener on purpose: Android's setOnClickListener marks the view
        // clickable, so disabling clicks before it would be undone for used and expired cards.
        switch (viewType){
            case 1:
                //可用
                holder.rootView.setBackgroundResource(R.mipmap.redp_img);
                holder.sureButton.setClickable(true);
                break;
            case 2:
                //已使用
                holder.rootView.setBackgroundResource(R.mipmap.redp_overdue_img);
                holder.sureButton.setText("已使用");
                holder.sureButton.setTextColor(context.getResources().getColor(R.color.color_747474));
                holder.sureButton.setClickable(false);
                break;
            case 3:
                //已过期
                holder.rootView.setBackgroundResource(R.mipmap.redp_overdue_img);
                holder.sureButton.setText("已过期");
                holder.sureButton.setTextColor(context.getResources().getColor(R.color.color_747474));
                holder.sureButton.setClickable(false);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a bean with a list, which keeps fillItem from reading a
        // null data.
        if (data != null&&data.getList() !=null){
            return data.getList().size();
        }
        return 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        public final View rootView;
        public TextView money;
        public TextView limit;
        public TextView typeName;
        public TextView typeExplain;
        public TextView time;
        public TextView sureButton;

        public ViewHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.tv_money);
            limit = itemView.findViewById(R.id.tv_limit);
            typeName = itemView.findViewById(R.id.tv_type_name);
            typeExplain = itemView.findViewById(R.id.tv_type_explain);
            time = itemView.findViewById(R.id.tv_time);
            sureButton = itemView.findViewById(R.id.tv_sure);
            rootView = itemView;

        }
    }
    /**
     * Replaces the whole dataset and redraws every row; no per-item change is computed.
     */
    public void setData(RedpListBean.DataBean data){
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     *  信息确定的点击事件
     */
    private OnNextClickListener listener;
    /**
     * Receives the list entry whose confirm text was tapped.
     */
    public interface OnNextClickListener{
        void onNextClick(RedpListBean.DataBean.ListBean bean);
    }
    public void setOnNextClickListener(OnNextClickListener listener ){
        this.listener = listener;
    }
}
