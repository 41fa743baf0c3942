/*
 * Listener that is told a storage column's name through notify.
 */
package com.dorvinia.cylavik.sdk.platformtools.db;

/**
 * 存储列
 *
 */
public interface StorageColumnListener {
    void notify(String columnName);
}
