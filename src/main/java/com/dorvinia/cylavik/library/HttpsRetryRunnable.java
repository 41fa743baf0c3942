/*
 * Deferred https retry for RetryRequestListener: when run, it calls loadWithRetry with the
 * listener's key, original url, view, options and loading listener, loading retryUrl as the model
 * address.
 */
package com.dorvinia.cylavik.library;

public class HttpsRetryRunnable implements Runnable {
    public final RetryRequestListener requestListener;
    public final String retryUrl;

    public HttpsRetryRunnable(RetryRequestListener requestListener, String retryUrl) {
        this.requestListener = requestListener;
        this.retryUrl = retryUrl;
    }

    @Override
    public void run() {
        // true marks this attempt as the https retry.
        requestListener.imageLoader.loadWithRetry(requestListener.key,
                requestListener.url,
                retryUrl,
                requestListener.view,
                requestListener.options,
                requestListener.loadingListener,
                true);
    }
}
