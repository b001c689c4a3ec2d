/*
 * Builds a settings screen that lists title and value rows in a RecyclerView. initData binds the
 * adapter and adds one row whose value is this app's version name from PackageManager. The back
 * arrow finishes the activity.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.Help;
import com.melrotix.hongma.mvp.BaseActivity;

public class SettingsActivity extends BaseActivity {
    private View img_back_prev_level;
    private TextView txtCenterTitle;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<Help, BaseViewHolder> adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData() {
        img_back_prev_level = findViewById(R.id.img_back_prev_level);
        txtCenterTitle = findViewById(R.id.txt_center_title);
        txtCenterTitle.setText("设置");

        recyclerView = findViewById(R.id.recycler);
        // Each Help item puts its title into tv_title and its content into tv_value of a
        // recycler_item_settings row.
        adapter = new BaseQuickAdapter<Help, BaseViewHolder>(R.layout.recycler_item_settings) {
            @Override
            protected void convert(BaseViewHolder helper, Help item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_value, item.getContent());
            }
        };
        // The adapter is attached to the list before any row is added, so the insert from addData
        // reaches the RecyclerView.
        adapter.bindToRecyclerView(recyclerView);

        Help help = new Help();
        help.setContent(getVersion());
        // The row label is the fixed version-number text.
        help.setTitle("版本号");
        adapter.addData(help);
        img_back_prev_level.setOnClickListener(l -> finish());

    }

    /**
     * Looks up this app's own package and returns its versionName. Any exception, such as
     * NameNotFoundException, returns an empty string, so the row still appears with a blank value.
     */
    private String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
