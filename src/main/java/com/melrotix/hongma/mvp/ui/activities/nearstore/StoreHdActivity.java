/*
 * Shows one activity record passed in under the serializable extra: its title goes into a text
 * view and its HTML content is rendered in a WebView.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.NearStoreHd;

public class StoreHdActivity extends AppCompatActivity {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.tv_hd_title)
    TextView tvHdTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_store_hd);
        ButterKnife.bind(this);
        txtCenterTitle.setText("活动详情");
        Intent intent = getIntent();
        // The record arrives whole from the list screen; nothing is fetched here.
        NearStoreHd.RecordsBean recordsBean = (NearStoreHd.RecordsBean) intent.getSerializableExtra("serializable");
        String title = recordsBean.getTitle();
        tvHdTitle.setText(title);
        String content = recordsBean.getContent();
        // Keep inline images within the screen width
        String html = content.replace("<img", "<img style=max-width:100%;height:auto");
        // Rendered as UTF-8 HTML with no base URL, so the page shows the content with only the
        // image style added.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }
}
