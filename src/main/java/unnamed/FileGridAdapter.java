/*
 * Backs a grid of picked image files with a trailing add cell, capped at maxCount cells. Each file
 * is shown with a delete button. Deleting removes the file from the caller's own list, reports the
 * position to OnDeleteListener and redraws the grid.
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

import java.io.File;
import java.util.List;

public class FileGridAdapter extends BaseAdapter {
    private List<File> files;
    private Context context;
    private LayoutInflater inflater;
    private OnDeleteListener listener;
    /**
     * Cap on the number of cells, including the add cell; with the default of 3, at most three
     * cells appear.
     */
    private int maxCount = 3;

    public FileGridAdapter(List<File> files, Context context) {
        this.files = files;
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
        int count = files == null ? 1 : files.size() + 1;
        // size + 1 leaves room for the add cell unless that exceeds the cap. With maxCount 3, two
        // files give 3 cells, the last being the add cell; three files give 4 > 3, so there are 3
        // cells and no add cell. A null list yields the single add cell.
        return count > maxCount ? files.size() : count;
    }

    public void setFiles(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through the adapter; callers work with their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setOnNextClickListener(OnDeleteListener listener1) {
        this.listener = listener1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_publlish_grid, parent, false);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Positions past the last file are the add cell.
        if (files != null && position < files.size()) {
            Glide.with(context).load(files.get(position)).into(holder.image);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    ClickAspect.onViewClicked(this, view);
                    // position is the one captured at bind time. The redraw below rebinds every
                    // cell, so later taps use fresh positions.
                    files.remove(position);
                    LogUtils.log("Zhangsan", "datas.size(123)=" + files.size());
                    // Requires a listener set through setOnNextClickListener before any delete is
                    // tapped.
                    listener.onDelete(position);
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

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
