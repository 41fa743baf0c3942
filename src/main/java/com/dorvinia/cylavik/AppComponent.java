package com.dorvinia.cylavik;

import app.core.AppCore;
import app.netbase.NetSceneQueue;
import app.storage2.UserPlusStorage;
import app.storage2.UserStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

/**
 * The older screens' access point to the app's storages, session, scene queue and paths: each
 * member hands out what AppCore and the storages already hold. The flags are the debug screen's
 * settings.
 */
public final class AppComponent {

    public static int abTestGroup;
    public static int uploadServiceType;
    public static boolean abTestEnabled;

    private static final AppComponent INSTANCE = new AppComponent();

    private AppComponent() {
    }

    public static AppComponent get() {
        return INSTANCE;
    }

    public static AppComponent getInstance() {
        return get();
    }

    public static AppComponent getStorage() {
        return get();
    }

    public static AppComponent getDataCenter() {
        return get();
    }

    public static AppComponent getStorageHolder() {
        return get();
    }

    public static AppComponent getStorageProvider() {
        return get();
    }

    public UserStorage getUserStorage() {
        return UserStorage.getInstance();
    }

    public UserPlusStorage getUserPlusStorage() {
        return UserPlusStorage.getInstance();
    }

    /** The session of the logged-in user. */
    public SessionDBHelper getSessionStorage() {
        return AppCore.getSessionDbHelper();
    }

    public SessionDBHelper getSessionManager() {
        return getSessionStorage();
    }

    public static NetSceneQueue getSceneQueue() {
        return AppCore.getService();
    }

    public static NetSceneQueue getNetworkDispatcher() {
        return getSceneQueue();
    }

    /** Logs the user out and clears the session. */
    public static void clearSession() {
        AppCore.logoutUser();
    }

    public static void clearLoginState() {
        clearSession();
    }

    /** The cache root; the online temp files lie in its onlineTmp/ folder. */
    public static String getRootPath() {
        return AppCore.getCachePath();
    }

    public static String getCacheRoot() {
        return getRootPath();
    }

    public static String getCacheDir() {
        return getRootPath();
    }

    public static String getImageCachePath() {
        return AppCore.getImageDirPath();
    }

    public static String getImageCacheDir() {
        return getImageCachePath();
    }

    public static String getTempPath() {
        return AppCore.getTempDirPath();
    }
}
