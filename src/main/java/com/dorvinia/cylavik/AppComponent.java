package com.dorvinia.cylavik;

import app.core.AppCore;
import app.netbase.NetSceneQueue;
import app.storage2.RelatedUsersStore;
import app.storage2.UserPlusStorage;
import app.storage2.UserStorage;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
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
    private static final Config CONFIG = new Config();

    private AppComponent() {
    }

    public static AppComponent get() {
        return INSTANCE;
    }

    public UserStorage getUserStorage() {
        return UserStorage.getInstance();
    }

    public UserPlusStorage getUserPlusStorage() {
        return UserPlusStorage.getInstance();
    }

    public RelatedUsersStore getRelationStorage() {
        return RelatedUsersStore.getInstance();
    }

    /** The session of the logged-in user. */
    public SessionDBHelper getSessionStorage() {
        return AppCore.getAccountStorage().getSessionDbHelper();
    }

    public static NetSceneQueue getSceneQueue() {
        return AppCore.getService();
    }

    /** The values the session keeps by key (26: the newest version's flag, ...). */
    public static Config getConfig() {
        return CONFIG;
    }

    /** The entries the app config resolved from the server's config (by key). */
    public static AppConfig getHostConfig() {
        return AppConfig.getInstance();
    }

    /** Logs the user out and clears the session. */
    public static void clearSession() {
        AppCore.logoutUser();
    }

    /** The cache root; the online temp files lie in its onlineTmp/ folder. */
    public static String getRootPath() {
        return AppCore.getCachePath();
    }

    public static String getImageCachePath() {
        return AppCore.getImageDirPath();
    }

    /** The image loader's own disk cache, counted with the image cache. */
    public static String getExtraImageCachePath() {
        return com.dorvinia.cylavik.library.GlideImageLoader.getDiskCacheDir().getAbsolutePath();
    }

    public static String getTempPath() {
        return AppCore.getTempDirPath();
    }

    public static final class Config {

        @SuppressWarnings("unchecked")
        public <T> T get(int name, T def) {
            return (T) AppCore.getSessionDbHelper().getValueOrDefault(name, def);
        }

        public void put(int name, Object value) {
            AppCore.getSessionDbHelper().putValue(name, value);
        }
    }
}
