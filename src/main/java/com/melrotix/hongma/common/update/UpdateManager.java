/*
 * Downloads an APK through the app's network client, streams the body to a file on an IO thread,
 * then opens the system installer for that file. The response body is mapped to its Okio source
 * and written by writeFile in onNext. Installation is attempted in onComplete only if the file
 * exists; a failed write deletes the partial file, so onComplete finds nothing and stops. The
 * caller's CompositeDisposable receives the subscription and is disposed when the flow ends or
 * fails.
 */
package com.melrotix.hongma.common.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.melrotix.hongma.common.MyConstant;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class UpdateManager {

    private static String TAG = UpdateManager.class.getSimpleName();

    /**
     * @param context  上下文
     * @param url      App升级url
     * @param filePath app文件存储路径
     * @param cd       订阅管理类,管理订阅者
     */
    public static void downloadApk(final Context context, String url, final String filePath, final CompositeDisposable cd) {

        NetWork.getInstance()
               .down(url)
               .map(new Function<ResponseBody, BufferedSource>() {
                   @Override
                   public BufferedSource apply(ResponseBody responseBody) throws Exception {
                       //将ResponseBody转化为BufferedSource
                       return responseBody.source();
                   }
               })
               .subscribeOn(Schedulers.io())
               .observeOn(Schedulers.io())
               .subscribe(new Observer<BufferedSource>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       // Adding the subscription to the caller's container lets the caller cancel
                       // the download by disposing that container.
                       cd.add(d);
                   }

                   @Override
                   public void onNext(BufferedSource source) {
                       try {
                           //调用写入文件方法，第二个参数是生成的文件路径、文件名
                           writeFile(source, new File(filePath));
                       } catch (IOException e) {
                           LogUtils.eTag(TAG, e.getCause() + "  " + e.getMessage() + e.toString());
                           // Removes the partial file so onComplete finds no file and skips
                           // installing.
                           new File(filePath).delete();
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // dispose clears the whole container, so every other subscription the
                       // caller added to it is cancelled too.
                       unSubscribe(cd);
                       LogUtils.eTag("download", e.toString());
                   }

                   @Override
                   public void onComplete() {
                         LogUtils.eTag("download", "开始安装apk");
                        // 开始安装
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK is required when an activity is started from a context that may
                        // not be an activity.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        File file = new File(filePath);
                        if (!file.exists()) {
                            LogUtils.eTag("download", "文件不存在");
                            unSubscribe(cd);
                            return;
                        }
                        Uri uri;
                        // From API 24 a content Uri from the FileProvider replaces the file Uri,
                        // and the read grant lets the installer open it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri =
                                    FileProvider.getUriForFile(context, MyConstant.FILE_PROVIDER_AUTHORITIES, file);
                            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        it.setDataAndType(
                                uri, "application/vnd.android.package-archive");
                        context.startActivity(it);
                        unSubscribe(cd);
                   }
               });
    }

    /**
     * 解绑
     *
     * @param cd 订阅者的管理类
     */
    private static void unSubscribe(CompositeDisposable cd) {
        // A disposed CompositeDisposable also disposes anything added to it later, so the caller
        // needs a new one for another download.
        if (cd==null)return;
            if (!cd.isDisposed()) {
                cd.dispose();
            }
    }

    /**
     * 将输入流写入文件
     * 需要开启存储权限
     *
     * @param source   BufferedSource
     * @param file     写入的文件
     * @throws IOException
     */
    private static void writeFile(BufferedSource source, File file) throws IOException {
        //判断文件目录是否存在
        try {
            // Creates missing parent folders; an existing file is then deleted so the download
            // replaces it rather than being appended to it.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            //判断文件是否存在
            if (file.exists())
                //若在该目录下已经有一个文件名为 name 的文件，则将其删除
                file.delete();

            file.createNewFile();
            file.setWritable(true);
            //将source对象写入到文件中即可
            LogUtils.dTag("download" , source.inputStream().available());

            // writeAll reads the source until it is exhausted; the inner finally closes the file
            // sink even when writing fails.
            BufferedSink bufferedSink = Okio.buffer(Okio.sink(file));
            try {
                bufferedSink.writeAll(source);
            } finally {
                bufferedSink.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.eTag("download", e.toString());
            // Rethrown after logging so onNext can delete the partial file.
            throw e;
        } finally {
            // The source is closed in every case, which also releases the response body.
            source.close();
            LogUtils.eTag("download", "写入流结束");
        }

    }

}
