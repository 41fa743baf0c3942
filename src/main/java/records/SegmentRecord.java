/*
 * Plain data holder for one stored segment, given by offset, path, creation time and size;
 * creation time has no getter.
 */
package records;

public class SegmentRecord {
    public long offset;
    public String path;
    public long createdAt;
    public long size;

    public SegmentRecord(long offset, String path, long createdAt, long size) {
        this.offset = offset;
        this.path = path;
        this.createdAt = createdAt;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getOffset() {
        return offset;
    }
}
