package cache;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvinia.cylavik.library.ImageLoaderOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows an image from Glide's caches only, for when a network load has failed.
 */
public final class ImageCacheHelper {

    private static Context appContext;

    /** Ids of views that have shown a successfully loaded image. */
    private static final Set<Integer> loadedViewIds = new HashSet<>();

    private ImageCacheHelper() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void markLoaded(int viewId) {
        loadedViewIds.add(viewId);
    }

    /**
     * A view that already shows a loaded image keeps it; otherwise the url is looked up in the
     * memory and disk caches only, with the options' error and placeholder resources.
     */
    public static void display(ImageView imageView, String url, ImageLoaderOptions options) {
        if (imageView == null) {
            return;
        }
        synchronized (ImageCacheHelper.class) {
            if (loadedViewIds.contains(imageView.getId()) && imageView.getDrawable() != null) {
                return;
            }
        }
        RequestOptions requestOptions = new RequestOptions().onlyRetrieveFromCache(true);
        if (options != null) {
            if (options.getErrorResId() != -1) {
                requestOptions = requestOptions.error(options.getErrorResId());
            }
            if (options.getPlaceholderDrawable() != null) {
                requestOptions = requestOptions.placeholder(options.getPlaceholderDrawable());
            }
        }
        Context context = imageView.getContext() != null ? imageView.getContext() : appContext;
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }
}
