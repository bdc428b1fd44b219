/*
 * Binds blacklist rows, each showing the time the entry was created, a nickname and a round
 * avatar. Each row exposes a delete button as a child click target, and the screen handles that
 * tap through the adapter's child click listener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.BlackListBean;

import java.util.List;

import unnamed.DateUtils;

public class BlackListItemAdapter extends BaseQuickAdapter<BlackListBean.DataBean.ListBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, BlackListBean.DataBean.ListBean item) {
        bindItem(holder, item);
    }

    public BlackListItemAdapter(@Nullable List<BlackListBean.DataBean.ListBean> data) {
        super(R.layout.black_list_item, data);
    }

    protected void bindItem(BaseViewHolder holder, BlackListBean.DataBean.ListBean adapter) {
        // The creation time goes through DateUtils.formatSeconds before it is shown.
        holder.setText(R.id.black_list_item_time, DateUtils.formatSeconds(adapter.getCreate_time(),""))
                .setText(R.id.black_list_item_name,adapter.getNickname());

        // CenterCrop first fills the square, then CircleCrop cuts that square into a circle, so
        // avatars of any shape end up as full circles.
        Glide.with(mContext)
                .load(adapter.getImg_url()).apply(new RequestOptions().transforms(new CenterCrop(),new CircleCrop()))
                .into(((ImageView) holder.getView(R.id.black_list_item_icon)));

        // Clicks on this view reach whatever child click listener is set on the adapter, not an
        // item click listener.
        holder.addOnClickListener(R.id.black_list_item_delet);  //删除按钮

    }
}
