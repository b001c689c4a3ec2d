/*
 * Runs the DMK28 care screen against a simulated device, whose recorded work type, time, level and
 * on state are what the tests observe. Each test opens the screen with a type extra and the device
 * in its intent. It connects during setup and leaves the connecting spinner hidden, and the
 * helpers read text and tap views on that screen. The first test walks through mode, strength,
 * start, pause, restart and the end of a run on the main looper's clock. The second covers the
 * high strength alert and a dropped link.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.alertMessage;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.answerAlert;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.melrotix.hongma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import devices.Dmk28Device;

/** Connect to the DMK28 and run it; then the strength warning and a dropped link. */
@RunWith(RobolectricTestRunner.class)
public class FaceCareActivityTest {

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own simulated device and
     * no device state carries over.
     */
    private final Dmk28Device dmk = new Dmk28Device("DMK28", "00:11:22:33:44:55");
    private FaceCareActivity care;
    /**
     * The connecting dialog, kept so a test can check it shows again while a mode command is
     * pending.
     */
    private ProgressDialog spinner;

    private void open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceCareActivity.class)
                .putExtra("type", type).putExtra("bluetooth", dmk.device());
        care = Robolectric.buildActivity(FaceCareActivity.class, intent).setup().get();
        spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在连接...", shadowOf(spinner).getMessage().toString());
        // By the end of setup the link is up, so the spinner is already closed and the status
        // reads connected.
        assertFalse(spinner.isShowing());
        assertEquals("已连接", text(R.id.tv_bluetooth));
    }

    private String text(int id) {
        return BtScreens.text(care.getWindow().getDecorView(), id);
    }

    private void tap(int id) {
        BtScreens.tap(care.findViewById(id));
    }

    private int switchIcon() {
        // Reads the drawable resource the switch icon was created from, which tells the start
        // image from the stop image.
        return shadowOf(((ImageView) care.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void connectsThenModeStrengthStartAndTimerRunTheDeviceAndItsFramesUpdateTheScreen() {
        open(1);
        assertEquals("智能腹部", text(R.id.txt_center_title));

        // Row 2 of the mode list gives work type 2 on the device with a run of 10.
        View pulse = row((RecyclerView) care.findViewById(R.id.rv_schema), 2).findViewById(R.id.ctv_schema);
        BtScreens.tap(pulse);
        assertTrue(spinner.isShowing());
        // After one second of looper time the spinner is gone. The device holds the type and time
        // but stays off until the switch is tapped.
        pass(Duration.ofSeconds(1));
        assertFalse(spinner.isShowing());
        assertEquals(2, dmk.workType());
        assertEquals(10, dmk.workTime());
        assertFalse(dmk.isOn());

        tap(R.id.iv_add);
        tap(R.id.iv_add);
        assertEquals("强度：2", text(R.id.tv_level));
        // Strength steps and the device levels seen here: step 2 sends 61, step 1 sends 30.
        assertEquals(61, dmk.level());
        tap(R.id.iv_subtract);
        assertEquals("强度：1", text(R.id.tv_level));
        assertEquals(30, dmk.level());

        // Starting shows the stop icon and the full run as 00:10, and three minutes later 00:07.
        // The display counts down in whole minutes.
        tap(R.id.iv_switch);
        assertTrue(dmk.isOn());
        assertEquals(R.drawable.face_care_abdomen_stop, switchIcon());
        assertEquals("00:10", text(R.id.tv_connect_time));
        pass(Duration.ofMinutes(3));
        assertEquals("00:07", text(R.id.tv_connect_time));
        // Strength 1 is level 30; the device reports pressure 15 on both sides, 15 * 100 / 64 on the bars.
        assertEquals(23, ((ProgressBar) care.findViewById(R.id.progress_left)).getProgress());
        assertEquals(23, ((ProgressBar) care.findViewById(R.id.progress_right)).getProgress());

        // Stopping pauses the count, so a further minute still leaves 00:07.
        tap(R.id.iv_switch);
        assertFalse(dmk.isOn());
        assertEquals(R.drawable.face_care_abdomen_start, switchIcon());
        pass(Duration.ofMinutes(1));
        assertEquals("00:07", text(R.id.tv_connect_time));

        // Starting again resets the count to the full 10 rather than resuming from 7. After 10
        // minutes the device turns itself off, the display shows 00:00, and the switch can start a
        // new run.
        tap(R.id.iv_switch);
        assertTrue(dmk.isOn());
        assertEquals("00:10", text(R.id.tv_connect_time));
        pass(Duration.ofMinutes(10));
        assertFalse(dmk.isOn());
        assertEquals("00:00", text(R.id.tv_connect_time));
        tap(R.id.iv_switch);
        assertTrue("after the device ends a run the switch starts it again", dmk.isOn());
    }

    @Test
    public void steppingStrengthFrom7To8WarnsOnceAndALostLinkClosesTheScreen() {
        open(3);
        // Seven steps from the opening strength reach 7 with no alert.
        for (int i = 0; i < 7; i++) {
            tap(R.id.iv_add);
        }
        assertEquals("强度：7", text(R.id.tv_level));
        assertNull(alertMessage());
        // The eighth step raises the alert and still sends level 79 to the device.
        tap(R.id.iv_add);
        assertEquals("档位过高，将引起不适感，请适当选择档位!", alertMessage());
        assertEquals(79, dmk.level());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertNull(alertMessage());
        // Only the step from 7 to 8 warns; going on to 9 shows nothing.
        tap(R.id.iv_add);
        assertEquals("强度：9", text(R.id.tv_level));
        assertNull(alertMessage());

        // Turning the device off drops the link. After idling, the status changes and a failure
        // alert appears, and its positive answer finishes the screen.
        dmk.powerOff();
        BtScreens.idle();
        assertEquals("未连接", text(R.id.tv_bluetooth));
        assertEquals("连接失败", alertMessage());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(care.isFinishing());
    }
}
