/*
 * Gathers image-loading statistics on its own background-priority HandlerThread. StatsHandler
 * updates the counters by msg.what code: hits, misses, decoded and transformed bitmap sizes, and
 * download sizes, keeping running totals and averages. snapshot() copies these, the cache's max
 * and current size and the current time into a StatsSnapshot. It casts the cache to
 * BitmapLruCache, so any other ImageCache makes it throw ClassCastException.
 */
package picasso;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;

import sudpicasso.ImageCache;
import sudpicasso.ImageLoader;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class PicassoStats {
    public final ImageCache cache;
    public final Handler handler;
    public long cacheHits;
    public long cacheMisses;
    public long totalDownloadSize;
    public long totalOriginalBitmapSize;
    public long totalTransformedBitmapSize;
    /**
     * Recomputed on every update as total divided by count with integer division, so two originals
     * of 100 and 151 bytes average 125.
     */
    public long averageDownloadSize;
    public long averageOriginalBitmapSize;
    public long averageTransformedBitmapSize;
    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;

    public PicassoStats(ImageCache cache) {
        this.cache = cache;
        // handleMessage, the only shown code that changes the counters, runs on this thread.
        HandlerThread statsThread = new HandlerThread("SudPicasso-Stats", THREAD_PRIORITY_BACKGROUND);
        statsThread.start();
        ImageUtils.prepareLooper(statsThread.getLooper());
        handler = new StatsHandler(statsThread.getLooper(), this);
    }

    public StatsSnapshot snapshot() {
        MethodTracer.i(64752);
        // Max size and current size come from the LruCache and are in the units its sizeOf
        // returns, which are bytes for BitmapLruCache.
        StatsSnapshot result = new StatsSnapshot(((BitmapLruCache) cache).cache.maxSize(),
                ((BitmapLruCache) cache).cache.size(), cacheHits, cacheMisses,
                totalDownloadSize, totalOriginalBitmapSize, totalTransformedBitmapSize,
                averageDownloadSize, averageOriginalBitmapSize, averageTransformedBitmapSize,
                downloadCount, originalBitmapCount, transformedBitmapCount,
                System.currentTimeMillis());
        MethodTracer.o(64752);
        return result;
    }

    public static class StatsHandler extends Handler {

        public final PicassoStats owner;

        public StatsHandler(Looper looper, PicassoStats stats) {
            super(looper);
            this.owner = stats;
        }

        @Override
        public void handleMessage(final Message msg) {
            MethodTracer.i(64751);
            switch (msg.what) {
                case 0: // cache hit
                    owner.cacheHits++;
                    break;
                case 1: // cache miss
                    owner.cacheMisses++;
                    break;
                case 2: // original bitmap decoded, size in arg1
                    owner.originalBitmapCount++;
                    // arg1 is an int widened to long so the running total can exceed the int
                    // range.
                    owner.totalOriginalBitmapSize += (long) msg.arg1;
                    // The count is incremented first, so the divisor is at least 1.
                    owner.averageOriginalBitmapSize = owner.totalOriginalBitmapSize / owner.originalBitmapCount;
                    break;
                case 3: // bitmap transformed, size in arg1
                    owner.transformedBitmapCount++;
                    owner.totalTransformedBitmapSize += (long) msg.arg1;
                    owner.averageTransformedBitmapSize = owner.totalTransformedBitmapSize / owner.transformedBitmapCount;
                    break;
                case 4: // download finished, size in obj
                    // obj must be a Long; it is unboxed when added, so a null obj throws
                    // NullPointerException.
                    Long size = (Long) msg.obj;
                    owner.downloadCount++;
                    owner.totalDownloadSize += size;
                    owner.averageDownloadSize = owner.totalDownloadSize / owner.downloadCount;
                    break;
                // Unknown codes raise an AssertionError from a Runnable posted to
                // ImageLoader.HANDLER, so it is thrown on that handler's thread while the stats
                // thread keeps running; what 7 gives "Unhandled stats message.7".
                default:
                    ImageLoader.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(64750);
                            AssertionError error = new AssertionError(
                                    StringBuilderUtils.newBuilder("Unhandled stats message.")
                                            .append(msg.what).toString());
                            MethodTracer.o(64750);
                            throw error;
                        }
                    });
            }
            MethodTracer.o(64751);
        }
    }
}
