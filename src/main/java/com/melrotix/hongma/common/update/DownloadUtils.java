/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder,
 * then launches the package installer when that download succeeds. Creating an instance starts
 * everything: the constructor enqueues the request and registers a receiver for download-complete
 * broadcasts. The receiver looks up the status of the stored download id. Success installs the
 * file at the stored path and failure shows a toast; in either case the receiver is unregistered.
 * A static helper reports whether the app may request package installs.
 */
package com.melrotix.hongma.common.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.melrotix.hongma.common.MyConstant;

import java.io.File;

public class DownloadUtils {
    private DownloadManager downloadManager;
    /**
     * Holds the id returned by enqueue; checkStatus filters on it so that only this request's row
     * is read.
     */
    private long downloadId;
    private String pathstr;
    public final static int INSTALL_APK_REQUESTCODE = 3;
    private String name;
    private Activity mContext;

    public DownloadUtils(Activity context, String uri, String name) {
        this.mContext = context;
        // downloadAPK uses its own name parameter, so setting the field afterwards does not change
        // the download.
        downloadAPK(uri, name);
        this.name = name;

    }


    private void downloadAPK(String url, String name) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
//设置在什么网络情况下进行下载
        request.setAllowedOverRoaming(false);
//设置通知栏标题
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("红马优购");
        request.setDescription("红马优购apk下载中...");
        request.setVisibleInDownloadsUi(true);

//设置下载的路径
        //判断本地是否有这个文件，有的话删除
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);

        // Deletes any earlier file of the same name before the new download targets that path.
        while ((file.exists())) {
            file.delete();
            file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        }
        LogUtils.eTag("download", mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));

        request.setDestinationUri(Uri.fromFile(file));
        // Saved for installAPK, which runs later from the receiver.
        pathstr = file.getAbsolutePath();

//获取DownloadManager
        if (downloadManager == null)
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
//将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
//通过该id可以取消任务，重启任务、获取下载的文件等等
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
//注册广播接收者，监听下载状态
        mContext.registerReceiver(receiver,
                                  new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * 检查下载状态
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // No row means the id is not known to DownloadManager, so nothing happens.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Paused, pending and running need no action; the receiver stays registered until a
            // final state arrives.
            switch (status) {
                //下载暂停
                case DownloadManager.STATUS_PAUSED:
                    break;
                //下载延迟
                case DownloadManager.STATUS_PENDING:
                    break;
                //正在下载
                case DownloadManager.STATUS_RUNNING:
                    break;
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    installAPK();
                    c.close();
                    mContext.unregisterReceiver(receiver);
                    break;
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    c.close();
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
        c.close();
    }

    /**
     * 下载到本地后执行安装
     */
    private void installAPK() {
        LogUtils.eTag("download", pathstr);
        //运行下载的apk
        setPermission(pathstr);
        Intent intent = new Intent(Intent.ACTION_VIEW);
//setting intent flag 这一行必须写
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

//Android 7.0适配
        Uri uri;
        // From API 24 a file Uri handed to another app throws, so a content Uri from the
        // FileProvider is used instead, and the read grant lets the installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(pathstr);
            uri = FileProvider.getUriForFile(
                    mContext, MyConstant.FILE_PROVIDER_AUTHORITIES, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(pathstr));
        }
        intent.setDataAndType(
                uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);

    }

    /**
     * Before API 26 there is no per-app install permission, so it returns true; from 26 it reports
     * whether the user has allowed this app to install packages.
     */
    public static boolean isAgreeInstallPackage(Context context) {

        boolean canInstallPackage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canInstallPackage = context.getPackageManager().canRequestPackageInstalls();
        } else {
            canInstallPackage = true;
        }
        return canInstallPackage;
    }


    private void setPermission(String apkPath) {
        //对它授予访问权限，apk的路径
        File apkFile = new File(apkPath);
        // setReadable(true, false) drops the owner-only limit; a failure is only logged and
        // installation still goes ahead.
        if (!apkFile.setReadable(true, false)) {
            LogUtils.eTag("download", "setReadable failed: " + apkPath);
        }
    }
}
