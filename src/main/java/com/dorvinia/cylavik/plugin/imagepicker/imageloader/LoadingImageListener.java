package com.dorvinia.cylavik.plugin.imagepicker.imageloader;

import android.graphics.drawable.Drawable;

/**
 * Stages of a picture loaded as a drawable: started (placeholder), done, failed (error drawable).
 */
public interface LoadingImageListener {
    void onLoadStart(Drawable drawable);

    void onLoadSuccess(Drawable drawable);

    void onLoadFailure(Drawable drawable);
}
