/*
 * Decodes, downsamples, compresses and saves bitmaps. compressImageBytes is the core of the byte
 * and Base64 path: it reads bounds, scales both sides by the byte-size ratio, caps the longer side
 * at 640, decodes at a computed sample size and re-encodes as JPEG. compressBase64Image and
 * compressToBase64 wrap it. decodeSampledBitmap reads a file twice, once for bounds and once for
 * pixels, takes a power-of-two sample from calculateInSampleSize, retries with a doubled sample
 * after OutOfMemoryError, then rotates by getExifRotation.
 */
package com.zentezo.hy.basic.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.view.BasicViewScaleType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.StreamUtils;
import app.common.Logger2;

import app.size.ImageSize;
import image.loader.SampleSizeCalculator;

import lombok.SneakyThrows;

/**
 * 图片工具类，处理照片
 */
public class BasicImageUtils {

    /**
     * A 16 KB scratch buffer given to the decoder as inTempStorage in decodeSampledBitmap. It is
     * static, so every call shares this one array.
     */
    public static final byte[] decodeBuffer = new byte[1024 * 16];


    /**
     * 将Base64的图片的二进制来进行编码
     */
    public static byte[] compressBase64Image(String base64, int sizeInBytes) {
        MethodTracer.i(51286);
        // Decodes with Base64.DEFAULT. The original string is passed along only so its length can
        // be logged.
        byte[] sourceBytes = Base64.decode(base64, Base64.DEFAULT);
        byte[] result = compressImageBytes(base64, sourceBytes, sizeInBytes);
        MethodTracer.o(51286);
        return result;
    }

    public static byte[] compressImageBytes(String sourceBase64, byte[] sourceBytes, int threshold) {
        MethodTracer.i(51285);
        ByteArrayOutputStream baos = null;
        // sourceBase64.length() is evaluated for this log line, so a null sourceBase64 throws
        // before any compression.
        Logger2
                .debug("base64ToBytes sourceBase64 %d, sourceBytes %d", sourceBase64.length(), sourceBytes.length);
        // Input at or under threshold bytes comes back unchanged. The compressed output is not
        // checked against threshold again.
        if (sourceBytes.length > threshold) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
                BitmapFactory.decodeStream(new ByteArrayInputStream(sourceBytes), null, opts);
                final int originWidth = opts.outWidth;
                final int originHeight = opts.outHeight;

                // The byte ratio is applied to each side, so pixel area shrinks by its square. For
                // example, 2,000,000 bytes with a threshold of 500,000 gives 0.25, turning
                // 4000x3000 into 1000x750.
                float ratio = threshold * 1.0f / sourceBytes.length;

                int afterWidth = (int) (originWidth * ratio);
                int afterHeigth = (int) (originHeight * ratio);
                // The longer side is capped at 640, and the other side is scaled to keep the
                // aspect ratio: 1000x750 becomes 640x480. If a scaled side rounds to 0, the
                // integer division throws and the catch keeps the original bytes.
                if (originHeight >= originWidth) {
                    int clampedHeight = Math.min(afterHeigth, 640);
                    afterWidth = afterWidth * clampedHeight / afterHeigth;
                    afterHeigth = clampedHeight;
                } else {
                    int clampedWidth = Math.min(afterWidth, 640);
                    afterHeigth = afterHeigth * clampedWidth / afterWidth;
                    afterWidth = clampedWidth;
                }

                Logger2
                        .debug("base64ToBytes after %d, %d => %d, %d", originWidth, originHeight, afterWidth, afterHeigth);

                final ImageSize currentImageSize = new ImageSize(originWidth, originHeight);
                final ImageSize targetImageSize = new ImageSize(afterWidth, afterHeigth);
                int sampleSize = SampleSizeCalculator.computeSampleSize(currentImageSize, targetImageSize, BasicViewScaleType.CROP
                        , true);

                opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = sampleSize;
                // Second pass decodes the pixels at the sample size. A null result makes
                // getByteCount throw, which the catch also handles.
                Bitmap sampledBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(sourceBytes), null, opts);

                Logger2
                        .debug("base64ToBytes decodeStream to size %d", sampledBitmap.getByteCount());

                baos = new ByteArrayOutputStream();
                // Always re-encoded as JPEG at quality 80, whatever the input format was.
                // sourceBytes is replaced only once this compression has produced output.
                sampledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                sourceBytes = baos.toByteArray();

                Logger2
                        .debug("base64ToBytes compress to %d, byte count = %d", baos.toByteArray().length, sampledBitmap.getByteCount());

            } catch (Exception e) {
                Logger2
                        .error("base64ToBytes Exception " + e.getMessage());
                Logger2.logException(e);

            } finally {
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        MethodTracer.o(51285);
        return sourceBytes;
    }


    public static Bitmap createBitmapFromView(View view, int width, int height, Bitmap.Config config) {
        MethodTracer.i(51288);
        // A width or height of 0 means use the view's current size. A view not yet laid out
        // reports 0, which Bitmap.createBitmap rejects.
        width = width == 0 ? view.getWidth() : width;
        height = height == 0 ? view.getHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view as it is now; nothing here measures or lays it out.
        view.draw(canvas);
        MethodTracer.o(51288);
        return bitmap;
    }


    /**
     * SneakyThrows lets the checked ImageException escape without a throws clause, so callers are
     * not forced to catch it.
     */
    @SneakyThrows
    public static Bitmap decodeSampledBitmap(File imageFile, int maxWidth, int maxHeight) {

        MethodTracer.i(51271);
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = decodeBuffer;
        FileInputStream stream = null;
        try {
            options.inJustDecodeBounds = true;
            stream = new FileInputStream(imageFile);
            // Bounds-only pass. Any failure here becomes an ImageException, and the stream is
            // closed either way.
            BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            throw new ImageException("Unable to decode image dimensions. File = " + imageFile, e);
        } finally {
            StreamUtils.closeQuietly(stream);
        }

        final int originalWidth = options.outWidth;
        final int originalHeight = options.outHeight;

        // BitmapFactory reports -1 when the file is not a decodable image, and that case returns
        // null instead of throwing.
        if (originalWidth == -1 || originalHeight == -1) {
            MethodTracer.o(51271);
            return null;
        }

        // Try to use existing resize logic to calculate proper sample size.
        final int sampleSize = calculateInSampleSize(originalWidth, originalHeight, maxWidth);
        Bitmap decodedSampleBitmap = null;

        Closeable closeable = null;
        // Starts from the power-of-two sample sized against maxWidth, while the retry condition
        // below compares against maxHeight.
        int scale = sampleSize;
        do {
            try {
                options.inJustDecodeBounds = false;
                options.inSampleSize = scale;
                options.inPurgeable = true;
                options.inInputShareable = true;
                stream = new FileInputStream(imageFile);
                closeable = stream;
                decodedSampleBitmap = BitmapFactory.decodeStream(stream, null, options);
                // A null decode ends the loop at once and leads to the ImageException below, not
                // to a retry.
                if (decodedSampleBitmap == null) {
                    break;
                }
                Logger2.debug("Successfully decoded %d x %d bitmap using scale = %d", originalWidth, originalHeight, scale);
            } catch (OutOfMemoryError e) {
                Logger2.warn(e,
                        "OutOfMemoryError: Cannot decode bitmap -- original dimensions = %d x %d, scale = %d, attempting to downsample even more ...",
                        originalWidth, originalHeight, scale);
                System.gc();
                // Doubling the sample quarters the pixel count of the next attempt.
                scale *= 2;
            } catch (Exception e) {
                throw new ImageException("Unable to decode image. File = " + imageFile, e);
            } finally {
                // Closes the stream opened in this iteration, whatever the outcome.
                StreamUtils.closeQuietly(closeable);
            }
        } while (decodedSampleBitmap == null && originalWidth / scale > maxHeight && originalHeight / scale > maxHeight);
        System.gc();

        if (decodedSampleBitmap == null) {
            String msg = "Unable to decode bitmap (decoder returned null or repeated OutOfMemoryErrors) -- original dimensions = "
                    + originalWidth + " x " + originalHeight + ", scale = " + scale;
            Logger2.error(msg);

            throw new ImageException(msg);
        }

        // Applies the EXIF orientation so the result is upright; only 90, 180 and 270 cause a
        // rotation.
        final int exifRotation = getExifRotation(imageFile.toString());
        if (exifRotation > 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(exifRotation);
            Bitmap result = Bitmap.createBitmap(decodedSampleBitmap, 0, 0, decodedSampleBitmap.getWidth(), decodedSampleBitmap.getHeight(), matrix,
                    true);
            // createBitmap can return the same instance, so the source is recycled only when a new
            // bitmap was made.
            if (decodedSampleBitmap != result) {
                decodedSampleBitmap.recycle();
                decodedSampleBitmap = result;
            }
        }

        MethodTracer.o(51271);
        return decodedSampleBitmap;

    }

    /**
     * Checked exception from decodeSampledBitmap for unreadable files, decode errors and exhausted
     * retries.
     */
    public static class ImageException extends Exception {

        /**
         * Instantiates a new image exception.
         */
        public ImageException() {
            super();
        }

        /**
         * Instantiates a new image exception.
         *
         * @param detailMessage the detail message
         */
        public ImageException(String detailMessage) {
            super(detailMessage);
        }

        /**
         * Instantiates a new image exception.
         *
         * @param detailMessage the detail message
         * @param throwable     the throwable
         */
        public ImageException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }


    public interface OnFetchCompleteListener {

        void onFetchError(Exception e);

        void onFetchSuccess(Uri uri);
    }


    /**
     * Doubles the sample size until the halved dimensions fit within reqHeight.
     */
    public static int calculateInSampleSize(int width, int height,

                                            int reqHeight) {
        MethodTracer.i(51269);
        int inSampleSize = 1;
        final int originalWidth = width;
        final int originalHeight = height;
        while (true) {
            width >>= 1;
            height >>= 1;
            // Each pass tests the next halving. With reqHeight 1000, 4000x3000 gives 2 (2000
            // exceeds 1000, then 1000 does not), and 1500x1000 gives 1 because 750 already fits.
            if (Math.max(width, height) > reqHeight) {

                inSampleSize *= 2;
            } else {
                break;
            }
        }

        Logger2.debug("Original dimensions = %d x %d, Max dimension = %d, Scale = %d", originalWidth, originalHeight, reqHeight, inSampleSize);

        MethodTracer.o(51269);
        return inSampleSize;
    }


    public static int getExifRotation(String file) {
        MethodTracer.i(51272);
        try {
            ExifInterface exif = new ExifInterface(file);

            // -1 is the default returned for a missing orientation tag.
            final int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (ori == -1) {
                MethodTracer.o(51272);
                return 0;
            } else {
                switch (ori) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        MethodTracer.o(51272);
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        MethodTracer.o(51272);
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        MethodTracer.o(51272);
                        return 270;
                    // Normal, flipped and transposed orientations all map to 0, so mirroring is
                    // not undone.
                    default:
                        MethodTracer.o(51272);
                        return 0;
                }
            }
        } catch (Exception ex) {
            // A file ExifInterface cannot read yields 0 after logging.
            Logger2.error("cannot read exif");
        }

        MethodTracer.o(51272);
        return 0;
    }


    public static int[] getImageSize(String filePath) {
        MethodTracer.i(51283);
        int[] wh = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Bounds only, no pixels; an undecodable path leaves both entries at -1.
        BitmapFactory.decodeFile(filePath, options);
        wh[0] = options.outWidth;
        wh[1] = options.outHeight;

        Logger2.info("ImageUtils getImageWidthAndHeight width = %d, height = %d", wh[0], wh[1]);

        MethodTracer.o(51283);
        return wh;
    }


    public static String compressToBase64(String sourceBase64, byte[] sourceBytes, int sizeInBytes) {
        MethodTracer.i(51284);
        // Same compression as compressImageBytes, then encoded with Base64.DEFAULT, which inserts
        // line breaks.
        byte[] result = compressImageBytes(sourceBase64, sourceBytes, sizeInBytes);
        String resultBase64 = Base64.encodeToString(result, Base64.DEFAULT);
        MethodTracer.o(51284);
        return resultBase64;
    }

    /**
     * 将图片以JPEG质量压缩成二进制流
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        MethodTracer.i(51289);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 70 with no resizing, so the full bitmap is encoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
        byte[] galleryBytes = bos.toByteArray();
        MethodTracer.o(51289);
        return galleryBytes;
    }

    public static String saveBitmapToDcim(Bitmap bitmap) {
        MethodTracer.i(51280);
        String filePath = "";
        Logger2.error("devuser saveBitmapToDCIMPath");
        try {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // The file name is the current time in milliseconds, inside the public DCIM directory.
            File imageFile = new File(file.getPath() + "/" + System.currentTimeMillis() + ".jpg");
            FileOutputStream outStream = new FileOutputStream(imageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outStream);
                outStream.flush();
                outStream.close();
            } finally {
                StreamUtils.closeQuietly(outStream);
            }
            filePath = imageFile.getPath();
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(51280);
        return filePath;
    }
}
