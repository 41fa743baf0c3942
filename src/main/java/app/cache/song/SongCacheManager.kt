/*
 * Keeps per-song state in memory by id: start time, play count, URL and ready flag. Writers create
 * entries on demand and ignore ids at or below zero; readers give null or false for missing ids.
 */
package app.cache.song

/**
 * 歌曲缓存管理器
 */
object SongCacheManager {

    private val cache = HashMap<Long, CacheEntry>()

    class CacheEntry {
        var startTime = -1L
        var playCount: Int = 0
        var url = ""
        var updateTime: Long = 0
        var ready = false
    }

    fun updateCount(id: Long, time: Long): Int {
        if (id <= 0) return 0
        val entry = cache[id] ?: CacheEntry()
        // Adds the previous start minus the new time when positive, e.g. start 500 and time 200
        // adds 300; a new entry starts at -1 and adds nothing.
        if (entry.startTime >= 0) entry.startTime.let {
            val count = (it - time)
            if (count > 0) entry.playCount += count.toInt()
        }
        entry.startTime = time
        entry.updateTime = time
        cache[id] = entry
        return entry.playCount
    }

    fun getEntry(id: Long): CacheEntry? {
        return cache[id]
    }

    fun findMatching(id: Long, url: String?, expectedUrl: String?): CacheEntry? {
        val entry = cache[id] ?: return null
        // Kept only when the non-empty URL equals both the stored and the expected URL; any
        // mismatch removes the entry.
        if (!url.isNullOrEmpty() && entry.url == url && entry.url == expectedUrl) return entry
        removeEntry(id)
        return null
    }

    fun isReady(id: Long): Boolean {
        return cache[id]?.ready ?: false
    }

    fun markReady(id: Long) {
        if (id <= 0) return
        val entry = cache[id] ?: CacheEntry()
        entry.ready = true
        cache[id] = entry
    }

    fun removeEntry(id: Long) {
        cache.remove(id)
    }

    fun saveUrl(id: Long, time: Long, songURL: String) {
        if (id <= 0) return
        val entry = cache[id] ?: CacheEntry()
        entry.url = songURL
        entry.updateTime = time
        // Start time is set only if unset, unlike saveTime, which always overwrites it.
        if (entry.startTime < 0) entry.startTime = time
        cache[id] = entry
    }

    fun saveTime(id: Long, time: Long) {
        if (id <= 0) return
        val entry = cache[id] ?: CacheEntry()
        entry.updateTime = time
        entry.startTime = time
        cache[id] = entry
    }
}
