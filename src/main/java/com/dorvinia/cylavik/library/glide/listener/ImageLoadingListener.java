/*
 * Reports an image load for a URL and View as either the Bitmap or an exception.
 */
package com.dorvinia.cylavik.library.glide.listener;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {

    void onResourceReady(String url, View view, Bitmap bitmap);

    void onException(String url, View view, Exception e);

}
