/*
 * Shows a list of income items in a RecyclerView, one inflated income-detail row per entry of
 * incomeList. onCreateViewHolder and onBindViewHolder pass their work to createItemViewHolder and
 * bindViewHolder. Binding fills each row from the entry at its position: an image, product fields,
 * a status label coloured by code, and income and order counts worded by dateType. The append,
 * prepend and remove methods change the list in place and then call notifyDataSetChanged, so every
 * visible row is bound again. A tap on a row's remarks text goes to the listener set with
 * setOnItemClickListener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.IncomeBean;
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class IncomeAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * Read only by bindViewHolder, where 1, 2 and 3 pick the day, week and month wording. The
     * one-argument constructor leaves it at 1.
     */
    int dateType=1;
    /**
     * Stays null unless the three-argument constructor or a caller assigns it. The adapter edits
     * this same list object, so anyone holding it through the field or getIncomeList sees every
     * change.
     */
    public List<IncomeBean.DataBean.ListBean> incomeList = null;

    public IncomeAdapter(Context context) {
        this.context = context;
    }

    public IncomeAdapter(Context context, int dateType, List<IncomeBean.DataBean.ListBean> incomeList) {

        this.context = context;
        this.incomeList = incomeList;
        this.dateType=dateType;
    }

    public List<IncomeBean.DataBean.ListBean> getIncomeList() {
        return incomeList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        View rootView;
        public TextView orderNo;
        public TextView createTime;
        public TextView goodsName;
        public TextView orderMoney;
        public TextView hours;
        public TextView deposit;
        public TextView period, income;
        public ImageView goodsImage;
        public TextView loginName,orderNum;
        public TextView loginPwd,remarks;
        public TextView gameName;
        public TextView statusText;
        /**
         * Read from the inflated layout before any binding. This lets bindViewHolder put back the
         * layout's colour when a reused row that showed an orange status is bound to an item with
         * another status.
         */
        ColorStateList defaultStatusColors;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.tv_order);
            createTime = itemView.findViewById(R.id.tv_create_time);
            goodsName = (TextView)itemView.findViewById(R.id.tv_goods_name);
            orderMoney = (TextView)itemView.findViewById(R.id.tv_order_money);
            hours = (TextView)itemView.findViewById(R.id.tv_hours);
            deposit = (TextView)itemView.findViewById(R.id.tv_deposit);
            period = (TextView)itemView.findViewById(R.id.tv_period);
            goodsImage = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            loginName = (TextView)itemView.findViewById(R.id.tv_login_name);
            loginPwd = (TextView)itemView.findViewById(R.id.tv_login_pwd);
            gameName = itemView.findViewById(R.id.tv_good_name);
            income = itemView.findViewById(R.id.tv_income);
            orderNum = itemView.findViewById(R.id.tv_order_num);
            remarks = itemView.findViewById(R.id.tv_remarks);
            statusText = itemView.findViewById(R.id.tv_upandlower);
            defaultStatusColors = statusText.getTextColors();
            divider = itemView.findViewById(R.id.view_line);
            // These three views are made visible only here, once per holder. bindViewHolder never
            // hides them, so they stay visible when the holder is reused.
            divider.setVisibility(View.VISIBLE);
            gameName.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
        }
    }


    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, IncomeBean.DataBean.ListBean data);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_income_detail, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // An empty or null URL sets the launcher icon, which also replaces any image left in a
        // reused holder; otherwise Glide loads the URL into the view.
        if (TextUtils.isEmpty(incomeList.get(position).getImg_url())){
            holder.goodsImage.setImageResource(R.mipmap.ic_launcher);
        }else {
            Glide.with(context).load(incomeList.get(position).getImg_url())
                    .into(holder.goodsImage);
        }
        holder.orderNo.setText("商品编号: " +incomeList.get(position).getSn());
        holder.createTime.setText(incomeList.get(position).getCreate_time());
        holder.gameName.setText("所属游戏: " +incomeList.get(position).getName());
        holder.goodsName.setText( incomeList.get(position).getTitle());
        holder.orderMoney.setText("游戏账号: " + incomeList.get(position).getLogin_name());
        holder.deposit.setText("商品价格: ￥" + incomeList.get(position).getRent()+"/小时");
        holder.period.setText( "购买次数: " +incomeList.get(position).getPurchase_num()+" 次");
        // Status codes -1 to 4 each set a label. Only -1, 3 and 4 also set the orange colour. Any
        // other code leaves the status label as it was.
        holder.statusText.setTextColor(holder.defaultStatusColors);
        switch (incomeList.get(position).getStatus()){
            case -1:
                holder.statusText.setText("驳回");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                break;
            case 0:
                holder.statusText.setText("待审核");
                break;
            case 1:
                holder.statusText.setText("通过");
                break;
            case 2:
                holder.statusText.setText("已出售");
                break;
            case 3:
                holder.statusText.setText("已下架");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                break;
            case 4:
                holder.statusText.setText("已删除");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                break;
        }
        // A value other than 1, 2 or 3 sets neither text. A new row then keeps the layout's text,
        // and a reused row keeps the previous item's text.
        switch (dateType){
            case 1:
                holder.income.setText("本日收入￥:  "+incomeList.get(position).getGoods_profit());
                holder.orderNum.setText("本日订单:  "+incomeList.get(position).getGoods_order_num());
                break;
            case 2:
                holder.income.setText("本周收入￥:  "+incomeList.get(position).getGoods_profit());
                holder.orderNum.setText("本周订单:  "+incomeList.get(position).getGoods_order_num());
                break;
            case 3:
                holder.income.setText("本月收入￥:  "+incomeList.get(position).getGoods_profit());
                holder.orderNum.setText("本月订单:  "+incomeList.get(position).getGoods_order_num());
                break;
        }
        holder.remarks.setText(incomeList.get(position).getGoods_remark());
        holder.remarks.setVisibility(View.VISIBLE);
        // A new listener replaces the old one on every bind. The position is fixed at bind time,
        // but the item is read from incomeList only when the tap happens.
        holder.remarks.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onViewClicked(this, view);
                itemClickListener.onItemClick(position, incomeList.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never reads the list before one is set.
        return incomeList != null ? incomeList.size() : 0 ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder class.
        bindViewHolder((ViewHolder)holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent , viewType);
    }

    public void removeItem(MyGoodsListBean.DataBean.ListBean goodsListBean) {
        incomeList.remove(goodsListBean);
        notifyDataSetChanged();
    }

    public void appendItems(List<IncomeBean.DataBean.ListBean> list) {
        incomeList.addAll(list);
        notifyDataSetChanged();
    }

    public void prependItems(List<IncomeBean.DataBean.ListBean> list) {
        // Puts the new items before the existing ones and keeps their given order: prepending [A,
        // B] to [C] gives [A, B, C].
        incomeList.addAll(0,list);
        notifyDataSetChanged();
    }

    public void removeItemAt(int index) {
        // Later items move down one place; an index outside 0 to size-1 throws
        // IndexOutOfBoundsException from the list. The full rebind that follows refreshes the
        // positions captured by click listeners.
        incomeList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss string into MM-dd HH:mm, dropping the year and seconds. Empty or
     * null input returns an empty string, and text that does not parse throws ParseException.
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

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
     * density 1.5 gives 15.0 + 0.5 = 15.5, which becomes 15, and at density 2.75 gives 27.5 + 0.5
     * = 28.0, which becomes 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
