/*
 * Orders entries by ascending lastAccessTime, least recently accessed first; a null value compares
 * equal, and the other's missing time counts as 0.
 */
package com.dorvinia.cylavik.sdk.webview.cache.persistence.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class CacheDataKeyValue(val key: String, val value: CacheInfo?): Comparable<CacheDataKeyValue> {
    override fun compareTo(other: CacheDataKeyValue): Int {
        MethodTracer.i(89827);
        val compareTo = value?.lastAccessTime?.compareTo(other.value?.lastAccessTime ?: 0L) ?: 0
        MethodTracer.o(89827);
        return compareTo
    }
}
