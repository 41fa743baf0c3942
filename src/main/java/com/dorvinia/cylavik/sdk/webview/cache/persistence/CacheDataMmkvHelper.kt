package com.dorvinia.cylavik.sdk.webview.cache.persistence

/**
 * Persisted storage keys; renaming one orphans previously saved data.
 */
private const val KEY_DELETE_LIST = "lzRush_deleteList"
private const val KEY_DOWNLOAD_LIST = "lzRush_downloadList"
private const val KEY_LAST_MODIFIED = "lzRush_lastModified"
