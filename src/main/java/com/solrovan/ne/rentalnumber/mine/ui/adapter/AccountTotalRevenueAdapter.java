/*
 * Binds account revenue rows, each showing an item image, a shelf number, a title, this week's and
 * total income, a remark and three labels. The constructor registers a single row layout under
 * item type 1. The list calls convert for each visible row, which hands off to bindItem. The
 * remark area is wired as a child click target.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.AccountTotalRevenueAdapterTypeBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class AccountTotalRevenueAdapter extends BaseMultiItemQuickAdapter<AccountTotalRevenueAdapterTypeBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, AccountTotalRevenueAdapterTypeBean item) {
        bindItem(holder, item);
    }

    public AccountTotalRevenueAdapter(@Nullable List<AccountTotalRevenueAdapterTypeBean> data) {
        super(data);
        // Type 1 is the only type registered here, so each item's type must be 1 for it to have a
        // layout.
        addItemType(1, R.layout.item_account_totalrevenue);
    }

    protected void bindItem(BaseViewHolder holder, AccountTotalRevenueAdapterTypeBean adapter) {
        // An empty or null image URL shows the launcher icon. Any other value is loaded through
        // Glide.
        if (TextUtils.isEmpty(adapter.getImg_url())) {
            ((ImageView)holder.getView(R.id.iv_goods_img)).setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(mContext).load(adapter.getImg_url()).into((ImageView)holder.getView(R.id.iv_goods_img));
        }

        // Both income values are parsed as floats and printed to two decimals, so 12.5 shows as
        // "12.50". An empty remark shows a placeholder prompt instead.
        holder.setText(R.id.tv_username,"货架编号："+adapter.getSn())
              .setText(R.id.tv_goods_name,adapter.getTitle())
                .setText(R.id.tv_week_money,"本周：￥"+String.format("%.2f",Float.valueOf(adapter.getNow_week_income())))
                .setText(R.id.tv_total_income,adapter.getDay_num()+"："+"￥"+ String.format("%.2f",Float.valueOf(adapter.getTotal_income())))
                .setText(R.id.tv_remarks,TextUtils.isEmpty(adapter.getServer())? "号主备注":adapter.getServer())
                .addOnClickListener(R.id.ll_setremark);
        // The labels always appear in this order: goods, region, then server.
        List<String> list = new ArrayList<>();
        list.add(adapter.getGoods_name());
        list.add(adapter.getRegion_name());
        list.add(adapter.getServer_name());
        ((LabelsView)holder.getView(R.id.labels)).setLabels(list);
    }
}
