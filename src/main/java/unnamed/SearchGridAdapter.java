/*
 * Binds a list of search entries to an AdapterView. Each position inflates the searchgrid layout
 * and shows the entry's name plus its image, loaded through Glide into a rounded view. No click
 * handling is attached here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.HomeTabBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;

import java.util.List;

public class SearchGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; getCount, getItem and getView all index into it directly.
     */
    private List<HomeTabBean.DataBean> dataList;
    /**
     * Reassigned on every getView call, so these fields track only the last bound row.
     */
    private ImageViewRoundOval imageView ;
    private TextView titleView;

    public SearchGridAdapter(Context context, List<HomeTabBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated every time; convertView is not reused.
        convertView = View.inflate(context, R.layout.searchgrid, null);

        imageView = convertView.findViewById(R.id.im_msg);
        titleView = convertView.findViewById(R.id.tv_title);
        imageView.setType(1) ;
        imageView.setRoundRadius(12)         ;//圆角的弧度
        Glide.with(context ).load(dataList.get(position).getImg_url()).into(imageView);
        titleView.setText(dataList.get(position).getName());

        return convertView;
    }
}
