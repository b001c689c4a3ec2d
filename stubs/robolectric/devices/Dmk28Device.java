/*
 * Plain stand-in for the DMK28 face-care Bluetooth device (a device that can't be had here), played on
 * Robolectric's Bluetooth shadows. It offers the services and characteristics FaceCareActivity looks
 * for (receive 00003868/00003378, send 00002687/00002967), takes its 16-byte command frames (start at
 * 5, work minutes at 6, strength at 8, work type at 9, repeat at 10, repeat interval at 11, mode at 12)
 * and answers each frame, and every second while it runs, with a 20-byte status frame of the form the
 * screen reads (hours left at 8, minutes left at 9, pressures at 10/11, strength at 12, working type at
 * 13, voltage at 15, repeat at 16, mode at 17, strength at 18; working type 0 = not working). Like the
 * real stack it hands the app's callbacks over later on the main thread, and none after close().
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

public class Dmk28Device {

    public static final UUID RECEIVE_SERVICE = UUID.fromString("00003868-0000-1000-8000-00805f9b34fb");
    public static final UUID RECEIVE_CHARACTERISTIC = UUID.fromString("00003378-0000-1000-8000-00805f9b34fb");
    public static final UUID SEND_SERVICE = UUID.fromString("00002687-0000-1000-8000-00805f9b34fb");
    public static final UUID SEND_CHARACTERISTIC = UUID.fromString("00002967-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic receive;

    private boolean on;
    private int workTime;
    private int level;
    private int workType;
    private int repeat;
    private int interval;
    private int mode;
    private int secondsLeft;

    /** A device in range with the given name; the adapter hands out the same object for its address. */
    public Dmk28Device(String name, String address) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::link);
    }

    public BluetoothDevice device() {
        return device;
    }

    /** Answers a running discovery: the system broadcasts ACTION_FOUND for it. */
    public void advertise(Context context) {
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
    }

    /** Switched off or out of range: the link drops. */
    public void powerOff() {
        on = false;
        main.removeCallbacks(tick);
        shadowOf(gatt).notifyDisconnection(device.getAddress());
    }

    public boolean isOn() {
        return on;
    }

    public int level() {
        return level;
    }

    public int workType() {
        return workType;
    }

    public int workTime() {
        return workTime;
    }

    private void link(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        app = shadow.getGattCallback();
        shadow.setGattCallback(stack);

        BluetoothGattService receiveService = new BluetoothGattService(RECEIVE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        receive = new BluetoothGattCharacteristic(RECEIVE_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        receiveService.addCharacteristic(receive);
        BluetoothGattService sendService = new BluetoothGattService(SEND_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic send = new BluetoothGattCharacteristic(SEND_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        sendService.addCharacteristic(send);
        shadow.addDiscoverableService(receiveService);
        shadow.addDiscoverableService(sendService);
        shadow.allowCharacteristicNotification(receive);
        shadow.allowCharacteristicNotification(send);

        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Sits between the host's GATT and the app: sees the frames written to the device. */
    private final BluetoothGattCallback stack = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            deliver(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            deliver(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            deliver(() -> app.onCharacteristicRead(g, c, value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = c.getValue().clone();
            deliver(() -> app.onCharacteristicWrite(g, c, status));
            if (SEND_CHARACTERISTIC.equals(c.getUuid())) {
                take(frame);
            }
        }
    };

    private void deliver(Runnable callback) {
        BluetoothGatt current = gatt;
        main.post(() -> {
            if (!shadowOf(current).isClosed()) {
                callback.run();
            }
        });
    }

    private void take(byte[] cmd) {
        workTime = cmd[6];
        level = cmd[8] & 0xff;
        workType = cmd[9];
        repeat = cmd[10];
        interval = cmd[11];
        mode = cmd[12];
        main.removeCallbacks(tick);
        if (cmd[5] == 1) {
            if (!on) {
                on = true;
                secondsLeft = workTime * 60;
            }
            main.postDelayed(tick, 1000);
        } else {
            on = false;
        }
        report();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                secondsLeft = 0;
                on = false;
            } else {
                main.postDelayed(this, 1000);
            }
            report();
        }
    };

    /** Repeat mode goes through types 1, 2, 3 in turn, each for the repeat interval in minutes. */
    private int workingType() {
        if (!on) {
            return 0;
        }
        if (repeat == 1 && interval > 0) {
            int elapsedMinutes = (workTime * 60 - secondsLeft) / 60;
            return (workType - 1 + elapsedMinutes / interval) % 3 + 1;
        }
        return workType;
    }

    private void report() {
        int minutesLeft = (secondsLeft + 59) / 60;
        byte[] frame = new byte[20];
        frame[8] = (byte) (minutesLeft / 60);
        frame[9] = (byte) (minutesLeft % 60);
        frame[10] = (byte) (on ? level / 2 : 0);
        frame[11] = (byte) (on ? level / 2 : 0);
        frame[12] = (byte) level;
        frame[13] = (byte) workingType();
        frame[15] = 40;
        frame[16] = (byte) repeat;
        frame[17] = (byte) mode;
        frame[18] = (byte) level;
        BluetoothGattCharacteristic c = receive;
        deliver(() -> {
            c.setValue(frame);
            app.onCharacteristicChanged(gatt, c, frame);
        });
    }
}
