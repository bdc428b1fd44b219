/*
 * Feeds an expandable list with one group whose children are search-result entries of types 1 and
 * 2. The constructor pads a list of zero or one entries in place so that both types appear.
 * getChildView sets only the icon and name from each entry's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.SearchMyGoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class PropsExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced by the constructor's argument; the caller's list is shared and changed by the
     * padding.
     */
    List<SearchMyGoodsListBean.DataBean.ListBean> children = new ArrayList<SearchMyGoodsListBean.DataBean.ListBean>();
    private Context context;
    /**
     * There is a single group, so getGroupCount is 1 and groupPosition never picks a child list.
     */
    public String[] groupNames = {"道具列表"};

    public PropsExpandableAdapter(Context c, List<SearchMyGoodsListBean.DataBean.ListBean> list) {
        this.context = c;
        this.children = list;
        // An empty list ends up as [type 2, type 1]: type 1 goes in at index 0, then type 2 ahead
        // of it. The new entries carry only a type. A null list stays null and shows nothing.
        if (children != null && children.size() == 0) {
            SearchMyGoodsListBean.DataBean.ListBean listBean1 = new SearchMyGoodsListBean.DataBean.ListBean();
            listBean1.setType(1);

            children.add(0, listBean1);
            SearchMyGoodsListBean.DataBean.ListBean listBean2 = new SearchMyGoodsListBean.DataBean.ListBean();
            listBean2.setType(2);
            children.add(0, listBean2);
        } else if (children != null && children.size() == 1) {
            //只包含一条数据且为交易量(1),则添加置顶分组(2)，否则反过来
            if (1 == children.get(0).getType()) {
                // A lone type 1 entry gets a type 2 entry in front, so [1] becomes [2, 1].
                SearchMyGoodsListBean.DataBean.ListBean listBean1 = new SearchMyGoodsListBean.DataBean.ListBean();
                listBean1.setType(2);
                children.add(0, listBean1);
            } else if (2 == children.get(0).getType()) {
                // A lone type 2 entry gets type 1 in front, so [2] becomes [1, 2]. Any other
                // single type, or two or more entries, is left unchanged.
                SearchMyGoodsListBean.DataBean.ListBean listBean1 = new SearchMyGoodsListBean.DataBean.ListBean();
                listBean1.setType(1);
                children.add(0, listBean1);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return this.groupNames.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the padded list, so an empty input still shows two rows.
        return this.children != null ? this.children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    public SearchMyGoodsListBean.DataBean.ListBean getChildBean(int groupPosition, int childPosition) {
        // groupPosition plays no part; childPosition indexes the shared list.
        return children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are the positions themselves, from getGroupId and getChildId.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            // Views are looked up once on inflation and kept in the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_extend_parent_uporlow, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.title = (TextView) convertView.findViewById(R.id.tv_props);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.title.setText(groupNames[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_extend_child_uporlow, parent, false);
            childHolder = new ChildHolder();
            childHolder.icon = (ImageView) convertView.findViewById(R.id.iv_prop_img);
            childHolder.name = (TextView) convertView.findViewById(R.id.tv_prop_name);
            childHolder.endTime = (TextView) convertView.findViewById(R.id.tv_end_time);
            // Saves the name text the layout was inflated with, before any row writes into it.
            // This lets type 1 rows put it back after the view was reused for a type 2 row.
            childHolder.defaultName = childHolder.name.getText();
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Type 2 rows get the prop icon and a fixed label. Type 1 rows get their icon and the
        // layout's original label, and other types set nothing.
        if (2 == children.get(childPosition).getType()) {
            childHolder.icon.setImageResource(R.mipmap.img_prop);
            childHolder.name.setText("置顶道具");
        } else if (1 == children.get(childPosition).getType()) {
            childHolder.icon.setImageResource(R.mipmap.img_volume);
            childHolder.name.setText(childHolder.defaultName);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        TextView title;
    }

    static class ChildHolder {
        ImageView icon;
        TextView name;
        TextView endTime;
        CharSequence defaultName;
    }
}
