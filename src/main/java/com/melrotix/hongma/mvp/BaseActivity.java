/*
 * Base for the app's screens. onCreate registers the activity with AppManager, makes the status
 * bar translucent and tinted, inflates the layout named by getLayoutID, binds views with
 * ButterKnife, and then calls init, which runs initData. onDestroy undoes the registration and the
 * view binding. Runtime permissions go through a static entry point that asks the activity
 * AppManager reports as current and keeps one listener in a static slot. The system's answer
 * arrives in onRequestPermissionsResult, which reports to that listener.
 */
package com.melrotix.hongma.mvp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.melrotix.hongma.R;
import com.melrotix.hongma.util.AppManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared by the static request method and the instance callback; the callback ignores results
     * carrying any other code.
     */
    private static final int SEND_PERMISSION_REQUEST = 1001;
    private Unbinder mUnbinder;
    /**
     * One static slot for every activity. A newer request replaces the listener of an older one
     * still waiting, so only the latest caller hears an answer.
     */
    private static PermissionListener mListener;
    /**
     * initStatus runs before super.onCreate, so subclass window setup there happens before the
     * content is created. setStatusTint runs after it and before the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 记录管理的Activity
        AppManager.getAppManager().pushActivity(this);
        // 初始化Activity
        initStatus();
        super.onCreate(savedInstanceState);
        setStatusTint();

        // Returning 0 from getLayoutID skips inflation; the ButterKnife bind below then has no
        // layout views to find.
        if (getLayoutID() != 0) {
            this.setContentView(getLayoutID());
        }

        // Binding must follow setContentView so the annotated views exist. The Unbinder is kept
        // for onDestroy.
        this.mUnbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Glide's clearDiskCache must run on a background thread; calling it on the main thread
        // throws.
        Glide.get(this).clearDiskCache(); // 清理缓存
    }

    protected void init(Bundle savedInstanceState) {
        // 初始化数据
        this.initData();
    }

    protected void initStatus() {
    }

    protected void setStatusTint() {
        // FLAG_TRANSLUCENT_STATUS only exists from API 19, so older versions skip it but still get
        // the tint view below.
        if (Build.VERSION.SDK_INT >= 19) { //透明状态栏
            setTranslucentStatus(true);
        }

        SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);

        systemBarTintManager.setStatusBarTintEnabled(true); //显示状态栏

        systemBarTintManager.setStatusBarTintResource(R.color.colorPrimary);//通知栏所需颜色

    }

    private void setTranslucentStatus(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // on=true ORs the flag into the window flags, and on=false clears only that bit with AND
        // NOT, leaving the other flags unchanged.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        // The layout must have a root child. With an empty content frame getChildAt(0) returns
        // null and this line throws NullPointerException.
        contentFrameLayout.getChildAt(0).setFitsSystemWindows(true); //该属性可以保证在沉浸式状态下不会侵入状态栏区域

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().popActivity(this);
        // ButterKnife returns Unbinder.EMPTY when there was nothing to bind; that instance is
        // skipped rather than unbound.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    public void showDialogMessage(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("xxx")
                .setMessage("" + message)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
    }



    public interface PermissionListener {

        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }

    /**
     * Below API 23 permissions are granted at install, so the listener is told onGranted at once
     * and no dialog appears.
     */
    public static void onRuntimePermissionRequest(String[] permissions, PermissionListener listener) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }

        Activity activity = AppManager.getAppManager().currentActivity();
        List<String> mPermissionList = new ArrayList<>();

        // The listener is stored before the null check, so with no current activity it stays
        // stored but neither callback ever fires.
        mListener = listener;
        if (activity == null) {
            return;
        }
        // Only permissions not yet granted are requested. For example, asking for CAMERA and
        // RECORD_AUDIO when CAMERA is already granted requests RECORD_AUDIO alone.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            if (listener != null) {
                listener.onGranted();
            }

        } else {//请求权限方法
            String[] requestPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // The system answers to that activity's onRequestPermissionsResult; it reaches
            // mListener only if that activity extends BaseActivity.
            ActivityCompat.requestPermissions(activity, requestPermissions, SEND_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == SEND_PERMISSION_REQUEST) {
            List<String> deniedPermissionList = new ArrayList<>();

            // An empty result array, as when the request is interrupted, fires neither callback.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // grantResults lines up with permissions by index. With [CAMERA,
                        // RECORD_AUDIO] and [GRANTED, DENIED], onDenied receives [RECORD_AUDIO].
                        deniedPermissionList.add(permissions[i]);
                    }
                }
                if (deniedPermissionList.isEmpty()) {
                    if (mListener != null) {
                        mListener.onGranted();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onDenied(deniedPermissionList);
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called from init after the views are bound, so subclasses can use bound views here.
     */
    protected abstract void initData();

    @LayoutRes
    protected abstract int getLayoutID();
}
