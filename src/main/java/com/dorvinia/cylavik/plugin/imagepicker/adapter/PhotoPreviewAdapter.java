/*
 * Binds a list of SelectionState items to preview pages, each with a zoomable LargeImageView, a
 * plain ImageView for GIF and animated WebP, and a delete label. bindViewHolder hides both image
 * views and then routes each item. Deleted items get a fixed delete graphic, GIFs and animated
 * WebPs go through Glide into the ImageView, and other images go through loadItemImage.
 * loadItemImage chooses a direct load, a cached file, or a small thumbnail followed 50 ms later by
 * a larger one. Late results are applied only while the view's tag still equals the item's path,
 * and the item's flags record progress between binds. Screen and display limits are static fields
 * written at construction and read by the sizing code.
 */
package com.dorvinia.cylavik.plugin.imagepicker.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.LoadingImageFileListener;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.LoadingImageListener;
import com.dorvinia.cylavik.plugin.imagepicker.utils.ImageUtils;
import com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage.BlockImageLoader;
import com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage.LargeImageView;
import com.zxy.tiny.core.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.bumptech.glide.request.target.CustomTarget;

import common.StringUtils;

import app.imageload.GlideImageLoader;

import app.picker.model.SelectionState;

import util.AppContextProvider;

import config.ImageConfigProvider;

import decoder.FileImageSource;

import od.DensityUtils2;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public final class PhotoPreviewAdapter extends BaseHolderAdapter {

    /**
     * Gets onThumbLoading when a thumbnail request begins for a position, and
     * onBigImageLoadComplete when that position's final image is shown or needs no loading, as
     * with deleted or already completed items.
     */
    public LoadStageListener loadStageListener;
    /**
     * Static and shared by every adapter instance. Written into rewritten thumbnail paths by
     * reloadBigImage, so the larger reload asks for at most this size.
     */
    public static int maxDisplayWidth;
    public static int maxDisplayHeight;
    /**
     * Square size used by resizeViewToDrawable when a drawable reports a zero intrinsic width or
     * height.
     */
    public static final int placeholderSize = DensityUtils2.dpToPx(60.0F);
    public View.OnLongClickListener itemLongClickListener;
    public Activity activity;
    /**
     * Static fields overwritten by each constructor through initScreenSize. resizeViewToDrawable
     * and computeDisplaySize use them as the fitting bounds.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Passed to each LargeImageView on bind. The value 2 makes loadBlockImage decode through Glide
     * at a computed size, and any other value loads the file directly.
     */
    public int mode;
    public View.OnClickListener itemClickListener;

    /**
     * Lets the host track per-position loading progress, for example to show and hide a loading
     * indicator.
     */
    public interface LoadStageListener {
        void onThumbLoading(int position);

        void onBigImageLoadComplete(int position);
    }

    /**
     * Installed by resetItemView for normal images. Returning false leaves the double-tap
     * unconsumed by this listener.
     */
    public LargeImageView.OnDoubleClickListener noOpDoubleClickListener = new LargeImageView.OnDoubleClickListener() {
        @Override
        public boolean onDoubleClick(LargeImageView view, MotionEvent event) {
            return false;
        }
    };

    /**
     * Used for normal images. Its minimum scale is computed only when the view is tagged
     * inside-screen, and the maximum scale passes through unchanged.
     */
    public LargeImageView.CriticalScaleValueHook fitScreenScaleHook = new LargeImageView.CriticalScaleValueHook() {
        @Override
        public float getMaxScale(LargeImageView view, int hw, int hh, float scale) {
            return scale;
        }

        @Override
        public float getMinScale(LargeImageView view, int hw, int hh, float scale) {
            MethodTracer.i(95352);
            // The tag is set in bindViewHolder from the media's isInsideScreen flag. Without it
            // the minimum scale stays at 1.
            if (view.getTag(R.id.adapter_item_tag_inside_screen) == Boolean.TRUE) {
                int screenW = DensityUtils.getScreenWidth(view.getContext());
                int screenH = DensityUtils.getScreenHeight(view.getContext());
                float scaleX = (float) hw * 1.0f / (float) screenW;
                float scaleY = (float) hh * 1.0f / (float) screenH;
                // Takes the larger of the two ratios to the screen size, capped at 1. Example on a
                // 1080x1920 screen: hw 540 and hh 960 give 0.5 and 0.5, so 0.5. hw 2160 gives 2,
                // which is capped to 1.
                float minScale = Math.min(Math.max(scaleX, scaleY), 1.0f);
                MethodTracer.o(95352);
                return minScale;
            }
            MethodTracer.o(95352);
            return 1f;
        }
    };

    /**
     * Installed for deleted items. It computes the same minimum scale as fitScreenScaleHook but
     * fixes the maximum scale at 1.0, so the delete graphic cannot be zoomed beyond 1.
     */
    public LargeImageView.CriticalScaleValueHook originalScaleHook = new LargeImageView.CriticalScaleValueHook() {
        @Override
        public float getMinScale(LargeImageView view, int hw, int hh, float scale) {
            MethodTracer.i(95353);
            if (view.getTag(R.id.adapter_item_tag_inside_screen) == Boolean.TRUE) {
                int screenW = DensityUtils.getScreenWidth(view.getContext());
                int screenH = DensityUtils.getScreenHeight(view.getContext());
                float scaleX = (float) hw * 1.0f / (float) screenW;
                float scaleY = (float) hh * 1.0f / (float) screenH;
                float minScale = Math.min(Math.max(scaleX, scaleY), 1.0f);
                MethodTracer.o(95353);
                return minScale;
            }
            MethodTracer.o(95353);
            return 1f;
        }

        @Override
        public float getMaxScale(LargeImageView view, int hw, int hh, float scale) {
            return 1.0f;
        }
    };

    /**
     * Used for deleted items, where a double-tap is forwarded to the item click listener and
     * reported as consumed.
     */
    public LargeImageView.OnDoubleClickListener doubleClickDelegate = new LargeImageView.OnDoubleClickListener() {
        @Override
        public boolean onDoubleClick(LargeImageView view, MotionEvent event) {
            MethodTracer.i(95354);
            itemClickListener.onClick(view);
            MethodTracer.o(95354);
            return true;
        }
    };

    /**
     * Each listener is attached only when set, so a null listener leaves whatever the view already
     * had.
     */
    public final void bindClickListeners(PreviewViewHolder holder) {
        MethodTracer.i(95373);
        if (itemClickListener != null) {
            holder.image.setOnClickListener(itemClickListener);
        }
        if (itemLongClickListener != null) {
            holder.image.setOnLongClickListener(itemLongClickListener);
        }
        MethodTracer.o(95373);
    }

    /**
     * Sizes the GIF or animated WebP view to the drawable, shrunk to fit the screen without
     * changing its aspect ratio and never enlarged.
     */
    public final void resizeViewToDrawable(ImageView view, Drawable drawable) {
        MethodTracer.i(95368);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int targetWidth;
        int targetHeight;

        if (intrinsicWidth == 0 || intrinsicHeight == 0) {
            targetWidth = placeholderSize;
            targetHeight = placeholderSize;
        } else {
            // Example on a 1080x1920 screen: a 2160x1920 drawable gives scaleX 2 and scaleY 1. The
            // scale is 2, so the view becomes 1080x960. A 500x400 drawable has a scale below 1 and
            // keeps its own size.
            float scaleX = (float) intrinsicWidth * 1.0f / (float) screenWidth;
            float scaleY = (float) intrinsicHeight * 1.0f / (float) screenHeight;
            float scale = Math.max(scaleX, scaleY);
            if (scale > 1.0f) {
                targetWidth = Math.round((float) intrinsicWidth / scale);
                targetHeight = Math.round((float) intrinsicHeight / scale);
            } else {
                targetWidth = intrinsicWidth;
                targetHeight = intrinsicHeight;
            }
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;
        view.setLayoutParams(layoutParams);
        MethodTracer.o(95368);
    }

    public static class PreviewViewHolder extends ItemViewHolder {

        public View container;
        public LargeImageView image;
        public ImageView gifView;
        public TextView deleteText;

        public PreviewViewHolder(View rootView) {
            super(rootView);
            container = rootView;
            image = rootView.findViewById(R.id.preview_image);
            gifView = rootView.findViewById(R.id.preview_gif);
            deleteText = rootView.findViewById(R.id.tv_delete);
            // A failed block load replaces the image with the placeholder drawable. Size and
            // finish callbacks are ignored.
            image.setOnImageLoadListener(new BlockImageLoader.OnImageLoadListener() {
                @Override
                public void onLoadImageSize(int width, int height) {
                }

                @Override
                public void onLoadFail(Exception e) {
                    MethodTracer.i(95361);
                    image.setImage(R.drawable.image_placeholder);
                    MethodTracer.o(95361);
                }

                @Override
                public void onBlockImageLoadFinished() {
                }
            });
        }
    }

    /**
     * Loads animated WebP through Glide as a general drawable into gifView. The listener returns
     * false in both callbacks, so Glide still displays the result or the error drawable itself.
     */
    public final void loadImageWithGlide(PreviewViewHolder holder, int position, SelectionState item) {
        MethodTracer.i(95367);
        holder.gifView.setVisibility(View.VISIBLE);
        BaseMedia baseMedia = item.media;
        Glide.with(holder.gifView.getContext())
                .asDrawable()
                .load(baseMedia.getPath())
                .error(R.drawable.image_placeholder)
                .placeholder(R.drawable.image_placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        MethodTracer.i(95348);
                        // The listener is told the load is complete before the view is resized.
                        // The item is only marked complete when a resource actually arrived.
                        if (loadStageListener != null) {
                            loadStageListener.onBigImageLoadComplete(position);
                        }
                        if (resource != null) {
                            resizeViewToDrawable(holder.gifView, resource);
                            item.markComplete();
                        }
                        MethodTracer.o(95348);
                        return false;
                    }
                })
                .into(holder.gifView);
        MethodTracer.o(95367);
    }

    /**
     * Chooses how to fill the LargeImageView from the item's state. existingThumbFile is a file
     * already fetched by loadRemoteImage, and null means none. Nothing is loaded and no listener
     * is told anything when the path is empty.
     */
    public final void loadItemImage(PreviewViewHolder holder, int position, SelectionState item, File existingThumbFile) {
        MethodTracer.i(95371);
        holder.image.setVisibility(View.VISIBLE);
        BaseMedia baseMedia = item.media;
        String path = baseMedia.getPath();
        if (!StringUtils.isEmpty(path)) {
            // The tag must be set before any asynchronous load starts. Every callback checks it
            // through isTagMatching, so a result for a recycled view showing another item is
            // dropped.
            holder.image.setTag(path);
            // Paths containing the external storage path that are not yet completed go straight to
            // the block loader. These get no listener notification here.
            if (isNetworkUrl(path) && !item.completed) {
                loadBlockImage(holder.image, item);
            } else if (item.completed) {
                LoadStageListener listener = loadStageListener;
                if (listener != null) {
                    listener.onBigImageLoadComplete(position);
                }
                if (existingThumbFile == null || !existingThumbFile.exists()) {
                    loadFileAsImage(holder.image, item, path);
                } else {
                    applyFileImage(existingThumbFile, holder.image, item);
                }
            } else if (hasSizeSuffix(item)) {
                if (item.aborted) {
                    loadLargeThumbnail(holder.image, item, path, position);
                } else {
                    loadThumbnailWithCallback(holder.image, item, path, position);
                }
            } else if (existingThumbFile == null || !existingThumbFile.exists()) {
                loadFileThumbnail(holder.image, item, path, position);
            } else {
                // A file fetched earlier is shown directly and the item is marked finished without
                // another request.
                applyFileImage(existingThumbFile, holder.image, item);
                item.markFinished();
                LoadStageListener listener = loadStageListener;
                if (listener != null) {
                    listener.onBigImageLoadComplete(position);
                }
            }
        }
        MethodTracer.o(95371);
    }

    /**
     * Reports thumbnail loading, then fetches the path as a file. On success it shows the file if
     * the view still belongs to the item and sets aborted and finished even when it does not.
     * Failures are ignored.
     */
    public final void loadFileThumbnail(LargeImageView largeImageView, final SelectionState item, String path, final int position) {
        MethodTracer.i(95382);
        LoadStageListener listener = loadStageListener;
        if (listener != null) {
            listener.onThumbLoading(position);
        }
        GlideImageLoader.getInstance().loadImageFile(activity, path, largeImageView, new LoadingImageFileListener() {
            @Override
            public void onLoadSuccess(File file) {
                MethodTracer.i(95346);
                applyFileImage(file, largeImageView, item);
                item.aborted = true;
                item.finished = true;
                LoadStageListener listener = loadStageListener;
                if (listener != null) {
                    listener.onBigImageLoadComplete(position);
                }
                MethodTracer.o(95346);
            }

            @Override
            public void onLoadFailure(Drawable drawable) {
            }

            @Override
            public void onLoadStart(Drawable drawable) {
                MethodTracer.i(95345);
                showPlaceholder(largeImageView, item);
                MethodTracer.o(95345);
            }
        });
        MethodTracer.o(95382);
    }

    /**
     * Used only for completed items, whose completion the caller has already reported. This
     * variant therefore changes no item flags and calls no listener.
     */
    public final void loadFileAsImage(LargeImageView largeImageView, final SelectionState item, String path) {
        MethodTracer.i(95381);
        GlideImageLoader.getInstance().loadImageFile(activity, path, largeImageView, new LoadingImageFileListener() {
            @Override
            public void onLoadSuccess(File file) {
                MethodTracer.i(95344);
                applyFileImage(file, largeImageView, item);
                MethodTracer.o(95344);
            }

            @Override
            public void onLoadFailure(Drawable drawable) {
            }

            @Override
            public void onLoadStart(Drawable drawable) {
            }
        });
        MethodTracer.o(95381);
    }

    /**
     * In mode 2 with a known size, Glide decodes a bitmap at computeDisplaySize's dimensions with
     * no disk cache. Every callback drawable, including the placeholder and the error drawable, is
     * put on the view without a tag check. Otherwise the file path is handed to LargeImageView as
     * a FileImageSource.
     */
    public final void loadBlockImage(LargeImageView largeImageView, SelectionState item) {
        MethodTracer.i(95376);
        if (mode == 2) {
            BaseMedia baseMedia = item.media;
            int[] displaySize = computeDisplaySize(baseMedia);
            // A null size means unknown dimensions or a very tall, narrow image. Such images are
            // loaded from the file as they are rather than resized.
            if (displaySize == null) {
                largeImageView.setImage(new FileImageSource(item.media.getPath()));
            } else {
                Glide.with(largeImageView.getContext())
                        .asBitmap()
                        .load(baseMedia.getPath())
                        .override(displaySize[0], displaySize[1])
                        .dontAnimate()
                        .error(R.drawable.image_placeholder)
                        .placeholder(R.drawable.image_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .dontTransform()
                        .into(new GlideImageLoader.LoadingImageTarget(largeImageView, new LoadingImageListener() {
                            @Override
                            public void onLoadSuccess(Drawable drawable) {
                                MethodTracer.i(95357);
                                largeImageView.setImage(drawable);
                                MethodTracer.o(95357);
                            }

                            @Override
                            public void onLoadStart(Drawable drawable) {
                                MethodTracer.i(95355);
                                largeImageView.setImage(drawable);
                                MethodTracer.o(95355);
                            }

                            @Override
                            public void onLoadFailure(Drawable drawable) {
                                MethodTracer.i(95356);
                                largeImageView.setImage(drawable);
                                MethodTracer.o(95356);
                            }
                        }));
            }
        } else {
            largeImageView.setImage(new FileImageSource(item.media.getPath()));
        }
        MethodTracer.o(95376);
    }

    /**
     * Second stage of the thumbnail route, also used alone once aborted is set. The listener hears
     * onThumbLoading before the activity check. A finishing or missing activity therefore returns
     * without ever reporting completion.
     */
    public final void loadLargeThumbnail(final LargeImageView largeImageView, final SelectionState item, String path, final int position) {
        MethodTracer.i(95380);
        LoadStageListener listener = loadStageListener;
        if (listener != null) {
            listener.onThumbLoading(position);
        }
        if (activity == null || activity.isFinishing()) {
            MethodTracer.o(95380);
            return;
        }
        GlideImageLoader.getInstance().loadImage(activity, path, largeImageView, new LoadingImageListener() {
            @Override
            public void onLoadSuccess(Drawable drawable) {
                MethodTracer.i(95343);
                // aborted and finished are set and completion is reported even if the tag no
                // longer matches and the drawable was not shown.
                applyDrawableIfMatch(drawable, largeImageView, item);
                item.aborted = true;
                item.finished = true;
                LoadStageListener listener = loadStageListener;
                if (listener != null) {
                    listener.onBigImageLoadComplete(position);
                }
                MethodTracer.o(95343);
            }

            @Override
            public void onLoadFailure(Drawable drawable) {
                MethodTracer.i(95342);
                // reloadBigImage sets cancelled before calling this method. Skipping the
                // placeholder then keeps the already shown small thumbnail visible while the
                // larger one loads.
                if (!item.cancelled) {
                    showPlaceholder(largeImageView, item);
                }
                MethodTracer.o(95342);
            }

            @Override
            public void onLoadStart(Drawable drawable) {
                MethodTracer.i(95341);
                if (!item.cancelled) {
                    showPlaceholder(largeImageView, item);
                }
                MethodTracer.o(95341);
            }
        });
        MethodTracer.o(95380);
    }

    /**
     * First stage of the thumbnail route: it loads the small thumbnail. Only if that result was
     * actually shown does it schedule the larger reload.
     */
    public final void loadThumbnailWithCallback(final LargeImageView largeImageView, final SelectionState item, String path, final int position) {
        MethodTracer.i(95379);
        LoadStageListener listener = loadStageListener;
        if (listener != null) {
            listener.onThumbLoading(position);
        }
        if (activity == null || activity.isFinishing()) {
            MethodTracer.o(95379);
            return;
        }
        GlideImageLoader.getInstance().loadImage(activity, path, largeImageView, new LoadingImageListener() {
            @Override
            public void onLoadSuccess(Drawable drawable) {
                MethodTracer.i(95360);
                if (applyDrawableIfMatch(drawable, largeImageView, item)) {
                    reloadBigImage(item, largeImageView, position);
                }
                MethodTracer.o(95360);
            }

            @Override
            public void onLoadFailure(Drawable drawable) {
                MethodTracer.i(95359);
                // Unlike loadLargeThumbnail, this stage always shows the placeholder on start and
                // on failure, subject only to the tag check.
                showPlaceholder(largeImageView, item);
                MethodTracer.o(95359);
            }

            @Override
            public void onLoadStart(Drawable drawable) {
                MethodTracer.i(95358);
                showPlaceholder(largeImageView, item);
                MethodTracer.o(95358);
            }
        });
        MethodTracer.o(95379);
    }

    /**
     * Does nothing if the position is past the end of the data or the item at that position is
     * deleted. The delayed task runs on the Looper of the thread that created the Handler.
     */
    public final void reloadBigImage(SelectionState item, final LargeImageView largeImageView, final int position) {
        MethodTracer.i(95389);
        if (data != null && data.size() > position && !((SelectionState) data.get(position)).media.isDeleted) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(95347);
                    // Replace the thumbnail size suffix with the maximum display size and load again
                    String scaledPath = item.media.thumbPath.replaceAll("_\\d+x\\d+", "_" + maxDisplayWidth + "x" + maxDisplayHeight);
                    item.media.thumbPath = scaledPath;
                    // Marks the item so that loadLargeThumbnail's start and failure callbacks
                    // leave the current picture in place.
                    item.cancelled = true;
                    largeImageView.setTag(scaledPath);
                    loadLargeThumbnail(largeImageView, item, scaledPath, position);
                    MethodTracer.o(95347);
                }
            }, 50L);
        }
        MethodTracer.o(95389);
    }

    public final void showPlaceholder(LargeImageView largeImageView, SelectionState item) {
        MethodTracer.i(95383);
        setImageResourceIfMatch(R.drawable.image_placeholder, largeImageView, item);
        MethodTracer.o(95383);
    }

    /**
     * Shows a drawable resource only while the view still belongs to the item. The return value
     * tells callers whether it was applied.
     */
    public final boolean setImageResourceIfMatch(int drawableRes, LargeImageView largeImageView, SelectionState item) {
        MethodTracer.i(95386);
        if (isTagMatching(largeImageView, item)) {
            largeImageView.setImage(drawableRes);
            MethodTracer.o(95386);
            return true;
        }
        MethodTracer.o(95386);
        return false;
    }

    /**
     * Same tag guard as for resources. loadThumbnailWithCallback uses the true result to decide
     * whether to schedule the larger reload.
     */
    public final boolean applyDrawableIfMatch(Drawable drawable, LargeImageView largeImageView, SelectionState item) {
        MethodTracer.i(95385);
        if (isTagMatching(largeImageView, item)) {
            largeImageView.setImage(drawable);
            MethodTracer.o(95385);
            return true;
        }
        MethodTracer.o(95385);
        return false;
    }

    /**
     * The view's tag is compared with the media's getPath(). A null tag never matches, and neither
     * does the "1" set for deleted items unless the path itself is "1".
     */
    public final boolean isTagMatching(LargeImageView largeImageView, SelectionState item) {
        MethodTracer.i(95388);
        String tag = (String) largeImageView.getTag();
        if (tag == null || !tag.equals(item.media.getPath())) {
            MethodTracer.o(95388);
            return false;
        }
        MethodTracer.o(95388);
        return true;
    }

    /**
     * Shows a file-backed image under the same tag guard. Callers may still change item flags
     * whatever the result.
     */
    public final boolean applyFileImage(File file, LargeImageView largeImageView, SelectionState item) {
        MethodTracer.i(95387);
        if (isTagMatching(largeImageView, item)) {
            largeImageView.setImage(new FileImageSource(file));
            MethodTracer.o(95387);
            return true;
        }
        MethodTracer.o(95387);
        return false;
    }

    /**
     * Looks anywhere in thumbPath for an underscore followed by digits, "x" and digits.
     * "a_320x240.jpg" matches, but "a320x240.jpg" and an empty thumbPath do not.
     */
    public final boolean hasSizeSuffix(SelectionState item) {
        MethodTracer.i(95390);
        String path = item.media.thumbPath;
        if (StringUtils.isEmpty(path)) {
            MethodTracer.o(95390);
            return false;
        }
        boolean matches = Pattern.compile("_\\d+x\\d+").matcher(path).find();
        MethodTracer.o(95390);
        return matches;
    }

    // Fits the media into the screen and swaps the sides for rotated images;
    // null when the size is unknown or the image is a long narrow strip
    public final int[] computeDisplaySize(BaseMedia baseMedia) {
        // Example on a 1080x1920 screen: 4000x3000 is wider and too wide, so it becomes 1080x810.
        // 1500x3000 becomes 960x1920. 1000x3000 has ratio 0.33, at most 0.4, so the result is
        // null. 800x600 is kept.
        MethodTracer.i(95377);
        int[] displaySize;
        int width = baseMedia.width;
        int height = baseMedia.height;
        if (width > 0 && height > 0) {
            int finalWidth = width;
            int finalHeight = height;
            float ratio = (float) finalWidth / (float) finalHeight;
            // A square image falls into the tall branch, because only strictly wider images are
            // scaled by width.
            if (finalWidth > finalHeight && finalWidth > screenWidth) {
                finalWidth = screenWidth;
                finalHeight = (int) (finalWidth / ratio);
            } else if (finalHeight >= finalWidth && finalHeight > screenHeight) {
                if (ratio <= 0.4) {
                    MethodTracer.o(95377);
                    return null;
                }
                finalHeight = screenHeight;
                finalWidth = (int) (finalHeight * ratio);
            }
            int rotation = j_2.a(baseMedia.getPath());
            // When the value returned for the path is 90 or 270, the fitted width and height are
            // returned in reverse order.
            if (rotation == 90 || rotation == 270) {
                displaySize = new int[]{finalHeight, finalWidth};
            } else {
                displaySize = new int[]{finalWidth, finalHeight};
            }
        } else {
            displaySize = null;
        }
        MethodTracer.o(95377);
        return displaySize;
    }

    /**
     * Null entries are skipped, so callers can pass views that may be missing.
     */
    public final void hideViews(View... viewArr) {
        MethodTracer.i(95369);
        for (View view : viewArr) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        MethodTracer.o(95369);
    }

    /**
     * Needs a non-null activity. Each maximum display dimension becomes the smaller of the screen
     * dimension and the value read from the image config. The results replace the static values
     * for every instance.
     */
    public final void initScreenSize() {
        MethodTracer.i(95362);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        PhotoPreviewAdapter.screenWidth = displayMetrics.widthPixels;
        PhotoPreviewAdapter.screenHeight = displayMetrics.heightPixels;
        int adjustedWidth = ImageConfigProvider.getConfig().getMaxWidth();
        int adjustedHeight = ImageConfigProvider.getConfig().getMaxWidth();
        PhotoPreviewAdapter.maxDisplayWidth = PhotoPreviewAdapter.screenWidth <= adjustedWidth ? PhotoPreviewAdapter.screenWidth : adjustedWidth;
        PhotoPreviewAdapter.maxDisplayHeight = PhotoPreviewAdapter.screenHeight <= adjustedHeight ? PhotoPreviewAdapter.screenHeight : adjustedHeight;
        MethodTracer.o(95362);
    }

    /**
     * True when the path contains GlideImageLoader's external storage path. loadItemImage and
     * loadRemoteImage use this test to treat the path as a file reachable directly.
     */
    public final boolean isNetworkUrl(String path) {
        MethodTracer.i(95374);
        boolean result = path.contains(GlideImageLoader.externalStoragePath);
        MethodTracer.o(95374);
        return result;
    }

    /**
     * Handles WebP. A path passing isNetworkUrl is checked directly as a local File. Any other
     * path is first fetched to a file through Glide, and that file is then passed on. Animated
     * WebP goes to the Glide view and the rest to loadItemImage.
     */
    public final void loadRemoteImage(final PreviewViewHolder holder, final int position, final SelectionState item) {
        MethodTracer.i(95366);
        String path = item.media.getPath();
        if (isNetworkUrl(path)) {
            if (ImageUtils.isAnimatedWebp(new File(path))) {
                loadImageWithGlide(holder, position, item);
            } else {
                loadItemImage(holder, position, item, null);
            }
        } else {
            Glide.with(holder.container.getContext())
                    .asFile()
                    .load(path)
                    .into(new CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            MethodTracer.i(95340);
                            onFileReady((File) resource, transition);
                            MethodTracer.o(95340);
                        }

                        public void onFileReady(File file, Transition<? super File> transition) {
                            MethodTracer.i(95338);
                            if (ImageUtils.isAnimatedWebp(file)) {
                                loadImageWithGlide(holder, position, item);
                            } else {
                                loadItemImage(holder, position, item, file);
                            }
                            MethodTracer.o(95338);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            MethodTracer.i(95339);
                            showPlaceholder(holder.image, item);
                            MethodTracer.o(95339);
                        }
                    });
        }
        MethodTracer.o(95366);
    }

    /**
     * Out-of-range positions return without touching the view. Media that is null stops after the
     * click listeners are bound, so no image view is shown.
     */
    public void bindViewHolder(PreviewViewHolder viewHolder, int position) {
        MethodTracer.i(95365);
        List<SelectionState> data = getData();
        if (data == null || data.isEmpty() || data.size() <= position) {
            MethodTracer.o(95365);
            return;
        }
        // The mode must reach the view before any load starts, because the block-loading path
        // depends on it.
        viewHolder.image.setMode(mode);
        SelectionState item = data.get(position);
        BaseMedia baseMedia = item.media;
        bindClickListeners(viewHolder);
        if (baseMedia == null) {
            MethodTracer.o(95365);
        } else {
            viewHolder.image.setTag(R.id.adapter_item_tag_inside_screen, baseMedia.isInsideScreen);
            // Both image views start hidden, and the chosen branch makes exactly one of them
            // visible.
            hideViews(viewHolder.image, viewHolder.gifView);
            if (baseMedia.isDeleted) {
                LoadStageListener listener = loadStageListener;
                if (listener != null) {
                    listener.onBigImageLoadComplete(position);
                }
                bindDeletableItem(viewHolder, item);
            } else {
                // Undoes the fixed size, delete label and double-click forwarding left by a
                // deleted item that earlier used this holder.
                resetItemView(viewHolder);
                if (ImageUtils.isGif(baseMedia.getPath())) {
                    loadGifWithGlide(viewHolder, position, item);
                } else if (ImageUtils.isWebp(baseMedia.getPath())) {
                    loadRemoteImage(viewHolder, position, item);
                } else {
                    loadItemImage(viewHolder, position, item, null);
                }
            }
            MethodTracer.o(95365);
        }
    }

    public PreviewViewHolder createViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(95364);
        View inflate = getInflater().inflate(R.layout.item_preview_viewpager, parent, false);
        PreviewViewHolder holder = new PreviewViewHolder(inflate);
        MethodTracer.o(95364);
        return holder;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        MethodTracer.i(95391);
        // The cast holds because createItem only ever produces PreviewViewHolder instances.
        bindViewHolder((PreviewViewHolder) holder, position);
        MethodTracer.o(95391);
    }

    @Override
    public ItemViewHolder createItem(ViewGroup parent, int viewType) {
        MethodTracer.i(95392);
        PreviewViewHolder holder = createViewHolder(parent, viewType);
        MethodTracer.o(95392);
        return holder;
    }

    @Override
    public int getItemPosition(Object object) {
        // For a ViewPager adapter, -2 is POSITION_NONE. Every page is then treated as gone and
        // rebuilt after notifyDataSetChanged, for example after setMediaList.
        return -2;
    }

    /**
     * A null list is ignored and the current data kept. Otherwise the given list itself becomes
     * the data, so later changes to it show up here.
     */
    public void setMediaList(List mediaList) {
        MethodTracer.i(95363);
        if (mediaList != null) {
            this.data = mediaList;
            notifyDataSetChanged();
        }
        MethodTracer.o(95363);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Starts with an empty list and mode 0, so block loads use the direct file path. The activity
     * must be stored before initScreenSize, which reads its resources.
     */
    public PhotoPreviewAdapter(Activity activity) {
        super(activity, new ArrayList());
        this.activity = activity;
        initScreenSize();
    }

    public PhotoPreviewAdapter(Activity context, List<SelectionState> dataList, int mode) {
        super(context, (List) dataList);
        this.activity = context;
        this.mode = mode;
        initScreenSize();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Marks the item finished and tags the view with "1" so late async results for the old path
     * are dropped. It shows the delete graphic at a fixed 133x144 dp size, with clicks and
     * double-taps both going to the item click listener.
     */
    public final void bindDeletableItem(PreviewViewHolder holder, SelectionState item) {
        MethodTracer.i(95375);
        item.finished = true;
        holder.image.setTag("1");
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(AppContextProvider.getContext(), 144.0F);
        layoutParams.width = DensityUtils.dpToPx(AppContextProvider.getContext(), 133.0F);
        holder.container.setOnClickListener(itemClickListener);
        holder.image.setImage(R.drawable.ic_picture_delete);
        holder.image.setOnDoubleClickListener(doubleClickDelegate);
        holder.image.setCriticalScaleValueHook(originalScaleHook);
        holder.deleteText.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.VISIBLE);
        MethodTracer.o(95375);
    }

    public void setLoadStageListener(LoadStageListener listener) {
        this.loadStageListener = listener;
    }

    /**
     * Restores what bindDeletableItem changes: it hides the delete label, installs the fit-screen
     * scale hook and no-op double-click, and sets MATCH_PARENT size on both sides.
     */
    public final void resetItemView(PreviewViewHolder holder) {
        MethodTracer.i(95372);
        holder.deleteText.setVisibility(View.GONE);
        holder.image.setCriticalScaleValueHook(fitScreenScaleHook);
        holder.image.setOnDoubleClickListener(noOpDoubleClickListener);
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        MethodTracer.o(95372);
    }

    /**
     * The GIF counterpart of loadImageWithGlide: it decodes as a GifDrawable into gifView. The
     * listener returns false so Glide still displays the result. The item is marked complete only
     * when a resource arrives.
     */
    public final void loadGifWithGlide(PreviewViewHolder holder, int position, SelectionState item) {
        MethodTracer.i(95370);
        holder.gifView.setVisibility(View.VISIBLE);
        BaseMedia baseMedia = item.media;
        Glide.with(holder.gifView.getContext())
                .asGif()
                .load(baseMedia.getPath())
                .error(R.drawable.image_placeholder)
                .placeholder(R.drawable.image_placeholder)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        MethodTracer.i(95350);
                        if (loadStageListener != null) {
                            loadStageListener.onBigImageLoadComplete(position);
                        }
                        if (resource != null) {
                            resizeViewToDrawable(holder.gifView, resource);
                            item.markComplete();
                        }
                        MethodTracer.o(95350);
                        return false;
                    }
                })
                .into(holder.gifView);
        MethodTracer.o(95370);
    }

}
