/*
 * Fetches LzGlideUrl models as input streams through a CdnStreamFetcher running on an OkHttp call
 * factory. The nested Factory gives each new loader its call factory. Factories made with the
 * no-argument constructor all share one lazily built client. Each load data uses the LzGlideUrl
 * itself as its source key, with no alternate keys.
 */
package app.image.glide3;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.glide.fetcher.CdnStreamFetcher;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader {

    public final Call.Factory callFactory;

    public OkHttpUrlLoader(@NonNull Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    public LoadData<InputStream> buildFetchData(
                                                @NonNull LzGlideUrl lzGlideUrl,
                                                int width,
                                                int height,
                                                @NonNull Options options) {
        MethodTracer.i(96255);
        // Width, height and options are ignored, so the same URL yields the same key at every
        // size; the fetcher gets both the call factory and the URL it must request.
        LoadData loadData = new LoadData<>(lzGlideUrl, new CdnStreamFetcher(callFactory, lzGlideUrl));
        MethodTracer.o(96255);
        return loadData;
    }

    public boolean isSupportedUrl(LzGlideUrl lzGlideUrl) {
        return true;
    }

    /**
     * Every LzGlideUrl is accepted; a model of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean handles(@NonNull Object lzGlideUrl) {
        MethodTracer.i(96256);
        boolean boo = isSupportedUrl((LzGlideUrl) lzGlideUrl);
        MethodTracer.o(96256);
        return boo;
    }

    @Override
    public LoadData buildLoadData(Object obj, int width, int height, Options options) {
        MethodTracer.i(96257);
        LoadData loadData = buildFetchData((LzGlideUrl) obj, width, height, options);
        MethodTracer.o(96257);
        return loadData;
    }

    public static class Factory implements ModelLoaderFactory<LzGlideUrl, InputStream> {

        /**
         * Shared across factories and written once under the class lock; it is volatile so the
         * unlocked null check sees a fully built client.
         */
        public static volatile Call.Factory internalClient;
        public final Call.Factory callFactory;

        public Factory() {
            this(getInternalClient());
        }

        /**
         * Constructor for a new Factory that runs requests using given call factory.
         *
         * @param callFactory Call factory used to perform requests.
         */
        public Factory(@NonNull Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        /**
         * Built once on first use from the TekiOkHttp builder, with a 5 second connect timeout, 10
         * second read and write timeouts and retry on connection failure; later calls return that
         * same client.
         */
        public static Call.Factory getInternalClient() {
            MethodTracer.i(96253);
            if (internalClient == null) {
                synchronized (OkHttpUrlLoader.Factory.class) {
                    if (internalClient == null) {
                        OkHttpClient.Builder builder = TekiOkHttp.newBuilder();
                        builder.readTimeout(10, TimeUnit.SECONDS)
                                .connectTimeout(5, TimeUnit.SECONDS)
                                .writeTimeout(10, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true);
                        internalClient = builder.build();
                    }
                }
            }
            MethodTracer.o(96253);
            return internalClient;
        }

        /**
         * Each call returns a new loader, but every loader from one factory shares that factory's
         * call factory.
         */
        @Override
        public ModelLoader<LzGlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            MethodTracer.i(96254);
            ModelLoader urlLoader = new OkHttpUrlLoader(callFactory);
            MethodTracer.o(96254);
            return urlLoader;
        }

        /**
         * Releases nothing, so the shared client stays alive for any other factory still using it.
         */
        @Override
        public void teardown() {
        }

    }
}
