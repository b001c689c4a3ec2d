/*
 * Two decoding passes: a bounds-only pass reads the image size, a power-of-two sample size is
 * chosen from it, and the second pass decodes at that size. An exact scale then fits the result
 * within the box before it is written at JPEG quality 80. Every stream is closed by
 * try-with-resources, and each bitmap is recycled once it is no longer needed.
 */
package com.lorrilor.shortvideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * Decodes the image at uri scaled down to fit within maxW x maxH, writes it as a JPEG into the
     * app's cache folder and returns that file's path.
     */
    public static String compressByUri(Context context, Uri uri, int maxW, int maxH) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Doubles while halving again would still reach maxW or maxH. For 4000x3000 into
        // 1000x1000: 2000 and then 1000 still reach 1000, so sample ends at 4 and decodes about
        // 1000x750.
        while (options.outWidth / (sample * 2) >= maxW || options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        // Capped at 1 so smaller images are never enlarged; the tighter of the two ratios wins,
        // e.g. 1000x750 into 1000x1000 gives 1.
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            // Math.max(1, ...) keeps a very thin image's short side from rounding to zero.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        // The timestamped name leaves earlier outputs in the cache folder untouched.
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bitmap.recycle();
        return file.getAbsolutePath();
    }
}
