/*
 * A DialogFragment that shows an optional title, optional content and up to three buttons, set up
 * through CustomizeTextBuilder. It appears as a full-width window, centred vertically and lightly
 * dimmed. Only build() supplies the builder; an instance made with the public no-arg constructor,
 * or one the system recreates, has no builder and dismisses itself in onCreateView. A tap on any
 * shown button is first recorded with ClickAspect.trackClick and then passed to the listener given
 * through setOnClickListener. The back key is consumed, so it does not close the dialog.
 */
package com.solrovan.ne.rentalnumber.han.utils.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.SingleClick;

/**
 * 自定义内容Dialog
 */
@SuppressLint("ValidFragment")
public class CustomizeTextDialog extends DialogFragment {

    private View rootView;
    private Window window;
    private TextView titleView,contentView, buttonAView, buttonBView, buttonCView;
    private CustomizeTextClickListener listener;
    private CustomizeTextBuilder builder;

    public static class CustomizeTextBuilder {

        /**
         * An empty string means "not set": the title and content views are filled only when their
         * text is non-empty.
         */
        private String title = "", content = "";
        /**
         * These are 0/1 flags: each setButton call sets its flag to 1, and onCreateView shows only
         * the buttons whose flag is non-zero.
         */
        private int buttonAShown = 0,buttonBShown = 0, buttonCShown = 0;
        private String buttonAText = "", buttonBText = "", buttonCText = "";

        public CustomizeTextBuilder setTitleAndContent(String title, String content){
            this.title = title;
            this.content = content;
            return this;
        }

        public CustomizeTextBuilder setButtonA(String buttonAText){
            this.buttonAShown = 1;
            this.buttonAText = buttonAText;
            return this;
        }

        public CustomizeTextBuilder setButtonB(String buttonBText){
            this.buttonBShown = 1;
            this.buttonBText = buttonBText;
            return this;
        }

        public CustomizeTextBuilder setButtonC(String buttonCText){
            this.buttonCShown = 1;
            this.buttonCText = buttonCText;
            return this;
        }

        /**
         * Each call returns a new dialog that holds a reference to this builder, so changing the
         * builder before the dialog's view is created changes what it shows.
         */
        public CustomizeTextDialog build(){
            return new CustomizeTextDialog(this);
        }
    }

    /**
     * This no-arg constructor leaves builder null, which makes onCreateView dismiss the dialog at
     * once.
     */
    public CustomizeTextDialog(){
    }

    @SuppressLint("ValidFragment")
    private CustomizeTextDialog(CustomizeTextBuilder builder){
        this.builder = builder;
    }

    public void setOnClickListener(CustomizeTextClickListener listener){
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no builder there is nothing to show, so the dialog dismisses itself and returns no
        // view.
        if (builder == null){ dismiss(); return null; }
        // The title feature is removed here, before the fragment puts the returned view into the
        // dialog, because window features must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_layout_customize_text, null);

        // Initializations
        if (!builder.title.equals("")){
            titleView = (TextView) rootView.findViewById(R.id.dialog_custom_text_title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }

        if (!builder.content.equals("")){
            contentView = (TextView) rootView.findViewById(R.id.dialog_custom_text_content);
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(builder.content);
        }

        if (builder.buttonAShown != 0){
            buttonAView = (TextView) rootView.findViewById(R.id.dialog_custom_text_a_bn);
            buttonAView.setVisibility(View.VISIBLE);
            // An empty label keeps the button's text from the layout, so setButtonA("") shows
            // button A with its default text.
            if (!builder.buttonAText.equals("")){
                buttonAView.setText(builder.buttonAText);
            }
            buttonAView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ClickAspect.trackClick(this,view);
                    // The listener is read when the click happens, so it may be set after show()
                    // but must not be null by the first tap.
                    listener.onButtonAClick();
                }
            });
        }

        if (builder.buttonBShown != 0){
            buttonBView = (TextView) rootView.findViewById(R.id.dialog_custom_text_b_bn);
            buttonBView.setVisibility(View.VISIBLE);
            if (!builder.buttonBText.equals("")){
                buttonBView.setText(builder.buttonBText);
            }
            buttonBView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ClickAspect.trackClick(this,view);
                    listener.onButtonBClick();
                }
            });
        }

        if (builder.buttonCShown != 0){
            buttonCView = (TextView) rootView.findViewById(R.id.dialog_custom_text_c_bn);
            buttonCView.setVisibility(View.VISIBLE);
            if (!builder.buttonCText.equals("")){
                buttonCView.setText(builder.buttonCText);
            }
            buttonCView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ClickAspect.trackClick(this,view);
                    listener.onButtonCClick();
                }
            });
        }

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    // Returning true consumes both the down and up events of the back key, so back
                    // does not cancel the dialog; every other key returns false and keeps its
                    // default handling.
                    return true;
                }else {
                    return false;
                }
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Initialize Window
        window = getDialog().getWindow();
        // A transparent window background lets the shape of the inflated layout show instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        // The width is the screen width in pixels, for example 1080 on a 1080-pixel-wide display.
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setWindowAnimations(android.R.style.Animation_Toast);

        params.dimAmount = 0.2f;    // background gray darkness
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface CustomizeTextClickListener {
        void onButtonAClick();
        void onButtonBClick();
        void onButtonCClick();
    }
}
