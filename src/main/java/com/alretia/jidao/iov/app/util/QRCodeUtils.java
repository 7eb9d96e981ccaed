/*
 * Encodes text into a QR bit matrix with ZXing, paints it pixel by pixel into an ARGB bitmap, then
 * draws the optional logo over the centre. Any failure along the way is caught and gives null
 * instead of a partial image.
 */
package com.alretia.jidao.iov.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {

    /** A black-on-white QR code of the text, with the logo (may be null) at a fifth of its size in the middle; null on failure. */
    public static Bitmap createQRCode(String text, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // The highest error-correction level, so the code can still be read when the logo
            // covers its centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A one-module quiet zone instead of ZXing's default of four, so the code fills more
            // of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            // ZXing scales the matrix to the requested width and height, so matrix cells map one
            // to one onto pixels.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major: pixel (x, y) is stored at index y * width + x.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // For a 500 by 500 code the logo gets 100 by 100, in the rectangle from 200 to 300
                // on both axes.
                int w = width / 5, h = height / 5;
                Rect dst = new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
                // A null source rectangle scales the whole logo into dst.
                new Canvas(bitmap).drawBitmap(logo, null, dst, null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
