/*
 * Binds home-page goods entries from HomeNumberBean into list rows whose layout the caller picks.
 * convert casts each raw item and passes it to bindItem, which fills the text fields, picks the
 * title colour, sets the price display and loads the cover image. bindItem then shows or hides
 * badge views from the item's flags. joinTabs turns the tag list into the slash-separated text
 * shown next to the LabelsView chips.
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
import com.solrovan.ne.rentalnumber.bean.HomeNumberBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.util.List;

import unnamed.SpUtils;

/**
 * The adapter is raw-typed, so items arrive as Object; the casts in convert and getGoodsAt throw
 * ClassCastException if the list holds any other type.
 */
public class HomeRecommendAdapter extends BaseQuickAdapter {


    public HomeRecommendAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, Object items) {
        HomeNumberBean.DataBean.GoodsListBean item = (HomeNumberBean.DataBean.GoodsListBean)items;
        bindItem(helper,item);
    }

    /**
     * Typed accessor for click handlers, using the same cast as convert.
     */
    public HomeNumberBean.DataBean.GoodsListBean getGoodsAt(int position) {
        return (HomeNumberBean.DataBean.GoodsListBean)super.getItem(position);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder,final HomeNumberBean.DataBean.GoodsListBean item) {

        // The same tabs list feeds both the LabelsView and joinTabs, so a null list fails in
        // joinTabs at tabs.size().
        List<String> tabs =  item.getTabs();

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tvnumber, mContext.getResources().getString(R.string.str_sales_volume)+item.getAll_sale_nums());

        // The title uses colorFF when the item's member id equals the value SpUtils.getParam
        // returns for "VVregister"/"VVuserid" (default 0), and color_575757 otherwise; the (int)
        // cast unboxes, so a stored value that is not an Integer would throw.
        if (item.getMember_id() ==  (int)SpUtils.getParam(mContext,"VVregister", "VVuserid",0)){
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorFF));
        }else {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_575757));
        }

        // Appends the minimum-rental-hours suffix to start_hour, e.g. 2 gives "2小时起租".
        holder.setText(R.id.tvstarttime, item.getStart_hour()+"小时起租");
        holder.setText(R.id.tv_game_name, item.getGame_name());
        // setGone shows iv_vip_marker only when is_discount is 1, the same test that picks the
        // discounted price below.
        holder.setGone(R.id.iv_vip_marker, item.getIs_discount()==1);

        // 1:显示折扣价及划线原价
        if (1==item.getIs_discount()){

            // With discount_rent 8 and rent 10 the row shows "¥8" and a struck-through "原:10/时".
            holder.getView(R.id.tv_init_price).setVisibility(View.VISIBLE);
            holder.setText(R.id.Tvprice, "¥"+item.getDiscount_rent());
            holder.setText(R.id.tv_init_price, "原:"+item.getRent()+"/时");

            TextView tv = (TextView) holder.getView(R.id.tv_init_price);
            // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the other flags
            // already set, such as anti-aliasing.
            tv.getPaint().setFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }else {
            // For any other is_discount value, the original-price view is hidden and the full rent
            // is the only price.
            holder.getView(R.id.tv_init_price).setVisibility(View.GONE);
            holder.setText(R.id.Tvprice, "¥"+item.getRent());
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
        // For a single tag ["x"] the text is just "x", with no separator.
        tv_labels.setText(joinTabs(tabs));

        holder.setText(R.id.tvstarttime, item.getStart_hour()+"小时起租");

        // The deposit view tvadmission is hidden only when is_deposit equals "是"; a null or any
        // other value shows it, because the literal is the receiver of equals.
        if ("是".equals(item.getIs_deposit())){
            holder.getView(R.id.tvadmission).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tvadmission).setVisibility(View.VISIBLE);
        }

        // The int flags for isaccompany, istop and ismerchant all use 0 to hide, and any other
        // value, negatives included, to show.
        if (item.getIs_error_compensation()==0){
            holder.getView(R.id.isaccompany).setVisibility(View.GONE);

        }else {
            holder.getView(R.id.isaccompany).setVisibility(View.VISIBLE);
        }

        if (item.getIs_top()==0){
            holder.getView(R.id.istop).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.istop).setVisibility(View.VISIBLE);
        }

        if (item.getIs_vip() ==0){
            holder.getView(R.id.ismerchant).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.ismerchant).setVisibility(View.VISIBLE);
        }

        // tv_Stop is shown only when no_play is the string "1"; null and every other value hide
        // it.
        if ("1".equals(item.getNo_play())) {
            holder.getView(R.id.tv_Stop).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_Stop).setVisibility(View.GONE);
        }
    }


    /**
     * Returns an empty string for an empty list, and throws NullPointerException for a null one.
     */
    public  String joinTabs(List<String> tabs) {
        String s = "";
        for (int i = 0; i < tabs.size(); i++) {
            String ss = tabs.get(i);
            // Matching is by position, so only the last tab gets no "/", e.g. [a, b, a]
            // gives "a/b/a".
            if (i == tabs.size() - 1){
                s += ss;
            }else {
                s += (ss+"/");
            }
        }
        return s;
    }
}
