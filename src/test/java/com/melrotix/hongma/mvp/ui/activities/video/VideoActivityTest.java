/*
 * Starts VideoActivity directly with a relative video path and a video id, after logging in the
 * second test account. It checks that the player received the path joined to the media host. It
 * then calls the player's prepared and completion listeners by hand and expects the points-reward
 * toast once the video ends.
 */
package com.melrotix.hongma.mvp.ui.activities.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.VideoScreens;
import com.melrotix.hongma.mvp.ui.fragment.VideoTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** Watching one video to its end earns points (nothing in the app starts this screen). */
public class VideoActivityTest extends VideoTestBase {

    @Test
    public void watchToTheEndForPoints() {
        VideoScreens.login("13800000002", "hm654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video", "video/vlog-2.mp4").putExtra("videoID", 2);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView player = screen.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(player);
        assertEquals("http://media.example/video/vlog-2.mp4", shadow.getVideoPath());
        // Robolectric's VideoView never plays, so the listeners the screen registered are called
        // directly: onPrepared with a new MediaPlayer and onCompletion with null.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        shadow.getOnCompletionListener().onCompletion(null);
        waitFor("the award", () -> "恭喜您获得积分奖励".equals(latestToast()));
    }
}
