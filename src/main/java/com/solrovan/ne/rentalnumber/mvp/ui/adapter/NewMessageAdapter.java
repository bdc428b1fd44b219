/*
 * Binds NesMessageBean.DataBeanX.DataBean messages into rows of a caller-chosen layout, filling
 * each row's title, creation time and content text.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.NesMessageBean;

/**
 * Raw-typed, so convert and getMessageAt cast from Object and throw ClassCastException if the list
 * holds another type.
 */
public class NewMessageAdapter extends BaseQuickAdapter {


    public NewMessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, Object items) {
        NesMessageBean.DataBeanX.DataBean item = (NesMessageBean.DataBeanX.DataBean)items;
        bindItem(helper,item);
    }

    public NesMessageBean.DataBeanX.DataBean getMessageAt(int position) {
        return (NesMessageBean.DataBeanX.DataBean)super.getItem(position);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder,final NesMessageBean.DataBeanX.DataBean item) {

        // setText returns the holder, so the three calls chain; create_time is shown exactly as
        // the bean supplies it, with no formatting.
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time,item.getCreate_time()).setText(R.id.tv_msg,item.getContent());
    }
}
