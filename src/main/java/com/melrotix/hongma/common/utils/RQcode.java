/*
 * Encodes text as a 500 by 500 pixel QR code and copies ZXing's bit matrix into an Android bitmap,
 * one pixel per matrix cell.
 */
package com.melrotix.hongma.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes as bitmaps.
 */
public class RQcode {
    private static final int SIZE = 500;

    /**
     * A black-on-white QR code of the text, or null when the text can't be encoded.
     */
    public static Bitmap getRQcode(String content) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text, such as the Chinese used elsewhere in the app, be encoded,
        // and MARGIN 1 narrows the white border to one module.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        // The pixels are stored row by row at index y * SIZE + x, so pixel (x=3, y=2) lands at 2 *
        // 500 + 3 = 1003, which is the layout createBitmap reads when the stride equals the width.
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
