/*
 * Lists the user's listed goods (MyGoodsListBean.DataBean.ListBean) in item_fragment_account rows.
 * The list sits in the public goods field, which is passed to the two-argument constructor or
 * assigned directly. appendGoods, prependGoods and removeItem change that list in place and then
 * redraw every row. bindItem writes labelled values into the text views and maps the numeric
 * status to a label, a text colour and the edit button's visibility. The one-argument constructor
 * leaves goods null, so the list must be assigned before the adapter counts, binds or changes
 * items.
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
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 上架账号容器
 */

public class HaoZhuAccountManagerAdapter extends RecyclerView.Adapter<HaoZhuAccountManagerAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor stores the caller's reference, so the mutators below change the caller's own
     * list.
     */
    public List<MyGoodsListBean.DataBean.ListBean> goods = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public HaoZhuAccountManagerAdapter(Context context) {
        this.context = context;
    }

    public HaoZhuAccountManagerAdapter(Context context, List<MyGoodsListBean.DataBean.ListBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_account, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public void bindItem(final ViewHolder holder, int position) {
        // A null or empty image URL shows the launcher icon instead of starting a Glide load.
        if (TextUtils.isEmpty(goods.get(position).getImg_url())) {
            holder.goodsImage.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(goods.get(position).getImg_url()).into(holder.goodsImage);
        }
        holder.orderText.setText("商品编号: " + goods.get(position).getSn());
        holder.createTimeText.setText(goods.get(position).getCreate_time());
        holder.goodsNameText.setText(goods.get(position).getName());
        holder.orderMoneyText.setText("游戏账号: " + goods.get(position).getLogin_name());
        holder.hoursText.setText("区/服: " + goods.get(position).getRegion() + "/" + goods.get(position).getServer());
        holder.depositText.setText("商品价格: ￥" + goods.get(position).getRent() + "/小时");
        holder.periodText.setText("购买次数: " + goods.get(position).getPurchase_num() + " 次");

        holder.statusText.setTextColor(holder.defaultStatusColors);
        holder.editUpperText.setVisibility(View.GONE);
        // Status 0 shows "待审核". Status -1 shows "未通过" in orange with the edit button. Status 2
        // shows "已出售" in orange. Any other value gets an empty label.
        switch (goods.get(position).getStatus()) {
            case 0:
                holder.statusText.setText("待审核");
                break;
            case -1:
                holder.statusText.setText("未通过");
                // The orange colour and the edit button are only set in some branches. Other
                // branches keep the default colour and the hidden edit button set before the switch.
                holder.statusText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                holder.editUpperText.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.statusText.setText("已出售");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                break;
            default:
                holder.statusText.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads goods directly, so goods must be non-null whenever the RecyclerView asks for a
        // count.
        return goods.size();
    }

    public void appendGoods(List<MyGoodsListBean.DataBean.ListBean> goods) {
        // Adds to the end of the held list, then redraws every row.
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    public void prependGoods(List<MyGoodsListBean.DataBean.ListBean> goods) {
        // Inserts at the head: existing [A,B] plus [C] becomes [C,A,B].
        this.goods.addAll(0, goods);
        notifyDataSetChanged();
    }

    public void removeItem(int removePosition) {
        // Removes by list index, so later items move up one place before the full redraw.
        goods.remove(removePosition);
        notifyDataSetChanged();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into "MM-dd HH:mm", dropping the year and the seconds.
     * A null or empty input returns "", and text in any other format throws ParseException.
     */
    private String formatTime(String source) throws ParseException {
        if (TextUtils.isEmpty(source))
            return "";
        SimpleDateFormat sourceSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sourceSdf.parse(source);
        SimpleDateFormat targetSdf = new SimpleDateFormat("MM-dd HH:mm");
        return targetSdf.format(date);
    }

    /**
     * 声明控件对象
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderText;
        public TextView createTimeText;
        public TextView goodsNameText;
        public TextView orderMoneyText;
        public TextView hoursText;
        public TextView depositText;
        public TextView periodText;
        public TextView statusText;
        public ImageView goodsImage;
        public TextView drawbackText;
        public TextView renewalText;
        public TextView loginNameText;
        public TextView loginPwdText;
        public TextView editUpperText;
        /**
         * Stores the row's original status colours so that each bind can undo the orange from a
         * previous status.
         */
        final ColorStateList defaultStatusColors;

        public ViewHolder(View view) {
            super(view);
            orderText = (TextView) view.findViewById(R.id.tv_order);
            createTimeText = (TextView) view.findViewById(R.id.tv_create_time);
            goodsNameText = (TextView) view.findViewById(R.id.tv_goods_name);
            orderMoneyText = (TextView) view.findViewById(R.id.tv_order_money);
            hoursText = (TextView) view.findViewById(R.id.tv_hours);
            depositText = (TextView) view.findViewById(R.id.tv_deposit);
            periodText = (TextView) view.findViewById(R.id.tv_period);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            goodsImage = (ImageView) view.findViewById(R.id.iv_goods_img);
            drawbackText = (TextView) view.findViewById(R.id.tv_drawback);
            renewalText = (TextView) view.findViewById(R.id.tv_renewal);
            loginNameText = (TextView) view.findViewById(R.id.tv_login_name);
            loginPwdText = (TextView) view.findViewById(R.id.tv_login_pwd);
            editUpperText = (TextView) view.findViewById(R.id.tv_edit_upper);
            // Read right after lookup, before any bind has changed the colour, so it holds the
            // layout's own colours.
            defaultStatusColors = statusText.getTextColors();

        }
    }
}
