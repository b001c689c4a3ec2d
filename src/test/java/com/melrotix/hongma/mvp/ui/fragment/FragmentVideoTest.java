package com.melrotix.hongma.mvp.ui.fragment;

import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.row;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.rows;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.tap;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.store.NearStoreDetailActivity;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** VI1–VI7: the short-video tab of the main screen. */
public class FragmentVideoTest extends AppTestBase {

    private MainActivity main;
    private FragmentVideo video;
    private RecyclerView feed;

    /** Logs in as 李四 and taps the video tab: the feed, newest video first. */
    private void openFeed() {
        main = VideoScreens.login("13800000002", "hm654321");
        video = (FragmentVideo) main.getSupportFragmentManager().getFragments().get(2);
        tap(main.findViewById(R.id.btn_video));
        feed = video.requireView().findViewById(R.id.recycler);
        waitFor("the feed", () -> { System.out.println("ROWS " + rows(feed)); return rows(feed) == 3; });
    }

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
        assertEquals("http://file.video-host.example/video%2Fvlog-3.mp4", player.getVideoPath());
        assertTrue(player.isPlaying());

        tap(page.findViewById(R.id.img_play));
        assertFalse(player.isPlaying());
        tap(page.findViewById(R.id.img_play));
        assertTrue(player.isPlaying());

        tap(page.findViewById(R.id.tv_like));
        waitFor("the like", () -> text(page, R.id.tv_like).equals("1"));
        tap(page.findViewById(R.id.tv_like));
        waitFor("the unlike", () -> text(page, R.id.tv_like).equals("0"));

        tap(page.findViewById(R.id.tv_comment));
        assertEquals(View.VISIBLE, video.requireView().findViewById(R.id.ly_comment).getVisibility());
        tap(video.requireView().findViewById(R.id.et_input_message));
        send("");
        assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
        send("第一条评论");
        waitFor("the comment", () -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));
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
        assertEquals("小美直播 回复 阿强好物", text(row(comments, 0), R.id.tv_name));
        assertEquals("阿强好物", text(row(comments, 1), R.id.tv_name));

        tap(row(comments, 1));
        send("同感");
        waitFor("the reply", () -> rows(comments) == 3);
        assertEquals("李四 回复 阿强好物", text(row(comments, 0), R.id.tv_name));
    }

    @Test
    public void watchAwardOncePerVideoAndUploadersStore() {
        openFeed();
        View page = row(feed, 0);
        PLVideoView player = page.findViewById(R.id.video_view);
        PLOnAudioFrameListener audio = ReflectionHelpers.getField(player, "onAudioFrameListener");
        int toasts = ShadowToast.shownToastCount();
        audio.onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 14000);
        audio.onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 15200);
        waitFor("the award", () -> "领取奖励成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        audio.onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 16000);

        // The same video bound again asks again; the server pays a video only once.
        video.onRequestVideoList();
        tap(main.findViewById(R.id.btn_video));
        waitFor("the feed again", () -> rows(feed) == 3);
        PLVideoView again = row(feed, 0).findViewById(R.id.video_view);
        ((PLOnAudioFrameListener) ReflectionHelpers.getField(again, "onAudioFrameListener"))
                .onAudioFrameAvailable(new byte[0], 0, 44100, 1, 16, 15200);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        tap(row(feed, 1).findViewById(R.id.userLogo));
        assertNull(nextStarted(main));
        tap(row(feed, 2).findViewById(R.id.userLogo));
        Intent store = nextStarted(main);
        assertEquals(NearStoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("sellerID", 0));
    }

    private static org.robolectric.shadows.ShadowLooper shadowOf(android.os.Looper looper) {
        return org.robolectric.Shadows.shadowOf(looper);
    }
}
