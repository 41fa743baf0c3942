package com.zentezo.hy.common.utils;

import java.io.File;

/**
 * The download folders kept in AppPreferences: the one set by the user, the external one, and
 * whether the home page has once come up.
 */
public final class DownloadPathHelper {

    private DownloadPathHelper() {
    }

    /**
     * Drops a stored download folder that no longer exists or cannot be written, so downloads
     * fall back to the app's own folder.
     */
    public static void resetDownloadPath() {
        String path = AppPreferences.getString(AppPreferences.KEY_DOWNLOAD_PATH);
        if (path != null && path.length() > 0) {
            File dir = new File(path);
            if (!dir.isDirectory() || !dir.canWrite()) {
                AppPreferences.removePref(AppPreferences.KEY_DOWNLOAD_PATH);
            }
        }
    }

    /** An empty path clears the external folder, so the app's external one is used again. */
    public static void setExternalDownloadPath(String path) {
        if (path == null || path.length() == 0) {
            AppPreferences.removePref(AppPreferences.KEY_EXTERNAL_DOWNLOAD_PATH);
        } else {
            AppPreferences.putString(AppPreferences.KEY_EXTERNAL_DOWNLOAD_PATH, path);
        }
    }

    /** False until the home page has come up once. */
    public static boolean isFirstTimeHomeInitSuccess() {
        return AppPreferences.getBoolean(AppPreferences.KEY_FIRST_TIME_HOME_INIT_SUCCESS);
    }
}
