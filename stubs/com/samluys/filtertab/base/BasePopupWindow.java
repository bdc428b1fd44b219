// Stand-in for filtertab (com.samluys.filtertab, not served by any registry): the base of a filter
// tab's drop-down. It holds the tab's items, its position and popup type, and the callback the
// result goes to; the subclass makes the content view, wires its listeners and refreshes it when
// the items change.
package com.samluys.filtertab.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterCallback;
import unnamed.FilterItem;

public abstract class BasePopupWindow extends PopupWindow {

    /** The status rows a tab can show: 7 the ban status, 8 the deposit status. */
    public static final int STATUS_BAN = 7;
    public static final int STATUS_DEPOSIT = 8;

    protected Context mContext;
    private List<FilterItem> data;
    private final int position;
    private final int popupType;
    private final FilterCallback callback;
    private boolean banStatusShown;
    private boolean depositStatusShown;
    private String filterType = "";

    @SuppressWarnings("unchecked")
    public BasePopupWindow(Context context, List data, int position, int popupType, FilterCallback callback) {
        super(context);
        this.mContext = context;
        this.data = data == null ? new ArrayList<FilterItem>() : (List<FilterItem>) data;
        this.position = position;
        this.popupType = popupType;
        this.callback = callback;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(createView());
        initListeners();
    }

    public abstract View createView();

    public abstract void initListeners();

    /** Shows the items again, as after setData. */
    public abstract void refreshData();

    public Context getContext() {
        return mContext;
    }

    public List<FilterItem> getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        this.data = data == null ? new ArrayList<FilterItem>() : (List<FilterItem>) data;
    }

    public int getPosition() {
        return position;
    }

    public int getPopupType() {
        return popupType;
    }

    public FilterCallback getCallback() {
        return callback;
    }

    public void setStatusShown(int status, boolean shown) {
        if (status == STATUS_BAN) {
            banStatusShown = shown;
        } else if (status == STATUS_DEPOSIT) {
            depositStatusShown = shown;
        }
    }

    public boolean isBanStatusShown() {
        return banStatusShown;
    }

    public boolean isDepositStatusShown() {
        return depositStatusShown;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
