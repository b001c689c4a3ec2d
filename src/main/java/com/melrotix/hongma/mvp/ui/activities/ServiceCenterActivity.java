/*
 * Shows a web page on this screen. It reads the type, content and title extras from the launching
 * intent, sets the header text, makes the back arrow finish the activity, and places a
 * WebViewFragment in flt_container.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.BaseActivity;
import com.melrotix.hongma.mvp.ui.fragment.WebViewFragment;

public class ServiceCenterActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initData() {

        int type = getIntent().getIntExtra("type", 0);
        String url = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        View img_back_prev_level = findViewById(R.id.img_back_prev_level);
        TextView txt_center_title = findViewById(R.id.txt_center_title);
        // If the content extra is empty, the header shows the fixed customer-service title;
        // otherwise it shows the caller's title, which may be null.
        if (TextUtils.isEmpty(url)) {
            txt_center_title.setText("客服中心");
        } else {
            txt_center_title.setText(title);
        }

        img_back_prev_level.setOnClickListener(l -> finish());

        WebViewFragment defaultFragment = WebViewFragment.instance("URL_H5_SERVICE");
        // A nonzero type selects the fragment built from type and url. Type 0, which is also the
        // default when the extra is absent, keeps the fragment built from the fixed key.
        WebViewFragment fragment = type != 0 ? WebViewFragment.instance(type, url) : defaultFragment;
        // commitAllowingStateLoss lets the replace run even after state is saved, but the change
        // can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.flt_container, fragment).commitAllowingStateLoss();

    }
}
