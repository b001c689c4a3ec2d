/*
 * Opens the Matisse picker from an activity or fragment: JPEG/PNG photos with in-picker camera
 * capture, or AVI/MP4 videos without capture. Each public method only wraps its host in a Matisse
 * instance and hands it to a shared builder chain. Picked items return to the host's result
 * callback under the given request code.
 */
package com.melrotix.hongma.common.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.melrotix.hongma.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class MatisseUtils {

    public static void selectPhoto(Activity activity, int maxCount, int requestCode) {
        Matisse matisse = Matisse.from(activity);
        doSelect(matisse, maxCount, requestCode);
    }

    public static void selectPhoto(Fragment fragment, int maxCount, int requestCode) {
        Matisse matisse = Matisse.from(fragment);
        doSelect(matisse, maxCount, requestCode);
    }

    private static void doSelect(Matisse matisse, int maxCount, int requestCode) {
        // capture(true) adds a camera entry. The CaptureStrategy authority must match a
        // FileProvider declared in the manifest, because captured photos are exposed through it.
        // countable shows selection order numbers, capped at maxCount. The picker is locked to
        // portrait, and grid thumbnails are scaled to 0.8 of cell size.
        matisse.choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.melrotix.hongma.fileprovider"))
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(maxCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .imageEngine(new GlideLoadEngine())
                .forResult(requestCode);
    }

    public static void selectVideo(Activity activity, int maxCount, int requestCode) {
        Matisse matisse = Matisse.from(activity);
        doVideo(matisse, maxCount, requestCode);
    }

    public static void selectVideo(Fragment fragment, int maxCount, int requestCode) {
        Matisse matisse = Matisse.from(fragment);
        doVideo(matisse, maxCount, requestCode);
    }

    private static void doVideo(Matisse matisse, int maxCount, int requestCode) {
        // Capture is off here, so videos come only from the device library. The remaining options
        // repeat the photo chain.
        matisse.choose(MimeType.of(MimeType.AVI, MimeType.MP4), false)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.melrotix.hongma.fileprovider"))
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(maxCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .imageEngine(new GlideLoadEngine())
                .forResult(requestCode);
    }

}
