/*
 * Shows a list of images full screen in a swipeable pager, starting at a given page and showing an
 * "n/total" counter. setupPager reads the list, the start index and a download flag from the
 * intent extras "images", "pos" and "isToDownload", and the adapter builds one PhotoView per page.
 * Strings and Files load through a SimpleTarget that records the drawable in bitmapCache by page
 * index, while the two GoodsInfoListBean types load straight into the view and are not recorded.
 * Saving, from the download icon or a long press, converts the recorded drawable with toBitmap and
 * writes it through saveBitmap.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.ViewPagerFixed;
import com.jess.arms.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapSaver;
import unnamed.CacheUtils;
import unnamed.ToastUtil;

public class ImageEnlargeActivity extends BaseActivity {
    ViewPagerFixed mViewPagerFixed;
    /**
     * Holds whatever the "images" extra contains; instantiateItem decides for each element how to
     * load it.
     */
    ArrayList<?> images = new ArrayList<>();
    /**
     * Index of the shown page: setupPager sets it from "pos", onPageSelected keeps it current, and
     * the download icon reads it.
     */
    int position;
    TextView numberText;
    ImageView downloadView;
    boolean toDownload = false;
    /**
     * Maps a page index to the drawable loaded for it; only String and File pages are added, so
     * other pages have no entry.
     */
    Map<Integer, Drawable> bitmapCache = new HashMap<>();

    @Override
    public void initHook() {

    }

    // 布局
    @Override
    public int getLayoutId() {
        return R.layout.layout_imge_enlarge;
    }

    // 全屏显示并初始化控件
    @Override
    public void initViews() {
        super.initViews();
        // Stretches the window to fill the screen in both directions.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mViewPagerFixed = (ViewPagerFixed) findViewById(R.id.viewpager1);
        numberText = ((TextView) findViewById(R.id.number));
        downloadView = ((ImageView) findViewById(R.id.iv_download));
    }

    @Override
    public void initTextStyles() {

    }

    @Override
    public void initData() {
        setupPager();
    }

    @Override
    public void initListeners() {

    }

    public void setupPager() {
        images = (ArrayList) getIntent().getSerializableExtra("images");
        // Without a "pos" extra the index is -1, so the counter reads 0/N.
        position = getIntent().getIntExtra("pos", -1);
        toDownload = getIntent().getBooleanExtra("isToDownload", false);

        if (toDownload) {
            downloadView.setVisibility(View.VISIBLE);
        }
        // The counter is one-based: pos 2 with five images shows 3/5.
        numberText.setText((position + 1) + "/" + images.size());

        // The adapter is set before setCurrentItem because ViewPager ignores a page change while
        // it has no adapter.
        mViewPagerFixed.setAdapter(pagerAdapter);
        mViewPagerFixed.setCurrentItem(position);
        mViewPagerFixed.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                position = i;
                numberText.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
        });
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field position, meaning the selected page; if that page has no cached
                // drawable, toBitmap returns null and the failure toast appears.
                saveBitmap(toBitmap(bitmapCache.get(position)));
            }
        });
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // A null list gives zero pages.
            return images != null ? images.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The position parameter shadows the field, so each listener below captures this
            // page's own index, not the selected one.
            final PhotoView photoView = new PhotoView(ImageEnlargeActivity.this);
            if (images.get(position) instanceof String) {
                // A custom target is used instead of into(photoView) so the loaded drawable is
                // stored in bitmapCache before it is shown.
                Glide.with(ImageEnlargeActivity.this).load(images.get(position)).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        applyDrawable((Drawable) resource, transition);
                    }

                    public void applyDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bitmapCache.put(position, resource);
                        photoView.setImageDrawable(resource);
                    }
                });
            } else if (images.get(position) instanceof GoodsInfoListBean.DataBean.AttributeListBean.ChildBean) {
                // Bean images go directly into the view, so they are never cached, and saving them
                // shows the failure toast.
                Glide.with(ImageEnlargeActivity.this).load(((GoodsInfoListBean.DataBean.AttributeListBean.ChildBean) images.get(position)).getCover()).into(photoView);
            } else if (images.get(position) instanceof GoodsInfoListBean.DataBean.ImgListBean) {
                Glide.with(ImageEnlargeActivity.this).load(((GoodsInfoListBean.DataBean.ImgListBean) images.get(position)).getImg_url()).into(photoView);
            } else if (images.get(position) instanceof File) {
                Glide.with(ImageEnlargeActivity.this).load(images.get(position)).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        applyDrawable((Drawable) resource, transition);
                    }

                    public void applyDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bitmapCache.put(position, resource);
                        photoView.setImageDrawable(resource);
                    }
                });
            }
            // Elements of any other type still get an empty PhotoView, so every index has a page.
            container.addView(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single tap closes the viewer.
                    finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-press saving runs only when the "isToDownload" extra was true, the same
                    // condition that shows the download icon.
                    if (toDownload) {
                        saveBitmap(toBitmap(bitmapCache.get(position)));
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == o;
        }
    };

    /**
     * 将Drawable转化为Bitmap
     */
    public static final Bitmap toBitmap(Drawable drawable) {
        // Only a BitmapDrawable holds a Bitmap to return; any other drawable type, or null, yields
        // null.
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }

    /**
     * 保存图片
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            BitmapSaver bitmapSaver = new BitmapSaver();
            // A null bitmap stops before the save and gets the same failure toast as a failed
            // write.
            boolean result = bitmap != null && bitmapSaver.saveToDirectory(this, bitmap, CacheUtils.getPictureDir());
            if (result) {
                ToastUtil.showToast("图片已保存至" + CacheUtils.getPictureDir().getPath());
            } else {
                ToastUtil.showToast("保存图片失败，请稍后重试");
            }
        } catch (Exception e) {
            // Exceptions from the save are only printed, so no toast is shown in that case.
            e.printStackTrace();
        }
    }
}
