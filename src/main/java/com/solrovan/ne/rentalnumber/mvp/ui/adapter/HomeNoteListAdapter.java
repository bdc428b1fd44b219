/*
 * Each notice row shows its content parsed from HTML. Layout comes from the constructor argument,
 * and the row view must hold tv_notice_content.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.NoticeListBean;

/**
 * The notice list: each row shows a notice's content, which comes as HTML.
 */
public class HomeNoteListAdapter extends BaseQuickAdapter<NoticeListBean.DataBean, BaseViewHolder> {

    public HomeNoteListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean item) {
        // A null content is replaced by an empty string before parsing, so such a notice shows a
        // blank row.
        String content = item.getContent() == null ? "" : item.getContent();
        helper.setText(R.id.tv_notice_content, Html.fromHtml(content));
    }
}
