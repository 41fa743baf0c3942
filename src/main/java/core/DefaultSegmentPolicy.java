package core;

import com.dorvinia.cylavik.download.DownloadConfiguration;
import com.dorvinia.cylavik.download.architecture.SegmentPolicy;

/**
 * Splits a download into pieces of at most the configured segment size, but never into more than
 * the configured number of segments; an unknown or empty size is one segment.
 */
public class DefaultSegmentPolicy implements SegmentPolicy {

    private final DownloadConfiguration config;

    public DefaultSegmentPolicy(DownloadConfiguration config) {
        this.config = config;
    }

    @Override
    public int segment(long sizeInBytes) {
        int maxSegmentSize = config.getMaxSegmentSize();
        int maxSegmentNum = config.getMaxSegmentNum();
        if (sizeInBytes <= 0 || maxSegmentSize <= 0) {
            return 1;
        }
        long count = (sizeInBytes + maxSegmentSize - 1) / maxSegmentSize;
        if (maxSegmentNum > 0 && count > maxSegmentNum) {
            count = maxSegmentNum;
        }
        return (int) Math.max(1, count);
    }
}
