/*
 * Shows hot game categories from a supplied list of HomeTabBean.DataBean entries in the fixed
 * hometabtotal layout. Each row shows the name and a centre-cropped image. Tapping the image opens
 * ScreenActivity with the game name, a numeric type code and the entry id as string extras.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.HomeTabBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;

import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class HotTabGameAdapter extends BaseQuickAdapter {


    /**
     * The layout is fixed here, and the caller supplies only the initial data list, which may be
     * null.
     */
    public HotTabGameAdapter(@Nullable List data) {
        super(R.layout.hometabtotal,data);
    }

    @Override
    protected void convert( BaseViewHolder helper, Object item) {
        HomeTabBean.DataBean dataBean = (HomeTabBean.DataBean)item;
        bindItem(helper,dataBean);
    }

    protected void bindItem(BaseViewHolder holder,final HomeTabBean.DataBean item) {

        ImageViewRoundOval imageViewRoundOval = holder.getView(R.id.im_msg);

        holder.setText(R.id.tv_title,item.getName());
        // The image view's rounding is set before Glide loads into it, and the CenterCrop
        // transform fills the view before that rounding is drawn.
        imageViewRoundOval.setType(1);
        imageViewRoundOval.setRoundRadius(90);

        Glide.with(mContext)
                .load(item.getImg_url())
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into(imageViewRoundOval);


        // A new listener is set on every bind, replacing the one from the item the recycled row
        // showed before.
        imageViewRoundOval.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                Intent intent = new Intent(new Intent(mContext, ScreenActivity.class));
                // Maps the entry type to the code ScreenActivity reads from "typestr": "phone"
                // gives "1", "pc" "2", "video" "3", "booster" "4", and any other value or null
                // stays "0".
                String type = "0";

                if ("phone".equals(item.getType())){
                    type = "1";
                }else  if ("pc".equals(item.getType())){
                    type = "2";
                }else  if ("video".equals(item.getType())){
                    type = "3";
                }else  if ("booster".equals(item.getType())){
                    type = "4";
                }

                intent.putExtra("gameName", item.getName());
                intent.putExtra("typestr", type);
                // The numeric id is passed as a string, e.g. id 12 becomes "12" under "gametype".
                intent.putExtra("gametype", String.valueOf(item.getId()));
                mContext.startActivity(intent);
            }
        });

    }
}
