/*
 * Runs blocks per string key, deferring any call that arrives within intervalMillis of that key's
 * last recorded run by delayMillis on the main handler.
 */
package app.throttle

import com.zentezo.spider.core.SpiderCoreComponent
import java.util.concurrent.ConcurrentHashMap

class ActionThrottle(private val delayMillis: Long, private val intervalMillis: Long) {
    private val lastTimes = ConcurrentHashMap<String, Long>()

    fun clear() {
        if (!lastTimes.isNullOrEmpty()) {
            lastTimes.clear()
        }
    }

    fun runDelayed(block: () -> Unit) {
        val component = SpiderCoreComponent.get()
        val handler = component.getMainHandler()
        handler.postDelayed({ block.invoke() }, delayMillis)
    }

    // 间隔内重复触发则延迟执行，否则记录时间并立即执行
    fun throttle(key: String?, block: () -> Unit) {
        // A null or blank key drops the block without running it.
        if (key.isNullOrBlank()) {
            return
        }

        val lastTime = getLastTime(key)
        // Deferred runs record no time: with interval 1000, a run at 0 defers calls at 500 and
        // 900, while a call at 1500 runs at once; an unseen key reads 0, so its first call runs
        // immediately.
        if ((System.currentTimeMillis() - lastTime) <= intervalMillis) {
            runDelayed(block)
        } else {
            recordTime(key)
            block.invoke()
        }
    }

    fun getLastTime(key: String) = lastTimes[key] ?: 0L

    fun recordTime(key: String) {
        lastTimes[key] = System.currentTimeMillis()
    }
}
