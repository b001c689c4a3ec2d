package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melrotix.hongma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import devices.Dmk28Device;

/** BT1: choose a body area; the first tap goes through picking a DMK28 device, later taps go straight on. */
@RunWith(RobolectricTestRunner.class)
public class FaceCareMainActivityTest {

    @Test
    public void areaTapPicksADeviceFirstThenOpensTheCareScreenForThatArea() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Dmk28Device dmk = new Dmk28Device("DMK28", "00:11:22:33:44:55");
        FaceCareMainActivity main = Robolectric.setupActivity(FaceCareMainActivity.class);

        tap(main.findViewById(R.id.llt_abdomen));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertSame(pick.intent, shadowOf(main).getNextStartedActivity());
        assertEquals(3333, pick.requestCode);

        BluetoothListActivity list = Robolectric.buildActivity(BluetoothListActivity.class, pick.intent).setup().get();
        dmk.advertise(list);
        BtScreens.idle();
        tap(row((RecyclerView) list.findViewById(R.id.rv_content), 0));
        shadowOf(main).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        Intent care = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceCareActivity.class.getName(), care.getComponent().getClassName());
        assertEquals(1, care.getIntExtra("type", -1));
        assertSame(dmk.device(), care.getParcelableExtra("bluetooth"));
        FaceCareActivity abdomen = Robolectric.buildActivity(FaceCareActivity.class, care).setup().get();
        assertEquals("智能腹部", text(abdomen.getWindow().getDecorView(), R.id.txt_center_title));

        tap(main.findViewById(R.id.llt_chest));
        care = shadowOf(main).getNextStartedActivity();
        assertEquals(3, care.getIntExtra("type", -1));
        assertSame(dmk.device(), care.getParcelableExtra("bluetooth"));
        tap(main.findViewById(R.id.llt_waist));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        tap(main.findViewById(R.id.llt_shoulder));
        care = shadowOf(main).getNextStartedActivity();
        assertEquals(0, care.getIntExtra("type", -1));
        FaceCareActivity shoulder = Robolectric.buildActivity(FaceCareActivity.class, care).setup().get();
        assertEquals("智能肩颈", text(shoulder.getWindow().getDecorView(), R.id.txt_center_title));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }
}
