// Stand-in for filtertab (com.samluys.filtertab, not served by any registry): a row of filter tabs.
// Each tab shows its title; a tap drops its list of items down under the row (the several-choice
// type, with its price range and statuses, in MulSelectPopup), and a pick updates the tab's title
// and goes to the OnSelectResultListener.
package com.samluys.filtertab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samluys.filtertab.base.BasePopupWindow;

import java.util.List;

import unnamed.FilterCallback;
import unnamed.FilterItem;
import unnamed.FilterResult;
import unnamed.MulSelectPopup;
import unnamed.OnSelectResultListener;

public class FilterTabView extends LinearLayout {

    /** The popup type whose groups hold several choices, with a price range and the statuses. */
    static final int TYPE_MUL_SELECT = 3;

    private final SparseArray<TextView> tabs = new SparseArray<>();
    private final SparseArray<BasePopupWindow> popups = new SparseArray<>();
    private int colorMain = Color.BLACK;
    private OnSelectResultListener onSelectResultListener;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setColorMain(int color) {
        this.colorMain = color;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.valueAt(i).setTextColor(color);
        }
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        this.onSelectResultListener = listener;
    }

    /** Adds the tab at position, or gives the tab already there this title and these items. */
    public void addFilterItem(String tabName, List data, int popupType, final int position, String filterType) {
        TextView tab = tabs.get(position);
        if (tab == null) {
            tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(colorMain);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePopupWindow popup = popups.get(position);
                    if (popup != null && !popup.isShowing()) {
                        popup.showAsDropDown(FilterTabView.this);
                    }
                }
            });
            tabs.put(position, tab);
            addView(tab, Math.min(position, getChildCount()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        tab.setText(tabName);
        final TextView title = tab;
        FilterCallback callback = new FilterCallback() {
            @Override
            public void onResult(FilterResult result) {
                if (result.getName() != null && result.getName().length() > 0) {
                    title.setText(result.getName());
                }
                if (onSelectResultListener != null) {
                    onSelectResultListener.onFilterSelected(result);
                }
            }
        };
        BasePopupWindow popup = popupType == TYPE_MUL_SELECT
                ? new MulSelectPopup(getContext(), data, position, popupType, callback, filterType)
                : new ListSelectPopup(getContext(), data, position, popupType, callback);
        popup.setFilterType(filterType);
        popups.put(position, popup);
    }

    public BasePopupWindow getPopupView(int position) {
        return popups.get(position);
    }

    /** Shows itemName on the tab at position and marks the item with itemId as the chosen one. */
    public void setCheckedItem(int position, int itemId, String itemName, int childId) {
        TextView tab = tabs.get(position);
        if (tab != null) {
            tab.setText(itemName);
        }
        BasePopupWindow popup = popups.get(position);
        if (popup != null) {
            for (FilterItem item : popup.getData()) {
                item.setSelecteStatus(item.getId() == itemId ? 1 : 0);
            }
        }
    }
}
