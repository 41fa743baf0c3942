/*
 * Handles string models that start with "http". It rewrites each one through a resize rule for the
 * requested size, wraps the result as an LzGlideUrl, and passes it to whichever
 * LzGlideUrl-to-InputStream loader the registry supplies.
 */
package app.image.glide3;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.ImageLoaderConfig;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;

import java.io.InputStream;

import app.imageresize.ImageUrlResizer;

/**
 * 通过ResizeRule为图片地址添加尺寸的ModelLoader
 */
public class ResizeUrlLoader implements ModelLoader {

    public ModelLoader urlLoader;
    public ImageLoaderConfig.ResizeRule resizeRule;

    /**
     * The rule is read from ImageLoaderConfig once, at construction; without a configured rule an
     * ImageUrlResizer is used, and later config changes do not reach loaders already built.
     */
    public ResizeUrlLoader(ModelLoader<LzGlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
        resizeRule =
                ImageLoaderConfig.getInstance().getResizeRule() == null
                        ? new ImageUrlResizer()
                        : ImageLoaderConfig.getInstance().getResizeRule();
    }

    @Override
    public LoadData buildLoadData(Object obj, int width, int height, Options options) {
        MethodTracer.i(96262);
        LoadData loadData = buildResizedLoadData((String) obj, width, height, options);
        MethodTracer.o(96262);
        return loadData;
    }

    /**
     * The LzGlideUrl carries the resized URL as its address and the unmodified URL as its origin,
     * with null extra info and default headers.
     */
    public LoadData<InputStream> buildResizedLoadData(
                                                      @NonNull String url, int width, int height, @NonNull Options options) {
        MethodTracer.i(96259);
        String resizedUrl = resizeRule.resize(url, width, height);
        LoadData loadData = urlLoader.buildLoadData(new LzGlideUrl(resizedUrl, url, null, Headers.DEFAULT), width, height, options);
        MethodTracer.o(96259);
        return loadData;
    }

    public boolean isHttpUrl(String model) {
        MethodTracer.i(96260);
        boolean boo = model.startsWith("http");
        MethodTracer.o(96260);
        return boo;
    }

    @Override
    public boolean handles(Object model) {
        MethodTracer.i(96261);
        boolean boo = isHttpUrl((String) model);
        MethodTracer.o(96261);
        return boo;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        /**
         * Asks the multi-factory for the LzGlideUrl loader, so the delegate is whatever loader is
         * registered for that model and data type.
         */
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            MethodTracer.i(96258);
            ModelLoader loader = new ResizeUrlLoader(multiFactory.build(LzGlideUrl.class, InputStream.class));
            MethodTracer.o(96258);
            return loader;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
