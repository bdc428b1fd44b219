/*
 * Binds VIP plan rows. Each row shows the shared vipInfo discount title, the plan title with its
 * day count, the price, and a struck-through original price. selectedMap records, per plan id,
 * whether that row is highlighted. The constructor marks only the first plan as selected, and
 * bindVipItem picks the row background from the map.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.TenantVipInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenantVipAdapter extends BaseQuickAdapter {

    /**
     * Keyed by plan id. bindVipItem unboxes the stored Boolean, so every bound plan's id must be
     * present. With duplicate ids the later put wins, so a repeated first id ends up unselected.
     */
    public Map<Integer, Boolean> selectedMap = new HashMap<>();

    TenantVipInfoBean.DataBean.VipInfoBean vipInfo;

    /**
     * BaseQuickAdapter passes items untyped, and each one must be a VipListBean.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindVipItem(helper, (TenantVipInfoBean.DataBean.VipListBean) item);
    }

    public TenantVipAdapter(@Nullable List<TenantVipInfoBean.DataBean.VipListBean> data, TenantVipInfoBean.DataBean.VipInfoBean vipInfo) {
        super(R.layout.item_tenant_set_meal, data);
        this.vipInfo = vipInfo;
        for (int i = 0; data != null && i < data.size(); i++) {
            selectedMap.put(data.get(i).getId(), i == 0 ? true : false);
        }
    }

    protected void bindVipItem(BaseViewHolder helper, TenantVipInfoBean.DataBean.VipListBean item) {
        if (selectedMap.get(item.getId())) {
            helper.setBackgroundRes(R.id.ll_status_bg, R.drawable.tenants_vip_item_select_bg_shape);
        } else {
            helper.setBackgroundRes(R.id.ll_status_bg, R.drawable.tenants_vip_item_unselect_bg_shape);
        }
        helper.setText(R.id.tv_size, vipInfo.getDiscount_title())
                .setText(R.id.tv_title, item.getTitle() + "(" + item.getDays() + "天)")
                .setText(R.id.tv_money, item.getPrice())
                .setText(R.id.tv_original_price, "\uffe5" + item.getOriginal_price());
        TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_original_price);
        // Adds strike-through to the existing paint flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
