/*
 * A dialog whose whole content is one padded TextView; tapping it closes the dialog and opens
 * VipActivity. The window is placed at the end edge, with wrap-content width, full height and the
 * RightSlide animation style.
 */
package com.zalvito.yiqitan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hfd.common.activity.VipActivity;
import com.zalvito.yiqitan.R;

/**
 * Settings popup docked at the right edge, full height, sliding in from the right.
 */
public class RightSlidePopup extends Dialog {

    public RightSlidePopup(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView tvVip = new TextView(context);
        tvVip.setText("会员中心");
        tvVip.setPadding(48, 48, 48, 48);
        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity starts, so the popup is already gone
                // when the user comes back.
                dismiss();
                context.startActivity(new Intent(context, VipActivity.class));
            }
        });
        setContentView(tvVip);
        // These window settings come after setContentView. Gravity END puts the panel on the right
        // in a left-to-right layout.
        getWindow().setGravity(Gravity.END);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.RightSlide);
    }
}
