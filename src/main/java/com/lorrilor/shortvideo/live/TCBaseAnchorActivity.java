/*
 * initData reads every room extra, fills the header, joins the chat room as host, then creates the
 * LivePusher, lets the subclass set the picture source and starts the push; the timer runs only if
 * the push started. The close button and Back both open a confirmation whose positive answer asks
 * the presenter to stop the room. The presenter's onRequestStopRoom then stops the timer, push and
 * chat room and hands the totals to the summary dialog. onDestroy runs the timer, push and chat
 * cleanup again.
 */
package com.lorrilor.shortvideo.live;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;

import livestub.LiveChatRoom;
import livestub.LivePusher;

/**
 * Runs the room that StartLiveStramingActivity (or the owner's tap in FragmentLiveStreaming)
 * opened: pushes to "stream_push", keeps the chat room "chart_room_id" for members and likes, and
 * counts the time on air. Ending it stops the room on the server and then shows
 * FinishDetailDialogFragment, whose button finishes this screen. Subclasses choose the picture
 * source.
 */
public abstract class TCBaseAnchorActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView {

    /**
     * Filled from the intent in initData; protected so subclasses can read them.
     */
    protected String mRoomTitle;
    protected String mUserId;
    protected String mNickName;
    protected String mHeadPicUrl;
    protected String mCoverPicUrl;
    protected String mPullUrl;
    protected String mPushUrl;
    protected String mRoomId;
    protected String mChatRoomId;

    /**
     * Created in initData before startPreview, so subclasses may use it there.
     */
    protected LivePusher mLivePusher;
    private LiveChatRoom mChatRoom;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds on air, advanced by mTick and reported in the summary.
     */
    private long mSecond;
    private TextView tv_time;
    private TextView tv_members;
    private TextView tv_hearts;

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
        return R.layout.activity_anchor;
    }

    @Override
    protected void initData() {
        mRoomTitle = getIntent().getStringExtra("room_title");
        mUserId = getIntent().getStringExtra("user_id");
        mNickName = getIntent().getStringExtra("user_nick");
        mHeadPicUrl = getIntent().getStringExtra("user_headpic");
        mCoverPicUrl = getIntent().getStringExtra("cover_pic");
        mPullUrl = getIntent().getStringExtra("stream_pull");
        mPushUrl = getIntent().getStringExtra("stream_push");
        mRoomId = getIntent().getStringExtra("room_id");
        mChatRoomId = getIntent().getStringExtra("chart_room_id");

        ((TextView) findViewById(R.id.tv_title)).setText(mRoomTitle);
        ((TextView) findViewById(R.id.tv_name)).setText(mNickName);
        Glide.with(this).load(mHeadPicUrl).into((ImageView) findViewById(R.id.iv_head));
        tv_time = findViewById(R.id.tv_time);
        tv_members = findViewById(R.id.tv_members);
        tv_hearts = findViewById(R.id.tv_hearts);
        tv_time.setText(TCUtils.formattedTime(0));
        findViewById(R.id.iv_close).setOnClickListener(v -> showExitDialog());

        // Joined as the host (true); the callback keeps the member and like labels current.
        mChatRoom = LiveChatRoom.join(mChatRoomId, mUserId, true, (memberCount, heartCount) -> {
            tv_members.setText(String.valueOf(memberCount));
            tv_hearts.setText(String.valueOf(heartCount));
        });
        mLivePusher = new LivePusher(this);
        startPreview();
        // When the push fails, only a toast is shown; the screen and chat room stay, and the timer
        // stays at zero.
        if (mLivePusher.startPush(mPushUrl)) {
            mHandler.postDelayed(mTick, 1000);
        } else {
            Toast.makeText(this, "推流失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Picks the picture source (camera or screen) on mLivePusher before the push starts.
     */
    protected abstract void startPreview();

    /**
     * Reposts itself every 1000 ms until it is removed in onRequestStopRoom or onDestroy.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecond++;
            tv_time.setText(TCUtils.formattedTime(mSecond));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks for confirmation, as the close button does.
        showExitDialog();
    }

    private void showExitDialog() {
        // Confirming only asks the server to stop the room; local teardown waits for
        // onRequestStopRoom.
        new AlertDialog.Builder(this)
                .setMessage("当前正在直播，是否退出直播？")
                .setPositiveButton("确定", (d, i) -> mPresenter.stopRoom(mRoomId))
                .setNegativeButton("取消", (d, i) -> d.dismiss())
                .show();
    }

    /**
     * The server has closed the room: stop pushing and show the summary.
     */
    @Override
    public void onRequestStopRoom() {
        mHandler.removeCallbacks(mTick);
        mLivePusher.stopPush();
        // The totals are copied into the arguments before the chat room is quit and dismissed.
        Bundle args = new Bundle();
        args.putString("time", TCUtils.formattedTime(mSecond));
        args.putString("heartCount", String.valueOf(mChatRoom.getHeartCount()));
        args.putString("totalMemberCount", String.valueOf(mChatRoom.getTotalMemberCount()));
        mChatRoom.quit();
        mChatRoom.dismiss();
        FinishDetailDialogFragment dialog = new FinishDetailDialogFragment();
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "FinishDetailDialogFragment");
    }

    @Override
    protected void onDestroy() {
        // Runs after onRequestStopRoom as well, so stopPush and quit are then called a second
        // time.
        mHandler.removeCallbacks(mTick);
        mLivePusher.stopPush();
        mChatRoom.quit();
        super.onDestroy();
    }
}
