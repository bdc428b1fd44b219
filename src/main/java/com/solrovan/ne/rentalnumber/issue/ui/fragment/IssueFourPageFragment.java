/*
 * A page fragment whose layout holds a back control, and tapping it calls onDone with 3 on the
 * OnPageDoneListener given through setListener. onCreateView inflates the layout, and
 * onViewCreated then finds the control and wires its click handler. setListener therefore has to
 * be called before the user can tap the control. Lifecycle and visibility callbacks let the base
 * class act first and are then passed on to ClickAspect.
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
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.OnPageDoneListener;
import unnamed.SingleClick;

@SingleClick
public class IssueFourPageFragment extends Fragment {
    private OnPageDoneListener listener;
    TextView backButton;
    public static IssueFourPageFragment newInstance() {

        // Creates the fragment without arguments, so setListener is its only configuration.
        return new IssueFourPageFragment();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_issue_four, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backButton = view.findViewById(R.id.tv_backfirst);
        initViews();
        // Runs after the lookup above, because backButton is null until findViewById has filled
        // it.
        bindClickListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                listener.onDone(3);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setListener(OnPageDoneListener listener){
        this.listener = listener;
    }

    private void initViews() {}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each forwarding call comes after the super call, so ClickAspect sees the fragment once
        // its own hidden, paused, resumed or visible state has already changed.
        ClickAspect.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClickAspect.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickAspect.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickAspect.onFragmentVisibleHintChanged(this, isVisibleToUser);
    }

}
