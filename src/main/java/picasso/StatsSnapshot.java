/*
 * An immutable record of the image loader's cache and download statistics. The constructor sets
 * every field once and each field is final, so a snapshot never changes after it is built.
 */
package picasso;

/**
 * The image loader's cache and download counts at one moment (timeStamp, in ms).
 */
public class StatsSnapshot {
    public final int maxSize;
    public final int size;
    public final long cacheHits;
    public final long cacheMisses;
    public final long totalDownloadSize;
    public final long totalOriginalBitmapSize;
    public final long totalTransformedBitmapSize;
    /**
     * The averages are passed in and not worked out here from the totals and counts, so nothing
     * checks that averageDownloadSize matches totalDownloadSize / downloadCount.
     */
    public final long averageDownloadSize;
    public final long averageOriginalBitmapSize;
    public final long averageTransformedBitmapSize;
    public final int downloadCount;
    public final int originalBitmapCount;
    public final int transformedBitmapCount;
    public final long timeStamp;

    /**
     * Fourteen positional arguments of mixed int and long. Swapping two arguments of the same type
     * still compiles, so callers must keep this exact order.
     */
    public StatsSnapshot(int maxSize, int size, long cacheHits, long cacheMisses, long totalDownloadSize,
                         long totalOriginalBitmapSize, long totalTransformedBitmapSize, long averageDownloadSize,
                         long averageOriginalBitmapSize, long averageTransformedBitmapSize, int downloadCount,
                         int originalBitmapCount, int transformedBitmapCount, long timeStamp) {
        this.maxSize = maxSize;
        this.size = size;
        this.cacheHits = cacheHits;
        this.cacheMisses = cacheMisses;
        this.totalDownloadSize = totalDownloadSize;
        this.totalOriginalBitmapSize = totalOriginalBitmapSize;
        this.totalTransformedBitmapSize = totalTransformedBitmapSize;
        this.averageDownloadSize = averageDownloadSize;
        this.averageOriginalBitmapSize = averageOriginalBitmapSize;
        this.averageTransformedBitmapSize = averageTransformedBitmapSize;
        this.downloadCount = downloadCount;
        this.originalBitmapCount = originalBitmapCount;
        this.transformedBitmapCount = transformedBitmapCount;
        this.timeStamp = timeStamp;
    }
}
