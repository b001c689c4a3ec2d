/*
 * Runs a body-care device over Bluetooth Low Energy: it connects to the device passed in the
 * intent, finds a receive and a send characteristic, shows the status the device reports, and
 * writes command frames built from the user's choices. GATT callbacks arrive off the main thread,
 * so each result is wrapped in a Message and posted to a Handler built with this activity as its
 * callback; handleMessage then updates views and moves the session on. The order is connect,
 * discover services, record UUIDs by prefix, enable notifications, read once, then receive
 * notifications. Outgoing commands go through commandJoint, sendMessage and onCharacteristicWrite,
 * and isRunning blocks a new mode change until a write result or failure clears it.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.BaseActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.UUID;

/**
 * Implements Handler.Callback so the Handler created in initData delivers every posted message to
 * handleMessage on the thread that created it.
 */
public class FaceCareActivity extends BaseActivity implements Handler.Callback {

  /**
   * 日志标签
   */
  public static final String TAG = FaceCareActivity.class.getSimpleName();
  /**
   * handler 计时 消息
   */
  public static final int HANDLER_WHAT_TIME = 0x00;
  /**
   * handler 接收数据 消息
   */
  public static final int HANDLER_WHAT_RECEIVE_DATA = 0x02;
  /**
   * handler 连接 消息
   */
  public static final int HANDLER_WHAT_CONNECT = 0x05;
  /**
   * handler 开始接收数据 消息
   */
  public static final int HANDLER_WHAT_START_RECEIVE = 0x06;
  /**
   * handler 发送数据
   */
  public static final int HANDLER_WHAT_SEND_DATA = 0x08;
  /**
   * View fields are bound by ButterKnife from activity_face_care; they are usable only after the
   * base class binds them, which must happen before initData touches them.
   */
  @BindView(R.id.iv_music)
  ImageView ivMusic;
  @BindView(R.id.tv_level)
  TextView tvlevel;
  @BindView(R.id.rlt_root)
  ViewGroup rltRoot;
  @BindView(R.id.tv_bluetooth)
  TextView tvBluetooth;
  @BindView(R.id.iv_type)
  ImageView ivType;
  @BindView(R.id.tv_connect_time)
  TextView tvConnectTime;
  @BindView(R.id.iv_function1)
  ImageView ivFunction1;
  @BindView(R.id.tv_function1)
  TextView tvFunction1;
  @BindView(R.id.iv_function2)
  ImageView ivFunction2;
  @BindView(R.id.tv_function2)
  TextView tvFunction2;
  @BindView(R.id.iv_function3)
  ImageView ivFunction3;
  @BindView(R.id.tv_function3)
  TextView tvFunction3;
  @BindView(R.id.progress_left)
  ProgressBar progressLeft;
  @BindView(R.id.progress_right)
  ProgressBar progressRight;
  @BindView(R.id.tv_progress_left)
  TextView tvProgressLeft;
  @BindView(R.id.tv_progress_right)
  TextView tvProgressRight;
  @BindView(R.id.iv_subtract)
  ImageView ivSubtract;
  @BindView(R.id.sb_level)
  SeekBar sbLevel;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  @BindView(R.id.iv_switch)
  ImageView ivSwitch;
  @BindView(R.id.txt_center_title)
  TextView txtCenterTitle;
  @BindView(R.id.rlt_toolbar)
  ViewGroup rltToolbar;
  @BindView(R.id.rv_schema)
  RecyclerView rvSchema;
  /**
   * 部位类型：0 肩颈 1 腹部 2 腰部 3 胸部
   */
  private int type = 0;
  /**
   * Adapter for the four-item mode grid; its click handler reads and writes selectedPos and
   * triggers verticalFunction.
   */
  private BaseQuickAdapter<String, BaseViewHolder> schemaAdapter;
  /**
   * 蓝牙已连接的时间
   */
  private long second;
  /**
   * Created in initData and cancelled in onDestroy; nothing in this class schedules a task on it.
   */
  private Timer timer;
  /**
   * 蓝牙连接后返回结果 handler
   */
  private Handler handler;
  /**
   * Device handed in through the "bluetooth" intent extra; when it is null no connection is
   * attempted.
   */
  private BluetoothDevice bluetoothDevice;
  /**
   * Set by connectGatt and cleared in onDestroy after disconnect and close; most GATT steps check
   * it for null before use.
   */
  private BluetoothGatt bluetoothGatt;
  /**
   * 开始停止
   */
  private byte start = 0;
  /**
   * Default command parameters; each is written into a fixed slot of the 16-byte frame by
   * commandJoint, and verticalFunction and setLevel overwrite them.
   */
  private byte workTime = 10;
  private byte level = 2;
  private byte workType = 1;
  private byte repeat = 1;
  private byte repeatInterval = 10;
  private byte mode = 0;
  /**
   * Shown while connecting and while a delayed command is pending; dismissed by the CONNECT and
   * SEND_DATA messages.
   */
  private ProgressDialog progressDialog;

  /**
   * 档位最大值
   */
  private float maxLevel = 255;
  /**
   * Set when a mode change or slider release starts a send, and cleared by onCharacteristicWrite
   * or by a failed send, so verticalFunction ignores taps while a write is outstanding.
   */
  private boolean isRunning = false;

  /**
   * Index of the checked mode in the grid, 0 to 3, used by the adapter to mark exactly one item
   * checked.
   */
  public int selectedPos = 0;

  /**
   * 功能图标是否处于激活状态
   */
  private boolean isActive = false;///false未激活， true 激活状态

  /**
   * 档位初始值
   */
  private int levelPos = 0;

  /**
   * 清理
   * 几个档位对应的力度值
   */
  private int[] levelCleanArray = new int[]{0, 9, 15, 18, 21, 24, 27, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39};

  /**
   * 导入
   * 几个档位对应的力度值
   */
  private int[] levelImportArray = new int[]{0, 12, 24, 30, 36, 39, 42, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54};

  /**
   * Set by add when the level passes from 7 to 8; showLevelHint shows its dialog only while this
   * is true, and either dialog button clears it.
   */
  private boolean isShowLevelHint = false;

  /**
   * 接收服务的UUID
   */
  private String receiveServiceUUIDStr = "";
  /**
   * 接收服务的特征
   */
  private String receiveCharacteristicUUIDStr = "";
  /**
   * 发送的服务UUID
   */
  private String sendServiceUUIDStr = "";
  /**
   * 发送的特征UUID
   */
  private String sendCharacteristicUUIDStr = "";


  /**
   * 获取当前布局资源ID
   */
  @Override
  protected int getLayoutID() {
    // Layout inflated by the base activity; all @BindView ids must exist in it.
    return R.layout.activity_face_care;
  }

  /**
   * 初始化数据
   */
  @Override
  protected void initData() {
    // The dialog is built here before connectBluetooth shows it; it cannot be cancelled by back or
    // by touching outside, so only code paths dismiss it.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("正在连接...");
    progressDialog.setCancelable(false);//点击其他区域不消失
    progressDialog.setCanceledOnTouchOutside(false);//点击屏幕不消失
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setIndeterminate(false);
    rltToolbar.setBackgroundColor(Color.TRANSPARENT);

    // Body-part type, 0 to 3, read before setThemeByType so the theme matches it; a missing extra
    // falls back to 0.
    type = getIntent().getIntExtra("type", 0);
    setThemeByType();
    bluetoothDevice = getIntent().getParcelableExtra("bluetooth");
    // Built here so that GATT callbacks on binder threads can post back to this thread.
    handler = new Handler(this);
    timer = new Timer();
    sbLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only updates the label; no command is sent while the value changes.
        tvlevel.setText("强度：" + progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      // On release the progress is scaled to 0..255 and a send is started unless one is already
      // running; with a max of 16, progress 4 gives (255 / 16) * 4 = 63.75, cast to 63.
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        //档位除以最大值之后*255 得到发送的数据值
        level = (byte) ((maxLevel / sbLevel.getMax()) * sbLevel.getProgress());
        Log.d(TAG, "--->onStopTrackingTouch:" + level);
        // The isRunning check prevents a second delayed send from being queued while one is
        // outstanding.
        if (!isRunning) {
          isRunning = true;
          switchMode();
        }
      }
    });
    // Returning true consumes every touch, so the slider changes only through add, subtract and
    // setLevel.
    sbLevel.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        //关闭seekbar的点击
        return true;
      }
    });

    // Each bind sets the text and the checked state from selectedPos, so after
    // notifyDataSetChanged only the tapped item stays checked.
    schemaAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycler_face_care_schema) {
      @Override
      protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.ctv_schema, s);
        CheckedTextView ctvSchema = holder.getView(R.id.ctv_schema);
        if (holder.getLayoutPosition() == selectedPos) {
          ctvSchema.setChecked(true);
        } else {
          ctvSchema.setChecked(false);
        }
        // Uses the holder's layout position at click time, not at bind time, so the index stays
        // right after rebinding.
        ctvSchema.setOnClickListener(view -> {
          selectedPos = holder.getLayoutPosition();
          verticalFunction(selectedPos);
          schemaAdapter.notifyDataSetChanged();
        });
      }
    };
    // Four columns place all four modes on one row.
    rvSchema.setLayoutManager(new GridLayoutManager(this, 4));
    rvSchema.setAdapter(schemaAdapter);
    String[] strings = new String[]{"综合模式", "疏通活血", "脉冲导入", "按摩拍打"};
    // The list order must match the cases in verticalFunction: 0 combined, 1 and 3 use workType 1
    // and 3, 2 uses workType 2.
    schemaAdapter.replaceData(Arrays.asList(strings));
    // Connection starts only after the views, adapter and handler are ready, because the callbacks
    // post to handler.
    if (bluetoothDevice != null) {
      connectBluetooth();
    }
  }

  /**
   * Applies title, background, progress drawables, function labels and icons for the current type;
   * types 1 and 2 share the abdomen drawables and differ only in title, labels and logo, and any
   * other value leaves the layout defaults.
   */
  private void setThemeByType() {
    switch (type) {
      case 0:///肩颈
        txtCenterTitle.setText("智能肩颈");
        rltRoot.setBackgroundResource(R.drawable.shape_face_care_shoulder);
        progressLeft.setProgressDrawable(getResources().getDrawable(R.drawable.progress_vertical_left));
        progressRight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_vertical_right));
        tvFunction1.setText("疏通活血");
        tvFunction2.setText("脉冲导入");
        tvFunction3.setText("按摩拍打");
        ivType.setImageResource(R.drawable.face_care_shoulder_logo);
        ivFunction1.setImageResource(R.drawable.face_care_shoulder_function1);
        ivFunction2.setImageResource(R.drawable.face_care_shoulder_function2);
        ivFunction3.setImageResource(R.drawable.face_care_shoulder_function3);
        ivSubtract.setImageResource(R.drawable.face_care_shoulder_subtract);
        ivAdd.setImageResource(R.drawable.face_care_shoulder_add);
        // The switch icon follows the start flag, so calling this after a state change also shows
        // start or stop correctly.
        if (start == 0) {
          ivSwitch.setImageResource(R.drawable.face_care_shoulder_start);
        } else {
          ivSwitch.setImageResource(R.drawable.face_care_shoulder_stop);
        }
        break;
      case 1:///腹部
        txtCenterTitle.setText("智能腹部");
        rltRoot.setBackgroundResource(R.drawable.shape_face_care_abdomen);
        progressLeft.setProgressDrawable(getResources().getDrawable(R.drawable.progress_abdomen_vertical_left));
        progressRight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_abdomen_vertical_right));
        tvFunction1.setText("深度排毒");
        tvFunction2.setText("肠胃调理");
        tvFunction3.setText("暖宫调理");
        ivType.setImageResource(R.drawable.face_care_abdomen_logo);
        ivFunction1.setImageResource(R.drawable.face_care_abdomen_function1);
        ivFunction2.setImageResource(R.drawable.face_care_abdomen_function2);
        ivFunction3.setImageResource(R.drawable.face_care_abdomen_function3);
        ivSubtract.setImageResource(R.drawable.face_care_abdomen_subtract);
        ivAdd.setImageResource(R.drawable.face_care_abdomen_add);
        if (start == 0) {
          ivSwitch.setImageResource(R.drawable.face_care_abdomen_start);
        } else {
          ivSwitch.setImageResource(R.drawable.face_care_abdomen_stop);
        }
        break;
      case 2:///腰部
        txtCenterTitle.setText("智能腰部");
        rltRoot.setBackgroundResource(R.drawable.shape_face_care_abdomen);
        progressLeft.setProgressDrawable(getResources().getDrawable(R.drawable.progress_abdomen_vertical_left));
        progressRight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_abdomen_vertical_right));
        tvFunction1.setText("疏通活血");
        tvFunction2.setText("脉冲导入");
        tvFunction3.setText("按摩拍打");
        ivType.setImageResource(R.drawable.face_care_waist_logo);
        ivFunction1.setImageResource(R.drawable.face_care_abdomen_function1);
        ivFunction2.setImageResource(R.drawable.face_care_abdomen_function2);
        ivFunction3.setImageResource(R.drawable.face_care_abdomen_function3);
        ivSubtract.setImageResource(R.drawable.face_care_abdomen_subtract);
        ivAdd.setImageResource(R.drawable.face_care_abdomen_add);
        if (start == 0) {
          ivSwitch.setImageResource(R.drawable.face_care_abdomen_start);
        } else {
          ivSwitch.setImageResource(R.drawable.face_care_abdomen_stop);
        }
        break;
      case 3:///胸部
        txtCenterTitle.setText("智能胸部");
        rltRoot.setBackgroundResource(R.drawable.shape_face_care_chest);
        progressLeft.setProgressDrawable(getResources().getDrawable(R.drawable.progress_chest_vertical_left));
        progressRight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_chest_vertical_right));
        tvFunction1.setText("疏通排毒");
        tvFunction2.setText("细胞修复");
        tvFunction3.setText("线体塑型");
        ivType.setImageResource(R.drawable.face_care_chest_logo);
        ivFunction1.setImageResource(R.drawable.face_care_chest_function1);
        ivFunction2.setImageResource(R.drawable.face_care_chest_function2);
        ivFunction3.setImageResource(R.drawable.face_care_chest_function3);
        ivSubtract.setImageResource(R.drawable.face_care_chest_subtract);
        ivAdd.setImageResource(R.drawable.face_care_chest_add);
        if (start == 0) {
          ivSwitch.setImageResource(R.drawable.face_care_chest_start);
        } else {
          ivSwitch.setImageResource(R.drawable.face_care_chest_stop);
        }
        break;
    }
  }

  /**
   * Releases the GATT connection on exit; disconnect comes before close, and nulling the field
   * lets later null checks skip GATT calls.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    timer.cancel();
    if (bluetoothGatt != null) {
      bluetoothGatt.disconnect();
      bluetoothGatt.close();
      bluetoothGatt = null;
    }
  }


  /**
   * Opens a direct connection (autoConnect false) and shows the spinner until the first state
   * change is handled.
   */
  private void connectBluetooth() {
    progressDialog.show();
    bluetoothGatt = bluetoothDevice.connectGatt(this, false, new BluetoothGattCallback() {
      // Only forwards the new state to the handler; discovery and UI changes happen in
      // handleMessage on the handler thread.
      @Override
      public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        Message message = Message.obtain();
        message.what = HANDLER_WHAT_CONNECT;
        message.obj = newState;
        handler.sendMessage(message);
      }

      // On success, scans every service: a service whose UUID has the receive prefix supplies the
      // receive service and the first matching characteristic, and likewise for the send prefix; a
      // later match overwrites an earlier one.
      @Override
      public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // When discovery fails nothing is posted, so notifications are never enabled.
        if (BluetoothGatt.GATT_SUCCESS == status) {
          List<BluetoothGattService> gattServices = gatt.getServices();
          StringBuffer sb = new StringBuffer();
          if (gattServices != null) {
            //for循环所有的service
            for (BluetoothGattService gattService : gattServices) {
              //获取每个服务的uuid
              String uuid = gattService.getUuid().toString();
              if (uuid.startsWith("00003868")) {
                //保存接收服务uuid
                receiveServiceUUIDStr = uuid;
                sb.append(uuid + "\n");
                //获取该service中特征
                for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                  String s = characteristic.getUuid().toString();
                  if (s.startsWith("00003378")) {
                    //接收数据的特征
                    receiveCharacteristicUUIDStr = s;
                    break;
                  }
                }
              }
              if (uuid.startsWith("00002687")) {
                //保存发送服务uuid
                sendServiceUUIDStr = uuid;
                sb.append(uuid + "\n");
                for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                  String s = characteristic.getUuid().toString();
                  if (s.startsWith("00002967")) {
                    //发送数据的特征
                    sendCharacteristicUUIDStr = s;
                    break;
                  }
                }
              }
            }
          }
          // Posted even when no prefix matched, leaving enableNotification and startReceiveData to
          // deal with unset UUIDs.
          handler.sendEmptyMessage(HANDLER_WHAT_START_RECEIVE);
        }

      }

      // Read results are only logged on failure or a UUID mismatch; device status reaches the
      // screen only through onCharacteristicChanged.
      @Override
      public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        if (status != BluetoothGatt.GATT_SUCCESS
                || !TextUtils.equals(characteristic.getUuid().toString(), receiveCharacteristicUUIDStr)) {
          Log.d(TAG, "接收数据失败-->" + status);
        }
      }

      // Passes on values from the receive characteristic only; values from any other
      // characteristic are dropped.
      @Override
      public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        if (characteristic.getValue() != null) {
          if (TextUtils.equals(characteristic.getUuid().toString(), receiveCharacteristicUUIDStr)) {
            byte[] value = characteristic.getValue();
            receiveData(value);
          }
        }

      }

      // Only writes to the send characteristic count; the result is posted as 0 for success or -1
      // for failure, and isRunning is cleared either way so another mode change is allowed.
      @Override
      public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        if (TextUtils.equals(characteristic.getUuid().toString(), sendCharacteristicUUIDStr)) {
          if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.i(TAG, "onCharacteristicWrite发送数据成功");
            sendResult(0);
          } else {
            Log.e(TAG, "onCharacteristicWrite发送数据失败");
            sendResult(-1);
          }
          if (isRunning) {
            isRunning = false;
          }
        }

      }
    });
  }

  /**
   * Turns on local notifications for the receive characteristic and writes the enable value to its
   * 0x2902 client configuration descriptor. It returns the result of the local enable, returns
   * false if a lookup throws, and returns true without doing anything when either receive UUID was
   * never recorded or there is no GATT connection.
   */
  private boolean enableNotification() {
    BluetoothGattCharacteristic characteristic;
    if (!TextUtils.isEmpty(receiveServiceUUIDStr) && !TextUtils.isEmpty(receiveCharacteristicUUIDStr)) {
      try {
        if (bluetoothGatt != null) {
          // getService returns null for an unknown UUID, so a missing service throws here and the
          // catch returns false.
          characteristic = bluetoothGatt.getService(UUID.fromString(receiveServiceUUIDStr)).getCharacteristic(UUID.fromString(receiveCharacteristicUUIDStr));
          boolean notifyEnabled = bluetoothGatt.setCharacteristicNotification(characteristic, true);
          BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
          // The descriptor write is skipped when the local enable failed or the descriptor is
          // missing; the method then returns only the local result.
          if (notifyEnabled && descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
          }
          return notifyEnabled;
        }
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }
    return true;
  }

  /**
   * Asks for one read of the receive characteristic; a refused request or a lookup exception
   * becomes a toast, posted to the UI thread.
   */
  private void startReceiveData() {
    try {
      if (bluetoothGatt != null) {
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGatt.getService(UUID.fromString(receiveServiceUUIDStr))
                .getCharacteristic(UUID.fromString(receiveCharacteristicUUIDStr));
        if (!bluetoothGatt.readCharacteristic(bluetoothGattCharacteristic)) {
          runOnUiThread(() -> Toast.makeText(this, "设备拒绝读取信息！", Toast.LENGTH_SHORT).show());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      runOnUiThread(() -> Toast.makeText(this, "设备接收数据失败！", Toast.LENGTH_SHORT).show());
    }
  }

  /**
   * Puts the frame into the send characteristic and writes it, but only after
   * setCharacteristicNotification returns true for that characteristic. A refused write or an
   * exception clears isRunning and posts result -1; a successful write is reported later by
   * onCharacteristicWrite.
   */
  private void sendMessage(byte[] data) {
    try {
      if (bluetoothGatt != null) {
        BluetoothGattCharacteristic characteristic = bluetoothGatt.getService(UUID.fromString(sendServiceUUIDStr))
                .getCharacteristic(UUID.fromString(sendCharacteristicUUIDStr));
        characteristic.setValue(data);
        boolean notifyEnabled = bluetoothGatt.setCharacteristicNotification(characteristic, true);
        if (notifyEnabled) {
          boolean writeCharacteristic = bluetoothGatt.writeCharacteristic(characteristic);
          if (!writeCharacteristic) {
            isRunning = false;
            sendResult(-1);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      isRunning = false;
      sendResult(-1);
    }
  }

  /**
   * 接收数据
   */
  private void receiveData(byte[] data) {
    Message message = Message.obtain();
    message.what = HANDLER_WHAT_RECEIVE_DATA;
    message.obj = data;
    handler.sendMessage(message);
  }

  /**
   * 发送数据处理结果
   */
  private void sendResult(int state) {
    Message message = Message.obtain();
    message.what = HANDLER_WHAT_SEND_DATA;
    message.arg1 = state;
    handler.sendMessage(message);
  }

  /**
   * 获取时间
   */
  private String getMinuteStr() {
    String rs = "";
    if (second < 60) {
      rs = "00:" + ((second > 9) ? second : "0" + second);
    } else {
      int min = (int) (second / 60);
      int sec = (int) (second % 60);
      String secStr = ((sec > 9) ? ("" + sec) : ("0" + sec));
      rs = ((min > 9) ? ("" + min) : ("0" + min)) + ":" + secStr;
    }
    return rs;
  }

  /**
   * Dispatches every message posted by the GATT callbacks and helpers; returning false lets the
   * Handler also run its own handleMessage.
   */
  @Override
  public boolean handleMessage(Message message) {
    switch (message.what) {
      // Each TIME message adds one second and redraws the connection clock.
      case HANDLER_WHAT_TIME:
        second++;
        String time = getMinuteStr();
        tvConnectTime.setText(time);
        break;
      case HANDLER_WHAT_CONNECT:
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        // The connection state arrives boxed in obj from onConnectionStateChange and is unboxed
        // here.
        int newState = (int) message.obj;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
          // Service discovery starts only after a confirmed connection; its result comes back
          // through onServicesDiscovered.
          bluetoothGatt.discoverServices();
          tvBluetooth.setText("已连接");
        } else if (newState == BluetoothProfile.STATE_CONNECTING) {
          tvBluetooth.setText("连接中");
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
          tvBluetooth.setText("未连接");
          new AlertDialog.Builder(this).setTitle("提示").setMessage("连接失败").setPositiveButton("关闭", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
          }).create().show();
        }
        break;
      case HANDLER_WHAT_START_RECEIVE:
        // Reading starts only when the notification setup reports success.
        boolean isEnable = enableNotification();
        if (isEnable) {
          if (bluetoothGatt != null) {
            startReceiveData();
          }
        } else {
          Toast.makeText(this, "无法注册设备", Toast.LENGTH_SHORT).show();
        }
        break;
      case HANDLER_WHAT_RECEIVE_DATA:
        // Each notification payload is passed to parseCommand, which requires at least 19 bytes.
        byte[] data = (byte[]) message.obj;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
          sb.append(byteToInt(b));
        }
        parseCommand(data);
        break;
      // Any send result dismisses the spinner shown by switchMode; only success refreshes the
      // switch icon.
      case HANDLER_WHAT_SEND_DATA:
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        if (message.arg1 == 0) {
          changeUI();
        }
        break;
    }
    return false;
  }


  /**
   * Masks with 0xff to show the byte as unsigned, so -1 becomes "255".
   */
  public static String byteToInt(byte i) {
    int i1 = i & 0xff;
    return i1 + "";
  }

  /**
   * 点击事件
   */
  @OnClick({R.id.img_back_prev_level, 2131296917, 2131296918, 2131296919, R.id.iv_subtract, R.id.iv_add, R.id.iv_switch})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_add:
        add();
        break;
      case R.id.iv_subtract:
        subtract();
        break;
      case R.id.iv_switch:
        // Toggles by the current start flag: 0 sends a start frame and anything else sends a stop
        // frame.
        if (start == 0) {
          start();
        } else {
          stop();
        }
        break;
      case R.id.img_back_prev_level://退出
        finish();
        break;
    }
  }


  /**
   * Reads device status from fixed offsets 8 to 18, so data must hold at least 19 bytes. Time,
   * progress bars and the active icon update only while start is nonzero; a report of work mode 0
   * resets start to 0, so the next switch tap sends a start frame.
   */
  private void parseCommand(byte[] data) {
    byte hour = data[8];///小时
    byte min = data[9];///分钟
    byte pressureLeft = data[10];///进度1
    byte pressureRight = data[11];///进度2
    byte strength = data[12];///强度值
    byte workMode = data[13];///工作模式
    byte OperatingVoltage = data[15];///电压操作值
    byte repeat = data[16];///是否循环标志位
    byte modeValue = data[17];///模式值
    byte strengthValue = data[18];///力度值
    StringBuilder sb = new StringBuilder();
    // Bytes are signed, so values 128 to 255 print as negative numbers.
    if (hour > 9) {
      sb.append(hour);
    } else {
      sb.append("0").append(hour);
    }
    sb.append(":");
    if (min > 9) {
      sb.append(min);
    } else {
      sb.append("0").append(min);
    }

    // Scales the raw pressure to a percentage of 64: 32 gives 50 and 64 gives 100.
    int p = 64;
    int left = pressureLeft * 100 / p;
    int right = pressureRight * 100 / p;
    //没有数值时显示随机进度
    int argLeft = left <= 0 ? (new Random().nextInt(64) + 1) : left;
    int argRight = right <= 0 ? (new Random().nextInt(64) + 1) : right;
    if (start != 0) {
      tvConnectTime.setText(sb.toString());
      progressLeft.setProgress(argLeft);
      progressRight.setProgress(argRight);
      changeWorkTypeUi(workMode);
    } else {
      isActive = false;
    }
    StringBuilder sb_value = new StringBuilder();
    sb_value.append("工作模式：");
    if (workMode == 0) {
      sb_value.append("没有工作 ");
      if (start != workMode) {
        start = workMode;
      }
    } else if (workMode == 1) {
      sb_value.append("净化 ");
    } else if (workMode == 2) {
      sb_value.append("导入 ");
    } else if (workMode == 3) {
      sb_value.append("舒缓 ");
    }
    sb_value.append(" 力度值：").append(strengthValue).append("  ").append(" 模式：").append(modeValue)
            .append(" 电压：").append(OperatingVoltage).append(":").append(42).append("循环标志位：").append(repeat);
    Log.d(TAG, sb_value.toString());
  }

  /**
   * Resets all three function icons for the current type and then marks the icon for workMode 1, 2
   * or 3; isActive flips on each call, so on alternating calls the marked icon shows the active
   * image and then the first function image. Other workMode values change nothing.
   */
  private void changeWorkTypeUi(int workMode) {
    ImageView ivActiveView = null;

    switch (workMode) {
      case 1://净化
        ivActiveView = ivFunction1;
        break;
      case 2://导入
        ivActiveView = ivFunction2;
        break;
      case 3://舒缓
        ivActiveView = ivFunction3;
        break;
    }
    if (ivActiveView != null) {
      switch (type) {
        case 0:
          ivFunction1.setImageResource(R.drawable.face_care_shoulder_function1);
          ivFunction2.setImageResource(R.drawable.face_care_shoulder_function2);
          ivFunction3.setImageResource(R.drawable.face_care_shoulder_function3);
          if (isActive) {
            isActive = false;
            ivActiveView.setImageResource(R.drawable.face_care_shoulder_function_active);
          } else {
            isActive = true;
            ivActiveView.setImageResource(R.drawable.face_care_shoulder_function1);
          }

          break;
        case 1:
        case 2:
          ivFunction1.setImageResource(R.drawable.face_care_abdomen_function1);
          ivFunction2.setImageResource(R.drawable.face_care_abdomen_function2);
          ivFunction3.setImageResource(R.drawable.face_care_abdomen_function3);
          if (isActive) {
            isActive = false;
            ivActiveView.setImageResource(R.drawable.face_care_abdomen_function_active);
          } else {
            isActive = true;
            ivActiveView.setImageResource(R.drawable.face_care_abdomen_function1);
          }
          break;
        case 3:
          ivFunction1.setImageResource(R.drawable.face_care_chest_function1);
          ivFunction2.setImageResource(R.drawable.face_care_chest_function2);
          ivFunction3.setImageResource(R.drawable.face_care_chest_function3);
          if (isActive) {
            isActive = false;
            ivActiveView.setImageResource(R.drawable.face_care_chest_function_active);
          } else {
            isActive = true;
            ivActiveView.setImageResource(R.drawable.face_care_chest_function1);
          }
          break;

      }
    }


  }

  /**
   * 改变UI状态
   */
  private void changeUI() {
    switch (type) {
      case 0:
        if (start == 0) {
          ivSwitch.setImageResource(R.drawable.face_care_shoulder_start);
        } else {
          ivSwitch.setImageResource(R.drawable.face_care_shoulder_stop);
        }
        break;
      case 1:
      case 2:
        if (start == 0) {
          ivSwitch.setImageResource(R.drawable.face_care_abdomen_start);
        } else {
          ivSwitch.setImageResource(R.drawable.face_care_abdomen_stop);
        }
        break;
      case 3:
        if (start == 0) {
          ivSwitch.setImageResource(R.drawable.face_care_chest_start);
        } else {
          ivSwitch.setImageResource(R.drawable.face_care_chest_stop);
        }
        break;
    }
  }


  /**
   * 垂直方向模式功能
   */
  public void verticalFunction(int selectedPos) {
    if (isRunning) {
      return;
    }
    isRunning = true;
    switch (selectedPos) {
      // Combined mode runs workType 1 with repeat on and a 30 time unit; the other three run once
      // for 10.
      case 0://综合模式
        workType = 1;
        repeat = 1;
        workTime = 30;
        break;
      case 1://疏通活血
        workType = 1;
        repeat = 0;
        workTime = 10;
        break;
      case 2://脉冲导入
        workType = 2;
        repeat = 0;
        workTime = 10;
        break;
      case 3://按摩拍打
        workType = 3;
        repeat = 0;
        workTime = 10;
        break;
    }
    start = 0;
    levelPos = 0;
    setLevel();
    changeUI();
    changeWorkTypeUi(workType);
    switchMode();
  }

  /**
   * 获取档位值
   */
  private void setLevel() {
    int tempLevel = 0;
    switch (workType) {
      case 1://清理
        // Both tables have 17 entries, so levelPos must stay within 0 to 16; add keeps it at or
        // below the slider's max.
        tempLevel = levelCleanArray[levelPos];
        break;
      case 2://导入
        tempLevel = levelImportArray[levelPos];
        break;
      case 3://舒缓模式
        tempLevel = levelCleanArray[levelPos];
        break;
    }
    sbLevel.setProgress(levelPos);
    // Values above 127 after scaling keep their low eight bits in the signed byte; import level 16
    // gives 137, which is stored as -119 but sent as byte 0x89.
    level = (byte) ((maxLevel / 100) * tempLevel);
  }

  /**
   * 开始按钮被点击
   */
  public void start() {
    start = 1;
    commandJoint(start, workTime, level, workType, repeat, repeatInterval, mode);
  }

  /**
   * 停止按钮被点击
   */
  public void stop() {
    start = 0;
    commandJoint(start, workTime, level, workType, repeat, repeatInterval, mode);
  }

  /**
   * 减一
   */
  public void subtract() {
    int level = sbLevel.getProgress();
    if (level > 0) {
      levelPos = level - 1;
      setLevel();
      commandJoint(start, workTime, this.level, workType, repeat, repeatInterval, mode);
    }
  }

  /**
   * 档位过高提醒
   */
  private void showLevelHint() {
    if (!isShowLevelHint) {
      return;
    }
    new AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("档位过高，将引起不适感，请适当选择档位!")
            .setNegativeButton("取消", (dialog, which) -> {
              isShowLevelHint = false;
              dialog.dismiss();
            })
            .setPositiveButton("好的", (dialog, which) -> {
              isShowLevelHint = false;
              dialog.dismiss();
            })
            .create()
            .show();
  }

  /**
   * 档位加1
   */
  public void add() {
    int level = sbLevel.getProgress();
    if (level <= sbLevel.getMax()) {
      int levelvalue = level + 1;
      if (levelPos == 7 && levelvalue > levelPos) {
        isShowLevelHint = true;
      }
      levelPos = (levelvalue > sbLevel.getMax() ? sbLevel.getMax() : levelvalue);
      setLevel();
      showLevelHint();
      commandJoint(start, workTime, this.level, workType, repeat, repeatInterval, mode);
    }
  }

  /**
   * 切换模式：延时发送当前指令
   */
  public void switchMode() {
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
    handler.postDelayed(() -> {
      commandJoint(start, workTime, level, workType, repeat, repeatInterval, mode);
    }, 1000);

  }


  /**
   * 命令拼接
   */
  public void commandJoint(byte start, byte workTime, byte level, byte workType, byte repeat, byte repeatInterval, byte mode) {
    byte[] cmd = new byte[]{
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            start,//0 关闭设备，1 开启设备
            workTime,//工作时长
            (byte) 0x00,
            level,//强度
            workType,//工作模式（1 清理， 2：导入, 3,舒缓）
            repeat,//循环标志
            repeatInterval,//循环时间间隔
            mode, (byte) 0x00, (byte) 0x00, (byte) 0x00
    };
    Log.d(TAG, "发送指令：" + "工作模式：" + cmd[5] + "工作时间：" + cmd[6] + "强度：" + cmd[8] + "工作模式：" + cmd[9] + "循环标志" + cmd[10] + "循环时间间隔：" + cmd[11] + "类型：" + cmd[12] + "-");
    sendMessage(cmd);

  }
}
