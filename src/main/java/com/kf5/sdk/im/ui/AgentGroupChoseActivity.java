package com.kf5.sdk.im.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.SelectAgentGroupItem;
import com.kf5.sdk.system.base.BaseActivity;
import com.kf5.sdk.system.entity.RefreshLayoutConfig;
import com.kf5.sdk.system.entity.TitleBarProperty;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.ClickAspect;
import unnamed.ClickGuard;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;

public class AgentGroupChoseActivity extends BaseActivity {
    /**
     * Intent extra key for the Parcelable list of SelectAgentGroupItem shown on this screen.
     */
    public final static String OPTIONS_LIST = "options_list";

    @Override
    public int getLayoutId() {
        return R.layout.kf5_layout_refresh_listview;
    }

    @Override
    public TitleBarProperty getTitleBarProperty() {
        return new TitleBarProperty.Builder().setTitleContent(getString(R.string.kf5_select_question)).setRightViewVisible(false).build();
    }


    @Override
    public void initWidgets() {
        super.initWidgets();
        // The list is passed to the adapter as is, with no null check.
        List<SelectAgentGroupItem> items = getIntent().getParcelableArrayListExtra(OPTIONS_LIST);
        final AgentGroupAdapter adapter = new AgentGroupAdapter(AgentGroupChoseActivity.this, items);
        RefreshLayout refreshLayout = (RefreshLayout) this.findViewById(R.id.kf5_refreshLayout);
        ListView listView = (ListView) this.findViewById(R.id.kf5_listView);
        RefreshLayoutConfig.start()
                .with(this)
                .withListView(listView)
                .listViewDivider(getResources().getDrawable(R.drawable.kf5_divider_inset_left_16))
                .listViewDividerHeight(1)
                .listViewItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SingleClick
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reports the click to ClickAspect before the repeat check, so repeated
                        // clicks are still reported but are not handled.
                        ClickAspect.onItemClick(this, parent, view, position, id);
                        if (ClickGuard.isRepeatedClick(view)) {
                            return;
                        }
                        // Listeners receive the choice through this broadcast action, and the
                        // chosen item's key is put in the "data_key" extra.
                        Intent intent = new Intent("com.chosen.kf5sdk.SELECT_AGENT_GROUP");
                        try {
                            // The adapter is read at position minus one, so a click at position 1
                            // picks item 0. If the lookup or cast throws, the stack trace is
                            // printed and the broadcast still goes out with no "data_key".
                            intent.putExtra("data_key", ((SelectAgentGroupItem) adapter.getItem(position - 1)).getKey());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // The broadcast is sent before finish, so the result goes out even though
                        // the screen then closes.
                        sendBroadcast(intent);
                        finish();
                    }
                })
                .withRefreshLayout(refreshLayout)
                .refreshLayoutEnableRefreshAndLoadMore(false, false)
                .commitWithSetAdapter(adapter);
    }

    class AgentGroupAdapter extends BaseListAdapter<SelectAgentGroupItem> {

        public AgentGroupAdapter(Context context, List<SelectAgentGroupItem> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder is stored as the view tag. Recycled rows read
            // the holder back from the tag instead of searching for the views again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflateLayout(R.layout.kf5_select_agent_list_item, parent);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.kf5_select_group_list_item_title);
                viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.kf5_select_group_list_item_description);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            SelectAgentGroupItem item = (SelectAgentGroupItem) getItem(position);
            // A null item leaves the row's old text in place. With a recycled row, that text
            // belongs to the item it showed before.
            if (item != null) {
                viewHolder.descriptionView.setText(item.getDescription());
                viewHolder.titleView.setText(item.getTitle());
            }
            return convertView;
        }

        class ViewHolder {
            TextView titleView, descriptionView;
        }
    }
}
