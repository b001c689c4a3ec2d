/*
 * Hub screen whose body-area buttons open FaceCareActivity with a numeric type and the chosen
 * Bluetooth device, but only after the user has picked a device. A tap with no device opens
 * BluetoothListActivity for a result and remembers the tapped view. When a device comes back with
 * RESULT_OK, the same tap is replayed.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.BaseActivity;

public class FaceCareMainActivity extends BaseActivity {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;

    /**
     * The last tapped view, replayed once a device is returned.
     */
    private View clickedView = null;

    /**
     * Once set, it stays for the activity's lifetime, so later taps skip the device list.
     */
    private BluetoothDevice bluetoothDevice;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_face_care_main;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("");
    }

    @OnClick({R.id.llt_abdomen, R.id.llt_waist, R.id.llt_chest, R.id.rel_left, R.id.img_back_prev_level})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
            return;
        }
        clickedView = view;
        if (!checkBluetooth()) {
            return;
        }

        // Abdomen maps to 1, waist to 2 and chest to 3, while rel_left keeps 0. For example,
        // tapping chest with no device opens the list; on a RESULT_OK return onClick runs again
        // and starts FaceCareActivity with type 3.
        int type = 0;
        switch (view.getId()) {
            case R.id.llt_abdomen:
                type = 1;
                break;
            case R.id.llt_chest:
                type = 3;
                break;
            case R.id.llt_waist:
                type = 2;
                break;
        }

        Intent intent = new Intent(this, FaceCareActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bluetooth", bluetoothDevice);
        startActivity(intent);
    }

    private boolean checkBluetooth() {
        if (bluetoothDevice == null) {
            startActivityForResult(new Intent(this, BluetoothListActivity.class), 3333);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3333 && resultCode == Activity.RESULT_OK) {
            bluetoothDevice = data.getParcelableExtra("bluetooth");
            if (clickedView != null) {
                onClick(clickedView);
            }
        }
    }
}
