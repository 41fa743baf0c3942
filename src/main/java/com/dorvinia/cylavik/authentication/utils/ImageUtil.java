/*
 * Prepares camera image bytes for upload. The bytes are written to a temporary file only so
 * ExifInterface can read the rotation, then decoded, rotated upright, scaled to screen width and
 * cropped. compressIdentityImage crops from the top to a container height and rescales to 640
 * pixels wide, while cropImageToRect maps an on-screen rectangle into the scaled image and cuts it
 * out. getUploadDir supplies the temporary directory, and rotateBitmap frees its input when it
 * makes a new bitmap.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import od.DensityUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 将图片数据转换成按容器高度裁切并缩放后的bitmap
     */
    public static Bitmap compressIdentityImage(final Context context, final byte[] bytes, boolean isFront, final int cotainerHeight) {
        MethodTracer.i(63420);
        String photoPath = getUploadDir() + System.currentTimeMillis() + ".jpg";
        File file = new File(photoPath);
        // A write failure is only printed; getExifRotation then cannot read the file and returns
        // 0, so the image is used as decoded.
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rotation must be read before the delete below, because it comes from the file and
        // not from the byte array.
        final int rotation = getExifRotation(photoPath);
        // delete tmp file
        file.delete();
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decoding uses the original bytes, not the file; if decoding fails, rotateBitmap returns
        // null and the width read below throws.
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        Bitmap rotatedBitmap = rotateBitmap(bitmap, rotation);

        // Example: a 1080-wide screen and a 3000x4000 rotated bitmap give scale 0.36 and a
        // 1080x1440 bitmap.
        float scale = DensityUtils2.getScreenWidth(context) * 1.0f / rotatedBitmap.getWidth();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (rotatedBitmap.getWidth() * scale), (int) (rotatedBitmap.getHeight() * scale), true);
        // 按容器高度裁切，超出部分的图片信息会丢失
        int height = cotainerHeight > scaledBitmap.getHeight() ? scaledBitmap.getHeight() : cotainerHeight;
        // Continuing the example, a container height of 1200 keeps the top 1200 rows, and scale2
        // is 640/1080, so the result is 640x711.
        Bitmap bitmapTargetSize = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), height);
        // 再把图片缩放到640宽
        float scale2 = 640.0f / bitmapTargetSize.getWidth();
        Bitmap bitmapFinished = Bitmap.createScaledBitmap(bitmapTargetSize, (int) (bitmapTargetSize.getWidth() * scale2), (int) (bitmapTargetSize.getHeight() * scale2), true);

        MethodTracer.o(63420);
        return bitmapFinished;
    }

    /**
     * 得到被遮罩裁切过的图片bitmap(如果有多切图后一定要回收)
     *
     * @param bytes      直接得到的证件照图片
     * @param left       透明部分距离左边的距离
     * @param top        透明部分距离上边的距离
     * @param width      透光部分的宽度
     * @param height     透光部分的高度
     * @param isFrontImg 是否是正面图片
     */

    public static Bitmap cropImageToRect(final Context context, final byte[] bytes, final int left, final int top, final int width, final int height, boolean isFrontImg) {
        MethodTracer.i(63421);
        // 写入临时目录，然后获得文件的信息
        String photoPath = getUploadDir() + System.currentTimeMillis() + ".jpg";
        File file = new File(photoPath);
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int rotation = getExifRotation(photoPath);
        // delete tmp file
        file.delete();
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        Bitmap rotatedBitmap = rotateBitmap(bitmap, rotation);

        // left, top, width and height are treated as screen pixels; the scaled bitmap's height
        // need not equal the screen height, so vertical values are scaled separately from
        // horizontal ones.
        int screenWidth = DensityUtils2.getScreenWidth(context);
        int screenHeight = DensityUtils2.getScreenHeight(context);

        float scale = screenWidth * 1.0f / rotatedBitmap.getWidth();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (rotatedBitmap.getWidth() * scale), (int) (rotatedBitmap.getHeight() * scale), true);
        // Integer math multiplies before dividing. On a 1080x1920 screen with a 1080x1440 scaledBitmap,
        // top 480 maps to 480*1440/1920 = 360. The mapped rectangle must lie inside scaledBitmap, or
        // createBitmap throws.
        Bitmap bitmapCropFromFrame = Bitmap.createBitmap(scaledBitmap, left * scaledBitmap.getWidth() / screenWidth, top * scaledBitmap.getHeight() / screenHeight, width * scaledBitmap.getWidth() / screenWidth, height * scaledBitmap.getHeight() / screenHeight);
        MethodTracer.o(63421);
        return bitmapCropFromFrame;
    }

    /**
     * 读取图片Exif中的旋转角度
     */
    public static int getExifRotation(String imagePath) {
        MethodTracer.i(63425);
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // We only recognize a subset of orientation tag values.
            int exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int res = exifOrientationToDegrees(exifOrientation);
            MethodTracer.o(63425);
            return res;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable file gives 0, so the image is left as decoded.
        MethodTracer.o(63425);
        return 0;
    }

    /**
     * 从转化为正确的图片方向角度偏移量
     */
    public static int exifOrientationToDegrees(int exifOrientation) {
        // Only the three plain rotation tags map to degrees; every other value, mirrored ones
        // included, yields 0.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    public static String getUploadDir() {
        MethodTracer.i(63422);
        String uploadDir = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + "/";
        // The app's own external files root is used when writable, otherwise the internal files
        // dir. The result always ends with "uploadIdentity/", which is created here.
        if (FileUtils.isExternalStorageWritable()) {
            uploadDir = FileUtils.getFilesRootPath();
        }
        FileUtils.createDirectory(uploadDir + "uploadIdentity/");
        uploadDir += "uploadIdentity/";
        MethodTracer.o(63422);
        return uploadDir;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        MethodTracer.i(63424);
        if (bitmap == null) {
            MethodTracer.o(63424);
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Rotating by 90 or 270 degrees swaps width and height in the bitmap that createBitmap
        // returns.
        Matrix mtx = new Matrix();
        mtx.setRotate(degrees);

        Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
        // With no effective rotation createBitmap may return the same object, and recycling it
        // would break the returned bitmap; the input is recycled only when a distinct bitmap was
        // made.
        if (bit.equals(bitmap)) {
            MethodTracer.o(63424);
            return bit;
        }
        bitmap.recycle();
        MethodTracer.o(63424);
        return bit;
    }
}
