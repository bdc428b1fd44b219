// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): sets up a list screen in one
// chain: the list view's divider and item clicks, whether its refresh layout may refresh or load
// more, and finally the list's adapter.
package com.kf5.sdk.system.entity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RefreshLayoutConfig {

    private Activity activity;
    private ListView listView;
    private Drawable divider;
    private int dividerHeight = -1;
    private AdapterView.OnItemClickListener itemClickListener;
    private RefreshLayout refreshLayout;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;

    public static RefreshLayoutConfig start() {
        return new RefreshLayoutConfig();
    }

    public RefreshLayoutConfig with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public RefreshLayoutConfig withListView(ListView listView) {
        this.listView = listView;
        return this;
    }

    public RefreshLayoutConfig listViewDivider(Drawable divider) {
        this.divider = divider;
        return this;
    }

    public RefreshLayoutConfig listViewDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    public RefreshLayoutConfig listViewItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public RefreshLayoutConfig withRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public RefreshLayoutConfig refreshLayoutEnableRefreshAndLoadMore(boolean enableRefresh, boolean enableLoadMore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
        return this;
    }

    public void commitWithSetAdapter(ListAdapter adapter) {
        if (listView != null) {
            if (divider != null) {
                listView.setDivider(divider);
            }
            if (dividerHeight >= 0) {
                listView.setDividerHeight(dividerHeight);
            }
            listView.setOnItemClickListener(itemClickListener);
            listView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enableRefresh);
            refreshLayout.setEnableLoadMore(enableLoadMore);
        }
    }
}
