/*
 * Shows a single guide image, loaded by Glide from the URL given to setData, and reports taps on
 * it to an OnGuideClickListener with this page's position. setData has to run before onCreateView,
 * because the URL is read there. Clicks and visibility changes are also passed to ClickAspect.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.SingleClick;

@SingleClick
public class ShqHelpChildFragment extends Fragment implements View.OnClickListener {


    private View rootView;
    private ImageView guideImage;
    private String imageUrl;
    private int position;

    /**
     * Optional; onClick checks it for null before calling it.
     */
    private OnGuideClickListener clickListener;

    public void setMyOnClckListener(OnGuideClickListener listener) {

        clickListener = listener;
    }

    public void setData(int position, String imageUrl) {
        this.position = position;
        this.imageUrl = imageUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied from a
        // container.
        rootView = inflater.inflate(R.layout.fragment_shq_help_child, null);
        initViews(rootView);
        RequestOptions options = new RequestOptions();
        // Empty RequestOptions plus a 200 ms cross-fade; a null imageUrl is handed to Glide as is.
        Glide.with(this).load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .apply(options)
                .into(guideImage);
        return rootView;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        // Only the guide image reports a tap, passing the position set by setData.
        switch (v.getId()) {
            case R.id.iv_guide:
                if (clickListener != null) {
                    clickListener.onGuideClick(position);
                }
                break;
            default:
                break;
        }
    }

    private void initViews(View rootView) {
        guideImage = rootView.findViewById(R.id.iv_guide);
        guideImage.setOnClickListener(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle and visibility hook calls super first, then forwards the event to
        // ClickAspect.
        ClickAspect.trackHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClickAspect.trackPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickAspect.trackResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickAspect.trackUserVisibleHint(this, isVisibleToUser);
    }


    public interface OnGuideClickListener {
        void onGuideClick(int position);
    }
}
