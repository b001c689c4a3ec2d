/*
 * Plays a remote video named by the intent and, when playback reaches its end, asks the presenter
 * to award the viewer for that video. initData shows a loading dialog, builds the full path from
 * the "video" extra, attaches a media controller and registers three player callbacks. Preparation
 * hides the dialog and starts playback, an error only hides the dialog, and completion sends the
 * "videoID" extra to the presenter. The presenter answers through onRequestVideoAwarded, which
 * only shows a toast.
 */
package com.melrotix.hongma.mvp.ui.activities.video;

import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.VideoList;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.melrotix.hongma.widget.MyDialog;

public class VideoActivity extends BaseMVPActivity<CommonPresenter> implements
        CommonContract.ICommonView {

    @Override
    protected void setupComponent() {
        // Builds a component from the application's component and a module holding this view, then
        // injects the presenter that the completion callback uses.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    private String url;
    /**
     * Comes from the "videoID" extra and falls back to MyConstant.UNFOUND_ID when the extra is
     * absent; the award request then carries that fallback.
     */
    private int videoId;
    private VideoList.RecordsBean videoBean;
    private MyDialog loadingDialog;
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void onDestroy() {
        // The dialog can still be showing if the activity closes before the player prepared or
        // failed; the null check covers a destroy before initData ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The dialog is attached to whichever activity ActivityUtils reports on top, not passed
        // this directly.
        loadingDialog = MyDialog.showLoadingDialog((AppCompatActivity) ActivityUtils.getTopActivity());
        url = this.getIntent().getStringExtra("video");
        videoId = getIntent().getIntExtra("videoID",MyConstant.UNFOUND_ID);
        videoView.canPause();
        videoView.canSeekBackward();
        videoView.canSeekForward();
        // A missing "video" extra is concatenated as the text "null", so a path is still set, and
        // playback trouble then reaches the error listener.
        String path = "http://media.example/" + url;
        videoView.setVideoPath(path);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.setOnPreparedListener(
                new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Scale-to-fit is set only once the player is prepared, because the
                        // MediaPlayer instance is first handed over here.
                        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                        loadingDialog.dismiss();
                        videoView.start();
                    }
                });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadingDialog.dismiss();
                // Returning false leaves the error unhandled, so under MediaPlayer's contract the
                // completion listener below is called as well, and that sends the award request.
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The request carries only the video id, and it is sent on every completion, so a
                // replay through the controller sends it again.
                ApiRequestParam param = new ApiRequestParam();
                param.setId(videoId);
                mPresenter.requestAwardVideoComplete(param);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video;
    }

    @Override
    public void onRequestVideoAwarded(String videoAwarded) {
        // The videoAwarded text is not shown; every success callback gives the same fixed toast.
        ToastUtils.showShort("恭喜您获得积分奖励");
    }

}
