/*
 * Shows a grid of images, one cell per string in the list, each loaded by Glide into an
 * ImageViewRoundOval set up with type 1 and radius 20. The list can be given at construction or
 * later through setImages, which swaps the reference and redraws. Cells reuse recycled views
 * through ViewHolder tags.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private DrawBackImageAdapter.OnPositionListener listener;

    public class ViewHolder {
        public final View root;
        public final ImageViewRoundOval image;

        public ViewHolder(View root) {
            // Each holder configures its image view once, when the cell is first inflated, so
            // recycled cells keep type 1 and radius 20 without setting them again.
            image = root.findViewById(R.id.iv_image);
            image.setType(1);
            image.setRoundRadius(20);
            this.root = root;
        }
    }

    private List<String> images;
    // 上下文
    private Context context;
    // 自定义的布局加载器
    private LayoutInflater inflater;

    public ImageGridAdapter(Context context) {
        this.context = context;
        // This constructor leaves images null, so the grid shows no cells until setImages is
        // called.
        this.inflater = LayoutInflater.from(this.context);
    }

    public ImageGridAdapter(List<String> images, Context context) {
        super();
        this.images = images;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

    }

    /**
     * 刷新ListView
     *
     * @param list
     */
    public void setImages(List<String> list) {
        images = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // getView方法的执行方式
    // 第一步：先将我们自定义的布局文件解析出来
    // 第二步：设置适配器中的控件中的相应的属性
    // 第三步：显示我们的列表
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The view is inflated against parent without attaching it, so the cell gets layout
            // params from the grid while the grid does the attaching.
            convertView = inflater.inflate(R.layout.item_img_examine, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each string goes straight to Glide's load, which accepts it as a URL or file path; a
        // recycled cell gets the new image on the same view.
        Glide.with(context).load(images.get(position)).into(holder.image);
        return convertView;
    }

    public interface OnItemClickListener {
        public void onItemClick(final int position);
    }


    public void setOnNextClickListener(DrawBackImageAdapter.OnPositionListener listener) {
        this.listener = listener;
    }
}
