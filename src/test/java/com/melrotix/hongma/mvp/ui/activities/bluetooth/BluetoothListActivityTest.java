/*
 * Runs the Bluetooth device picker against Robolectric's shadow adapter. A bonded device is seeded
 * before the screen starts, found devices are delivered as ACTION_FOUND broadcasts, and a row tap
 * is checked through the result code and intent. The setup grants fine location and switches the
 * adapter on before every test. The teardown restores Bluetooth support, which one test turns off
 * through a static shadow setter and would otherwise carry into later tests.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.alertMessage;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.answerAlert;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.bluetooth.BtScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.melrotix.hongma.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import devices.Dmk28Device;

/** Find and pick a "DMK28" device; then the adapter checks (none, switched off). */
@RunWith(RobolectricTestRunner.class)
public class BluetoothListActivityTest {

    /**
     * The application of the current Robolectric test, used here to grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowLocationWithBluetoothOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void bluetoothBack() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
    }

    @Test
    public void listsBondedAndFoundDmk28DevicesOnlyAndATapReturnsTheDevice() {
        Dmk28Device bonded = new Dmk28Device("DMK28-A", "00:11:22:33:44:01");
        // The bonded device must be in the adapter's bonded set before setupActivity. The list
        // already shows it on creation, with no broadcast sent.
        shadowOf(bonded.device()).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(bonded.device()));
        Dmk28Device dmk = new Dmk28Device("DMK28", "00:11:22:33:44:55");
        // A device whose name does not contain DMK28. It is broadcast as found to show that the
        // list filters by name and does not add it.
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(headset).setName("Headset");

        BluetoothListActivity list = Robolectric.setupActivity(BluetoothListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        assertEquals("蓝牙", text(list.getWindow().getDecorView(), R.id.txt_center_title));
        // Creating the screen with the adapter on starts discovery at once.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("DMK28-A", text(row(rows, 0), R.id.tv_title));
        assertEquals("已配对", text(row(rows, 0), R.id.tv_status));

        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        // The same device is advertised twice but adds only one row. The count of 2 below is the
        // bonded row plus this one.
        dmk.advertise(list);
        dmk.advertise(list);
        // Broadcasts are dispatched on the main looper, so it is idled before the rows are
        // counted.
        BtScreens.idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("DMK28", text(row(rows, 1), R.id.tv_title));
        assertEquals("00:11:22:33:44:55", text(row(rows, 1), R.id.tv_address));
        assertEquals("未配对", text(row(rows, 1), R.id.tv_status));
        // The search spinner has closed once a matching device appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(row(rows, 1));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // assertSame requires the very device object that was found, not just an equal one.
        assertSame(dmk.device(), shadowOf(list).getResultIntent().getParcelableExtra("bluetooth"));
    }

    @Test
    public void searchingShowsProgressUntilAMatchOrTheEndOfDiscovery() {
        BluetoothListActivity list = Robolectric.setupActivity(BluetoothListActivity.class);
        // Right after setup the latest dialog is the search progress dialog.
        ProgressDialog searching = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(searching.isShowing());
        assertEquals("正在搜索蓝牙设备...", shadowOf(searching).getMessage().toString());

        // If discovery ends with no match, the spinner closes and the list stays empty.
        list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        BtScreens.idle();
        assertFalse(searching.isShowing());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void withoutBluetoothTheScreenSaysSoAndCloses() {
        // Static setting, restored in bluetoothBack.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BluetoothListActivity list = Robolectric.setupActivity(BluetoothListActivity.class);
        assertEquals("手机不支持蓝牙！", alertMessage());
        // The alert's positive button closes the screen, since there is nothing to search with.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }

    @Test
    public void withTheAdapterOffItAsksToSwitchItOnAndThenSearches() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        BluetoothListActivity list = Robolectric.setupActivity(BluetoothListActivity.class);
        assertEquals("需要开启蓝牙才能正常使用功能！", alertMessage());
        // With the adapter off, the screen asks first and does not start discovery.
        assertFalse(adapter.isDiscovering());

        answerAlert(DialogInterface.BUTTON_POSITIVE);
        // The positive answer starts the system enable request for a result instead of closing the
        // screen.
        ShadowActivity.IntentForResult enable = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        assertFalse(list.isFinishing());

        // The adapter must already read as enabled when the result arrives. The screen then starts
        // discovery and shows the spinner again.
        shadowOf(adapter).setEnabled(true);
        // The system's answer to ACTION_REQUEST_ENABLE carries no intent.
        shadowOf(list).receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertTrue(adapter.isDiscovering());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
