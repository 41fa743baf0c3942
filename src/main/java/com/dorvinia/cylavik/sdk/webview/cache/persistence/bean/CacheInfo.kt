package com.dorvinia.cylavik.sdk.webview.cache.persistence.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One cached web resource: where its file lies, its download priority, when it was last read
 * (for evicting the oldest first) and how often it was read.
 */
@Parcelize
class CacheInfo(
    var localFilePath: String? = null,
    var priority: Int = 0,
    var lastAccessTime: Long = 0L,
    var accessCount: Int = 0
) : Parcelable
