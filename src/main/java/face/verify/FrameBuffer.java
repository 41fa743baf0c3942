/*
 * Holds camera frames and face analysis results for the face flow in one shared instance. setFrame
 * records the latest NV21 frame, and updateBestFrame, called with the analysis of that frame,
 * keeps the frame with the best face quality seen so far; both store array references rather than
 * copies. addFaceAttr keeps a rolling window of recent attributes once clearFaceAttrs has created
 * the list, and describeFaceAttrs turns that window into text. getCurrentBitmap and getBestBitmap
 * convert the stored frames into rotated bitmaps, mirroring only the current one, while clearAll
 * or resetState drops frames and attributes between runs.
 */
package face.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.toyger.base.algorithm.TGFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceAttr;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import faceverify.TextBuilder;

import app.download.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class FrameBuffer {
    /**
     * Created eagerly at class load; getInstance always returns this object.
     */
    public static FrameBuffer instance = new FrameBuffer();

    //最新帧
    public byte[] yuvData;
    public int frameWidth;
    public int frameHeight;
    public int frameRotation;

    //最好帧
    public byte[] bestYuvData;
    public ToygerFaceAttr bestAttr;
    public int bestWidth;
    public int bestHeight;
    public int bestRotation;

    //算法结果
    public ArrayList faceAttrs;

    public static FrameBuffer getInstance() {
        return instance;
    }

    public void setFrame(byte[] yuvData, int width, int height, int rotation) {
        this.yuvData = yuvData;
        this.frameWidth = width;
        this.frameHeight = height;
        this.frameRotation = rotation;
    }

    /**
     * The first call after a clear adopts the current frame whatever attr holds. Later, a frame
     * replaces the best one only when it has a face and a strictly higher quality; for example, a
     * best of 0.6 is replaced by 0.8 but kept against 0.6 or 0.5. If the stored attr is null, the
     * next frame is taken.
     */
    public void updateBestFrame(ToygerFaceAttr attr) {
        if (this.bestYuvData == null) {
            this.bestYuvData = this.yuvData;
            this.bestWidth = this.frameWidth;
            this.bestHeight = this.frameHeight;
            this.bestRotation = this.frameRotation;
            this.bestAttr = attr;
            return;
        }

        if (this.bestAttr != null && attr.hasFace && attr.quality > this.bestAttr.quality) {
            this.bestAttr = attr;
            this.bestYuvData = this.yuvData;
            this.bestWidth = this.frameWidth;
            this.bestHeight = this.frameHeight;
            this.bestRotation = this.frameRotation;
        } else if (this.bestAttr == null) {
            this.bestAttr = attr;
            this.bestYuvData = this.yuvData;
            this.bestWidth = this.frameWidth;
            this.bestHeight = this.frameHeight;
            this.bestRotation = this.frameRotation;
        }
    }

    /**
     * Ignored until clearFaceAttrs creates the list. The oldest entry is dropped only when the
     * size exceeds 15 before adding, so the list settles at 16 entries: at 16, one is removed and
     * one is added.
     */
    public void addFaceAttr(ToygerFaceAttr attr) {
        MethodTracer.i(138288);
        if (faceAttrs == null) {
            MethodTracer.o(138288);
            return;
        }

        if (faceAttrs.size() > 15) {
            faceAttrs.remove(0);
        }
        faceAttrs.add(attr);
        MethodTracer.o(138288);
    }

    /**
     * Concatenates each attribute's text in insertion order, oldest first, with nothing between
     * entries; the result is empty when there is no list.
     */
    public String describeFaceAttrs() {
        MethodTracer.i(138289);
        String res = new String();
        if (faceAttrs != null) {
            // concatenate the attributes of each stored frame
            for (int i = 0; i < faceAttrs.size(); ++i) {
                TGFaceAttr attr = (ToygerFaceAttr) faceAttrs.get(i);
                res = TextBuilder.create(res + "").append(attr.toString()).toString();
            }
        }

        MethodTracer.o(138289);
        return res;
    }

    /**
     * Always leaves a fresh empty list, which also turns on recording in addFaceAttr.
     */
    public void clearFaceAttrs() {
        MethodTracer.i(138286);
        if (faceAttrs != null) {
            faceAttrs.clear();
        }
        faceAttrs = new ArrayList();
        MethodTracer.o(138286);
    }

    /**
     * Frame dimensions are kept, but yuvToBitmap returns null for the cleared arrays.
     */
    public void clearAll() {
        MethodTracer.i(138287);
        clearFaceAttrs();
        this.bestYuvData = null;
        this.bestAttr = null;
        this.yuvData = null;
        MethodTracer.o(138287);
    }

    /**
     * The current frame is mirrored horizontally after rotation; the best frame in getBestBitmap
     * is not.
     */
    public Bitmap getCurrentBitmap() {
        MethodTracer.i(138290);
        Bitmap bitmap = yuvToBitmap(this.yuvData, this.frameWidth, this.frameHeight, this.frameRotation, true);
        MethodTracer.o(138290);
        return bitmap;
    }

    public Bitmap getBestBitmap() {
        MethodTracer.i(138291);
        Bitmap bitmap = yuvToBitmap(bestYuvData, bestWidth, bestHeight, bestRotation, false);
        MethodTracer.o(138291);
        return bitmap;
    }

    /**
     * Encodes the NV21 data to an in-memory JPEG at quality 100, reads its bounds, and decodes it
     * with a sample size aimed at half of each side, for example 640x360 for a 1280x720 frame. It
     * then rotates by the given degrees and optionally mirrors. Returns null for null data, a zero
     * side, a failed decode or any exception.
     */
    public final Bitmap yuvToBitmap(byte[] yuvData, int width, int height, int rotation, boolean mirror) {
        MethodTracer.i(138293);
        if (yuvData == null || width == 0 || height == 0) {
            MethodTracer.o(138293);
            return null;
        }

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            YuvImage yuvImage = new YuvImage(yuvData, ImageFormat.NV21, width, height, null);

            Rect rect = new Rect(0, 0, width, height);
            yuvImage.compressToJpeg(rect, 100, bos);
            byte[] tempData = bos.toByteArray();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight, so the sample size can be chosen
            // before any pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(tempData, 0, tempData.length, options);

            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, options.outWidth / 2,
              options.outHeight / 2);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(tempData, 0, tempData.length, options);
            if (bitmap == null) {
                MethodTracer.o(138293);
                return null;
            }

            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap rotationBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
              false);
            if (mirror) {
                matrix = new Matrix();
                // Matrix that negates x, giving a horizontal flip.
                float m[] = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
                matrix.setValues(m);
                Bitmap mirrorBitmap = Bitmap.createBitmap(rotationBitmap, 0, 0, rotationBitmap.getWidth(),
                  rotationBitmap.getHeight(), matrix, true);
                // createBitmap may return its source unchanged, so an intermediate bitmap is
                // recycled only when a new one was made, never the one being returned.
                if (rotationBitmap != mirrorBitmap) {
                    rotationBitmap.recycle();
                }
                rotationBitmap = mirrorBitmap;
            }

            // The decoded bitmap is freed the same way, once rotation has produced a separate
            // copy.
            if (bitmap != rotationBitmap) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            MethodTracer.o(138293);
            return rotationBitmap;
        } catch (Exception e) {
            MethodTracer.o(138293);
            return null;
        }
    }

    public void resetState() {
        MethodTracer.i(138292);
        clearAll();
        MethodTracer.o(138292);
    }
}
