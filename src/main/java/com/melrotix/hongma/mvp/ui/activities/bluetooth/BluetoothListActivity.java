/*
 * Shows a pickable list of Bluetooth devices whose names match DMK28 and returns the chosen one to
 * the caller. initData builds the list and asks for fine location permission, and only when that
 * is granted does initBluetooth check the adapter, offering to enable it when it is off.
 * startDiscovery then seeds the list from bonded devices and starts a scan, while the broadcast
 * receiver adds matching found devices and clears the isScanning flag when discovery ends or the
 * adapter state changes. Tapping a row sets RESULT_OK with the device under the "bluetooth" extra
 * and finishes; onDestroy cancels any scan, unregisters the receiver and dismisses the progress
 * dialog.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.BaseActivity;

import java.util.List;

public class BluetoothListActivity extends BaseActivity {

    public static final String TAG = BluetoothListActivity.class.getSimpleName();

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;

    /**
     * Shown while a scan runs and dismissed by the first newly listed device, by the end of
     * discovery or in onDestroy. It is created in initData, and every later method uses it without
     * a null check.
     */
    private ProgressDialog progressDialog;

    /**
     * Backs the RecyclerView, and its data list doubles as the duplicate check used both when
     * seeding bonded devices and when handling found devices.
     */
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> adapter;
    /**
     * Stays null until initBluetooth runs, which happens only after the location permission is
     * granted.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * True from a successful startDiscovery call until the receiver sees discovery finish or an
     * adapter state change. While it is true, startDiscovery only re-shows the dialog instead of
     * registering and scanning again.
     */
    private boolean isScanning;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bluetooth;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("蓝牙");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在搜索蓝牙设备...");
        // Each row shows the device name, with the title view hidden when the name is null or
        // empty, and the address. It also shows a pairing label from the bond state: bonded,
        // bonding, or any other state shown as unpaired.
        adapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.recycler_item_bluetooth) {
            @Override
            protected void convert(BaseViewHolder holder, BluetoothDevice device) {
                if (TextUtils.isEmpty(device.getName())) {
                    holder.getView(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title, device.getName());
                }
                holder.setText(R.id.tv_address, device.getAddress());
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    holder.setText(R.id.tv_status, "已配对");
                } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                    holder.setText(R.id.tv_status, "配对中");
                } else {
                    holder.setText(R.id.tv_status, "未配对");
                }
            }
        };
        // The selected device goes back as a Parcelable extra, and FaceCareMainActivity reads it
        // under the same "bluetooth" key.
        adapter.setOnItemClickListener((mAdapter, view, position) -> {
            BluetoothDevice bluetoothDevice = adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("bluetooth", bluetoothDevice);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        // initBluetooth is reached only from onGranted, so if the permission is refused
        // bluetoothAdapter stays null and no scan starts.
        onRuntimePermissionRequest(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                initBluetooth();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Handles three cases. With no adapter it shows an alert and finishes on confirm. With the
     * adapter off it asks the user and launches the system enable screen with request code 2222,
     * which onActivityResult answers. With the adapter on it scans at once, and cancelling the
     * enable prompt leaves the screen open with no scan.
     */
    private void initBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("手机不支持蓝牙！")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create()
                    .show();
            // Without this return the code below would call into the null adapter.
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("需要开启蓝牙才能正常使用功能！")
                    .setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, 2222);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else {
            startDiscovery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2222 matches the enable request sent from initBluetooth, and any other request code is
        // left to the base class.
        if (requestCode == 2222) {
            if (resultCode == Activity.RESULT_OK) {
                // Discovery starts when the result reports STATE_ON or the adapter is already
                // enabled. A missing intent or extra gives Integer.MIN_VALUE.
                int adapterState = data != null ? data.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE) : Integer.MIN_VALUE;
                if (adapterState == BluetoothAdapter.STATE_ON || bluetoothAdapter.isEnabled()) {
                    startDiscovery();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // bluetoothAdapter is null if the permission was never granted, hence the check before
        // querying discovery.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so without the catch, leaving before any scan started would crash here.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // the receiver is only registered once discovery has been started
        }
        // Dismissing here keeps the dialog window from outliving the activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Seeds the list from already bonded matching devices, then registers the receiver and starts
     * a scan. While a scan is live it only re-shows the progress dialog and returns.
     */
    private void startDiscovery() {
        if (isScanning) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            return;
        }

        // Bonded devices are listed before scanning so known devices appear at once, and a bonded
        // match found again by the scan is then skipped as a duplicate.
        if (bluetoothAdapter.getBondedDevices() != null && !bluetoothAdapter.getBondedDevices().isEmpty()) {
            for (BluetoothDevice bluetoothDevice : bluetoothAdapter.getBondedDevices()) {
                // Name match: the name contains DMK28, or DMK28 contains the name. For example,
                // DMK28-01 passes the first test and DMK passes the second, while DMK29 passes
                // neither.
                if (bluetoothDevice.getName() != null && (bluetoothDevice.getName().contains("DMK28") || "DMK28".contains(bluetoothDevice.getName()) || TextUtils.equals("DMK28", bluetoothDevice.getName()))) {
                    boolean present = false;
                    // Duplicates are judged by name, not address, so devices sharing one name
                    // appear once, as the first one seen.
                    for (BluetoothDevice onlyDevice : adapter.getData()) {
                        if (TextUtils.equals(onlyDevice.getName(), bluetoothDevice.getName())) {
                            present = true;
                            break;
                        }
                    }
                    if (!present) {
                        adapter.addData(bluetoothDevice);
                    }
                }
            }
            if (!adapter.getData().isEmpty()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        // The filter covers found devices, bond changes, adapter state changes and discovery end,
        // all handled by broadcastReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(broadcastReceiver, filter);
        // startDiscovery returns false when the scan cannot start. Then isScanning stays false and
        // no dialog is shown, so a later call tries again.
        isScanning = bluetoothAdapter.startDiscovery();
        if (isScanning) {
            progressDialog.show();
        }
    }

    /**
     * Found devices pass the same DMK28 name test and name-based duplicate check as the bonded
     * seed, and devices with a null or empty name are rejected first.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "onReceive: " + action);
            if (action == null) {
                return;
            }

            // May be null when the broadcast carries no device, which the found and adapter-state
            // branches check before use.
            BluetoothDevice curDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            //获取到广播中的action，判断是哪种动作
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    //发现新设备
                    if (curDevice != null) {
                        Log.i(TAG, "device name: " + curDevice.getName() + " address: " + curDevice.getAddress());
                        Log.i(TAG, "device bond state : " + curDevice.getBondState());
                        if (!TextUtils.isEmpty(curDevice.getName()) && (curDevice.getName().contains("DMK28") || "DMK28".contains(curDevice.getName()) || TextUtils.equals("DMK28", curDevice.getName()))) {
                            boolean present = false;
                            for (BluetoothDevice device : adapter.getData()) {
                                if (TextUtils.equals(device.getName(), curDevice.getName())) {
                                    present = true;
                                    break;
                                }
                            }
                            if (!present) {
                                // The first newly added device closes the progress dialog while
                                // the scan keeps running, so later matches still join the list.
                                adapter.addData(curDevice);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    //蓝牙设备状态改变
                    Log.i(TAG, "BOND_STATE_CHANGED device name: " + curDevice.getName() + " address: " + curDevice.getAddress());
                    Log.i(TAG, "BOND_STATE_CHANGED device bond state : " + curDevice.getBondState());
                    break;
                // Any adapter state change, turning off included, is treated like the end of
                // discovery through the fall-through below.
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    //本地蓝牙状态改变
                    if (curDevice != null) {
                        Log.i(TAG, "BOND_STATE_CHANGED device name: " + curDevice.getName() + " address: " + curDevice.getAddress());
                        Log.i(TAG, "BOND_STATE_CHANGED device bond state : " + curDevice.getBondState());
                    }
                    // fall through: scanning ends as well
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    //搜索结束
                    Log.i(TAG, "bluetooth discovery finished");
                    // Clearing the flag lets a later startDiscovery call begin a fresh scan.
                    isScanning = false;
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Butter Knife binds this to the back button, and the id check matches that single binding.
     */
    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }
}
