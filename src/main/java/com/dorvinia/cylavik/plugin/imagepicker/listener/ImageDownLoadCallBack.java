package com.dorvinia.cylavik.plugin.imagepicker.listener;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Stages of a picture download: started, done (as a file or a bitmap), failed.
 */
public interface ImageDownLoadCallBack {
    void onDownLoadStart();

    void onDownLoadSuccess(File file);

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}
