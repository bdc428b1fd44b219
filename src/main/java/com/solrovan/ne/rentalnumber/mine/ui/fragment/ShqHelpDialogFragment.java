/*
 * Shows a full-width, centered, dimmed dialog with a ViewPager of ShqHelpChildFragment pages, one
 * for each string passed to Builder.setPages. A guide click on any child moves to the next page,
 * using currentPage as kept by the page-change listener. On the last page the same click dismisses
 * the dialog. Touching outside and the back key are both blocked. The page list is saved in
 * onSaveInstanceState, so a fragment re-created through the no-argument constructor, which has no
 * builder, can rebuild the same pages.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This is normally built through Builder.build(). The no-argument constructor lets the framework
 * re-create it, and this annotation silences the lint check about the other constructor.
 */
@SuppressLint("ValidFragment")
public class ShqHelpDialogFragment extends DialogFragment {
    private Window dialogWindow;
    private View rootView;
    private ViewPager viewPager;
    private FragmentViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Replaced in onCreateView. It becomes null when neither a builder nor saved state supplies a
     * list; then no pages are built and nothing is saved.
     */
    private List<String> pages = new ArrayList<>();

    /**
     * Index of the selected page, changed only by onPageSelected. It starts at 0 to match the
     * pager's first item.
     */
    private int currentPage = 0;

    private ShqHelpDialogFragment.Builder builder;

    public ShqHelpDialogFragment() {
    }

    public ShqHelpDialogFragment(ShqHelpDialogFragment.Builder builder) {

        this.builder = builder;
    }

    public static class Builder {

        private List<String> pages;

        public ShqHelpDialogFragment.Builder setPages(List<String> pages) {
            this.pages = pages;
            return this;
        }

        public ShqHelpDialogFragment build() {

            return new ShqHelpDialogFragment(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//这里必须要设置隐藏，因为dialogFragment会自带一个title
        rootView = inflater.inflate(R.layout.dialog_shq_help, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        fragments = new ArrayList<>();
        // A builder's list takes priority. After the system re-creates the fragment, builder is
        // null, so the list comes from the "pages" key written in onSaveInstanceState.
        pages = builder != null ? builder.pages
                : (savedInstanceState != null ? savedInstanceState.getStringArrayList("pages") : null);
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                ShqHelpChildFragment fragment = new ShqHelpChildFragment();
                fragment.setData(i, pages.get(i));
                fragment.setMyOnClckListener(new ShqHelpChildFragment.OnGuideClickListener() {
                    @Override
                    public void onGuideClick(int p) {
                        // The index p passed to the callback is ignored and currentPage decides.
                        // With 3 pages, a click on page 1 checks 2 < 3 and moves to page 2. On
                        // page 2 it checks 3 < 3, which is false, so the dialog is dismissed.
                        if (currentPage + 1 < pages.size()) {
                            viewPager.setCurrentItem(currentPage + 1);
                        } else {
                            dismiss();
                        }
                    }
                });
                fragments.add(fragment);
            }
        }
        // The child fragment manager makes the pages belong to this dialog rather than to the host
        // activity.
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), viewPager, fragments);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pages != null) {
            // Copied into an ArrayList because putStringArrayList accepts only that type, while
            // pages may be any List.
            outState.putStringArrayList("pages", new ArrayList<>(pages));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); //这里把内容以外的部分设置成透明
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获得窗口属性
        lp.gravity = Gravity.CENTER;//设置窗口位置
        // Only the width is set, to the full screen width. The height keeps whatever the layout
        // gives it.
        lp.width = getResources().getDisplayMetrics().widthPixels;  //这里设置为横向铺满
        dialogWindow.setWindowAnimations(android.R.style.Animation_Activity);//设置窗口动画
        lp.dimAmount = 0.6f; //这里是设置背景变黑的程度
        dialogWindow.setAttributes(lp);//设置属性

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Returning true consumes the back key, so it cannot close the dialog. Every other
                // key returns false and gets normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    public interface OnNextListener {
        void onNext();
    }

    private OnNextListener nextListener;

    public void setOnNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }
}
