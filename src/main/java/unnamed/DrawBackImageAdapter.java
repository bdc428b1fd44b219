/*
 * Shows the image list of one entry in a list of reasons as rounded thumbnails, with the entry
 * picked by selectedIndex, and opens a full-screen viewer on tap. Callers set data and index
 * together, either through the first constructor or through setData. The adapter reads
 * data.get(selectedIndex).getImg() again on every count, item, bind and click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.DrawBackReasonBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ImageEnlargeActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;

import java.util.ArrayList;
import java.util.List;

public class DrawBackImageAdapter extends BaseAdapter {
    private List<DrawBackReasonBean.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnPositionListener listener;
    /**
     * Index into data whose images are shown. It must point at an existing entry whenever data is
     * non-null, since getCount reads it first.
     */
    int selectedIndex = 0;

    public DrawBackImageAdapter(List<DrawBackReasonBean.DataBean> data, int selectedIndex, Context context) {
        this.data = data;
        this.context = context;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves data null, so the grid shows nothing (getCount returns 0) until setData is called.
     */
    public DrawBackImageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<DrawBackReasonBean.DataBean> data, int selectedIndex) {
        this.data = data;
        this.selectedIndex = selectedIndex;
        // Refreshes the view so the count is recomputed for the newly selected entry.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the selected entry's images: for example, selectedIndex 1 with three images there
        // gives 3 cells, and a null list gives 0.
        return data != null ? data.get(selectedIndex).getImg().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(selectedIndex).getImg().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setOnNextClickListener(OnPositionListener listener1) {
        this.listener = listener1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_slample_img, parent, false);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Each image entry is cast to String and handed to Glide as its source.
        Glide.with(context).load((String) data.get(selectedIndex).getImg().get(position)).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onViewClicked(this, view);
                Intent intent = new Intent(context, ImageEnlargeActivity.class);
                // The viewer receives the whole image list of the selected entry plus the tapped
                // position, read at click time rather than at bind time.
                intent.putExtra("images", (ArrayList) data.get(selectedIndex).getImg());
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ImageHolder {
        public final ImageViewRoundOval image;
        public final View root;

        public ImageHolder(View root) {
            image = (ImageViewRoundOval) root.findViewById(R.id.iv_image);
            // This style is set once per holder, when the view is first inflated, and reused views
            // keep it.
            image.setType(1);
            image.setRoundRadius(20);
            this.root = root;
        }
    }

    public interface OnPositionListener {
        void onPositionChanged(int position);
    }
}
