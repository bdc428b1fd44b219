/*
 * Feeds an expandable list with one group, holding a child row for each prop entry of types 1 and
 * 2. The constructor pads a list of zero or one entries in place, so the caller's list then holds
 * both types. getChildView picks the icon, label and end-time text from each entry's type and from
 * whether it has an end time.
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
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class MyPropsExpandableAdapter extends BaseExpandableListAdapter {


    /**
     * Replaced by the constructor's argument, which stays shared with the caller and is edited in
     * place by the padding below.
     */
    List<MyGoodsListBean.DataBean.ListBean.PropsBean> children = new ArrayList<MyGoodsListBean.DataBean.ListBean.PropsBean>();
    private Context context;
    /**
     * There is one name, so getGroupCount returns 1 and every child sits under group 0.
     */
    public String[] groupNames = {"道具列表"};

    public MyPropsExpandableAdapter(Context c, List<MyGoodsListBean.DataBean.ListBean.PropsBean> list) {
        this.context = c;
        this.children = list;
        // Empty list: type 1 is inserted at index 0, then type 2 ahead of it, giving [type 2, type
        // 1]. A null list is left null and shows no children.
        if (children != null && children.size() == 0) {
            MyGoodsListBean.DataBean.ListBean.PropsBean listBean1 = new MyGoodsListBean.DataBean.ListBean.PropsBean();
            listBean1.setName("交易量");
            listBean1.setType(1);

            children.add(0, listBean1);
            MyGoodsListBean.DataBean.ListBean.PropsBean listBean2 = new MyGoodsListBean.DataBean.ListBean.PropsBean();
            listBean2.setName("置顶");
            listBean2.setType(2);
            children.add(0, listBean2);
        } else if (children != null && children.size() == 1) {
            //只包含一条数据且为交易量(1),则添加置顶分组(2)，否则反过来
            if (1 == children.get(0).getType()) {
                // One type 1 entry: a type 2 placeholder goes in front, so [1] becomes [2, 1].
                MyGoodsListBean.DataBean.ListBean.PropsBean listBean1 = new MyGoodsListBean.DataBean.ListBean.PropsBean();
                listBean1.setName("置顶");
                listBean1.setType(2);
                children.add(0, listBean1);
            } else if (2 == children.get(0).getType()) {
                // One type 2 entry: a type 1 placeholder goes in front, so [2] becomes [1, 2]. A
                // single entry of any other type, or two or more entries, is left as is.
                MyGoodsListBean.DataBean.ListBean.PropsBean listBean1 = new MyGoodsListBean.DataBean.ListBean.PropsBean();
                listBean1.setName("交易量");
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
        // Ignores groupPosition, since all children belong to the only group.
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

    public MyGoodsListBean.DataBean.ListBean.PropsBean getChildBean(int groupPosition, int childPosition) {
        // groupPosition is ignored, and childPosition indexes the shared list directly.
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
        // The ids are plain positions, from getGroupId and getChildId.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            // Holder pattern: views are looked up once, on inflation, and kept in the tag for
            // reuse.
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
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Type 2 rows always get the prop icon and a fixed name. With an end time, the row shows
        // it after a fixed prefix and clears the background (resource 0). Without one, it shows a
        // fixed label on the remark background.
        if (2 == children.get(childPosition).getType()) {
            childHolder.icon.setImageResource(R.mipmap.img_prop);
            childHolder.name.setText("置顶道具");
            if (children.get(childPosition).getEnd_time() != null) {
                childHolder.endTime.setText("到期时间:  " + children.get(childPosition).getEnd_time());
                childHolder.endTime.setBackgroundResource(0);
            } else {
                childHolder.endTime.setText("购买");
                childHolder.endTime.setBackgroundResource(R.drawable.shape_remark_bg);
            }
        } else if (1 == children.get(childPosition).getType()) {
            // Type 1 rows use the volume icon. With an end time, the name also shows the entry's
            // own name; otherwise the row gets a fixed name, a fixed label and the remark
            // background. Rows of any other type set nothing, so a reused view keeps what it last
            // showed.
            childHolder.icon.setImageResource(R.mipmap.img_volume);
            if (children.get(childPosition).getEnd_time() != null) {
                childHolder.name.setText("交 易 量: " + children.get(childPosition).getName());
                childHolder.endTime.setText("到期时间:  " + children.get(childPosition).getEnd_time());
                childHolder.endTime.setBackgroundResource(0);
            } else {
                childHolder.name.setText("交 易 量");
                childHolder.endTime.setText("购买");
                childHolder.endTime.setBackgroundResource(R.drawable.shape_remark_bg);
            }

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
    }
}
