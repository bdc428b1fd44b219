/*
 * Binds FootprintRecordBean records into a BaseQuickAdapter row whose layout id is given at
 * construction. convert hands each row to bindRecord. bindRecord fills the title, price and sales
 * text and loads a rounded image with Glide. It shows the tabs both in a LabelsView and as one
 * slash-joined string built by joinTabs, and it toggles badge views from numeric and string flags
 * on the record.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.util.List;

import unnamed.TypedArrayList;

public class FootPrintAdapter extends BaseQuickAdapter<FootprintRecordBean,BaseViewHolder> {

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, FootprintRecordBean item) {
        // The library calls convert once per bound row, and all of the binding lives in
        // bindRecord.
        bindRecord(helper, item);
    }

    public FootPrintAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the record at an adapter position from the base adapter's data.
     */
    public FootprintRecordBean getFootprintRecord(int position){
        return super.getItem(position);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindRecord(BaseViewHolder holder, FootprintRecordBean record) {

        // The same list feeds both the LabelsView and the joined text in tv_labels.
        TypedArrayList<String> TabList = record.getTabs();

        holder.setText(R.id.tv_title, record.getTitle())
                .setText(R.id.Tvprice, "¥" + record.getRent())
                .setText(R.id.tvnumber, mContext.getResources().getString(R.string.str_sales_volume) + record.getAll_sale_nums());

        ImageViewRoundOval images = (ImageViewRoundOval) holder.getView(R.id.im_msg);
        images.setType(1);
        images.setRoundRadius(8);
        // The image is loaded into the view after its shape settings are applied.
        Glide.with(mContext).load(record.getImg_url()).into(images);
        //商品标签
        LabelsView labelsView = holder.getView(R.id.labels);
        labelsView.setLabels(TabList);
        TextView tv_labels = holder.getView(R.id.tv_labels);
        tv_labels.setText(joinTabs(TabList));

        // 商品起租时间
        holder.setText(R.id.tvstarttime, record.getStart_hour() + "小时起租");
        // Each badge is set in both branches because row views are reused, and a skipped branch
        // would keep the previous record's visibility.
        if (record.getIs_top() == 0) {
            holder.getView(R.id.istop).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.istop).setVisibility(View.VISIBLE);
        }
        // Only the exact string "是" hides tvadmission; any other value, including null, shows it.
        if ("是".equals(record.getIs_deposit())) {
            holder.getView(R.id.tvadmission).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tvadmission).setVisibility(View.VISIBLE);
        }
        if (record.getIs_error_compensation() == 0) {
            holder.getView(R.id.isaccompany).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.isaccompany).setVisibility(View.VISIBLE);
        }
        // 是否禁玩
        if (record.getNo_play().equals("0")) {
            holder.getView(R.id.tv_Stop).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_Stop).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns "" for a null or empty list. For example, ["a","b","c"] gives "a/b/c".
     */
    public String joinTabs(List<String> TabList) {

        String tabs = "";
        if (TabList == null) return "";
        for (int i = 0; i < TabList.size(); i++) {
            String tab = TabList.get(i);
            // The last element gets no trailing slash. Matching is by index, not by value.
            if (i == TabList.size() - 1) {
                tabs += tab;
            } else {
                tabs += tab + "/";
            }
        }
        return tabs;
    }
}
