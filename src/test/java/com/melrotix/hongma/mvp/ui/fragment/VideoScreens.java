package com.melrotix.hongma.mvp.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.WealthScreens;
import com.melrotix.hongma.mvp.ui.MainActivity;

import org.robolectric.Robolectric;

/** What a user does on the video and live screens: log in, tap, type, read; taps as WealthScreens. */
public final class VideoScreens extends WealthScreens {

    private VideoScreens() {
    }

    /** The video tab's page of the main screen. */
    public static FragmentVideo videoTab(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentVideo) {
                return (FragmentVideo) fragment;
            }
        }
        return null;
    }

    /** The list laid out on a phone-sized screen; the view of the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger put on the middle of the view and drawn dy pixels down (up if negative), then lifted. */
    public static void drag(View view, int dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows FragmentLiveStreaming, which nothing in the app creates, in an activity of its own. */
    public static FragmentLiveStreaming liveHall() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentLiveStreaming hall = FragmentLiveStreaming.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return hall;
    }
}
