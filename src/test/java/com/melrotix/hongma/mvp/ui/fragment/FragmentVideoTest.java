/*
 * Exercises the main screen's short-video tab under Robolectric: playing and pausing, liking,
 * commenting and replying, paging comments, the watch award, opening an uploader's store, and
 * publishing a picked or a recorded clip. Every test calls openFeed first, which sets the main,
 * video and feed fields that the other helpers read. Text input goes through send and choose,
 * which find views in the latest dialog by type with the depth-first find. Asynchronous answers
 * are awaited with waitFor, and timed behaviour is driven by idling the main looper for a set
 * span.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.row;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.rows;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.tap;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.ListView;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.lorrilor.shortvideo.PlaybackActivity;
import com.lorrilor.shortvideo.VideoRecordActivity;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.store.NearStoreDetailActivity;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The short-video tab of the main screen. */
public class FragmentVideoTest extends VideoTestBase {

    /**
     * The main, video and feed fields are null until openFeed has run.
     */
    private MainActivity main;
    private FragmentVideo video;
    private RecyclerView feed;

    /** Logs in as 李四 and taps the video tab: the feed, newest video first. */
    private void openFeed() {
        main = VideoScreens.login("13800000002", "hm654321");
        video = VideoScreens.videoTab(main);
        feed = video.requireView().findViewById(R.id.recycler);
        // The hidden tab asked for it with the main screen; a late answer would add to the tap's.
        waitFor("the main screen's feed", () -> rows(feed) == 3);
        // Tapping the tab loads the feed again. The second wait for three rows shows that the
        // earlier answer and the tap's answer did not add up to six rows.
        tap(main.findViewById(R.id.btn_video));
        waitFor("the feed", () -> rows(feed) == 3);
    }

    /**
     * Returns the first view of the type in depth-first child order, or null. In a dialog holding
     * several buttons, send therefore clicks the first one.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Needs an input dialog already opened, by tapping the message field or a comment row. It
     * fails fast if the latest dialog is not showing.
     */
    private void send(String message) {
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        find(input.getWindow().getDecorView(), EditText.class).setText(message);
        find(input.getWindow().getDecorView(), Button.class).performClick();
    }

    @Test
    public void watchPauseLikeAndComment() {
        openFeed();
        View page = row(feed, 0);
        assertEquals("张三", text(page, R.id.tv_name));
        assertEquals("新店开张", text(page, R.id.tv_brief));
        PLVideoView player = page.findViewById(R.id.video_view);
        assertEquals("http://file.video-host.example/video/vlog-3.mp4", player.getVideoPath());
        // The first page starts playing as soon as it is bound, and img_play toggles between pause
        // and play.
        assertTrue(player.isPlaying());

        tap(page.findViewById(R.id.img_play));
        assertFalse(player.isPlaying());
        tap(page.findViewById(R.id.img_play));
        assertTrue(player.isPlaying());

        tap(page.findViewById(R.id.tv_like));
        // Likes toggle: the first tap takes the count to 1, and a second tap takes it back to 0.
        waitFor("the like", () -> text(page, R.id.tv_like).equals("1"));
        tap(page.findViewById(R.id.tv_like));
        waitFor("the unlike", () -> text(page, R.id.tv_like).equals("0"));

        tap(page.findViewById(R.id.tv_comment));
        assertEquals(View.VISIBLE, video.requireView().findViewById(R.id.ly_comment).getVisibility());
        tap(video.requireView().findViewById(R.id.et_input_message));
        // An empty message is refused with a toast and leaves the input dialog showing, which the
        // next send relies on through its isShowing check.
        send("");
        assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
        send("第一条评论");
        waitFor("the comment", () -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the comment succeeds, the page's comment counter and the comment list both show it.
        assertEquals("1", text(page, R.id.tv_comment));
        RecyclerView comments = video.requireView().findViewById(R.id.recycler_comment);
        waitFor("the comments", () -> rows(comments) == 1);
        assertEquals("李四", text(row(comments, 0), R.id.tv_name));
        assertEquals("第一条评论", text(row(comments, 0), R.id.tv_content));
    }

    @Test
    public void readAndReplyToComments() {
        openFeed();
        View page = row(feed, 2);
        assertEquals("玻尿酸面膜上脸实测", text(page, R.id.tv_brief));
        assertEquals("2", text(page, R.id.tv_comment));
        tap(page.findViewById(R.id.tv_comment));
        ((SmartRefreshLayout) video.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView comments = video.requireView().findViewById(R.id.recycler_comment);
        waitFor("the comments", () -> rows(comments) == 2);
        // A reply is shown as "replier 回复 replied-to", and the newest comment comes first.
        assertEquals("小美直播 回复 阿强好物", text(row(comments, 0), R.id.tv_name));
        assertEquals("阿强好物", text(row(comments, 1), R.id.tv_name));

        // Tapping a comment row opens the input as a reply to that comment's author, and the new
        // reply goes to the top.
        tap(row(comments, 1));
        send("同感");
        waitFor("the reply", () -> rows(comments) == 3);
        assertEquals("李四 回复 阿强好物", text(row(comments, 0), R.id.tv_name));
    }

    @Test
    public void pullTheCommentPanelForItsPages() {
        openFeed();
        tap(row(feed, 2).findViewById(R.id.tv_comment));
        View panel = video.requireView().findViewById(R.id.refreshLayout);
        RecyclerView comments = video.requireView().findViewById(R.id.recycler_comment);
        // Dragging the panel down by 300 refreshes it, which loads the video's first page of two
        // comments.
        VideoScreens.drag(panel, 300);
        waitFor("the first page", () -> rows(comments) == 2);
        for (int i = 1; i <= 7; i++) {
            String mine = "评论" + i;
            tap(video.requireView().findViewById(R.id.et_input_message));
            send(mine);
            // After each post, the wait holds until the new comment heads the list.
            waitFor(mine, () -> rows(comments) > 0 && text(row(comments, 0), R.id.tv_content).equals(mine));
        }
        // Two existing comments plus seven new ones make nine, but only eight rows show. Dragging
        // up by 300 loads the next page and adds the ninth, the oldest comment, at the bottom.
        assertEquals(8, rows(comments));
        VideoScreens.drag(panel, -300);
        waitFor("the second page", () -> rows(comments) == 9);
        assertEquals("看起来很水润", text(row(comments, 8), R.id.tv_content));

        // The feed's end is not the comments' end: swiping there loads no comments.
        tap(video.requireView().findViewById(R.id.iv_close));
        int toasts = ShadowToast.shownToastCount();
        row(feed, 0);
        // A scroll of 10000 pixels reaches the end of the feed. An unchanged toast count shows
        // that reaching it started nothing that reports by toast.
        feed.scrollBy(0, 10000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void watchAwardOncePerVideo() {
        openFeed();
        View page = row(feed, 0);
        PLVideoView player = page.findViewById(R.id.video_view);
        // The player's audio-frame listener is read by reflection, so playback progress can be fed
        // in directly through the frame timestamp, the last argument.
        PLOnAudioFrameListener audio = ReflectionHelpers.getField(player, "onAudioFrameListener");
        int toasts = ShadowToast.shownToastCount();
        // The award is requested once the timestamps cross a point between 14000 and 15200 ms. The
        // toast count rises by exactly one, and a later frame at 16000 ms adds no second toast.
        audio.onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 14000);
        audio.onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 15200);
        waitFor("the award", () -> "领取奖励成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        audio.onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 16000);

        // The same video bound again asks again; the server pays a video only once.
        tap(main.findViewById(R.id.btn_video));
        waitFor("the feed again", () -> rows(feed) == 3);
        PLVideoView again = row(feed, 0).findViewById(R.id.video_view);
        ((PLOnAudioFrameListener) ReflectionHelpers.getField(again, "onAudioFrameListener"))
                .onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 15200);
        // Two seconds of looper time lets the server's answer for the rebound video arrive; the
        // unchanged toast count shows that no second award was paid.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void openTheUploadersStore() {
        openFeed();
        // The second video's uploader avatar starts no activity, while the third one's opens the
        // store-detail screen with that store's name and brief.
        tap(row(feed, 1).findViewById(R.id.userLogo));
        assertNull(nextStarted(main));
        tap(row(feed, 2).findViewById(R.id.userLogo));
        NearStoreDetailActivity store = VideoScreens.next(main, NearStoreDetailActivity.class);
        waitFor("the store", () -> text(store, R.id.txt_store_name).equals("江汉路老字号茶庄"));
        assertEquals("百年茶庄，积分可抵茶饮", text(store, R.id.txt_store_brief));
    }

    /** The picker's answer: the picked file, as the app's Matisse picker returns it. */
    public static Intent picked(java.io.File file) {
        Intent data = new Intent();
        // The one file is placed in both the path list and the Uri list, so whichever extra the
        // fragment reads, it finds the clip.
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(file.getPath())));
        data.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(file))));
        return data;
    }

    /**
     * Opens the upload chooser and clicks the list item at the position; in these tests 0 records
     * a clip and 1 picks a file. The idle runs whatever the click posted.
     */
    private void choose(int position) {
        tap(video.requireView().findViewById(R.id.tv_upload));
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Publishes the clip with the brief; the video tab, tapped again, shows it first among the rows. */
    private void publish(PlaybackActivity playback, String brief, int rows) {
        ((EditText) playback.findViewById(R.id.et_brief)).setText(brief);
        tap(playback.findViewById(R.id.tv_publish));
        // The playback screen finishing marks the publish as done, and the success toast is
        // checked after that.
        waitFor("the publish of " + brief, playback::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Tapping the tab again reloads the feed; rows is the expected count including the new
        // clip.
        tap(main.findViewById(R.id.btn_video));
        waitFor("the feed with " + brief, () -> rows(feed) == rows);
        assertEquals(brief, text(row(feed, 0), R.id.tv_brief));
    }

    @Test
    public void publishAPickedOrRecordedVideo() throws Exception {
        openFeed();
        // The camera, audio and storage permissions are granted up front, so starting the picker
        // or the recorder is not held back by permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(1);
        assertEquals(MatisseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Writes a short file to the cache directory so that the picked path exists.
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The picker's answer is delivered straight to the fragment with request code 2 and the
        // result intent built by picked.
        video.onActivityResult(2, Activity.RESULT_OK, picked(clip));
        // Three feed videos plus the new clip make four rows, and the logged-in user shows as the
        // new clip's uploader.
        publish(VideoScreens.next(main, PlaybackActivity.class), "我的第一个视频", 4);
        assertEquals("李四", text(row(feed, 0), R.id.tv_name));

        choose(0);
        VideoRecordActivity record = VideoScreens.next(main, VideoRecordActivity.class);
        tap(record.findViewById(R.id.iv_record));
        // Three seconds of looper time between the start and stop taps shows up as "00:00:03" on
        // the recording timer.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("00:00:03", text(record.getWindow().getDecorView(), R.id.tv_time));
        tap(record.findViewById(R.id.iv_record));
        PlaybackActivity recorded = VideoScreens.next(record, PlaybackActivity.class);
        // Stopping hands the recorded file to the playback screen through the "path" extra, which
        // names an .mp4 file.
        assertTrue(recorded.getIntent().getStringExtra("path").endsWith(".mp4"));
        publish(recorded, "刚录的视频", 5);
        // With five rows, the newly recorded clip is first and the earlier picked clip has moved
        // to the second row.
        assertEquals("我的第一个视频", text(row(feed, 1), R.id.tv_brief));
    }

}
