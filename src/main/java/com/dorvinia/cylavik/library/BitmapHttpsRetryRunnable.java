/*
 * Deferred retry for a failed bitmap load: when run, it repeats the request held by
 * BitmapRequestListener through loadBitmap against retryUrl.
 */
package com.dorvinia.cylavik.library;

public class BitmapHttpsRetryRunnable implements Runnable {
    public final BitmapRequestListener requestListener;
    public final String retryUrl;

    public BitmapHttpsRetryRunnable(BitmapRequestListener requestListener, String retryUrl) {
        this.requestListener = requestListener;
        this.retryUrl = retryUrl;
    }

    @Override
    public void run() {
        // The final true marks this attempt as the https retry, so its failure is reported instead
        // of retried.
        requestListener.imageLoader.loadBitmap(requestListener.key,
                retryUrl,
                requestListener.options,
                requestListener.loadingListener,
                requestListener.width,
                requestListener.height,
                true);
    }
}
