/*
 * Turns an image file into a Base64 string for upload. It first decodes the file subsampled toward
 * 480x800, then compresses it as JPEG at quality 40, then encodes the bytes.
 */
package com.prilevex.my.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    public static String encodeImage(String path) {
        Bitmap bitmap = decodeSampledBitmap(path);
        String imgStr = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        Log.d("ImageUtils", "压缩后的大小=" + bytes.length);
        // Base64.DEFAULT wraps the output with line breaks.
        imgStr = Base64.encodeToString(bytes, Base64.DEFAULT);
        return imgStr;
    }

    public static Bitmap decodeSampledBitmap(String path) {
        // 先只读取尺寸，再按采样率解码
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int reqWidth = 480;
        int reqHeight = 800;
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);

            // The smaller ratio downsizes less. For a 3000x4000 photo, heightRatio =
            // round(4000/800) = 5 and widthRatio = round(6.25) = 6, so 5 is returned;
            // BitmapFactory then rounds this down to 4.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

}
