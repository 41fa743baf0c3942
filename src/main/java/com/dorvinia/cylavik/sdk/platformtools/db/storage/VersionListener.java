package com.dorvinia.cylavik.sdk.platformtools.db.storage;

/**
 * 数据库版本
 *
 */
public interface VersionListener {
    /**
     * 新版本监听
     *
     * @param oldVersion 旧版本
     * @param newVersion 新版本
     */
    void onVersion(int oldVersion, int newVersion);
}
