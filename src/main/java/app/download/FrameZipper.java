/*
 * Turns raw NV21 camera frames held in ByteBuffers into rotated, downsampled bitmaps and stores
 * them as JPEG entries of one zip file, with the frame index in each entry name. writeFramesZip
 * drives the flow: decodeFrame builds a Bitmap for each frame, and writeBitmapEntry re-encodes it
 * through MediaUtils and writes one entry. A frame that cannot be decoded is logged and skipped
 * because decodeFrame returns null. IO errors from writing propagate to the caller once the zip
 * stream has been closed.
 */
package app.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.face.log.RecordService;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 使用多个文件的时候可以压缩成一个zip，也可保证原始顺序
 */

@SuppressWarnings("WeakerAccess")
public class FrameZipper {

    public static Bitmap decodeFrame(ByteBuffer frameBuffer, int width, int height, int rotation) {
        MethodTracer.i(137605);
        if (frameBuffer == null) {
            MethodTracer.o(137605);
            return null;
        }
        ByteArrayOutputStream io = new ByteArrayOutputStream();
        byte[] b = null;

        try {
            // array() needs a heap buffer with an accessible backing array. Direct or read-only
            // buffers throw, which is caught below and yields null. The data must be NV21 of the
            // given width and height.
            byte[] data = frameBuffer.array();
            YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
            // Compresses the whole frame at quality 60, giving an intermediate JPEG that is
            // decoded again below.
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 60, io);
            b = io.toByteArray();

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeByteArray(b, 0, b.length, options);
            // Asks for half the JPEG's width and height as the target. For example, a 640x480
            // frame requests 320x240.
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, options.outWidth / 2, options.outHeight / 2);
            options.inJustDecodeBounds = false;
            // 设置像素点的存储模式
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Android ignores these two flags from API 21 on.
            options.inPurgeable = true;
            options.inInputShareable = true;
            // 根据计算得到的inSampleSize的值进行完整图片数据加载
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length, options);

            if (bitmap == null) {
                MethodTracer.o(137605);
                return null;
            }

            Matrix matrix = new Matrix();
            // Rotation is in degrees. At 90 or 270 the output swaps width and height.
            matrix.setRotate(rotation);
            // 进行旋转
            Bitmap rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // createBitmap can return the source itself when no transform is needed, such as
            // rotation 0. Recycling it then would destroy the result, so only a distinct source is
            // recycled.
            if (bitmap != rotateBmp && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            MethodTracer.o(137605);
            return rotateBmp;
        } catch (Exception e) {
            RecordService.getInstance().recordException(e);
        } finally {
            // Closes the byte stream on every path, including the early null return.
            MediaUtils.closeOutputStream(io);
        }
        MethodTracer.o(137605);
        return null;
    }

    public static void writeBitmapEntry(String filePath, Bitmap frameBitmap,
                                         ZipOutputStream zipOutputStream) throws IOException {
        MethodTracer.i(137607);
        // Null or empty JPEG bytes add no entry, so the zip can hold fewer entries than there are
        // frames.
        byte[] bytes = MediaUtils.bitmapToJpegBytes(frameBitmap);
        if (bytes != null && bytes.length > 0) {
            ZipEntry zipEntry = new ZipEntry(filePath);
            zipOutputStream.putNextEntry(zipEntry);
            zipOutputStream.write(bytes, 0, bytes.length);
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
        }
        MethodTracer.o(137607);
    }

    /**
     * @param dst                the path of the dest file.
     */
    public static void writeFramesZip(ArrayList<ByteBuffer> frames, File dst, int mDataWidth, int mDataHeight, int mRotation)
            throws IOException {
        MethodTracer.i(137606);
        // FileOutputStream truncates an existing file at dst.
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(dst)));
        try {
        for(int i=0;i< frames.size();i++){
            // The name uses the list index, so a skipped frame leaves a gap, for example
            // face_frame_0 followed by face_frame_2.
            String fName = "face_frame_" + i + ".jpeg";
            ByteBuffer frame = frames.get(i);
            if (frame != null) {
                Bitmap frameBitmap = decodeFrame(frame, mDataWidth, mDataHeight, mRotation);
                if (frameBitmap != null && !frameBitmap.isRecycled()) {
                    FrameZipper.writeBitmapEntry(fName, frameBitmap, zipOutputStream);
                }
            }
        }
        } finally {
            // Closing writes the zip's central directory and closes the file stream. Without it
            // the archive cannot be read.
            zipOutputStream.close();
        }
        MethodTracer.o(137606);
    }

}
