/*
 * Binds filtered goods entries from GoodsListsBean into list rows of a caller-chosen layout. It
 * fills the same views as the home recommendation rows, in a different order. convert casts each
 * raw item and delegates to bindItem, which sets the text, title colour, cover image, tags, price
 * and flag badges. joinTabs joins the tag list with "/" for the plain-text tag line.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsListsBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.util.List;

import unnamed.SpUtils;

/**
 * Raw-typed, so convert and getGoodsAt cast from Object and throw ClassCastException on any other
 * element type.
 */
public class HomeScreenAdapter extends BaseQuickAdapter {


    public HomeScreenAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, Object items) {
        GoodsListsBean.DataBean.GoodsListBean item = (GoodsListsBean.DataBean.GoodsListBean)items;
        bindItem(helper,item);
    }

    /**
     * Lets callers read the typed goods entry at a position without casting it themselves.
     */
    public GoodsListsBean.DataBean.GoodsListBean getGoodsAt(int position) {
        return (GoodsListsBean.DataBean.GoodsListBean)super.getItem(position);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder,final GoodsListsBean.DataBean.GoodsListBean item) {

        // The tag list is read once and passed to both the chip view and joinTabs; null would fail
        // in joinTabs.
        List<String> tabs =  item.getTabs();

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tvnumber, mContext.getResources().getString(R.string.str_sales_volume)+item.getAll_sale_nums());

        // Title colour depends on ownership: colorFF when member id equals the int that
        // SpUtils.getParam yields for "VVregister"/"VVuserid" with default 0, else color_575757.
        if (item.getMember_id() ==  (int)SpUtils.getParam(mContext,"VVregister", "VVuserid",0)){
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorFF));
        }else {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_575757));
        }

        ImageViewRoundOval imageView = holder.getView(R.id.im_msg);
        imageView.setType(1);
        imageView.setRoundRadius(8);

        Glide.with(mContext).load(item.getImg_url()).into(imageView);


        //标签控件
        LabelsView labels = holder.getView(R.id.labels);
        labels.setLabels(tabs);
        //标签文字
        TextView tv_labels = holder.getView(R.id.tv_labels);
        tv_labels.setText(joinTabs(tabs));

        // A top flag of 0 hides istop; any non-zero value shows it.
        if (item.getIs_top() ==0){
            holder.getView(R.id.istop).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.istop).setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tvstarttime, item.getStart_hour()+"小时起租");
        holder.setText(R.id.tv_game_name, item.getGame_name());
        // The marker and the discount branch below both key on is_discount being exactly 1.
        holder.setGone(R.id.iv_vip_marker, item.getIs_discount()==1);

        // 1:显示折扣价及划线原价
        if (1==item.getIs_discount()){

            // For is_discount 1, Tvprice shows discount_rent and tv_init_price shows the
            // struck-through rent, e.g. "¥5" and "原:6/时".
            holder.getView(R.id.tv_init_price).setVisibility(View.VISIBLE);
            holder.setText(R.id.Tvprice, "¥"+item.getDiscount_rent());
            holder.setText(R.id.tv_init_price, "原:"+item.getRent()+"/时");

            TextView tv = (TextView) holder.getView(R.id.tv_init_price);
            // Adds the strike-through bit to the existing paint flags rather than replacing them.
            tv.getPaint().setFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }else {
            // In the non-discount case only the full rent is displayed.
            holder.getView(R.id.tv_init_price).setVisibility(View.GONE);
            holder.setText(R.id.Tvprice, "¥"+item.getRent());
        }

        // tvadmission hides only for the exact string "是" in is_deposit; null shows it, with no
        // exception.
        if ("是".equals(item.getIs_deposit())){
            holder.getView(R.id.tvadmission).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tvadmission).setVisibility(View.VISIBLE);
        }

        // isaccompany and ismerchant both treat 0 as hidden and any other int as shown.
        if (item.getIs_error_compensation()==0){
            holder.getView(R.id.isaccompany).setVisibility(View.GONE);

        }else {
            holder.getView(R.id.isaccompany).setVisibility(View.VISIBLE);
        }

        if (item.getIs_vip() ==0){
            holder.getView(R.id.ismerchant).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.ismerchant).setVisibility(View.VISIBLE);
        }


        // tv_Stop appears only when no_play equals "1".
        if ("1".equals(item.getNo_play())) {
            holder.getView(R.id.tv_Stop).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_Stop).setVisibility(View.GONE);
        }
    }


    /**
     * 拼接标签，以/分隔
     *
     * */
    public  String joinTabs(List<String> tabs) {
        // Builds the result by appending each tag, with a separator after every tag except the
        // last, e.g. ["x", "y"] gives "x/y"; an empty list yields "".
        String s = "";
        for (int i = 0; i < tabs.size(); i++) {
            String ss = tabs.get(i);
            // Compares by position, so only the last tab gets no "/".
            if (i == tabs.size() - 1){
                s += ss;
            }else {
                s += (ss+"/");
            }
        }
        return s;
    }
}
