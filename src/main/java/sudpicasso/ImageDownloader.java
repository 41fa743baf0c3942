package sudpicasso;

/**
 * What fetches image bytes for the image loader (picasso.PicassoCallFactory, over OkHttp).
 */
public interface ImageDownloader {
}
