/*
 * Bitmap cache on an android.util.LruCache keyed by String, where sizeOf returns each entry's
 * byteCount, so maxByteCount caps the summed byte counts rather than the entry count.
 */
package picasso;

import sudpicasso.ImageCache;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache implements ImageCache {
    public final LruCache cache;

    public BitmapLruCache(int maxByteCount) {
        cache = new LruCache<String, BitmapEntry>(maxByteCount) {
            @Override
            public int sizeOf(String s, BitmapEntry bitmapEntry) {
                return bitmapEntry.byteCount;
            }
        };
    }

    public static final class BitmapEntry {
        public final Bitmap bitmap;
        /**
         * Supplied by the caller, not computed from the bitmap; it is what the cache charges for
         * this entry.
         */
        public final int byteCount;

        public BitmapEntry(Bitmap bitmap, int byteCount) {
            this.bitmap = bitmap;
            this.byteCount = byteCount;
        }
    }


}
