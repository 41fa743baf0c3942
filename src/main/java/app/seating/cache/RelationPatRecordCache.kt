/*
 * Holds user relation pat records in one process-wide LruCache limited to 48 entries, keyed by
 * strings that callers can build from a live id and a user id with buildCacheKey before calling
 * getRecord or putRecord.
 */
package app.seating.cache

import android.util.LruCache
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.lanmeBex.bean.UserRelationPatRecordCache
import app.common.CryptoUtils

object RelationPatRecordCache {

    private var cache: LruCache<String, UserRelationPatRecordCache> =
        LruCache(48)

    fun getRecord(key: String): UserRelationPatRecordCache? {
        MethodTracer.i(12483)
        // Returns null when the key was never stored or has been evicted as the least recently
        // used entry.
        val record = cache.get(key)
        MethodTracer.o(12483)
        return record
    }

    fun buildCacheKey(liveId: Long, userId: Long): String {
        MethodTracer.i(12484)
        // The key is the MD5 of liveId and userId joined by an underscore, e.g. 7 and 42 hash "7_42".
        val key = CryptoUtils.getMD5("${liveId}_$userId")
        MethodTracer.o(12484)
        return key
    }

    fun putRecord(key: String, element: UserRelationPatRecordCache): UserRelationPatRecordCache? {
        MethodTracer.i(12482)
        // LruCache.put returns the record previously stored under this key, or null if there was
        // none.
        val previous = cache.put(key, element)
        MethodTracer.o(12482)
        return previous
    }

}
