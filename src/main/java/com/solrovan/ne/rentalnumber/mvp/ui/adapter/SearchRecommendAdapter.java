/*
 * Binds search-result goods from SearchDetailDean into rows of a caller-chosen layout. It fills
 * the same fields as the home goods rows and also colours the first match of the current search
 * keyword inside the title. setKeyword stores the keyword that bindItem reads. convert casts each
 * raw item and delegates to bindItem. joinTabs builds the slash-separated tag text.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.SearchDetailDean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.util.List;

import unnamed.SpUtils;

/**
 * Raw-typed, so convert and getGoodsAt cast from Object and throw ClassCastException on any other
 * item type.
 */
public class SearchRecommendAdapter extends BaseQuickAdapter {

    /**
     * Starts as "" so binding before any setKeyword call highlights nothing; bindItem calls trim
     * on it, so it must not be null.
     */
    private String  keyword = "";

    public SearchRecommendAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, Object items) {
        SearchDetailDean.DataBean.GoodsListBean item = (SearchDetailDean.DataBean.GoodsListBean)items;
        bindItem(helper,item);
    }

    /**
     * Only stores the keyword; rows already on screen keep their old highlight until they are
     * bound again, e.g. after a notifyDataSetChanged call.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public SearchDetailDean.DataBean.GoodsListBean getGoodsAt(int position) {
        return (SearchDetailDean.DataBean.GoodsListBean)super.getItem(position);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder,final SearchDetailDean.DataBean.GoodsListBean item) {

        List<String> tabs =  item.getTabs();
        // The title must be non-null, since indexOf and the SpannableStringBuilder both read it.
        String title =  item.getTitle();

        // 高亮标题中的搜索关键字
        int index = title.indexOf(keyword.trim());
        // The span covers the first occurrence only, and the match is case-sensitive. With title
        // "abc123" and keyword " 12 ", the trimmed "12" gives index 3 and end 5, so "12" is
        // coloured.
        int end = index + keyword.trim().length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        // index is -1 when the keyword is absent, and index equals end for a zero-length keyword;
        // both cases leave the title uncoloured.
        if (index >= 0 && index != end){
            // SPAN_EXCLUSIVE_INCLUSIVE also colours any text later inserted right after the match,
            // but not text inserted before it.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2ACCB5)), index,
                    end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }


        holder.setText(R.id.tv_title, spannableString);
        holder.setText(R.id.tvnumber, mContext.getResources().getString(R.string.str_sales_volume)+item.getAll_sale_nums());

        // setTextColor sets the colour for the whole view, while the ForegroundColorSpan overrides
        // it over the matched range. Own items (member id equal to the int that SpUtils.getParam
        // returns for "VVregister"/"VVuserid", default 0) use colorFF, and all others use
        // color_575757.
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
        // The same tag list drives the chips and the joined text, so both show the same tags in
        // the same order.
        labels.setLabels(tabs);
        //标签文字
        TextView tv_labels = holder.getView(R.id.tv_labels);
        tv_labels.setText(joinTabs(tabs));



        holder.setText(R.id.tvstarttime, item.getStart_hour()+"小时起租");
        holder.setText(R.id.tv_game_name, item.getGame_name());
        // iv_vip_marker is shown only when is_discount is 1, matching the price branch below.
        holder.setGone(R.id.iv_vip_marker, item.getIs_discount()==1);

        // 1:显示折扣价及划线原价
        if (1==item.getIs_discount()){

            // When is_discount is 1, the discounted rent becomes the main price and the regular
            // rent is shown struck through, e.g. "¥3" over "原:4/时".
            holder.getView(R.id.tv_init_price).setVisibility(View.VISIBLE);
            holder.setText(R.id.Tvprice, "¥"+item.getDiscount_rent());
            holder.setText(R.id.tv_init_price, "原:"+item.getRent()+"/时");

            TextView tv = (TextView) holder.getView(R.id.tv_init_price);
            // OR-ing keeps the paint's existing flags while adding the strike-through.
            tv.getPaint().setFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }else {
            // Any value other than 1 hides the original-price view and shows only the regular
            // rent.
            holder.getView(R.id.tv_init_price).setVisibility(View.GONE);
            holder.setText(R.id.Tvprice, "¥"+item.getRent());
        }


        // is_deposit is a string here; only "是" hides tvadmission, and null shows it without
        // throwing.
        if ("是".equals(item.getIs_deposit())){
            holder.getView(R.id.tvadmission).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tvadmission).setVisibility(View.VISIBLE);
        }

        // The int flags for isaccompany, ismerchant and istop hide their views at 0 and show them
        // for any other value.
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

        if (item.getIs_top() ==0){
            holder.getView(R.id.istop).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.istop).setVisibility(View.VISIBLE);
        }

        // no_play is compared as a string, so only "1" shows tv_Stop.
        if ("1".equals(item.getNo_play())) {
            holder.getView(R.id.tv_Stop).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_Stop).setVisibility(View.GONE);
        }

    }


    /**
     * Returns "" for an empty list and throws NullPointerException for null; a single tag ["x"]
     * yields "x".
     */
    public  String joinTabs(List<String> tabs) {
        String s = "";
        for (int i = 0; i < tabs.size(); i++) {
            String ss = tabs.get(i);
            // Matching is by position, so [a, b, a] gives "a/b/a".
            if (i == tabs.size() - 1){
                s += ss;
            }else {
                s += (ss+"/");
            }
        }
        return s;
    }
}
