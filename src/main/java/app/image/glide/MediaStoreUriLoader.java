/*
 * Serves media store image Uris from the platform's thumbnail store instead of the full image.
 * handles accepts only Uris that MediaStoreUtil reports as media store image Uris. buildLoadData
 * returns load data with a ThumbFetcher only when MediaStoreUtil counts the requested width and
 * height as thumbnail size; otherwise it returns null and this loader doesn't serve the request.
 * The cache key is the Uri itself wrapped in an ObjectKey, so equal Uris share cached results.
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
import com.bumptech.glide.signature.ObjectKey;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Loads media store thumbnails for {@link Uri}s when a thumbnail sized image is requested.
 */
public class MediaStoreUriLoader
        implements ModelLoader {
    /**
     * The application context is kept instead of the given one, so a loader never holds on to an
     * activity.
     */
    public final Context appContext;

    public MediaStoreUriLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    public LoadData buildUriLoadData(Uri model, int width, int height, Options options) {
        MethodTracer.i(98243);
        // Decided by width and height alone; the options are never consulted.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            LoadData loadData = new LoadData(new ObjectKey(model),
                    ThumbFetcher.buildImageFetcher(appContext, model));
            MethodTracer.o(98243);
            return loadData;
        }

        MethodTracer.o(98243);
        // Null for sizes isThumbnailSize rejects, such as a full-size request.
        return null;
    }

    public boolean isUriHandled(Uri model) {
        MethodTracer.i(98244);
        boolean uriHandled = MediaStoreUtil.isMediaStoreImageUri(model);
        MethodTracer.o(98244);
        return uriHandled;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        MethodTracer.i(98246);
        LoadData loadData = buildUriLoadData((Uri) model, width, height, options);
        MethodTracer.o(98246);
        return loadData;
    }

    @Override
    public boolean handles(Object model) {
        MethodTracer.i(98245);
        boolean urlHandled = isUriHandled((Uri) model);
        MethodTracer.o(98245);
        return urlHandled;
    }


    /**
     * Factory for {@link MediaStoreUriLoader}s.
     */
    public static class MediaStoreUriLoaderFactory
            implements ModelLoaderFactory {
        public final Context context;

        /**
         * Kept as passed; each loader built from it converts it to the application context.
         */
        public MediaStoreUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            MethodTracer.i(98242);
            MediaStoreUriLoader loader = new MediaStoreUriLoader(context);
            MethodTracer.o(98242);
            return loader;
        }

        @Override
        public void teardown() {
            // Do nothing.

        }
    }
}
