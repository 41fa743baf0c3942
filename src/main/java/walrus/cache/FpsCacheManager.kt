/*
 * Collects FPS samples per task. createCache registers an empty list for a taskId, addFpsData
 * appends each sample to every registered list, and removeCache hands a list back and can
 * unregister it. A task's list therefore holds only the samples added between its createCache and
 * its removeCache with release true.
 */
package walrus.cache

import com.zentezo.walrus.apm.ext.logD
import com.zentezo.walrus.monitor.common.WalrusLogger
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object FpsCacheManager {

    // K-V：key=taskId, value=任务执行过程中的fps list
    private val caches = ConcurrentHashMap<String, ArrayList<Int>>()

    /**
     * 执行数据添加
     */
    fun addFpsData(fpsSize: Int) {
        logD("FPSCache", "addFPSData fpsSize:$fpsSize")

        // With no task registered, the sample is logged and then dropped.
        caches.values.forEach { cacheList ->
            cacheList.add(fpsSize)
        }
    }

    /**
     * 清除
     */
    fun clear() {
        caches.clear()
    }

    /**
     * 根据taskId创建缓存数据
     */
    fun createCache(taskId: String): Boolean {
        // A duplicate taskId keeps the existing list and its samples, logs a warning and returns
        // false.
        return if (caches.containsKey(taskId)) {
            WalrusLogger.warn("duplicate create fps cache for task $taskId ")
            false
        } else {
            caches[taskId] = ArrayList<Int>()
            true
        }
    }

    /**
     * 获取某一个cache，release为true时一并移除
     */
    fun removeCache(taskId: String, release: Boolean): ArrayList<Int>? {
        val list = caches[taskId]
        // With release false the list stays registered and keeps growing. The caller holds that
        // same list, not a snapshot of it.
        if (release) {
            caches.remove(taskId)
        }
        return list
    }

    fun getCacheCount(): Int {
        // This is the number of tasks currently collecting.
        return caches.size
    }

}
