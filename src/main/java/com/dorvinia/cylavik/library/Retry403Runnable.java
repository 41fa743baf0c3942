/*
 * Deferred retry after a 403 for RetryRequestListener: it calls loadWithRetry with the listener's
 * key, original url, view, options and loading listener, using retryUrl as the model address and
 * httpsRetry false.
 */
package com.dorvinia.cylavik.library;

public class Retry403Runnable implements Runnable {
    public final RetryRequestListener requestListener;
    public final String retryUrl;

    public Retry403Runnable(RetryRequestListener requestListener, String retryUrl) {
        this.requestListener = requestListener;
        this.retryUrl = retryUrl;
    }

    @Override
    public void run() {
        requestListener.imageLoader.loadWithRetry(requestListener.key,
                requestListener.url,
                retryUrl,
                requestListener.view,
                requestListener.options,
                requestListener.loadingListener,
                false);
    }
}
