/*
 * Uploads local files to Qiniu storage one by one on an IO thread. Each file is stored under a
 * random UUID key that keeps its extension. The collected keys, or the first error, are reported
 * on the main thread. One UploadManager is built when the class loads, and each upload call takes
 * its token as a parameter.
 */
package com.melrotix.hongma.common.utils;

import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.melrotix.hongma.di.module.HttpModule;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class QiniuUtils {
    /** The upload host is a setting: the API server's host (HttpModule.baseUrl), over its scheme. */
    private static UploadManager uploadManager = new UploadManager(new Configuration.Builder()
            .useHttps("https".equals(Uri.parse(HttpModule.baseUrl()).getScheme()))
            .zone(new FixedZone(new String[]{Uri.parse(HttpModule.baseUrl()).getEncodedAuthority()})).build());

    public static String token = "";

    public static void setToken(String tokenstr) {
        token = tokenstr;
    }

    public static void putCommentImgs(List<String> paths, QiNiuCallback callback, String qiniuToken) {
        CopyOnWriteArrayList<String> uploadedKeys = new CopyOnWriteArrayList<>();
        // concatMap starts an upload only after the previous one finishes, so keys arrive in the
        // same order as paths.
        Observable.fromIterable(paths)
                .concatMap((Function<String, ObservableSource<String>>) s -> Observable.create((ObservableOnSubscribe<String>) e -> {
                    // 文件扩展名取最后一个点之后的部分
                    String format = s.substring(s.lastIndexOf('.') + 1);
                    // "/sdcard/a.jpg" becomes "<uuid>.jpg". With no dot, lastIndexOf gives -1 and
                    // substring(0) keeps the whole path, so "/tmp/f" yields "<uuid>./tmp/f".
                    String key = UUID.randomUUID().toString() + "." + format;
                    // syncPut blocks until the upload ends, which is why the inner observable
                    // subscribes on Schedulers.io().
                    ResponseInfo save = uploadManager.syncPut(s, key, qiniuToken, null);
                    if (save.isOK()) {
                        e.onNext(key);
                        e.onComplete();
                    } else {
                        // An error ends the whole chain, so later files are not uploaded. onError
                        // fires once, and keys already uploaded are never reported.
                        e.onError(new IOException(save.error));
                    }
                }).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> {
                    // Collects the returned keys of successful uploads.
                    uploadedKeys.add(s);
                    // onSuccess fires once, after every path has produced a key. An empty paths
                    // list emits nothing, so neither callback is called.
                    if (uploadedKeys.size() == paths.size())
                        callback.onSuccess(uploadedKeys);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    callback.onError(throwable.getMessage());
                });

    }

    public static void putImgs(List<String> paths, List<String> modelPath, QiNiuCallback callback, String qiniuToken) {
        // modelPath is appended to the caller's own list, which must be mutable and stays enlarged
        // afterwards. Its keys follow those of paths.
        paths.addAll(modelPath);
        CopyOnWriteArrayList<String> uploadedKeys = new CopyOnWriteArrayList<>();
        Observable.fromIterable(paths)
                .concatMap((Function<String, ObservableSource<String>>) s -> Observable.create((ObservableOnSubscribe<String>) e -> {
                    // 文件扩展名取最后一个点之后的部分
                    String format = s.substring(s.lastIndexOf('.') + 1);
                    String key = UUID.randomUUID().toString() + "." + format;
                    ResponseInfo save = uploadManager.syncPut(s, key, qiniuToken, null);
                    if (save.isOK()) {
                        e.onNext(key);
                        e.onComplete();
                    } else {
                        e.onError(new IOException(save.error));
                    }
                }).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> {
                    uploadedKeys.add(s);
                    // The count is checked against the combined list, so success waits for the
                    // modelPath uploads too.
                    if (uploadedKeys.size() == paths.size())
                        callback.onSuccess(uploadedKeys);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    callback.onError(throwable.getMessage());
                });

    }

    /**
     * onSuccess receives the generated storage keys in upload order, not the local paths; onError
     * receives the failure message.
     */
    public interface QiNiuCallback {
        void onSuccess(List<String> successPath);

        void onError(String error);
    }


}
