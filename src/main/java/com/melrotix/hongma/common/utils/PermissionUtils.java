/*
 * Requests Android runtime permissions through RxPermissions and reports the result to a
 * three-method listener. requestPermission drops permissions already granted and reports success
 * at once when none remain. Otherwise it asks for the rest and sorts denials into those that may
 * be asked again and those marked never ask again. Each named helper passes a fixed permission set
 * into that same path.
 */
package com.melrotix.hongma.common.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

// 请求运行时权限工具，简化使用
public class PermissionUtils {

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private PermissionUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void requestPermission(RequestPermissionListener listener, RxPermissions rxPermissions, String... permissions) {
        // With no permissions, returns without calling the listener at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }

        List<String> dataList = new ArrayList<>();
        for (String permission : permissions) {
            // Already granted permissions are left out, so the user is only prompted for missing
            // ones.
            if (!rxPermissions.isGranted(permission)) {
                dataList.add(permission);
            }
        }

        if (dataList.isEmpty()) {
            listener.onRequestPermissionSuccess();
        } else {
            // buffer(permissions.length) gathers per-permission results into one list. Its size
            // counts every requested permission, including granted ones. So when fewer are
            // pending, the partial list is delivered only when the stream completes, not when the
            // buffer fills.
            rxPermissions.requestEach(dataList.toArray(new String[0]))
                    .buffer(permissions.length)
                    .subscribe(new Consumer<List<Permission>>() {
                        @Override
                        public void accept(List<Permission> permissions) throws Exception {
                            List<String> deniedPermission = new ArrayList<>();
                            List<String> deniedPermissionWithAskNeverAgain = new ArrayList<>();

                            for (Permission p : permissions) {
                                // 用户拒绝了该权限，区分是否勾选了不再询问
                                if (!p.granted) {
                                    // A denial without rationale to show is treated as never ask
                                    // again; only a later settings change can grant it.
                                    if (!p.shouldShowRequestPermissionRationale) {
                                        deniedPermissionWithAskNeverAgain.add(p.name);
                                    } else {
                                        deniedPermission.add(p.name);
                                    }
                                }
                            }

                            // Both failure callbacks can fire for one request when denials fall
                            // into both groups.
                            if (deniedPermission.size() > 0) {
                                listener.onRequestPermissionFailure(deniedPermission);
                            }

                            if (deniedPermissionWithAskNeverAgain.size() > 0) {
                                listener.onRequestPermissionFailureWithAskNeverAgain(deniedPermissionWithAskNeverAgain);
                            }

                            // Success needs both denial lists to be empty; the buffered list holds
                            // only the permissions that were actually requested.
                            if (deniedPermission.size() == 0 && deniedPermissionWithAskNeverAgain.size() == 0) {
                                listener.onRequestPermissionSuccess();
                            }

                        }
                    });
        }
    }

    public static void launchCamera(RxPermissions rxPermission, RequestPermissionListener listener) {
        // Camera use also asks for storage write, since captured media is saved to storage.
        requestPermission(listener, rxPermission, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void externalStorage(RxPermissions rxPermission, RequestPermissionListener listener) {
        requestPermission(listener, rxPermission, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void needLocation(RxPermissions rxPermission, RequestPermissionListener listener) {
        requestPermission(listener, rxPermission, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void sendSms(RxPermissions rxPermission, RequestPermissionListener listener) {
        requestPermission(listener, rxPermission, Manifest.permission.SEND_SMS);
    }

    public static void callPhone(RxPermissions rxPermission, RequestPermissionListener listener) {
        requestPermission(listener, rxPermission, Manifest.permission.CALL_PHONE);
    }

    public static void readPhonestate(RxPermissions rxPermission, RequestPermissionListener listener) {
        requestPermission(listener, rxPermission, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Failure callbacks receive permission name strings, e.g. Manifest.permission.CAMERA.
     */
    public interface RequestPermissionListener {
        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);

        void onRequestPermissionSuccess();
    }

}
