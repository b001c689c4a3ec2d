/*
 * Follows the beauty entry from the mine page into the area menu, through the device picker, and
 * on to the care screens. The first area tap starts the picker for a result. That result, fed back
 * by hand, makes the menu start the care screen with the area's type and the chosen device. Later
 * taps reuse that device without the picker. Each care intent that matters is also built into a
 * real activity to check the title it produces.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.WealthScreens;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import devices.Dmk28Device;

/**
 * From the app's start: log in, "我的" page, "美容"; the first area tap goes through picking a
 * DMK28 device, later taps go straight to the care screen of their area.
 */
public class FaceCareMainActivityTest extends AppTestBase {

    /**
     * Reaches the menu through login and the mine page and checks that the started intent names
     * the menu activity. It then builds the menu from that same intent so it sees the real extras.
     */
    private FaceCareMainActivity openFromTheMinePage() {
        MineFragment mine = WealthScreens.loginToMine();
        WealthScreens.tapMineCell(mine, "美容");
        Intent start = nextStarted(mine.requireActivity());
        assertEquals(FaceCareMainActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(FaceCareMainActivity.class, start).setup().get();
    }

    @Test
    public void areaTapPicksADeviceFirstThenOpensTheCareScreenForThatArea() {
        // The picker runs inside this test, so it needs location permission and the adapter
        // switched on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Dmk28Device dmk = new Dmk28Device("DMK28", "00:11:22:33:44:55");
        FaceCareMainActivity main = openFromTheMinePage();

        tap(main.findViewById(R.id.llt_abdomen));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(3333, pick.requestCode);
        // The shadow also records a start for result in the plain started list. This pops it,
        // leaving the care intent as the next one.
        assertSame(pick.intent, shadowOf(main).getNextStartedActivity());

        BluetoothListActivity list = Robolectric.buildActivity(BluetoothListActivity.class, pick.intent).setup().get();
        dmk.advertise(list);
        BtScreens.idle();
        tap(row((RecyclerView) list.findViewById(R.id.rv_content), 0));
        // The picker's result code and intent are handed back by hand, because the two activities
        // are not linked here.
        shadowOf(main).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        Intent care = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceCareActivity.class.getName(), care.getComponent().getClassName());
        // Abdomen gives type 1. Below, chest gives 3, waist 2 and the left panel 0, whose built
        // screen carries the shoulder and neck title.
        assertEquals(1, care.getIntExtra("type", -1));
        assertSame(dmk.device(), care.getParcelableExtra("bluetooth"));
        FaceCareActivity abdomen = Robolectric.buildActivity(FaceCareActivity.class, care).setup().get();
        assertEquals("智能腹部", text(abdomen.getWindow().getDecorView(), R.id.txt_center_title));
        assertEquals("已连接", text(abdomen.getWindow().getDecorView(), R.id.tv_bluetooth));

        // No picker this time: the device from the first pick is reused.
        tap(main.findViewById(R.id.llt_chest));
        care = shadowOf(main).getNextStartedActivity();
        assertEquals(3, care.getIntExtra("type", -1));
        assertSame(dmk.device(), care.getParcelableExtra("bluetooth"));
        tap(main.findViewById(R.id.llt_waist));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        tap(main.findViewById(R.id.rel_left));
        care = shadowOf(main).getNextStartedActivity();
        assertEquals(0, care.getIntExtra("type", -1));
        FaceCareActivity shoulder = Robolectric.buildActivity(FaceCareActivity.class, care).setup().get();
        assertEquals("智能肩颈", text(shoulder.getWindow().getDecorView(), R.id.txt_center_title));
    }
}
