/*
 * The intent carries the room record and display strings. initData shows them, joins the chat room
 * as a viewer, wires the like, host-card and goods buttons and sets the pull stream on the player.
 * The activity registers on EventBus in init, so the follow state posted by the host card updates
 * mRecord before the card is opened again; it unregisters in onDestroy. Playback follows the
 * lifecycle: started in onResume, paused in onPause and stopped in onDestroy.
 */
package com.lorrilor.shortvideo.live.watch;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrilor.shortvideo.LiveingPersonActivity;
import com.lorrilor.shortvideo.event.EventFoucs;
import com.lorrilor.shortvideo.view.LiveingShoppingActivity;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.LiveRoomList;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.pili.pldroid.player.widget.PLVideoView;

import livestub.LiveChatRoom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Watches a room opened from FragmentLiveStreaming: plays the room's pull stream, joins its chat
 * room ("group_id") for members and likes, opens the host's card (LiveingPersonActivity, "bean")
 * and the room's goods (LiveingShoppingActivity, "goods"). Closing returns RESULT_CANCELED with
 * "pusher_id".
 */
public class TCAudienceActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView {

    /**
     * Room record from the "bean" extra, supplying the avatar, goods id and pull stream; initData
     * reads it without a null check, so the extra must be present.
     */
    private LiveRoomList.Record mRecord;
    /**
     * Used only to fill the result returned on close.
     */
    private String mPusherId;
    private PLVideoView mVideoView;
    private TextView tv_members;
    private TextView tv_hearts;
    private LiveChatRoom mChatRoom;

    @Override
    protected void setupComponent() {
        DaggerShortVideoComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .shortVideoModule(new ShortVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_audience;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mRecord = (LiveRoomList.Record) getIntent().getSerializableExtra("bean");
        mPusherId = getIntent().getStringExtra("pusher_id");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("room_title"));
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("pusher_name"));
        ImageView iv_head = findViewById(R.id.iv_head);
        Glide.with(this).load(mRecord.getAvatar()).into(iv_head);
        tv_members = findViewById(R.id.tv_members);
        tv_hearts = findViewById(R.id.tv_hearts);
        // The counts from the intent are shown until the chat room's first callback replaces them.
        tv_members.setText(getIntent().getStringExtra("member_count"));
        tv_hearts.setText(getIntent().getStringExtra("heart_count"));

        iv_head.setOnClickListener(v -> {
            Intent intent = new Intent(this, LiveingPersonActivity.class);
            // The record is serialized into the extra, so the card receives isFavorite as onFoucs
            // last set it.
            intent.putExtra("bean", mRecord);
            startActivity(intent);
        });
        findViewById(R.id.tv_shopping).setOnClickListener(v -> {
            Intent intent = new Intent(this, LiveingShoppingActivity.class);
            intent.putExtra("goods", mRecord.getGoodsId());
            startActivity(intent);
        });
        // The close icon goes through onBackPressed, so both ways out set the same result.
        findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());

        // Joins as a viewer (false) under the current user's id from MySPUtils.
        mChatRoom = LiveChatRoom.join(getIntent().getStringExtra("group_id"),
                MySPUtils.getUserSP().getString("userID"), false, (memberCount, heartCount) -> {
                    tv_members.setText(String.valueOf(memberCount));
                    tv_hearts.setText(String.valueOf(heartCount));
                });
        // Likes are sent through the chat room; the shown count changes only when the join
        // callback reports it.
        findViewById(R.id.iv_like).setOnClickListener(v -> mChatRoom.sendLike());

        mVideoView = findViewById(R.id.video_view);
        mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
        mVideoView.setBufferingIndicator(findViewById(R.id.LoadingView));
        // Only the source is set here; playback begins in onResume.
        mVideoView.setVideoPath(mRecord.getStreamPullRtmpUrl());
    }

    /** The host card's follow ("1") or unfollow ("0"): the next card opens with that label. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoucs(EventFoucs event) {
        // Delivered on the main thread (ThreadMode.MAIN), the same thread as the click that sends
        // mRecord.
        mRecord.setIsFavorite(event.getFoucs());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("pusher_id", mPusherId);
        // RESULT_CANCELED is returned on every close; the caller reads pusher_id from the data.
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        mChatRoom.quit();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
