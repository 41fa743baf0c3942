package sudpicasso;

/**
 * The memory cache the image loader keeps decoded bitmaps in (picasso.BitmapLruCache).
 */
public interface ImageCache {
}
