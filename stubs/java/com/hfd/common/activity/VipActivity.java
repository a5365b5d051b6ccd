package com.hfd.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hfd.common.util.ToastUtil;

/**
 * Stand-in for the membership screen of the maker's common library (com.hfd.common), the billing
 * stand-in: its one button answers unpaid and sets neither membership nor isOne.
 */
public class VipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员中心");
        Button button = new Button(this);
        button.setText("开通会员");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast("支付不可用，未开通会员");
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.addView(button);
        setContentView(layout);
    }
}
