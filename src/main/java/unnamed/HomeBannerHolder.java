/*
 * Supplies banner pages: createView inflates the page layout and keeps its image view, then
 * bindData loads the item's image URL as a bitmap with Glide and shows it with rounded corners.
 * The two calls share the bannerImage field, so bindData must follow createView on the same
 * holder, and each holder serves a single page view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bigkoo.convenientbanner.holder.Holder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.HomeBannerBean;

public class HomeBannerHolder implements Holder<HomeBannerBean.DataBean> {

    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        // Inflating with a null parent means the root's layout attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
        bannerImage = view.findViewById(R.id.banner_img);
        return view;
    }

    @Override
    public void bindData(final Context context, int position, HomeBannerBean.DataBean data) {
        Glide.with(context).asBitmap()
                .load(data.getImg_url())
                .into(new BitmapImageViewTarget(bannerImage) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // super shows the plain bitmap first; the next lines replace it with a
                        // rounded copy made from the same bitmap.
                        super.setResource(resource);
                        RoundedBitmapDrawable roundBitmap = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundBitmap.setCornerRadius(20);
                        bannerImage.setImageDrawable(roundBitmap);
                    }
                });
    }
}
