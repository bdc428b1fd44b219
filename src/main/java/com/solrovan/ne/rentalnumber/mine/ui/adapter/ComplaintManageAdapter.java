/*
 * Binds complaint rows, each showing the goods image, number, title, region, hourly rent and
 * deposit, tenant nickname and complaint text. A customer service reply row appears only when a
 * remark exists, and two labels sit under the row.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.ComplaintManageBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class ComplaintManageAdapter extends BaseQuickAdapter<ComplaintManageBean.DataBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, ComplaintManageBean.DataBean item) {
        bindItem(holder, item);
    }

    public ComplaintManageAdapter(@Nullable List<ComplaintManageBean.DataBean> data) {
        super(R.layout.item_complaints_manage, data);
    }

    protected void bindItem(BaseViewHolder holder, ComplaintManageBean.DataBean adapter) {
        // A missing image URL shows the launcher icon instead of starting a Glide load.
        if (TextUtils.isEmpty(adapter.getImage())) {
            ((ImageView)holder.getView(R.id.iv_goods_img)).setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(mContext).load(adapter.getImage()).into((ImageView)holder.getView(R.id.iv_goods_img));
        }

        holder.setText(R.id.tv_order,"商品编号："+adapter.getSn())
              .setText(R.id.tv_goods_name,adapter.getTitle())
                .setText(R.id.tv_QqOrWx,adapter.getRegion_name())
                .setText(R.id.tv_time_and_money,"¥"+adapter.getRent()+"/小时 押金："+adapter.getDeposit()+"元")
                .setText(R.id.tv_tenant,adapter.getNickname())
                .setText(R.id.tv_complaint_content,adapter.getContent())
                .setText(R.id.tv_customer_service,adapter.getRemark())
                .setGone(R.id.ll_customer_service,!TextUtils.isEmpty(adapter.getRemark()));

        LabelsView labelView = ((LabelsView)holder.getView(R.id.labels));
        // The labels always come in this order: goods name, then server name.
        List<String> list = new ArrayList<>();
        list.add(adapter.getGoods_name());
        list.add(adapter.getServer_name());
        labelView.setLabels(list);
    }
}
