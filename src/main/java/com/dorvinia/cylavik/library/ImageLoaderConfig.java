/*
 * Holds image loading settings: quality, thumbnail, minimum, maximum and fallback sizes, a resize
 * switch, rotation, a URL resize rule, a CDN host listener and a CDN host. A config comes either
 * from Builder, whose values the constructor copies through Builder's static accessors, or from
 * getInstance, which lazily creates one process-wide object with the defaults. mergeFrom folds
 * another config into that shared object, which is how LZImageLoader.updateConfig changes it. Both
 * classes start from the same default numbers, so an untouched builder yields the same values as
 * the shared instance.
 */
package com.dorvinia.cylavik.library;

import app.imageresize.ImageUrlResizer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ImageLoaderConfig {
    /**
     * Defaults are quality 40, thumbnail 160, every size bound 640, resize on and rotation 0; the
     * no-argument constructor keeps them.
     */
    public int quality = 40;
    public int thumbnailSize = 160;
    public int maxWidth = 640;
    public int maxHeight = 640;
    public int minWidth = 640;
    public int minHeight = 640;
    public int fallbackSize = 640;
    public boolean resizeEnabled = true;
    public int rotation = 0;
    public ValidCdnHostListener cdnHostListener = null;
    /**
     * Non-null by default; the builder constructor replaces it with the builder's rule, which is
     * null if setResizeRule(null) was called.
     */
    public ResizeRule resizeRule = new ImageUrlResizer();
    /**
     * Null unless the Builder's public cdnHost field is assigned, since Builder has no setter for
     * it.
     */
    public String cdnHost;

    public ImageLoaderConfig(ImageLoaderConfig.Builder builder) {
        this.quality = Builder.getQuality(builder);
        this.thumbnailSize = Builder.getThumbnailSize(builder);
        this.maxWidth = ImageLoaderConfig.Builder.getMaxWidth(builder);
        this.maxHeight = ImageLoaderConfig.Builder.getMaxHeight(builder);
        this.minWidth = ImageLoaderConfig.Builder.getMinWidth(builder);
        this.minHeight = ImageLoaderConfig.Builder.getMinHeight(builder);
        this.fallbackSize = ImageLoaderConfig.Builder.getFallbackSize(builder);
        this.resizeEnabled = ImageLoaderConfig.Builder.isResizeEnabled(builder);
        this.rotation = ImageLoaderConfig.Builder.getRotation(builder);
        this.cdnHostListener = ImageLoaderConfig.Builder.getCdnHostListener(builder);
        this.resizeRule = Builder.getResizeRule(builder);
        this.cdnHost = ImageLoaderConfig.Builder.getCdnHost(builder);
    }

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * object.
     */
    public volatile static ImageLoaderConfig instance;

    /**
     * The outer null test skips the lock once the object exists; the inner test stops two threads
     * that both saw null from each creating one.
     */
    public static ImageLoaderConfig getInstance() {
        MethodTracer.i(96131);
        if (instance == null) {
            synchronized (ImageLoaderConfig.class) {
                try {
                    if (instance == null) {
                        instance = new ImageLoaderConfig();
                    }
                } catch (Throwable t) {
                    MethodTracer.o(96131);
                    throw t;
                }
            }
        }
        MethodTracer.o(96131);
        return instance;
    }

    public int getRotation() {
        return rotation;
    }

    public String getCdnHost() {
        return cdnHost;
    }

    public int getQuality() {
        return quality;
    }

    public int getFallbackSize() {
        return fallbackSize;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public ResizeRule getResizeRule() {
        return resizeRule;
    }

    public ValidCdnHostListener getCdnHostListener() {
        return cdnHostListener;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public boolean isResizeEnabled() {
        return resizeEnabled;
    }

    /**
     * Primitive settings always end equal to other's, because each test copies exactly when the
     * values differ; reference settings are copied only when other's is non-null. Example: this
     * has quality 80 and cdnHost "a", other has the default quality 40 and a null cdnHost;
     * afterwards quality is 40 and cdnHost stays "a". other must be non-null.
     */
    public void mergeFrom(ImageLoaderConfig other) {
        MethodTracer.i(96132);
        if (this.quality != other.getQuality()) {
            this.quality = other.getQuality();
        }

        if (this.thumbnailSize != other.getThumbnailSize()) {
            this.thumbnailSize = other.getThumbnailSize();
        }

        if (this.maxWidth != other.getMaxWidth()) {
            this.maxWidth = other.getMaxWidth();
        }

        if (this.maxHeight != other.getMaxHeight()) {
            this.maxHeight = other.getMaxHeight();
        }

        if (this.minWidth != other.getMinWidth()) {
            this.minWidth = other.getMinWidth();
        }

        if (this.minHeight != other.getMinHeight()) {
            this.minHeight = other.getMinHeight();
        }

        if (this.fallbackSize != other.getFallbackSize()) {
            this.fallbackSize = other.getFallbackSize();
        }

        if (this.resizeEnabled != other.isResizeEnabled()) {
            this.resizeEnabled = other.isResizeEnabled();
        }

        if (this.rotation != other.getRotation()) {
            this.rotation = other.getRotation();
        }

        // Null in other means keep the current value, so a merge cannot reset the listener, rule
        // or host to null.
        if (other.cdnHostListener != null) {
            this.cdnHostListener = other.cdnHostListener;
        }

        if (other.resizeRule != null) {
            this.resizeRule = other.resizeRule;
        }

        if (other.cdnHost != null) {
            this.cdnHost = other.cdnHost;
        }
        MethodTracer.o(96132);
    }

    /**
     * Mutable builder with public fields; rotation and cdnHost have no setter and are set only
     * through those fields.
     */
    public static final class Builder {
        public int quality = 40;
        public int thumbnailSize = 160;
        public int maxWidth = 640;
        public int maxHeight = 640;
        public int minWidth = 640;
        public int minHeight = 640;
        public int fallbackSize = 640;
        public boolean resizeEnabled = true;
        public int rotation = 0;
        public ValidCdnHostListener cdnHostListener = null;
        public ResizeRule resizeRule = new ImageUrlResizer();
        public String cdnHost;

        public Builder() {

        }

        /**
         * Read by the ImageLoaderConfig constructor; each returns the field its name says.
         */
        public static int getQuality(Builder builder) {
            return builder.quality;
        }

        public static int getThumbnailSize(Builder builder) {
            return builder.thumbnailSize;
        }

        public static ResizeRule getResizeRule(Builder builder) {
            return builder.resizeRule;
        }

        public static String getCdnHost(Builder builder) {
            return builder.cdnHost;
        }

        public static int getMaxWidth(Builder builder) {
            return builder.maxWidth;
        }

        public static int getMaxHeight(Builder builder) {
            return builder.maxHeight;
        }

        public static int getMinWidth(Builder builder) {
            return builder.minWidth;
        }

        public static int getMinHeight(Builder builder) {
            return builder.minHeight;
        }

        public static int getFallbackSize(Builder builder) {
            return builder.fallbackSize;
        }

        public static boolean isResizeEnabled(Builder builder) {
            return builder.resizeEnabled;
        }

        public static int getRotation(Builder builder) {
            return builder.rotation;
        }

        public static ValidCdnHostListener getCdnHostListener(Builder builder) {
            return builder.cdnHostListener;
        }

        /**
         * Each call makes a new config from the builder's current values; resizeRule and
         * cdnHostListener are shared with the builder, not copied.
         */
        public ImageLoaderConfig build() {
            MethodTracer.i(96130);
            ImageLoaderConfig imageLoaderConfig = new ImageLoaderConfig(this);
            MethodTracer.o(96130);
            return imageLoaderConfig;
        }

        /**
         * Setters return this for chaining and do no range checks, so zero or negative sizes pass
         * through unchanged.
         */
        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setFallbackSize(int fallbackSize) {
            this.fallbackSize = fallbackSize;
            return this;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder setResizeEnabled(boolean resizeEnabled) {
            this.resizeEnabled = resizeEnabled;
            return this;
        }

        public Builder setResizeRule(ImageLoaderConfig.ResizeRule imageUrlResizeRule) {
            this.resizeRule = imageUrlResizeRule;
            return this;
        }

        public Builder setCdnHostListener(ImageLoaderConfig.ValidCdnHostListener cdnHostListener) {
            this.cdnHostListener = cdnHostListener;
            return this;
        }

        public Builder setThumbnailSize(int thumbnailSize) {
            this.thumbnailSize = thumbnailSize;
            return this;
        }


        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }


        public Builder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }
    }

    /**
     * Takes a source URL with width and height bounds and returns a URL string; ImageUrlResizer is
     * the default.
     */
    public interface ResizeRule {
        public String resize(String originUrl, int maxWidth, int maxHeight);
    }

    public interface ValidCdnHostListener {
        public String useValidCdnHost(String key, String cdnHost);

        public void recheckCdns();
    }

    /**
     * Keeps the field initializer defaults; getInstance uses it for the shared object.
     */
    public ImageLoaderConfig() {
    }
}
