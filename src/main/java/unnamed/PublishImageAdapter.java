/*
 * Shows picked images in a grid followed by an add-image cell, within a cell limit of maxCount.
 * Each item is a map whose "path" entry names a local file. Image cells show a delete button that
 * removes the item from the list, tells the OnRemoveListener and redraws. setOnNextClickListener
 * must be called before any delete tap, and the list given to the constructor or to setItems is
 * edited in place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class PublishImageAdapter extends BaseAdapter {

    public class ViewHolder {
        public final View root;
        public final ImageView image;
        public final Button deleteButton;

        public ViewHolder(View root) {
            image = root.findViewById(R.id.iv_image);
            deleteButton = root.findViewById(R.id.bt_del);

            this.root = root;
        }
    }

    private List<Map<String, String>> items;

    // 上下文
    private Context context;
    // 自定义的布局加载器
    private LayoutInflater inflater;

    private int maxCount = 3;

    public PublishImageAdapter(List<Map<String, String>> datas, Context context) {
        super();
        this.items = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // One cell per item plus the add cell, and if that exceeds maxCount the add cell is
        // dropped. With maxCount 3: 2 items give 3 cells, 3 items give 3, 5 items give 5, and null
        // items give 1.
        int count = items != null ? 1 + items.size() : 1;
        if (count > maxCount) return items.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setItems(List<Map<String, String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // getView方法的执行方式
    // 第一步：先将我们自定义的布局文件解析出来
    // 第二步：设置适配器中的控件中的相应的属性
    // 第三步：显示我们的列表
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_publlish_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置控件中的内容
        if (items != null && position < items.size()) {
            // Positions below items.size() are image cells; the last position, when present, is
            // the add cell.
            File file = new File(items.get(position).get("path").toString());

            Glide.with(context).load(file).into(holder.image);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    ClickAspect.a(this, v);
                    // The item is removed before the listener runs, so the listener sees the
                    // shortened list. position is the index bound when this cell was drawn, and
                    // notifyDataSetChanged rebinds every cell with fresh indexes.
                    items.remove(position);
                    listener.onRemove(position);
                    notifyDataSetChanged();
                }
            });

        } else {
            // The add cell shows a placeholder drawable and hides the delete button, since it
            // holds no item.
            Glide.with(context).load(R.mipmap.add_img_default).into(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    private OnRemoveListener listener;


    public interface OnRemoveListener {
        void onRemove(int position);
    }


    public void setOnNextClickListener(OnRemoveListener listener) {
        this.listener = listener;
    }
}
