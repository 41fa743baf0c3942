package app.imageload;

/**
 * The picker's image loader; GlideImageLoader is the one the picker uses.
 */
public abstract class BaseImageLoader {
}
