package com.zentezo.hy.common.utils;

import app.common.FileUtils2;
import app.common.StorageConstants;

/**
 * Folders for video and voice files under the app's Caches folder. Each getter creates its folder
 * if it is missing and returns the path with a trailing slash.
 */
public class StoragePathManager {
    private static volatile StoragePathManager instance;

    private final String videoCacheDir = StorageConstants.cachesPath + "video/cache/";
    private final String videoThumbDir = StorageConstants.cachesPath + "video/thumb/";
    private final String videoTempDir = StorageConstants.cachesPath + "video/temp/";
    private final String voiceTempPath = StorageConstants.cachesPath + "voice/temp/";

    private StoragePathManager() {
    }

    public static StoragePathManager getInstance() {
        if (instance == null) {
            synchronized (StoragePathManager.class) {
                if (instance == null) {
                    instance = new StoragePathManager();
                }
            }
        }
        return instance;
    }

    public String getVideoCacheDir() {
        FileUtils2.createDir(videoCacheDir);
        return videoCacheDir;
    }

    public String getVideoThumbDir() {
        FileUtils2.createDir(videoThumbDir);
        return videoThumbDir;
    }

    public String getVideoTempDir() {
        FileUtils2.createDir(videoTempDir);
        return videoTempDir;
    }

    public String getVoiceTempPath() {
        FileUtils2.createDir(voiceTempPath);
        return voiceTempPath;
    }
}
