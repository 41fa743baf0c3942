/*
 * Adapts java.net.URL models to the GlideUrl pipeline: each URL is wrapped in a new GlideUrl and
 * handed, with the same size and options, to a delegate loader. The factory obtains that delegate
 * from the MultiModelLoaderFactory as whatever is registered for GlideUrl to InputStream, so
 * fetching, caching and timeouts are decided there. Every URL is accepted.
 */
package app.image.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads {@link java.net.URL}s by converting them to {@link GlideUrl}s and handing them to the
 * {@link GlideUrl} loader.
 */
public class UrlLoader implements ModelLoader {
    /**
     * Receives the wrapped GlideUrl; its load data, null included, is returned unchanged.
     */
    public final ModelLoader delegate;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.delegate = urlLoader;
    }

    public LoadData buildUrlLoadData(URL model, int width, int height, Options options) {
        MethodTracer.i(98266);
        // A fresh GlideUrl per call; any reuse of equal urls is left to the delegate.
        LoadData loadData = delegate.buildLoadData(new GlideUrl(model), width, height, options);
        MethodTracer.o(98266);
        return loadData;
    }

    public boolean isUrlHandled(URL model) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        MethodTracer.i(98268);
        LoadData loadData = buildUrlLoadData((URL) model, width, height, options);
        MethodTracer.o(98268);
        return loadData;
    }

    @Override
    public boolean handles(Object model) {
        MethodTracer.i(98267);
        boolean urlHandled = isUrlHandled((URL) model);
        MethodTracer.o(98267);
        return urlHandled;
    }


    /**
     * The default factory for {@link UrlLoader}s.
     */
    public static class UrlLoaderFactory implements ModelLoaderFactory {

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            MethodTracer.i(98265);
            // The delegate is resolved on each build call from the registrations the
            // MultiModelLoaderFactory holds at that moment.
            UrlLoader loader = new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
            MethodTracer.o(98265);
            return loader;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
