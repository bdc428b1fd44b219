/*
 * Shows per-account income rows in a RecyclerView, each with a title and up to three profit
 * amounts taken from the entry's own income list. The RecyclerView callbacks pass their work to
 * createItemViewHolder and bindViewHolder. The append, prepend, replace and remove methods change
 * the shared incomeList in place and then call notifyDataSetChanged.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.IncomeDeailsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomeDetailsAdapter extends RecyclerView.Adapter{
    Context context;
    String dateType = "week";
    public List<IncomeDeailsBean.DataBean.ListBean> incomeList = null;

    public IncomeDetailsAdapter(Context context) {
        this.context = context;
    }

    public IncomeDetailsAdapter(Context context, String dateType, List<IncomeDeailsBean.DataBean.ListBean> incomeList) {

        this.context = context;
        this.incomeList = incomeList;
        this.dateType=dateType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView accTitle;
        public TextView dayMoney;
        public TextView weekMoney;
        public TextView monthMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            accTitle = itemView.findViewById(R.id.tv_acc_title);
            dayMoney = itemView.findViewById(R.id.tv_day_money);
            weekMoney = itemView.findViewById(R.id.tv_week_money);
            monthMoney = itemView.findViewById(R.id.tv_month_money);
        }
    }


    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, IncomeDeailsBean.DataBean.ListBean data);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_details, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        holder.accTitle.setText(incomeList.get(position).getTitle());
        // The number of income entries chooses the fill. With 2 entries, day and week are filled
        // and month is hidden; with 3, all three are filled. Entry 0 goes to day, 1 to week and 2
        // to month. Any other count leaves the amounts and the month visibility as the holder last
        // had them.
        switch (incomeList.get(position).getIncome().size()){
            case 2:
                holder.monthMoney.setVisibility(View.GONE);
                holder.dayMoney.setText("￥ "+ incomeList.get(position).getIncome().get(0).getGoods_profit());
                holder.weekMoney.setText("￥ "+ incomeList.get(position).getIncome().get(1).getGoods_profit());
                break;
            case 3:
                // Shown again because a reused holder may have been hidden by a two-entry item.
                holder.monthMoney.setVisibility(View.VISIBLE);
                holder.dayMoney.setText("￥ "+ incomeList.get(position).getIncome().get(0).getGoods_profit());
                holder.weekMoney.setText("￥ "+ incomeList.get(position).getIncome().get(1).getGoods_profit());
                holder.monthMoney.setText("￥ "+ incomeList.get(position).getIncome().get(2).getGoods_profit());
                break;
        }

    }


    @Override
    public int getItemCount() {
        // A null list, as the one-argument constructor leaves it, counts as zero rows.
        return incomeList != null ? incomeList.size() : 0 ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent , viewType);
    }

    public void appendItems(List<IncomeDeailsBean.DataBean.ListBean> list) {
        // Creates the list on first use, so appending also works after the one-argument
        // constructor left it null.
        if (incomeList == null) {
            incomeList = new ArrayList<>();
        }
        incomeList.addAll(list);
        notifyDataSetChanged();
    }

    public void prependItems(List<IncomeDeailsBean.DataBean.ListBean> list) {
        if (incomeList == null) {
            incomeList = new ArrayList<>();
        }
        // Inserts before the existing items and keeps the new items' order.
        incomeList.addAll(0,list);
        notifyDataSetChanged();
    }

    public void replaceItem(int findIndex, IncomeDeailsBean.DataBean.ListBean newItemData) {
        // Removing and then inserting at the same index swaps in the new item without shifting the
        // others. findIndex must lie in 0 to size-1 or remove throws.
        incomeList.remove(findIndex);
        incomeList.add(findIndex, newItemData);
        notifyDataSetChanged();
    }

    public void removeItemAt(int index) {
        // Later items move down one place, and notifyDataSetChanged rebinds every visible row.
        incomeList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Uses the same conversion as IncomeAdapter.formatDate: yyyy-MM-dd HH:mm:ss in, MM-dd HH:mm
     * out. Empty or null input gives an empty string, and unparseable text throws ParseException.
     */
    private String formatDate(String date) throws ParseException{
        if (TextUtils.isEmpty(date)){
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date accDate = sdf.parse(date);
        SimpleDateFormat resultSdf = new SimpleDateFormat("MM-dd HH:mm");
        return resultSdf.format(accDate);

    }
}
