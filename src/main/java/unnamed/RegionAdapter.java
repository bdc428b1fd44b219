/*
 * Adapter over region beans drawn as spinner rows: it keeps its own list rather than
 * ArrayAdapter's storage, so getCount, getItem and getView all read that list, and each row shows
 * the region name in black, centered text on white.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.issue.bean.GoodsRegionListbean;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int layoutResId;
    Context context;
    List<GoodsRegionListbean.DataBean.ListBean> regions = new ArrayList<>();


    @Override
    public Object getItem(int i) {
        return getRegion(i);
    }

    public RegionAdapter(Context context, int textViewResourceId, List<GoodsRegionListbean.DataBean.ListBean> list) {
        // The superclass gets no items; the overrides of getCount and getItem are what make rows
        // appear.
        super(context, textViewResourceId);
        inflater = LayoutInflater.from(context);
        this.layoutResId = textViewResourceId;
        // Held by reference, so later changes to the list show up on the next redraw.
        this.regions = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
        }
        // The layout must hold a TextView with id android.R.id.text1, or the next line fails.
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getRegion(position).getName());
        // NOTE: if you want to customize the font of the spinner, use android.R.id.text1 view setting a font.
        // black centered text on a white background

        textView.setTextColor(Color.BLACK);
        // setTextSize(float) uses scaled pixels, so 14 follows the user's font scale.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);


        convertView.setBackgroundColor(Color.WHITE);

        return convertView;
    }

    public GoodsRegionListbean.DataBean.ListBean getRegion(int position) {
        return regions.get(position);
    }

    @Override
    public int getCount() {
        return regions.size();
    }

}
