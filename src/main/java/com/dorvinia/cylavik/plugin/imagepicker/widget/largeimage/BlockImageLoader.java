package com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage;

/**
 * Loads a large image block by block for LargeImageView. Only the load listener that its
 * callers name is here.
 */
public class BlockImageLoader {

    /**
     * Told the image's size once it is known, when all visible blocks are loaded, and when the
     * image can't be loaded.
     */
    public interface OnImageLoadListener {

        void onBlockImageLoadFinished();

        void onLoadImageSize(int width, int height);

        void onLoadFail(Exception e);
    }
}
