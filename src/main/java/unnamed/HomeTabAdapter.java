/*
 * Shows a list of HomeTabBean.DataBean entries as tiles for an AdapterView, each with a name and a
 * rounded image loaded by Glide. The adapter keeps the caller's list reference rather than a copy.
 * getView builds each tile and attaches a click listener that opens ScreenActivity with the
 * entry's name, id and a type code.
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
import com.solrovan.ne.rentalnumber.bean.HomeTabBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;

import java.util.List;

public class HomeTabAdapter extends BaseAdapter {
    private Context context;
    /**
     * imageView and titleView are overwritten on every getView call, so they only ever refer to
     * the most recently built tile.
     */
    private ImageViewRoundOval imageView;
    private List<HomeTabBean.DataBean> data;
    private TextView titleView;
    public HomeTabAdapter(Context context, List<HomeTabBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        //得到布局的view对象
         view = View.inflate(context, R.layout.hometabtotal, null);
        //得到相应控件的对象
        imageView = view.findViewById(R.id.im_msg);
        titleView = view.findViewById(R.id.tv_title);
        //设置圆角
        imageView.setType(1);
        imageView.setRoundRadius(20);
       Glide.with(context).load(data.get(position).getImg_url()).into(imageView);
        titleView.setText(data.get(position).getName());
        //设置监听
        imageView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.a(this, view);
                Intent intent = new Intent(new Intent(context, ScreenActivity.class));
               // Maps the entry's type to a code string: phone gives 1, pc gives 2, video gives 3
               // and booster gives 4. Anything else, including null, stays 0, and because equals
               // is called on the literal, a null type does not throw.
               String typeStr = "0";
                if("phone".equals(  data.get(position).getType())){
                  typeStr = "1";

                }else if("pc".equals(  data.get(position).getType())){
                  typeStr = "2";

                }else if("video".equals(  data.get(position).getType())){
                  typeStr = "3";
                } else if("booster".equals(  data.get(position).getType())){
                    typeStr = "4";
                }
                intent.putExtra("gameName", data.get(position).getName());
               intent.putExtra("typestr", typeStr);
               // The numeric id is sent as a string; for example, id 12 becomes "12".
               intent.putExtra("gametype", String.valueOf(data.get(position).getId()));
                context.startActivity(intent);
            }
        });


        //返回view对象
        return view;
    }
}
