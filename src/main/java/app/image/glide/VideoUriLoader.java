/*
 * Serves media store video Uris from the platform's video thumbnail store. handles accepts only
 * Uris that MediaStoreUtil reports as media store video Uris. buildLoadData returns load data with
 * a video ThumbFetcher only when two checks both pass: the requested size counts as a thumbnail
 * size, and the options leave the target frame at -1. In every other case it returns null and this
 * loader doesn't serve the request. The cache key is the Uri wrapped in an ObjectKey.
 */
package app.image.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Loads media store video thumbnails for {@link Uri}s when a thumbnail sized image of the default frame is requested.
 */
public class VideoUriLoader
        implements ModelLoader {
    /**
     * The application context is kept instead of the given one, so a loader never holds on to an
     * activity.
     */
    public final Context appContext;

    public VideoUriLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    public LoadData buildUriLoadData(Uri model, int width, int height, Options options) {
        MethodTracer.i(98248);
        LoadData result = null;
        // Example: a thumbnail-sized request with TARGET_FRAME at -1 gets a ThumbFetcher. The same
        // size with TARGET_FRAME set to 1000000, or any size isThumbnailSize rejects, gets null.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isFrameTimeUnset(options)) {
            result = new LoadData(new ObjectKey(model),
                    ThumbFetcher.buildVideoFetcher(appContext, model
                    ));
        }

        MethodTracer.o(98248);
        return result;
    }

    public boolean isVideoUri(Uri model) {
        MethodTracer.i(98250);
        boolean videoUri = MediaStoreUtil.isMediaStoreVideoUri(model);
        MethodTracer.o(98250);
        return videoUri;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        MethodTracer.i(98252);
        LoadData loadData = buildUriLoadData((Uri) model, width, height, options);
        MethodTracer.o(98252);
        return loadData;
    }

    /**
     * True only when TARGET_FRAME reads exactly -1. A null value or any other frame time gives
     * false, and a specific frame then can't be served from the thumbnail store.
     */
    public final boolean isFrameTimeUnset(Options options) {
        MethodTracer.i(98249);
        Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
        // -1 stands for the default frame
        boolean result = frameTimeMicros != null
                && frameTimeMicros.longValue() == -1L;
        MethodTracer.o(98249);
        return result;
    }

    @Override
    public boolean handles(Object model) {
        MethodTracer.i(98251);
        boolean videoUri = isVideoUri((Uri) model);
        MethodTracer.o(98251);
        return videoUri;
    }


    /**
     * Factory for {@link VideoUriLoader}s.
     */
    public static class VideoUriLoaderFactory
            implements ModelLoaderFactory {
        public final Context context;

        /**
         * Kept as passed; each loader built from it converts it to the application context.
         */
        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            MethodTracer.i(98247);
            VideoUriLoader loader = new VideoUriLoader(context);
            MethodTracer.o(98247);
            return loader;
        }

        @Override
        public void teardown() {
            // Do nothing.

        }
    }
}
