/*
 * Screen with a title and three clickable game entries. init and onDestroy only delegate to the
 * base class, initData sets the title text, and getLayoutID names activity_more_game as its
 * layout.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.BaseActivity;

public class MoreGameActivity extends BaseActivity {


    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.moregame);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity after the base class's
        // onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_game;
    }



    /**
     * One handler receives clicks from all three entries: wakuang, chengyu and other_game.
     */
    @OnClick({R.id.wakuang, R.id.chengyu, R.id.other_game})
    public void onViewClicked(View view) {
        view.getId();
    }


}
