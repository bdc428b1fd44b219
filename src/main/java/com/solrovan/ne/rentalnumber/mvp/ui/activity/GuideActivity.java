/*
 * Runs a four-page image walkthrough in a ViewPager with four dot indicators. The user leaves for
 * LoginActivity from the skip button, the experience button or a tap on the last image. The pages
 * are ImageViews built once in initPages and handed to a PagerAdapter that only attaches and
 * detaches them, while the page listener moves the highlighted dot and shows the experience button
 * only on the last page. onCreate also sends a GET to stat/download with the channel id and
 * signature parameters, and ignores the outcome. onPause finishes the activity, so leaving the
 * screen ends the walkthrough.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.solrovan.ne.rentalnumber.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.ChannelUtils;
import unnamed.ClickAspect;
import unnamed.HttpClient;
import unnamed.PictureHelper;
import unnamed.SingleClick;

public class GuideActivity extends AppCompatActivity {
    /**
     * The four images line up with the four indicator views and the four position branches in
     * onPageSelected.
     */
    private static final int[] guideImages = new int[]{R.mipmap.guide_prc1, R.mipmap.guide_prc2, R.mipmap.guide_prc3, R.mipmap.guide_prc4};

    private ImageView indicator1;
    private ImageView indicator2;
    private ImageView indicator3;
    private ImageView indicator4;


    TextView jumpButton;
    TextView experienceButton;

    private static final String TAG = "GuideActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        jumpButton = (TextView) findViewById(R.id.tv_jump);
        experienceButton = (TextView) findViewById(R.id.tv_experience);
        indicator1 = (ImageView) findViewById(R.id.imageview1);
        indicator2 = (ImageView) findViewById(R.id.imageview2);
        indicator3 = (ImageView) findViewById(R.id.imageview3);
        indicator4 = (ImageView) findViewById(R.id.imageview4);

        // The pager starts on page 0, so the first dot starts selected.
        indicator1.setImageResource(R.mipmap.guide_cicle_select_img);
        indicator2.setImageResource(R.mipmap.guide_cicle_img);
        indicator3.setImageResource(R.mipmap.guide_cicle_img);
        indicator4.setImageResource(R.mipmap.guide_cicle_img);

        List<ImageView> imageViewList = new ArrayList<>();
        initPages(imageViewList);
        GuidePagerAdapter adapter = new GuidePagerAdapter(imageViewList);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new GuidePageChangeListener());

        jumpButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });

        // The URL is baseUrl, then "stat/download", then the plain parameters opened with "?",
        // then the signed parameters. For example, "?download_from=5&" followed by "k=v&": the
        // trailing "&" of the first part separates it from the second. Both callbacks are empty,
        // so neither a failure nor the response changes anything here.
        HttpClient.getInstance().getAsync(ApiEndpoints.baseUrl + "stat/download" + buildQueryString(getDownloadParams(), true) + buildQueryString(PictureHelper.signParams(getDownloadParams()), false), new HttpClient.ResponseCallback() {
            @Override
            public void failed(Call call, IOException e) {

            }

            @Override
            public void success(Call call, Response response) throws IOException {

            }
        });

    }

    /**
     * A new map is built on every call, so the plain query and the signed query each get their own
     * map. The "" + turns the channel id into a String.
     */
    public Map<String, String> getDownloadParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("download_from", "" + ChannelUtils.getChannelId(this));
        return params;
    }

    private void initPages(List<ImageView> pages) {
        // One LayoutParams object is shared by every page view.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        for (int i = 0; i < guideImages.length; i++) {
            // 滑动容器上居中显示的图片
            ImageView iv = new ImageView(this);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            iv.setLayoutParams(params);
            iv.setImageResource(guideImages[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.add(iv);
            // Only the last iteration wires the experience button and a tap on the last image, and
            // both go to LoginActivity the same way the skip button does.
            if (i == guideImages.length - 1) {
                // 最后一张图时设置Button
                experienceButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.trackClick(this, view);
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                });
                // 最后个ImageView设置点击事件
                iv.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        ClickAspect.trackClick(this, v);
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing in onPause means the walkthrough is closed as soon as another screen covers
        // it, and it is not kept on the back stack.
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        private GuidePageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each branch sets all four dots so only the current page is highlighted, and the
            // experience button is visible only at position 3. Positions outside 0 to 3 change
            // nothing.
            if (position == 0) {
                indicator1.setImageResource(R.mipmap.guide_cicle_select_img);
                indicator2.setImageResource(R.mipmap.guide_cicle_img);
                indicator3.setImageResource(R.mipmap.guide_cicle_img);
                indicator4.setImageResource(R.mipmap.guide_cicle_img);
                experienceButton.setVisibility(View.GONE);
            } else if (position == 1) {
                indicator1.setImageResource(R.mipmap.guide_cicle_img);
                indicator2.setImageResource(R.mipmap.guide_cicle_select_img);
                indicator3.setImageResource(R.mipmap.guide_cicle_img);
                indicator4.setImageResource(R.mipmap.guide_cicle_img);
                experienceButton.setVisibility(View.GONE);
            } else if (position == 2) {
                indicator1.setImageResource(R.mipmap.guide_cicle_img);
                indicator2.setImageResource(R.mipmap.guide_cicle_img);
                indicator4.setImageResource(R.mipmap.guide_cicle_img);
                indicator3.setImageResource(R.mipmap.guide_cicle_select_img);
                experienceButton.setVisibility(View.GONE);
            } else if (position == 3) {
                indicator1.setImageResource(R.mipmap.guide_cicle_img);
                indicator2.setImageResource(R.mipmap.guide_cicle_img);
                indicator3.setImageResource(R.mipmap.guide_cicle_img);
                indicator4.setImageResource(R.mipmap.guide_cicle_select_img);
                experienceButton.setVisibility(View.VISIBLE);
            }
        }
    }

    class GuidePagerAdapter extends PagerAdapter {
        private List<ImageView> pages;

        public GuidePagerAdapter(List<ImageView> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same prebuilt view that instantiateItem added. The list keeps the view,
            // so it can be added again later.
            container.removeView(pages.get(position));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view is added and also returned as the page key. This is why
            // isViewFromObject can compare by identity.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The key returned by instantiateItem is the view itself, so a page matches only its
            // own view.
            return arg0 == arg1;
        }
    }


    /**
     * Appends "name=value&" for every entry, with the value URL-encoded as UTF-8, and leaves the
     * trailing "&". With {download_from=5} and isFirst true, the result is "?download_from=5&". An
     * empty map gives "?" or "".
     */
    public String buildQueryString(Map<String, String> params, boolean isFirst) {
        StringBuffer sb = new StringBuffer();
        if (params.size() > 0) {
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext()) {
                String name = it.next();
                sb.append(name + "=");
                // A null or empty value still writes the name, as "name=&".
                if (StringUtils.isEmpty(params.get(name))) {
                    sb.append("&");
                    continue;
                }
                String key = params.get(name);
                try {
                    // If encoding threw, the unencoded value would be appended after the stack
                    // trace is printed.
                    key = URLEncoder.encode(key, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append(key + "&");
            }
        }
        String queryString;
        // Only the first query string gets the leading "?". Later ones are appended directly after
        // the previous trailing "&".
        if (isFirst) {
            queryString = "?" + sb.toString();
        } else {
            queryString = sb.toString();
        }
        return queryString;
    }
}
