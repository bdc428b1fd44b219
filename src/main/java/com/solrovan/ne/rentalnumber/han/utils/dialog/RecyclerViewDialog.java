/*
 * Shows a titled dialog that lists three columns of strings through RecyclerViewDialogAdapter, or
 * shows an empty-state image and text when there are no rows. It is set up through
 * RecyclerViewBuilder and closed with its back image. Only build() supplies the builder and
 * context; an instance from the no-arg constructor, or one the system recreates, dismisses itself
 * in onCreateView. onStart sets up the window as a full-width, vertically centred,
 * transparent-backed dialog dimmed to 0.4.
 */
package com.solrovan.ne.rentalnumber.han.utils.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.han.utils.adapter.RecyclerViewDialogAdapter;

import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

/**
 * 三列 RecyclerView 显示 Dialog
 */
@SuppressLint("ValidFragment")
public class RecyclerViewDialog extends DialogFragment {
    private View rootView;
    private Window window;
    private TextView titleView,headerView,emptyView;
    private ImageView backButton,emptyImageView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerViewDialogAdapter adapter;
    private RecyclerViewClickListener listener;
    private RecyclerViewBuilder builder;
    private Context context;


    public RecyclerViewDialog() {
    }

    @SuppressLint("ValidFragment")
    private RecyclerViewDialog(RecyclerViewBuilder builder) {
         // The context is copied from the builder, while the layout manager and the adapter are
         // given getActivity().
         this.builder = builder;
         this.context = builder.context;
    }


    public void setOnClickListener(RecyclerViewClickListener listener){
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no builder there is no title or data to show, so the dialog dismisses itself and
        // returns no view.
        if (builder == null) { dismiss(); return null; }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_recyclerview_layout,null);

        //Initializations
        recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_recyclerview_rv);
        titleView = (TextView) rootView.findViewById(R.id.dialog_recyclerview_title);
        emptyImageView = (ImageView) rootView.findViewById(R.id.dialog_recyclerview_null_img);
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty);
        backButton = (ImageView) rootView.findViewById(R.id.dialog_recyclerview_back);

        // The title defaults to "", so without setTitle the title view is shown empty.
        titleView.setText(builder.title);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The click is recorded before dismiss so it is tracked while the fragment is
                // still attached.
                ClickAspect.trackClick(this,v);
                dismiss();
            }
        });

        // A null first column and an empty one are treated the same: the list is hidden and the
        // empty-state image and text stay as the layout defines them. Only the first column is
        // checked, and it is also the list that sets the adapter's row count.
        if (builder.column1Items == null){
            recyclerView.setVisibility(View.GONE);
        }else if(builder.column1Items.size() == 0){
            recyclerView.setVisibility(View.GONE);
        }else {
            // The empty-state views are hidden only when there are rows, so the two states never
            // show together.
            emptyImageView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter keeps the builder's list references without copying them, so later
            // changes to those lists appear only after the adapter is notified.
            adapter = new RecyclerViewDialogAdapter(getActivity(),builder.column1Items,builder.column2Items,builder.column3Items);
            recyclerView.setAdapter(adapter);

        }

        return rootView;
    }

    public static class RecyclerViewBuilder{

        private List<String> column1Items,column2Items,column3Items;
        private String title = "";
        private Context context;

        public RecyclerViewBuilder setContext(Context context){
            this.context = context;
            return this;
        }

        public RecyclerViewBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * The three lists run in parallel; the second and third must have at least as many entries
         * as the first, because the adapter reads all three at each row index.
         */
        public RecyclerViewBuilder setItems(List<String> column1,List<String>column2,List<String>column3){
            this.column1Items = column1;
            this.column2Items = column2;
            this.column3Items = column3;
            return this;
        }

        public RecyclerViewDialog build(){return new RecyclerViewDialog(this);}
    }

    @Override
    public void onStart() {
        super.onStart();

        //Initialize Window
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setWindowAnimations(android.R.style.Animation_Toast);
        // Dims the content behind at 0.4, where 0 leaves it unchanged and 1 makes it fully black;
        // this is darker than the 0.2 used by the other dialogs here.
        params.dimAmount = 0.4f;
        window.setAttributes(params);
    }

    public interface RecyclerViewClickListener {
        void onButtonAClick();
        void onButtonBClick();
        void onButtonCClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



}
