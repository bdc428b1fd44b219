/*
 * Shows a fixed page from frag_issue_three whose two controls, the tv_i_see text and the iv_back
 * image, both finish the host activity. onViewCreated looks up both views and then binds their
 * click listeners. Resume, pause, hidden-state and user-visible-hint changes are each passed to
 * ClickAspect after the superclass call.
 */
package com.solrovan.ne.rentalnumber.issue.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.OnPageDoneListener;
import unnamed.SingleClick;

@SingleClick
public class IssueThreePageFragment extends Fragment {
    private ImageView backImage;
    TextView iSeeView;
    private OnPageDoneListener listener;


    public static IssueThreePageFragment newInstance() {
        IssueThreePageFragment fragment = new IssueThreePageFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_issue_three, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views must be found before bindClickListeners runs, because it sets listeners
        // directly on these fields.
        iSeeView = view.findViewById(R.id.tv_i_see);
        backImage = view.findViewById(R.id.iv_back);
        initData();

        bindClickListeners();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Both handlers behave the same: each passes the listener and the view to ClickAspect.a, then
     * finishes the host activity.
     */
    private void bindClickListeners() {

        iSeeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.a(this, v);
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.a(this, v);
                // The back image has the same effect as tv_i_see.
                getActivity().finish();
            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setListener(OnPageDoneListener listener) {
        this.listener = listener;
    }

    private void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports the new hidden state after the superclass has updated it.
        ClickAspect.c(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClickAspect.b(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickAspect.a(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint after super has recorded it.
        ClickAspect.b(this, isVisibleToUser);
    }

}
