/*
 * Per-request image display options built through Builder. The only constructor copies each
 * builder field into the option field of the same name through static accessors on Builder, and
 * the getters expose the copied values. Builder starts with memory cache off; cross-fade, decode
 * format and corner setters turn it on, and circle crop turns it off. Many Builder methods are
 * aliases that call another setter and so carry that setter's side effects as well.
 */
package com.dorvinia.cylavik.library;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.Transformation;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation;

public class ImageLoaderOptions {
    /**
     * Stays DEFAULT until diskCacheAll sets All; NONE, SOURCE and RESULT are reachable only by
     * assigning the Builder's public field.
     */
    public enum DiskCacheStrategy {
        All, NONE, SOURCE, RESULT, DEFAULT
    }

    public enum DecodeFormat {
        ARGB_8888, RGB_565
    }

    /**
     * These initializers never survive, since the single constructor overwrites every field;
     * memoryCacheEnabled is true here, but a fresh Builder passes false.
     */
    public boolean memoryCacheEnabled = true;
    public boolean circleCrop = false;
    /**
     * -1 is what the resource ids and cornerRadius keep when no setter ran.
     */
    public int placeholderResId = -1;
    public Animation animation = null;
    public ImageLoaderOptions.DiskCacheStrategy diskCacheStrategy = ImageLoaderOptions.DiskCacheStrategy.DEFAULT;
    public boolean asBitmap = false;
    public int errorResId = -1;
    public Drawable placeholderDrawable = null;
    public ImageLoaderOptions.ImageSize overrideSize = null;
    public int fallbackResId = -1;
    // error
    public Drawable errorDrawable = null;
    public boolean dontAnimate = false;
    public ImageLoaderOptions.DecodeFormat decodeFormat = ImageLoaderOptions.DecodeFormat.RGB_565;
    public boolean dontTransform = false;
    public boolean fitCenter = false;
    public boolean centerCrop = false;
    public boolean crossFade = false;
    public int cornerRadius = -1;
    public RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;
    public boolean preload = false;
    // Transformation
    public Transformation[] transformations;

    /**
     * Every field is read from the builder field of the same name, but the accessor names do not
     * match what they return: getDecodeFormat returns placeholderResId and getFitCenter returns
     * animation, for example. Check the accessor's body, not its name, before changing a line
     * here.
     */
    public ImageLoaderOptions(Builder builder) {
        this.memoryCacheEnabled = Builder.getMemoryCacheEnabled(builder);
        this.circleCrop = Builder.getCircleCrop(builder);
        this.placeholderResId = Builder.getDecodeFormat(builder);
        this.animation = Builder.getFitCenter(builder);
        this.diskCacheStrategy = Builder.getCenterCrop(builder);
        this.asBitmap = Builder.getCrossFade(builder);
        this.errorResId = Builder.getCornerRadius(builder);
        this.placeholderDrawable = Builder.getCornerType(builder);
        this.overrideSize = ImageLoaderOptions.Builder.getTransformations(builder);
        this.fallbackResId = builder.getPreload(builder);
        this.errorDrawable = ImageLoaderOptions.Builder.getPlaceholderResId(builder);
        this.dontAnimate = ImageLoaderOptions.Builder.getAnimation(builder);
        this.decodeFormat = ImageLoaderOptions.Builder.getDiskCacheStrategy(builder);
        this.dontTransform = ImageLoaderOptions.Builder.getAsBitmap(builder);
        this.fitCenter = ImageLoaderOptions.Builder.getErrorResId(builder);
        this.transformations = ImageLoaderOptions.Builder.getPlaceholderDrawable(builder);
        this.centerCrop = ImageLoaderOptions.Builder.getOverrideSize(builder);
        this.crossFade = ImageLoaderOptions.Builder.getFallbackResId(builder);
        this.cornerRadius = ImageLoaderOptions.Builder.getErrorDrawable(builder);
        this.cornerType = ImageLoaderOptions.Builder.getDontAnimate(builder);
        this.preload = Builder.getDontTransform(builder);
    }

    public Animation getAnimation() {
        return animation;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public RoundedCornersTransformation.CornerType getCornerType() {
        return cornerType;
    }

    public ImageLoaderOptions.DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public ImageLoaderOptions.DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public ImageLoaderOptions.ImageSize getOverrideSize() {
        return overrideSize;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public Transformation[] getTransformations() {
        return transformations;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isDontTransform() {
        return dontTransform;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    /**
     * Several setters also change related flags, so call order matters. Of enableMemoryCache and
     * enableCircleCrop, the later call wins; the same holds for enableDontTransform and
     * enableFitCenter. animation, placeholderDrawable, errorDrawable, preload and transformations
     * have no setter and are set only through the public fields.
     */
    public static final class Builder {
        /**
         * enableMemoryCache, enableCrossFade, setDecodeFormat, setCornerRadius and
         * setCornerTypeAndRadius set it true, and only enableCircleCrop sets it false.
         */
        public boolean memoryCacheEnabled = false;
        public boolean circleCrop = false;
        public int placeholderResId = -1;
        public Animation animation = null;
        public ImageLoaderOptions.DiskCacheStrategy diskCacheStrategy = ImageLoaderOptions.DiskCacheStrategy.DEFAULT;
        public boolean asBitmap = false;
        public int errorResId = -1;
        public Drawable placeholderDrawable = null;
        public ImageLoaderOptions.ImageSize overrideSize = null;
        public int fallbackResId = -1;
        // error
        public Drawable errorDrawable = null;
        public boolean dontAnimate = false;
        public ImageLoaderOptions.DecodeFormat decodeFormat = ImageLoaderOptions.DecodeFormat.RGB_565;
        public boolean dontTransform = false;
        public boolean fitCenter = false;
        public boolean centerCrop = false;
        public boolean crossFade = false;
        public int cornerRadius = -1;
        public RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;
        public boolean preload = false;
        // Transformation
        public Transformation[] transformations;

        public Builder() {
        }

        public static boolean getMemoryCacheEnabled(ImageLoaderOptions.Builder builder) {
            return builder.memoryCacheEnabled;
        }

        public static boolean getCircleCrop(ImageLoaderOptions.Builder builder) {
            return builder.circleCrop;
        }

        /**
         * Returns errorDrawable, which is the value the ImageLoaderOptions constructor expects
         * from it.
         */
        public static Drawable getPlaceholderResId(ImageLoaderOptions.Builder builder) {
            return builder.errorDrawable;
        }

        public static boolean getAnimation(ImageLoaderOptions.Builder builder) {
            return builder.dontAnimate;
        }

        public static DecodeFormat getDiskCacheStrategy(ImageLoaderOptions.Builder builder) {
            return builder.decodeFormat;
        }

        public static boolean getAsBitmap(ImageLoaderOptions.Builder builder) {
            return builder.dontTransform;
        }

        public static boolean getErrorResId(ImageLoaderOptions.Builder builder) {
            return builder.fitCenter;
        }

        public static Transformation[] getPlaceholderDrawable(ImageLoaderOptions.Builder builder) {
            return builder.transformations;
        }

        public static boolean getOverrideSize(ImageLoaderOptions.Builder builder) {
            return builder.centerCrop;
        }

        public static boolean getFallbackResId(ImageLoaderOptions.Builder builder) {
            return builder.crossFade;
        }

        public static int getErrorDrawable(ImageLoaderOptions.Builder builder) {
            return builder.cornerRadius;
        }

        public static RoundedCornersTransformation.CornerType getDontAnimate(ImageLoaderOptions.Builder builder) {
            return builder.cornerType;
        }

        public static int getDecodeFormat(ImageLoaderOptions.Builder builder) {
            return builder.placeholderResId;
        }

        public static boolean getDontTransform(ImageLoaderOptions.Builder builder) {
            return builder.preload;
        }

        public static Animation getFitCenter(ImageLoaderOptions.Builder builder) {
            return builder.animation;
        }

        public static DiskCacheStrategy getCenterCrop(ImageLoaderOptions.Builder builder) {
            return builder.diskCacheStrategy;
        }

        public static boolean getCrossFade(ImageLoaderOptions.Builder builder) {
            return builder.asBitmap;
        }

        public static int getCornerRadius(ImageLoaderOptions.Builder builder) {
            return builder.errorResId;
        }

        public static Drawable getCornerType(ImageLoaderOptions.Builder builder) {
            return builder.placeholderDrawable;
        }

        public static ImageSize getTransformations(ImageLoaderOptions.Builder builder) {
            return builder.overrideSize;
        }

        public static int getPreload(ImageLoaderOptions.Builder builder) {
            return builder.fallbackResId;
        }

        /**
         * Also turns memory cache on but leaves circleCrop alone, so enableCircleCrop followed by
         * enableCrossFade ends with circleCrop and memoryCacheEnabled both true.
         */
        public Builder enableCrossFade() {
            this.memoryCacheEnabled = true;
            this.crossFade = true;
            return this;
        }

        /**
         * Also turns memory cache on without touching circleCrop.
         */
        public Builder setDecodeFormat(ImageLoaderOptions.DecodeFormat decodeFormat) {
            this.decodeFormat = decodeFormat;
            this.memoryCacheEnabled = true;
            return this;
        }

        public Builder setAsBitmap() {
            this.asBitmap = true;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        /**
         * Leaves centerCrop as it is, so dontTransform and centerCrop can both end up true.
         */
        public Builder enableDontTransform() {
            this.dontTransform = true;
            this.fitCenter = false;
            return this;
        }

        /**
         * Each call makes a new ImageSize, so options built earlier keep their own size; width and
         * height are not checked.
         */
        public Builder setOverrideSize(int width, int height) {
            MethodTracer.i(96134);
            this.overrideSize = new ImageLoaderOptions.ImageSize(width, height);
            MethodTracer.o(96134);
            return this;
        }

        public Builder setFallbackResId(int fallbackResId) {
            this.fallbackResId = fallbackResId;
            return this;
        }

        /**
         * Also sets centerCrop and memory cache on. Example: enableCircleCrop() then
         * setCornerRadius(8) ends with circleCrop true, memoryCacheEnabled true, centerCrop true
         * and cornerRadius 8, because this path does not clear circleCrop.
         */
        public Builder setCornerRadius(int cornerRadius) {
            this.memoryCacheEnabled = true;
            centerCrop = true;
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * Same side effects as setCornerRadius, plus the corner type, which otherwise stays ALL.
         */
        public Builder setCornerTypeAndRadius(RoundedCornersTransformation.CornerType cornerType, int cornerRadius) {
            this.memoryCacheEnabled = true;
            centerCrop = true;
            this.cornerRadius = cornerRadius;
            this.cornerType = cornerType;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder enableMemoryCache() {
            this.memoryCacheEnabled = true;
            if (circleCrop) {
                circleCrop = false;
            }
            return this;
        }

        public Builder enableCircleCrop() {
            this.circleCrop = true;
            if (memoryCacheEnabled) {
                memoryCacheEnabled = false;
            }
            return this;
        }

        /**
         * Primitive and enum values are copied, but overrideSize, animation, the drawables and the
         * transformations array are the builder's own references, so mutating such an object after
         * build shows in the built options.
         */
        public ImageLoaderOptions build() {
            MethodTracer.i(96133);
            ImageLoaderOptions imageLoaderOptions = new ImageLoaderOptions(this);
            MethodTracer.o(96133);
            return imageLoaderOptions;
        }

        public Builder enableFitCenter() {
            this.fitCenter = true;
            this.dontTransform = false;
            return this;
        }

        /**
         * placeHolder, setPlaceholder and setPlaceHolder all end here, so they set only
         * placeholderResId.
         */
        public Builder placeholder(int placeholderResId) {
            return setPlaceholderResId(placeholderResId);
        }

        public Builder placeHolder(int placeholderResId) {
            return placeholder(placeholderResId);
        }

        /**
         * Loads the animation immediately through the context in AppContextHolder, which
         * LZImageLoader.init sets, so call it after init.
         */
        public Builder animation(int animResId) {
            this.animation = AnimationUtils.loadAnimation(AppContextHolder.getContext(), animResId);
            return this;
        }

        /**
         * Sets only centerCrop; fitCenter and dontTransform keep their values.
         */
        public Builder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public Builder circleCrop() {
            return enableCircleCrop();
        }

        /**
         * Alias of enableCircleCrop, so it also turns memory cache off.
         */
        public Builder circle() {
            return enableCircleCrop();
        }

        public Builder error(int errorResId) {
            return setErrorResId(errorResId);
        }

        /**
         * roundCorner and setRoundCorner go through setCornerRadius and so also set centerCrop and
         * memory cache on.
         */
        public Builder roundCorner(int cornerRadius) {
            return setCornerRadius(cornerRadius);
        }

        public Builder roundCorner(RoundedCornersTransformation.CornerType cornerType, int cornerRadius) {
            return setCornerTypeAndRadius(cornerType, cornerRadius);
        }

        /**
         * Alias of setDecodeFormat, so it also turns memory cache on.
         */
        public Builder decodeFormat(ImageLoaderOptions.DecodeFormat decodeFormat) {
            return setDecodeFormat(decodeFormat);
        }

        public Builder resize(int width, int height) {
            return setOverrideSize(width, height);
        }

        public Builder dontAnimate() {
            this.dontAnimate = true;
            return this;
        }

        public Builder setPlaceholder(int placeholderResId) {
            return placeholder(placeholderResId);
        }

        public Builder setPlaceHolder(int placeholderResId) {
            return placeholder(placeholderResId);
        }

        public Builder setErrorImage(int errorResId) {
            return setErrorResId(errorResId);
        }

        public Builder setRoundCorner(int cornerRadius) {
            return setCornerRadius(cornerRadius);
        }

        /**
         * Alias of enableFitCenter, so it also clears dontTransform.
         */
        public Builder fitCenter() {
            return enableFitCenter();
        }

        /**
         * The only setter that changes diskCacheStrategy.
         */
        public Builder diskCacheAll() {
            this.diskCacheStrategy = ImageLoaderOptions.DiskCacheStrategy.All;
            return this;
        }
    }

    /**
     * Mutable width and height pair with no range checks; setOverrideSize and resize create it.
     */
    public static final class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
