/*
 * Turns GlideUrl models into load data whose HttpUrlFetcher reads the url with a timeout taken
 * from the request options. Loaders built by the factory share the factory's ModelCache, so equal
 * urls resolve to one cached GlideUrl instance before the fetcher is made; the no-argument
 * constructor skips that step. buildLoadData and handles cast the untyped model to GlideUrl and
 * pass it to the typed helpers, so any other model type throws ClassCastException.
 */
package app.image.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Loads {@link GlideUrl}s with an {@link HttpUrlFetcher}, reusing equal urls from an optional cache.
 */
public class HttpGlideUrlLoader implements ModelLoader {
    /**
     * Timeout handed to the {@link HttpUrlFetcher}, 2500 unless set in the options.
     */
    public static final Option TIMEOUT_OPTION =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Null when the loader comes from the no-argument constructor, in which case each url is used
     * as given.
     */
    public final ModelCache modelCache;

    public HttpGlideUrlLoader() {
        this(null);
    }

    public HttpGlideUrlLoader(@Nullable ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    /**
     * Looks the model up under width and height 0, so every requested size shares one cache entry;
     * width and height play no other part. Example: equal GlideUrls requested at 100x100 and then
     * 300x300 both resolve to the instance stored on the first miss.
     */
    public LoadData buildGlideUrlLoadData(GlideUrl model, int width, int height, Options options) {
        MethodTracer.i(98239);
        GlideUrl url = model;
        if (modelCache != null) {
            url = (GlideUrl) modelCache.get(model, 0, 0);
            if (url == null) {
                // On a miss the model stores itself, so the next equal url reuses this instance.
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // Unboxes the option; when the options don't set it, the option's default of 2500 is
        // returned.
        int timeout = (Integer) options.get(TIMEOUT_OPTION);
        LoadData loadData = new LoadData(url, new HttpUrlFetcher(url, timeout));
        MethodTracer.o(98239);
        return loadData;
    }

    public boolean isUrlHandled(GlideUrl model) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        MethodTracer.i(98241);
        LoadData loadData = buildGlideUrlLoadData((GlideUrl) model, width, height, options);
        MethodTracer.o(98241);
        return loadData;
    }

    @Override
    public boolean handles(Object model) {
        MethodTracer.i(98240);
        boolean urlHandled = isUrlHandled((GlideUrl) model);
        MethodTracer.o(98240);
        return urlHandled;
    }


    /**
     * Factory for {@link HttpGlideUrlLoader}s.
     */
    public static class HttpGlideUrlLoaderFactory
            implements ModelLoaderFactory {
        /**
         * One cache of size 500 per factory, shared by every loader this factory builds, so cached
         * urls outlive any single loader.
         */
        public final ModelCache modelCache =
                new ModelCache(500L);

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            MethodTracer.i(98238);
            HttpGlideUrlLoader loader = new HttpGlideUrlLoader(modelCache);
            MethodTracer.o(98238);
            return loader;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
