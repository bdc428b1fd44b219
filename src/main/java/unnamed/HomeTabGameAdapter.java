/*
 * Feeds game entries to an AdapterView. Each row shows the entry's image, loaded by Glide into a
 * rounded ImageViewRoundOval, together with its name. Tapping the image opens ScreenActivity with
 * the game's name and id plus the type string given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.HomeTabOther;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;

import java.util.List;

public class HomeTabGameAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; getCount, getItem and getView all read it live at the time of the call.
     */
    private List<HomeTabOther.DataBean.GameListBean> gameList;
    /**
     * Overwritten by every getView call, so after binding these point at the most recently bound
     * row, not at any particular position.
     */
    private ImageViewRoundOval imageView ;
    private TextView titleView;
    /**
     * Passed unchanged as the typestr extra on every click.
     */
    String typeStr ;

    public HomeTabGameAdapter(Context context, List<HomeTabOther.DataBean.GameListBean> gameList, String type) {
        this.context = context;
        this.gameList = gameList;
        this.typeStr = type ;
    }

    @Override
    public int getCount() {
        return gameList.size();
    }

    @Override
    public Object getItem(int position) {
        return gameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on each call; the convertView argument is replaced rather than
        // reused.
        convertView = View.inflate(context, R.layout.hometabtotal, null);

        imageView = convertView.findViewById(R.id.im_msg);
        titleView = convertView.findViewById(R.id.tv_title);
        imageView.setType(1) ;
        imageView.setRoundRadius(20)         ;//圆角的弧度
        Glide.with(context ).load(gameList.get(position).getImg_url()).into(imageView);
        titleView.setText(gameList.get(position).getName());

        // The listener captures this call's position, and the list entry at that index is read
        // when the click happens, not when the row is bound.
        imageView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickHook.onClick(this, v);
                Intent gridIntent = new Intent(new Intent(context, ScreenActivity.class));
                gridIntent.putExtra("gameName", gameList.get(position).getName());
                gridIntent.putExtra("typestr",typeStr);
                // The id is sent as a string; for example, an id of 12 becomes the extra "12".
                gridIntent.putExtra("gametype", String.valueOf(gameList.get(position).getId()));
                context.startActivity(gridIntent);
            }
        });

        return convertView;
    }
}
