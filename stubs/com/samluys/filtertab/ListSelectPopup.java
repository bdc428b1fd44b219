// Stand-in for filtertab (com.samluys.filtertab, not served by any registry): the drop-down a tab
// of a one-choice type shows, a list of the tab's items by name. Picking an item that has children
// lists its children; picking an item without children selects it and hands the choice to the
// tab's callback.
package com.samluys.filtertab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.samluys.filtertab.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterCallback;
import unnamed.FilterItem;
import unnamed.FilterResult;

class ListSelectPopup extends BasePopupWindow {

    private ListView listView;
    private ArrayAdapter<String> namesAdapter;
    private List<FilterItem> shown; // set by show(), which createView runs from the super constructor
    private FilterItem parent;

    ListSelectPopup(Context context, List data, int position, int popupType, FilterCallback callback) {
        super(context, data, position, popupType, callback);
    }

    @Override
    public View createView() {
        listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        namesAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(namesAdapter);
        show(getData(), null);
        return listView;
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterItem item = shown.get(i);
                List<FilterItem> children = item.getChildList();
                if (parent == null && children != null && !children.isEmpty()) {
                    show(children, item);
                } else {
                    pick(item);
                }
            }
        });
    }

    @Override
    public void refreshData() {
        show(getData(), null);
    }

    private void show(List<FilterItem> items, FilterItem parent) {
        this.parent = parent;
        this.shown = items == null ? new ArrayList<FilterItem>() : items;
        namesAdapter.clear();
        for (FilterItem item : shown) {
            namesAdapter.add(item.getItemName());
        }
        namesAdapter.notifyDataSetChanged();
    }

    private void pick(FilterItem item) {
        for (FilterItem other : shown) {
            other.setSelecteStatus(other == item ? 1 : 0);
        }
        FilterResult result = new FilterResult();
        result.setTypes(getPopupType());
        result.setAreas(getPosition());
        if (parent != null) {
            result.setItemId(parent.getId());
            result.setChildId(item.getId());
            result.setName(item.getItemName());
        } else {
            result.setItemId(item.getId());
            result.setName(item.getItemName());
        }
        dismiss();
        show(getData(), null);
        if (getCallback() != null) {
            getCallback().onResult(result);
        }
    }
}
