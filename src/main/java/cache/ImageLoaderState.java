package cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the image loader sees it. While the device is online a failed load goes on to
 * the retry paths; offline, the cache fallback is used instead.
 */
public final class ImageLoaderState {

    private static Context appContext;

    private ImageLoaderState() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * True while a network is connected (or before init), so the cache fallback is skipped.
     */
    public static boolean shouldSkipCache() {
        return isNetworkAvailable();
    }

    /**
     * True while a network is connected; also true before init, when the state is not known.
     */
    public static boolean isNetworkAvailable() {
        if (appContext == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
