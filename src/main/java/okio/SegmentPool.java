/*
 * Keeps a lock-guarded stack of Segment objects for reuse. recycle pushes a detached segment onto
 * the head held in next, and take pops from that head. byteCount is charged 8192 for each pooled
 * segment.
 */
package okio;

public final class SegmentPool {
  public static Segment next;

  static long byteCount;

  public static final SegmentPool INSTANCE = new SegmentPool();

  public final void recycle(Segment segment) {
    // Only a segment unlinked from both neighbours is accepted; shared segments are returned
    // without being pooled.
    if (!(segment.next == null && segment.prev == null)) {
      throw new IllegalArgumentException("Failed requirement.".toString());
    }
    if (segment.shared) {
      return;
    }
    synchronized (this) {
      long byteCount = SegmentPool.byteCount;
      // At 8192 per segment, the 65536 cap allows 65536 / 8192 = 8 pooled segments.
      long segmentSize = 8192;
      // The pool holds at most 64 KiB of segments; anything beyond is dropped.
      if (byteCount + segmentSize <= 65536L) {
        SegmentPool.byteCount = byteCount + segmentSize;
        segment.next = SegmentPool.next;
        segment.c = 0;
        segment.b = 0;
        SegmentPool.next = segment;
      }
    }
  }

  public final Segment take() {
    synchronized (this) {
      Segment segment = next;
      if (segment != null) {
        next = segment.next;
        segment.next = null;
        byteCount -= (long) 8192;
        return segment;
      }
    }
    // An empty pool falls back to a new Segment, built outside the lock.
    return new Segment();
  }
}
