/*
 * Turns a CustomImageSizeModel into load data for a requested width and height by resolving a
 * sized URL and handing it to a wrapped LzGlideUrl loader. buildLoadData casts the model and
 * forwards to buildUrlLoadData. That method first consults the optional model cache; on a miss it
 * builds an LzGlideUrl from the model's sized URL, origin URL, extra info and headers, and caches
 * it. Any fallback URLs become alternate keys on the delegate's load data, which keeps its source
 * key and fetcher.
 */
package app.image.glide3;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CustomImageSizeLoader implements ModelLoader {
    public final ModelLoader<LzGlideUrl, InputStream> urlLoader;
    @Nullable
    public final ModelCache<CustomImageSizeModel, LzGlideUrl> modelCache;

    public CustomImageSizeLoader(
                                    ModelLoader<LzGlideUrl, InputStream> urlLoader,
                                    @Nullable ModelCache<CustomImageSizeModel, LzGlideUrl> modelCache) {
        this.urlLoader = urlLoader;
        this.modelCache = modelCache;
    }

    @Nullable
    public LoadData<InputStream> buildUrlLoadData(
                                               @NonNull CustomImageSizeModel model, int width, int height, @NonNull Options options) {
        MethodTracer.i(96236);
        LzGlideUrl url = null;
        if (modelCache != null) {
            url = modelCache.get(model, width, height);
        }

        // A cache miss, or having no cache at all, leads here; the entry is stored under the same
        // model, width and height used for the lookup, so a repeat request at that size skips
        // getSizedUrl.
        if (url == null) {
            String stringUrl = getUrl(model, width, height, options);
            // A null or empty sized URL means no load data is returned for this size, and nothing
            // is cached.
            if (TextUtils.isEmpty(stringUrl)) {
                MethodTracer.o(96236);
                return null;
            }
            url = new LzGlideUrl(stringUrl, model.getOriginUrl(), model.getExtraInfo(), getHeaders(model, width, height, options));
            if (modelCache != null) {
                modelCache.put(model, width, height, url);
            }
        }

        List<String> alternateUrls = getFallbackUrls(model, width, height, options);
        LoadData<InputStream> urlLoadData = urlLoader.buildLoadData(url, width, height, options);

        // Wrapping happens only when the delegate produced data, so a null result stays null; each
        // fallback string becomes a GlideUrl alternate key beside the original source key.
        if (urlLoadData != null && !alternateUrls.isEmpty()) {
            LoadData<InputStream> loadData =
                    new LoadData<>(urlLoadData.sourceKey, toGlideUrls(alternateUrls), urlLoadData.fetcher);
            MethodTracer.o(96236);
            return loadData;
        }

        MethodTracer.o(96236);
        return urlLoadData;
    }

    public final List<String> getFallbackUrls(
                                         CustomImageSizeModel model, int width, int height, Options options) {
        MethodTracer.i(96238);
        List<String> list = Collections.emptyList();
        MethodTracer.o(96238);
        return list;
    }

    public boolean isModelSupported(CustomImageSizeModel model) {
        return true;
    }

    @Nullable
    public final String getUrl(CustomImageSizeModel model, int width, int height, Options options) {
        MethodTracer.i(96239);
        String url = model.getSizedUrl(width, height);
        MethodTracer.o(96239);
        return url;
    }

    public Headers getHeaders(CustomImageSizeModel model, int width, int height, Options options) {
        return Headers.DEFAULT;
    }

    /**
     * The cast requires a CustomImageSizeModel, and any other model type throws
     * ClassCastException; every CustomImageSizeModel is accepted.
     */
    @Override
    public boolean handles(@NonNull Object model) {
        MethodTracer.i(96240);
        boolean boo = isModelSupported((CustomImageSizeModel) model);
        MethodTracer.o(96240);
        return boo;
    }

    /**
     * Keeps input order and size; an empty collection yields an empty list.
     */
    public static List<Key> toGlideUrls(Collection<String> urls) {
        MethodTracer.i(96237);
        List<Key> glideUrls = new ArrayList<>(urls.size());
        for (String url : urls) {
            glideUrls.add(new GlideUrl(url));
        }
        MethodTracer.o(96237);
        return glideUrls;
    }

    @Override
    public LoadData buildLoadData(Object obj, int width, int height, Options options) {
        MethodTracer.i(96241);
        LoadData loadData = buildUrlLoadData((CustomImageSizeModel) obj, width, height, options);
        MethodTracer.o(96241);
        return loadData;
    }
}
