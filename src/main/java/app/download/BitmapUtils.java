/*
 * Converts camera frames into byte arrays and bitmaps, and computes a decode sample size.
 * toByteArray copies a frame's buffer, toByteBuffers wraps one such copy per frame, and
 * yuvToBitmap reads the frame's backing array as NV21, compresses it to JPEG, decodes it and
 * rotates it by the frame's rotation. The methods are static and keep no state.
 */
package app.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import app.image.ImageFrame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    /**
     * Doubles the sample size while both halved source dimensions, divided by it, still reach the
     * request; the result is a power of two and stays 1 when the source already fits. Example: a
     * 4000x3000 source and a 1000x750 request give halves 2000x1500; 1 and 2 pass, and at 4 the
     * height 375 falls below 750, so 4 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options option, int reqWidth, int reqHeight) {
        int inSamplerSize = 1;
        int srcHeight = option.outHeight;
        int srcWidth = option.outWidth;
        if (srcHeight > reqHeight || srcWidth > reqWidth) {
            int halfHeight = srcHeight / 2;
            int halfWidth = srcWidth / 2;
            while (halfHeight / inSamplerSize >= reqHeight && halfWidth / inSamplerSize >= reqWidth) {
                inSamplerSize *= 2;
            }
        }
        return inSamplerSize;
    }

    /**
     * The backing array is tried first; a read-only buffer or one without an accessible array
     * throws, and the remaining bytes are then read with get, which advances the buffer's
     * position.
     */
    public static byte[] toByteArray(ImageFrame imageFrame) {
        byte[] data = null;
        ByteBuffer buffer = imageFrame.getBuffer();
        try {
            byte[] temp = buffer.array();
            data = new byte[temp.length];
            System.arraycopy(temp, 0, data, 0, temp.length);
        } catch (ReadOnlyBufferException readE) {
            if (null == data) {
                data = new byte[buffer.remaining()];
                buffer.get(data);
            }
        } catch (UnsupportedOperationException unsupportedE) {
            if (null == data) {
                data = new byte[buffer.remaining()];
                buffer.get(data);
            }
        } catch (final Throwable throwable) {
            if (null == data) {
                data = new byte[buffer.remaining()];
                buffer.get(data);
            }
            throw throwable;
        }
        // 判断buffer是否可读，如果可读，进行数组重构
        return data;
    }

    /**
     * Returns null for a null frame, for JPEG bytes that don't decode, and for any exception,
     * which the empty catch swallows.
     */
    public static Bitmap yuvToBitmap(ImageFrame imageFrame) {
        if (imageFrame == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ByteBuffer byteBuff = imageFrame.getBuffer();
            YuvImage yuvImage = new YuvImage(byteBuff.array(),
                    ImageFormat.NV21,
                    imageFrame.getWidth(),
                    imageFrame.getHeight(),
                    null);
            yuvImage.compressToJpeg(new Rect(0, 0, imageFrame.getWidth(), imageFrame.getHeight()), 100, out);
            byte[] imageBytes = out.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (null == bitmap) {
                return null;
            }

            Matrix matrix = new Matrix();

            matrix.setRotate(imageFrame.getRotation());

            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // The identity check covers the case where createBitmap hands back the source itself,
            // which is returned and must stay usable.
            if (bitmap != rotateBitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return rotateBitmap;

        } catch (final Throwable throwable) {

        } finally {
            MediaUtils.closeOutputStream(out);
        }

        return null;
    }

    /**
     * A null list gives an empty list rather than null.
     */
    public static ArrayList<ByteBuffer> toByteBuffers(List<ImageFrame> imageFrameList) {
        if (imageFrameList == null) {
            return new ArrayList<ByteBuffer>();
        }

        ArrayList<ByteBuffer> list = new ArrayList<ByteBuffer>();
        for (ImageFrame data : imageFrameList) {
            list.add(ByteBuffer.wrap(toByteArray(data)));
        }

        return list;
    }
}
