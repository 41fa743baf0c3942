package audio.interactive.info;

import android.text.TextUtils;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the interactive engine's own requests (dispatch, polling, DNS lookups,
 * ip queries), so they share connections and timeouts.
 */
public class InteractiveHttpDnsEngine {

    private static final long CONNECT_TIMEOUT_SECONDS = 10;
    private static final long READ_TIMEOUT_SECONDS = 10;
    private static final long WRITE_TIMEOUT_SECONDS = 10;

    private final OkHttpClient client;

    private InteractiveHttpDnsEngine() {
        client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static InteractiveHttpDnsEngine getInstance() {
        return Holder.INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * The host of the url; "" for an empty or unparseable url, null when it has no host part.
     */
    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            return new URI(url).getHost();
        } catch (Exception e) {
            return "";
        }
    }

    private static final class Holder {
        private static final InteractiveHttpDnsEngine INSTANCE = new InteractiveHttpDnsEngine();
    }
}
