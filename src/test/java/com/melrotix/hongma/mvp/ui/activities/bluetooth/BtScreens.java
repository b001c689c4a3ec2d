package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrotix.hongma.WealthScreens;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What a user does and sees on the Bluetooth screens: taps, waiting, reading text and dialogs; reads as WealthScreens. */
final class BtScreens extends WealthScreens {

    private BtScreens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Taps at once: the device's timers in these tests count on exact time. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The message of the alert on top, or null when none is showing. */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void answerAlert(int which) {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }
}
