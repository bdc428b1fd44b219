/*
 * Shows a full-screen guide image that closes itself when tapped.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class GuideLogonActivity extends AppCompatActivity {
    private ImageView iSeeImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_logon);

        initViews();

        // Runs after setContentView and stretches the window's layout parameters to fill the
        // screen in both directions, so the guide covers the whole display.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        iSeeImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Reports the click to ClickAspect first, then finish closes the guide.
                ClickAspect.onClick(this, v);
                finish();
            }
        });

    }


    private void initViews() {
        iSeeImage = (ImageView) findViewById(R.id.iv_i_see);
    }
}
