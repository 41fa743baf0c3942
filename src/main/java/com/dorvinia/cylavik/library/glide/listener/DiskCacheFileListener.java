/*
 * Receives a file fetched from the disk cache, which may be null.
 */
package com.dorvinia.cylavik.library.glide.listener;

import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCacheFileListener {

    void onFileFetched(@Nullable File file);
}
