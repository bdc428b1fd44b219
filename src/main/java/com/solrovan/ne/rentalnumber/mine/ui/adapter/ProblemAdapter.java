/*
 * Lists common problem titles in a RecyclerView, one item_problem row per ComProblemBean.DataBean.
 * updateProblems either replaces the list or appends a page, then refreshes every row. getProblems
 * returns the same list, creating an empty one first if none is set. A tap reports the row's
 * current adapter position and the whole list to the listener set through setOnItemClickListener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.ComProblemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ViewHolder> {

    private Context context;
    private List<ComProblemBean.DataBean> problems;//当前的问题数据
    private OnLongItemClickListener longClickListener;//长按事件
    private OnItemClickListener itemClickListener;
    private String label;

    public void updateProblems(List<ComProblemBean.DataBean> data, boolean isLoadMore) {
        // With isLoadMore false, the caller's list itself becomes the backing list, so later
        // appends change that list too. Appending needs a list already in place, for example from
        // an earlier replacing call or from getProblems.
        if (!isLoadMore){
            problems = data;
        }else {
            problems.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<ComProblemBean.DataBean> getProblems(){
        // The new empty list is stored in the field, so later appends and getItemCount work on it.
        if(problems==null) {
            problems = new ArrayList<ComProblemBean.DataBean>();
        }
        return problems;
    }

    //item的点击事件
    public interface OnItemClickListener {
        void onItemClick(int position,List<ComProblemBean.DataBean> hotGoodsViews);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    //item长按事件
    public interface OnLongItemClickListener {
        void onLongItemClick(int position);
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.longClickListener = listener;
    }

    public ProblemAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext()).inflate(R.layout.item_problem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return problems  != null? problems.size() : 0 ;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is read from the holder here and again at click time, so a tap reports
        // where the row is at that moment, not where it was when bound.
        final ComProblemBean.DataBean dataBean =  problems.get(holder.getAdapterPosition());
        holder.titleView.setText(dataBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackViewClick(this, v);
                itemClickListener.onItemClick(holder.getAdapterPosition(),problems);
            }
        });

    }

    public void onItemSelected(int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;//名称

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
