/*
 * Binds HomeTabBean.DataBean entries into rows of a caller-chosen layout, showing each entry's
 * name and its image loaded through Glide with rounded corners.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.HomeTabBean;

/**
 * Raw-typed, so convert and getDataAt cast from Object and throw ClassCastException on any other
 * item type.
 */
public class HomeTabAdapter extends BaseQuickAdapter {


    public HomeTabAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, Object items) {
        HomeTabBean.DataBean item = (HomeTabBean.DataBean)items;
        bindItem(helper,item);
    }

    public HomeTabBean.DataBean getDataAt(int position) {
        return (HomeTabBean.DataBean)super.getItem(position);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder,final HomeTabBean.DataBean item) {

        holder.setText(R.id.tv_title,item.getName());
        ImageView imageView = holder.getView(R.id.im_msg);
        // RoundedCorners(20) rounds the loaded bitmap itself with a 20-pixel corner radius, so the
        // plain ImageView needs no rounding of its own.
        Glide.with(mContext).load(item.getImg_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imageView);

    }
}
