/*
 * Mutable static defaults; cacheTimeoutMillis works out to 30 minutes, or 1,800,000 ms.
 */
package app.limits;

public class SyncLimits {
    public static int retryCount = 5;
    public static int retryDelayMillis = 1500;
    public static int cacheTimeoutMillis = 30 * 60 * 1000;
    public static int maxItems = 40;
    public static int batchSize = 20;
}
