/*
 * Shows revenue rows through the quick-adapter library. Each item gets its image (or the launcher
 * icon), shelf number, title, this week's income, a total income labelled by its day count, and a
 * remark, plus three labels: goods name, region name and server name. Taps on the remark area go
 * to the library's item-child click listener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.YesterdayRevenueAdapterTypeBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 描    述: 收益adapter
 */
public class YesterdayRevenueAdapter extends BaseMultiItemQuickAdapter<YesterdayRevenueAdapterTypeBean,BaseViewHolder> {


    /**
     * Only item type 1 is registered, so every item must report type 1 to get the
     * item_yesterday_revenue layout.
     */
    public YesterdayRevenueAdapter(@Nullable List<YesterdayRevenueAdapterTypeBean> data) {
        super(data);
        addItemType(1, R.layout.item_yesterday_revenue);
    }
    @Override
    protected void convert(BaseViewHolder helper, YesterdayRevenueAdapterTypeBean item) {
        bindItem(helper,item);
    }
    protected void bindItem(BaseViewHolder helper , YesterdayRevenueAdapterTypeBean item) {
        // An empty URL falls back to the launcher icon, so a recycled row never shows an old
        // picture.
        if(TextUtils.isEmpty(item.getImg_url())){
            ((ImageView)helper.getView(R.id.iv_goods_img)).setImageResource(R.mipmap.ic_launcher);
        }else {
            Glide.with(mContext).load(item.getImg_url()).into((ImageView)helper.getView(R.id.iv_goods_img));
        }
        //setText的第一参数是要插入的控件的id
        helper.setText(R.id.tv_username,"货架编号："+item.getSn())
        .setText(R.id.tv_goods_name,item.getTitle())
        .setText(R.id.tv_week_money,"本周：￥"+ String.format("%.2f",Double.valueOf(item.getNow_week_income())))
        .setText(R.id.tv_total_income,item.getDay_num()+"："+"￥"+String.format("%.2f",Double.valueOf(item.getItem_total_income())))
        .setText(R.id.tv_remarks,TextUtils.isEmpty(item.getServer())?"号主备注":item.getServer())
        .addOnClickListener(R.id.ll_setremark);
        // The labels are listed in this order: goods name, region, server. Both incomes above
        // print with two decimals, e.g. 12.5 shows as "12.50".
        final List<String> mLabels = new ArrayList<>();
        mLabels.add(item.getGoods_name());
        mLabels.add(item.getRegion_name());
        mLabels.add(item.getServer_name());
        ((LabelsView)helper.getView(R.id.labels)).setLabels(mLabels);
    }
}
