/*
 * Installs itself as the process-wide uncaught-exception handler and keeps the previous handler so
 * it can pass each crash on to it. On a crash it builds a text report with the crash time, the
 * device, the OS version and the app version, followed by the full stack trace. It logs that
 * report and appends it to a per-day log file in the app's external files folder. Afterwards it
 * hands the crash to the previous handler, or kills the process if there was none.
 */
package com.melrotix.hongma.common;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThrowableUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Date;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private Context mContext;
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private FileOutputStream out = null;
    private BufferedWriter writer = null;
    private int hour = 0;
    private int min = 0;

    /**
     * Set once by install, so later install calls do not register a second handler.
     */
    private static CrashReportHandler instance;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashReportHandler(Context context) {
        // The previous handler must be read before it is replaced; otherwise this object would
        // find itself and the chain to the previous handler would be lost.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = context;
    }

    public static void install(Context context){
        if (instance == null){
            synchronized (CrashReportHandler.class){
                if (instance == null){
                    instance = new CrashReportHandler(context);
                }
            }
        }
    }




    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable == null) return;
        // App详细信息[App版本号、版本号、设备详细信息]
        StringBuilder sb = new StringBuilder();

        sb.append("************* Log Head ****************\n");
        sb.append("Time Of Crash      : ").append(MyConstant.sdf.format(new Date())).append("\n");
        sb.append("Device Manufacturer: ").append(Build.MANUFACTURER).append("\n");
        sb.append("Device Model       : ").append(Build.MODEL).append("\n");
        sb.append("Android Version    : ").append(Build.VERSION.RELEASE).append("\n");
        sb.append("Android SDK        : ").append(Build.VERSION.SDK_INT).append("\n");

        sb.append("App VersionName    : 1.0.75").append("\n");
        sb.append("App VersionCode    : 20200675").append("\n");
        sb.append("************* Log Head ****************\n\n");



        sb.append(ThrowableUtils.getFullStackTrace(throwable));

        String log = sb.toString();

        LogUtils.i(log);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        try {
            String dir = null;
            boolean sdCardExist = Environment.MEDIA_MOUNTED
                    .equals(Environment.getExternalStorageState()); //判断sd卡是否存在
            if (sdCardExist) {
                // The folder is built and created only when external storage is mounted.
                dir = mContext.getExternalFilesDir(null).getPath() + "/hongma";
                File file = new File(dir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            try {
                // The date parts are not zero-padded here, so the file name uses plain numbers,
                // while each entry's prefix below pads month, day, hour and minute to two digits.
                final String FILENAME = String.format("%d-%d-%d.log", year, month, day);
                File file = new File(dir + "/" + FILENAME);
                // The true argument opens the file in append mode, so several crashes on one day
                // collect in the same file.
                FileOutputStream stream = new FileOutputStream(file, true);
                writer = new BufferedWriter(new OutputStreamWriter(stream));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);

            String printStr = String.format("[%04d-%02d-%02d  %02d:%02d]    %s\n", year, month, day, hour, min, log);

            if (writer != null) {
                writer.write(printStr);
                // Closing flushes the buffered text before the process ends; resetting the field
                // lets a later crash open a fresh writer.
                writer.close();
                writer = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Passing the crash on keeps the platform's own crash handling; with no previous handler
        // the process is ended directly with exit status 1.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

}
