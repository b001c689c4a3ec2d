/*
 * Publishing runs as a chain of callbacks: the publish button asks the presenter for an upload
 * token, onRequestQinuToken shows a loading dialog and hands the single recorded path to
 * QiniuUtils, and the QiniuUtils callback either builds the upload body from the returned key or
 * reports the failure. onRequestUploadVideo closes the screen only when the server accepted the
 * video. The player loops the file from initData on, and the lifecycle methods pause, resume and
 * stop it. myDialog is the state shared between the token callback and the upload callbacks.
 */
package com.lorrilor.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrilor.shortvideo.view.FullScreenVideoView;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.QiniuUtils;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.UpLoadVideoBody;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.melrotix.hongma.widget.MyDialog;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Collections;
import java.util.List;

/**
 * Previews a local video and publishes it: upload token, Qiniu upload of the file, then
 * requestUploadVideo with the uploaded key and the brief typed here.
 */
public class PlaybackActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView, QiniuUtils.QiNiuCallback {
    /**
     * Key under which start() stores the video path and initData reads it back.
     */
    private static final String EXTRA_PATH = "path";

    private FullScreenVideoView mVideoView;
    private EditText et_brief;
    private String mPath;
    private MyDialog myDialog;

    /**
     * Entry point used by VideoRecordActivity once a recording has finished; path must name a file
     * that both the player and the uploader can read.
     */
    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, PlaybackActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivity(intent);
    }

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
        return R.layout.activity_playback;
    }

    @Override
    protected void initData() {
        // getStringExtra leaves mPath null when the extra is missing; the player and the later
        // upload both use this value.
        mPath = getIntent().getStringExtra(EXTRA_PATH);
        mVideoView = findViewById(R.id.video_view);
        et_brief = findViewById(R.id.et_brief);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
        mVideoView.setLooping(true);
        mVideoView.setVideoPath(mPath);
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the token is requested here; the upload itself begins in onRequestQinuToken
                // once the presenter delivers the token.
                mPresenter.requestQiniuToken();
            }
        });
    }

    @Override
    public void onRequestQinuToken(QinuToken qinuToken) {
        myDialog = MyDialog.showLoadingDialog(this);
        // A one-element list is passed, so onSuccess reads only index 0 of the returned keys.
        QiniuUtils.putCommentImgs(Collections.singletonList(mPath), this, qinuToken.getToken());
    }

    @Override
    public void onSuccess(List<String> uriKeys) {
        // The dialog closes before the publish request, so no loader is shown while
        // requestUploadVideo runs.
        dismissLoading();
        UpLoadVideoBody body = new UpLoadVideoBody();
        body.setVideoUrl(uriKeys.get(0));
        body.setBrief(et_brief.getText().toString().trim());
        mPresenter.requestUploadVideo(body);
    }

    @Override
    public void onError(String error) {
        dismissLoading();
        Toast.makeText(this, "上传视频失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestUploadVideo(boolean isSucess) {
        if (!isSucess) {
            Toast.makeText(this, "发布失败", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, "发布成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The field is nulled after dismissing, so a second call from onSuccess or onError does
     * nothing.
     */
    private void dismissLoading() {
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
