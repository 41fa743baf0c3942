package com.dorvinia.cylavik.audio;

import android.content.Context;

import java.io.File;

/**
 * The audio module's place on the device: the application context it works in and its own folder
 * (the "dore/" folder under the engine's config folder), made when the engine starts.
 */
public class AudioModule {

    public static volatile String moduleFolderPath;

    /**
     * The folder is created if missing. The context holder is already set by the engine's
     * initComponents.
     */
    public static void init(Context context, String moduleFolderPath) {
        File folder = new File(moduleFolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        AudioModule.moduleFolderPath = moduleFolderPath;
        AudioLogger.logInfo("AudioModule", "init folder:" + moduleFolderPath);
    }
}
