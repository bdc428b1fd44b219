// Stand-in for filtertab (com.samluys.filtertab, not served by any registry): the list of filter
// groups in the multi-select drop-down. Each row shows the group's title and the names of its
// chosen items; a tap on a row asks the listener to open the group's items, as several-choice when
// the group's sort key is "1".
package com.samluys.filtertab.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterItem;

public class PopupMulAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    private OnOpenChildListener onOpenChildListener;

    public interface OnOpenChildListener {
        void onOpenChild(List<FilterItem> items, int position, boolean multiSelect);
    }

    /** openedItems is not kept: an opened group's items come from the group itself. */
    public PopupMulAdapter(Context context, @LayoutRes int layoutResId, List<FilterItem> data, List<FilterItem> openedItems) {
        super(layoutResId, data);
        this.mContext = context;
    }

    public void setOnOpenChildListener(OnOpenChildListener listener) {
        this.onOpenChildListener = listener;
    }

    /** The opened group's items were chosen in place; the rows are drawn again to show them. */
    public void updateSelection(List<FilterItem> items, boolean multiSelect) {
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FilterItem item) {
        LinearLayout row = (LinearLayout) helper.itemView;
        ((TextView) row.getChildAt(0)).setText(item.getSortTitle());
        List<String> chosen = new ArrayList<>();
        List<FilterItem> children = item.getChildList();
        if (children != null) {
            for (FilterItem child : children) {
                if (child.getSelecteStatus() == 1) {
                    chosen.add(child.getItemName());
                }
            }
        }
        ((TextView) row.getChildAt(1)).setText(TextUtils.join("/", chosen));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (onOpenChildListener != null && position >= 0) {
                    onOpenChildListener.onOpenChild(item.getChildList(), position, "1".equals(item.getSortKey()));
                }
            }
        });
    }
}
