/*
 * initData reads the extras, looks each one up in the level tables and prepares the recorder once;
 * the record button then toggles between startRecord and stopRecord depending on whether the
 * recorder is recording. While recording, mTick adds one to mSeconds and refreshes the label every
 * 1000 ms on the main-thread handler. The recorder's finish callback opens the preview and closes
 * this screen, and onDestroy removes the tick and releases the recorder.
 */
package com.lorrilor.shortvideo;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrilor.shortvideo.live.TCUtils;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.BaseActivity;

import java.io.File;

import livestub.VideoRecorder;

/**
 * Records a video with the settings picked by the int extras (indices into the tables below) and
 * hands the file to PlaybackActivity, which previews and publishes it.
 */
public class VideoRecordActivity extends BaseActivity {
    /* 预览比率: 4:3, 16:9 */
    private static final float[] PREVIEW_SIZE_RATIOS = {4f / 3f, 16f / 9f};
    /* 预览分辨率 (short side) */
    private static final int[] PREVIEW_SIZE_LEVELS = {240, 360, 480, 720, 960, 1080};
    /* 编码分辨率 {width, height} */
    private static final int[][] ENCODING_SIZE_LEVELS = {{240, 320}, {288, 352}, {360, 480}, {360, 640},
            {480, 640}, {480, 848}, {544, 960}, {720, 1280}, {1080, 1920}};
    /* 编码码率 (bps) */
    private static final int[] ENCODING_BITRATE_LEVELS = {500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000,
            1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000};
    /* 音频声道数 */
    private static final int[] AUDIO_CHANNEL_NUMS = {1, 2};

    /**
     * Main-looper handler, so mTick updates tv_time on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoRecorder mRecorder = new VideoRecorder();
    private ImageView iv_record;
    private TextView tv_time;
    /**
     * Whole seconds shown on the record label, reset to 0 by startRecord.
     */
    private long mSeconds;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initData() {
        iv_record = findViewById(R.id.iv_record);
        tv_time = findViewById(R.id.tv_time);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        int[] preview = previewSize();
        // Each extra is a table index; an index past a table's end throws
        // ArrayIndexOutOfBoundsException. The defaults pick 720x1280 (level 7), 1,000,000 bps
        // (level 2) and 1 channel (index 0).
        int[] size = ENCODING_SIZE_LEVELS[getIntent().getIntExtra("EncodingSizeLevel", 7)];
        // EncodingMode 0 is passed as true and any other value as false.
        mRecorder.prepare(findViewById(R.id.fl_preview), preview[0], preview[1], size[0], size[1],
                ENCODING_BITRATE_LEVELS[getIntent().getIntExtra("EncodingBitrateLevel", 2)],
                getIntent().getIntExtra("EncodingMode", 0) == 0,
                AUDIO_CHANNEL_NUMS[getIntent().getIntExtra("AudioChannelNum", 0)]);
        tv_time.setText(TCUtils.formattedTime(0));
        iv_record.setOnClickListener(v -> {
            if (mRecorder.isRecording()) {
                stopRecord();
            } else {
                startRecord();
            }
        });
    }

    /**
     * Preview size for the ratio and level extras, e.g. ratio 0 (4:3) and level 3 give 720 x 960.
     */
    private int[] previewSize() {
        // Defaults are level 3 (short side 720) and ratio 0 (4:3); the long side is rounded, so
        // 16:9 at level 1 gives 360 x 640.
        int shortSide = PREVIEW_SIZE_LEVELS[getIntent().getIntExtra("PreviewSizeLevel", 3)];
        float ratio = PREVIEW_SIZE_RATIOS[getIntent().getIntExtra("PreviewSizeRatio", 0)];
        return new int[]{shortSide, Math.round(shortSide * ratio)};
    }

    private void startRecord() {
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files folder is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) dir = getFilesDir();
        // The millisecond timestamp keeps successive recordings from overwriting each other.
        mRecorder.startRecord(new File(dir, "record_" + System.currentTimeMillis() + ".mp4").getAbsolutePath());
        iv_record.setSelected(true);
        mSeconds = 0;
        // The first tick comes after 1000 ms; mTick then reposts itself.
        mHandler.postDelayed(mTick, 1000);
    }

    private void stopRecord() {
        // The tick is removed first, so the label stops at the recorded length while the recorder
        // finishes.
        mHandler.removeCallbacks(mTick);
        iv_record.setSelected(false);
        mRecorder.stopRecord(new VideoRecorder.Listener() {
            @Override
            public void onRecordFinished(String path, long durationMs) {
                PlaybackActivity.start(VideoRecordActivity.this, path);
                // This screen finishes after starting the preview, so going back from
                // PlaybackActivity does not return to the recorder.
                finish();
            }

            @Override
            public void onRecordError(String message) {
                // On error the screen stays open with the button already unselected.
                Toast.makeText(VideoRecordActivity.this, "录制失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            tv_time.setText(TCUtils.formattedTime(mSeconds));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // The tick is removed first, so a pending mTick cannot touch the label after the activity
        // is gone.
        mHandler.removeCallbacks(mTick);
        mRecorder.release();
        super.onDestroy();
    }
}
