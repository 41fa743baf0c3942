/*
 * Collects memory samples per task. Each registered taskId gets its own list, and every
 * addMemoryData value is appended to all of those lists. removeCache returns a task's list and
 * drops it when release is true.
 */
package walrus.cache

import com.zentezo.walrus.monitor.common.WalrusLogger
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object MemoryCacheManager {

    // key=taskId, value=任务执行过程中的内存数据 list
    private val caches = ConcurrentHashMap<String, ArrayList<Int>>()

    fun addMemoryData(memoryAliveSize: Int) {
        // Samples added while no task is registered are not kept anywhere.
        caches.values.forEach { cacheList ->
            cacheList.add(memoryAliveSize)
        }
    }

    fun createCache(taskId: String): Boolean {
        return if (caches.containsKey(taskId)) {
            WalrusLogger.warn("duplicate create memory cache for task $taskId ")
            false
        } else {
            caches[taskId] = ArrayList<Int>()
            true
        }
    }

    fun removeCache(taskId: String, release: Boolean): ArrayList<Int>? {
        // This is null for an unknown taskId. Unless release removes it, the returned list is the
        // one still being filled.
        val list = caches[taskId]
        if (release) {
            caches.remove(taskId)
        }
        return list
    }

    fun getCacheCount(): Int {
        return caches.size
    }

}
