/*
 * Shows a full-width panel, anchored to the bottom of the screen, with the profile of a live-room
 * host, using the record passed in the launching intent under "bean". initData fills the views
 * from that record and asks the presenter for room totals, which come back through
 * onRequestRoomInfo. Tapping the follow label sends a favorite request; the presenter's reply
 * arrives in onRequestFavorite. That method reads the label text as the current follow state,
 * flips it, steps the fans count and posts an EventFoucs. initData uses mPresenter, so the
 * injection in setupComponent has to run first.
 */
package com.lorrilor.shortvideo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorrilor.shortvideo.event.EventFoucs;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.LiveRoomList;
import com.melrotix.hongma.entity.RoomInfoRequest;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class LiveingPersonActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView {

    private CircleImageView iv_head;
    private TextView tv_fans;
    private TextView tv_attention;
    private TextView tv_focus;
    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_brief;
    private TextView tv_sex;
    private TextView tv_type;

    @Override
    protected void initData() {
        // The record must be a LiveRoomList.Record serialized under "bean"; every view below and
        // both presenter calls read from it.
        LiveRoomList.Record record = (LiveRoomList.Record) getIntent().getSerializableExtra("bean");
        iv_head = findViewById(R.id.iv_head);
        tv_fans = findViewById(R.id.tv_fans);
        tv_attention = findViewById(R.id.tv_attention);
        tv_focus = findViewById(R.id.tv_focus);
        // An isFavorite of "1" means the user is already followed, so the label starts as the
        // unfollow text; any other value gives "+关注".
        if (record.getIsFavorite().equals("1")) {
            tv_focus.setText("取消关注");
        } else {
            tv_focus.setText("+关注");
        }
        tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the user id is sent; the label and count change later, in
                // onRequestFavorite.
                mPresenter.favorite(record.getUserId());
            }
        });
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(record.getRoomTitle());
        tv_id = findViewById(R.id.tv_id);
        tv_id.setText("ID：" + record.getRoomId());
        tv_brief = findViewById(R.id.tv_brief);
        tv_brief.setText("个人说说：" + record.getRoomBrief());
        tv_sex = findViewById(R.id.tv_sex);
        // A sex of "1" shows 男; any other value shows 女.
        tv_sex.setText(record.getSex().equals("1") ? "男" : "女");
        tv_type = findViewById(R.id.tv_type);
        tv_type.setText(record.getGoodsCategory());
        Glide.with(LiveingPersonActivity.this).load(record.getAvatar()).into(iv_head);
        // The record has no fans or attention totals, so they are filled when onRequestRoomInfo is
        // called.
        mPresenter.getRoomInfo(record.getRoomId());
    }

    @Override
    public void onRequestRoomInfo(RoomInfoRequest data) {
        tv_attention.setText(data.getFavoriteTotal());
        // This fans text is the number that onRequestFavorite later parses and steps by one.
        tv_fans.setText(data.getFansTotal());
    }

    @Override
    protected void setupComponent() {
        // Binds this activity as the view in ShortVideoModule and then injects mPresenter.
        DaggerShortVideoComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .shortVideoModule(new ShortVideoModule(LiveingPersonActivity.this))
                .build()
                .inject(LiveingPersonActivity.this);
    }

    @Override
    protected void initStatus() {
        // Clearing the translucent flag and setting bottom gravity makes the window sit as a
        // panel, and a touch outside it finishes the activity.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void setStatusTint() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Full screen width, with the height following the content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestFavorite() {
        // A trimmed label of "关注" or "+关注" means the reply is to a follow; any other text means it
        // is to an unfollow.
        String focusText = tv_focus.getText().toString().trim();
        // The initial "not following" label carries a leading "+"
        if (focusText.equals("关注") || focusText.equals("+关注")) {
            Toast.makeText(this, "关注成功", Toast.LENGTH_LONG).show();
            EventBus.getDefault().post(new EventFoucs("1"));
            // Example: fans "12" becomes "13", the label becomes "取消关注" and the event carries "1".
            int count = Integer.valueOf(tv_fans.getText().toString().trim());
            count++;
            tv_fans.setText(String.valueOf(count));
            tv_focus.setText("取消关注");
        } else {
            Toast.makeText(this, "取消关注", Toast.LENGTH_LONG).show();
            // Example: "13" becomes "12", the event carries "0", and the plain "关注" label is again
            // read as not followed on the next reply.
            int count = Integer.valueOf(tv_fans.getText().toString().trim());
            count--;
            tv_fans.setText(String.valueOf(count));
            EventBus.getDefault().post(new EventFoucs("0"));
            tv_focus.setText("关注");
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_liveing_person;
    }
}
