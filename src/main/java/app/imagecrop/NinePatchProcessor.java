package app.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.effect.config.RegionConfig;

/**
 * The base class of the background image of the note plate. Builds nine-patch drawables from bitmaps
 */
public abstract class NinePatchProcessor {

    /**
     * Builds a drawable from the bitmap's own nine-patch chunk
     */
    public final NinePatchDrawable buildDrawable(Context context, Bitmap bitmap) {
        // The chunk must be non-null, because parsePadding wraps it directly. decodeDrawable only
        // calls this after checking the chunk.
        MethodTracer.i(51331);
        byte[] chunks = bitmap.getNinePatchChunk();

        NinePatchDrawable result = new NinePatchDrawable(context.getResources(), bitmap, chunks, parsePadding(chunks), null);
        MethodTracer.o(51331);
        return result;
    }

    /**
     * Combined with the bitmap to build the background
     *
     * @param layout Layout result
     */
    public final NinePatchDrawable buildDrawableWithLayout(Context context, Bitmap bitmap, RegionConfig layout) {
        MethodTracer.i(51330);
        NinePatchDrawable result = null;
        // A null layout yields a null drawable.
        if (layout != null) {
            result = new NinePatchDrawable(context.getResources(), bitmap, layout.toBytes(), layout.toRect(), null);
        }
        MethodTracer.o(51330);
        return result;
    }


    /**
     * Div counts must be non-zero and even
     */
    public final void checkPatchSize(int i) {
        MethodTracer.i(51334);
        // The low bit marks an odd count: 4 passes, while 0 and 3 throw.
        if (i == 0 || (i & 0x1) != 0) {
            IllegalStateException illegalStateException = new IllegalStateException("invalid nine-patch: " + i);
            MethodTracer.o(51334);
            throw illegalStateException;
        }
        MethodTracer.o(51334);
    }

    /**
     * Builds the drawable for the bitmap; returns null for a null bitmap
     */
    public NinePatchDrawable decodeDrawable(Context context, Bitmap bitmap) {
        MethodTracer.i(51329);
        if (bitmap == null) {
            MethodTracer.o(51329);
            return null;
        }

        NinePatchDrawable drawable = null;
        byte[] chunk = bitmap.getNinePatchChunk();
        // Only a bitmap carrying a valid chunk takes this path. A null or invalid chunk falls
        // through to computeLayout.
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            // Regular nine patch, build drawable from its own chunk
            drawable = buildDrawable(context, bitmap);
            // On both paths the returned drawable wraps the caller's bitmap, so callers must not
            // recycle it while the drawable is in use.

        } else {
            // Plain bitmap, compute stretch regions and padding from the layout
            RegionConfig layout = computeLayout(bitmap, new RegionConfig.Builder());

            // A null layout from a subclass leaves the result null.
            if (layout != null) {
                drawable = buildDrawableWithLayout(context, bitmap, layout);
            }
        }
        MethodTracer.o(51329);
        return drawable;
    }

    /**
     * Calculate the stretch regions and padding for the image
     */
    public abstract RegionConfig computeLayout(Bitmap bitmap, RegionConfig.Builder builder);

    public final Rect parsePadding(byte[] chunk) {
        MethodTracer.i(51332);
        // Chunk integers are read in the device's native byte order.
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());

        // The counts are single signed bytes. The arrays are allocated before checkPatchSize, so a
        // negative count throws NegativeArraySizeException first.
        // skip the leading flag byte
        buffer.get();
        byte numXDivs = buffer.get();
        int[] xDivs = new int[numXDivs];

        byte numYDivs = buffer.get();
        int[] yDivs = new int[numYDivs];

        int numColors = buffer.get();
        int[] colors = new int[numColors];

        checkPatchSize(numXDivs);
        checkPatchSize(numYDivs);

        // skip two int fields
        buffer.getInt();
        buffer.getInt();
        Rect mPadding = new Rect();

        // The fields are read in chunk order: left, right, top, bottom. Assigning by field keeps
        // them apart from Rect's constructor order.
        mPadding.left = buffer.getInt();
        mPadding.right = buffer.getInt();
        mPadding.top = buffer.getInt();
        mPadding.bottom = buffer.getInt();

        // skip one more int field
        buffer.getInt();
        // Only padding is returned. These reads consume the rest of the chunk and throw
        // BufferUnderflowException if it is shorter than the counts claim.
        readPatchArray(xDivs, buffer);
        readPatchArray(yDivs, buffer);
        readPatchArray(colors, buffer);
        MethodTracer.o(51332);
        return mPadding;
    }

    /**
     * Fills the whole array from the current buffer position. An empty array reads nothing.
     */
    public final void readPatchArray(int[] array, ByteBuffer buffer) {
        MethodTracer.i(51333);
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            array[i] = buffer.getInt();
        }
        MethodTracer.o(51333);
    }
}
