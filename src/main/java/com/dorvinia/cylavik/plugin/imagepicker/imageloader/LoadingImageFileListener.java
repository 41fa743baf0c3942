package com.dorvinia.cylavik.plugin.imagepicker.imageloader;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Stages of a picture loaded as a file: started (placeholder), done, failed (error drawable).
 */
public interface LoadingImageFileListener {
    void onLoadStart(Drawable drawable);

    void onLoadSuccess(File file);

    void onLoadFailure(Drawable drawable);
}
