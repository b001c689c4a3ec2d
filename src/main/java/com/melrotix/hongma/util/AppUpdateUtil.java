/*
 * Compares a server AppVersion with the installed version and, when the server code is higher and
 * a URL is set, offers the update in a dialog. The confirm button opens the URL in a browser or
 * starts a DownloadUtils download. A forced update blocks cancelling and finishes the calling
 * activity after either button.
 */
package com.melrotix.hongma.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melrotix.hongma.R;
import com.melrotix.hongma.common.update.AppVersionUtils;
import com.melrotix.hongma.common.update.DownloadUtils;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.widget.MyDialog;

public class AppUpdateUtil {
    public static void checkVersion(FragmentActivity context, AppVersion appVersion) {
        if (TextUtils.isEmpty(appVersion.getUrl()))
            return;
        long currentVersionCode = AppVersionUtils.getVersion(context);
        // The server code is a string parsed as an int: server "12" against installed 11 shows the
        // dialog, while 11 or lower returns quietly.
        if (Integer.parseInt(appVersion.getVersionCode()) <= currentVersionCode) {
            return;
        }
        // True when isAgreeInstallPackage returns false, and always true on Android 10 (Q) or
        // later, which sends those devices to the browser.
        boolean flag = !DownloadUtils.isAgreeInstallPackage(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            flag = true;
        }
        // Effectively final copy that the button lambda can capture.
        boolean issFlag = flag;
        //提示升级
        MyDialog myDialog = MyDialog.newInstance();

        //判断是否强制更新
        if (appVersion.getIsForced() == 1) {
            //强制升级
            myDialog.disallowCancel();
            myDialog.disallowCanceledOnTouchOutside();
        }
        myDialog.view(R.layout.dialog_tip)
                .title(R.id.tv_title_dialog_two_btn, "存在版本更新")
                .content(R.id.tv_content_dialog_two_btn, appVersion.getVersion() + "版本更新内容\n"
                        + appVersion.getContent())
                .button(R.id.btn_left_dialog_two_bt, "暂不更新", v -> {
                    myDialog.dismiss();
                    if (appVersion.getIsForced() == 1) {
                        context.finish();
                    }
                })
                .button(R.id.btn_right_dialog_two_bt, "立即更新", v -> {
                    myDialog.dismiss();
                    try {
                        // The browser is used when the flag is set or the server asks for it with
                        // isBrowser 1; otherwise the file downloads in the app as hongma.apk.
                        if (issFlag || appVersion.getIsBrowser() == 1) {
                            // 用浏览器打开下载地址
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.getUrl()));
                            context.startActivity(intent);
                        } else {
                            new DownloadUtils(context, appVersion.getUrl(), "hongma.apk");
                        }
                    } catch (Exception e) {
                        // A failure is only toasted; the forced-update finish below still runs.
                        Toast.makeText(context, "打开更新地址失败", Toast.LENGTH_SHORT).show();
                    }

                    if (appVersion.getIsForced() == 1) {
                        context.finish();
                    }
                }).showDialog(context.getSupportFragmentManager(), "logoutDialog");
    }
}
