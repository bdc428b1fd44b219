/*
 * Backs a grid of image sources given as strings, with a trailing add cell, capped at maxCount
 * cells. Each image gets a delete button that removes it from the caller's list and redraws the
 * grid, with no callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;

import java.util.List;

public class StringGridAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Cap on the number of cells, add cell included; the default is 3.
     */
    private int maxCount = 3;

    public StringGridAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        int count = items == null ? 1 : items.size() + 1;
        // With maxCount 3, one item gives 2 cells (the item plus the add cell), while three items
        // give 4 > 3, so just the 3 items show. A null list shows only the add cell.
        return count > maxCount ? items.size() : count;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_publlish_grid, parent, false);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Any position at or past items.size() is the add cell.
        if (items != null && position < items.size()) {
            // Glide takes each string directly as the image source.
            Glide.with(context).load(items.get(position)).into(holder.image);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    ClickAspect.onViewClicked(this, view);
                    // Edits the list the caller passed in. The redraw rebinds the cells so each
                    // delete button holds a current position.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            Glide.with(context).load(R.mipmap.add_img_default).into(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ImageHolder {
        public final ImageView image;
        public final ImageView deleteButton;
        public final View root;

        public ImageHolder(View root) {
            this.image = (ImageView) root.findViewById(R.id.iv_image);
            this.deleteButton = (ImageView) root.findViewById(R.id.bt_del);
            this.root = root;
        }
    }
}
