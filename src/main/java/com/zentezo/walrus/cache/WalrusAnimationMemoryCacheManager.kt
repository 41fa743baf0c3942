/*
 * Keeps named memory-cache pools of animation models in a concurrent map. Callers register a pool
 * once, then store and look up models by pool key, animation key and scale. Before each store, the
 * entry is refused if used heap is above 80% of the JVM maximum, and the block is reported. A
 * periodic expire observer registered with TimeObserverManager starts after a successful add,
 * cleans every pool on each tick, and unregisters once no pool holds data. Cloud config updates
 * can re-register it with a new interval.
 */
package com.zentezo.walrus.cache

import app.walrus.cache.WalrusCloudConfigModel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCacheModel
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCachePoolConfig
import com.zentezo.walrus.common.utils.PreferenceUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.common.TimeObserverManager
import com.zentezo.walrus.monitor.common.WalrusMonitorTimeObserver
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.concurrent.ConcurrentHashMap

class WalrusAnimationMemoryCacheManager {


    /**
     * Nothing in this class removes entries. Clearing a pool empties it but leaves it registered,
     * so the same key can never be added again with a new config.
     */
    private val poolMap = ConcurrentHashMap<String, WalrusAnimationMemoryCachePool>()

    // 记录缺失的 poolKey，用于日志去重
    private val poolKeyMissing = ConcurrentHashMap<String, Boolean>()


    // 内存缓存配置
    private var memoryCacheConfig: WalrusMemoryCacheConfig = WalrusMemoryCacheConfig()

    // 过期检测定时器相关标记（使用 TimeObserverManager 管理）
    @Volatile
    private var expireTimerActive: Boolean = false
    /**
     * One observer instance is kept so that removeObserver receives the same object that
     * addObserver registered.
     */
    private val expireCallback = ExpireCheckObserver()

    /**
     * Returns false for an empty key or a key that already exists. The containsKey check is only a
     * fast path.
     */
    fun addMemoryCachePool(poolKey: String, config: WalrusAnimationCachePoolConfig): Boolean {
        MethodTracer.i(54328)

        if (poolKey.isEmpty()) {
            WalrusLogger.logError("WalrusMemoryCacheMgr", "addMemoryCachePool: poolKey is empty")
            MethodTracer.o(54328)
            return false
        }

        if (poolMap.containsKey(poolKey)) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "addMemoryCachePool: poolKey=$poolKey already exists")
            MethodTracer.o(54328)
            return false
        }

        // Built before insertion is known to succeed. If another thread wins the race, this pool
        // is dropped.
        val pool = WalrusAnimationMemoryCachePool(poolKey, config)
        // putIfAbsent settles a race between two callers that both passed containsKey. Only one of
        // them gets true and reports poolCreate.
        if (poolMap.putIfAbsent(poolKey, pool) != null) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "addMemoryCachePool: poolKey=$poolKey already exists")
            MethodTracer.o(54328)
            return false
        }

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "addMemoryCachePool: poolKey=$poolKey")

        // 上报 poolCreate 事件
        reportPoolCreate(poolKey, config)

        MethodTracer.o(54328)
        return true
    }

    /**
     * 获取动画缓存模型
     *
     * @param poolKey 缓存池key
     * @param animKey 动画cache key
     * @param scale 缩放比例
     * @return 缓存的动画模型，如果不存在返回 null
     */
    fun getAnimationCacheModel(poolKey: String?, animKey: String, scale: Float): WalrusAnimationCacheModel? {
        // A bad key and an unknown pool both return null, the same as a miss inside the pool, so
        // the return value alone cannot tell them apart.
        MethodTracer.i(54343)

        // 参数校验
        if (poolKey.isNullOrEmpty()) {
            WalrusLogger.logError("WalrusMemoryCacheMgr", "getAnimationCacheModel: poolKey is null or empty")
            MethodTracer.o(54343)
            return null
        }

        // 查找缓存池
        val pool = poolMap[poolKey]
        if (pool == null) {
            // putIfAbsent returns null only when the key is first recorded, so this error logs
            // once per missing key.
            if (poolKeyMissing.putIfAbsent(poolKey, true) == null) {
                WalrusLogger.logError("WalrusMemoryCacheMgr", "getAnimationCacheModel: pool not found for poolKey=$poolKey")
            }
            MethodTracer.o(54343)
            return null
        }

        // 从池中获取动画模型
        val result = pool.getModel(animKey, scale)
        MethodTracer.o(54343)
        return result
    }

    /**
     * 添加动画缓存模型
     *
     * @param poolKey 缓存池key
     * @param animKey 动画cache key
     * @param scale 缩放比例
     * @param model 要缓存的动画模型
     * @return 添加成功返回 true，失败返回 false
     */
    fun addAnimationCacheModel(poolKey: String?, animKey: String, scale: Float, model: WalrusAnimationCacheModel): Boolean {
        // Order is validate key, find pool, check heap, store, then ensure the timer. The timer
        // step must follow the store because startExpireTimer skips when no pool has data.
        MethodTracer.i(54341)

        // 参数校验
        if (poolKey.isNullOrEmpty()) {
            WalrusLogger.logError("WalrusMemoryCacheMgr", "addAnimationCacheModel: poolKey is null or empty")
            MethodTracer.o(54341)
            return false
        }

        // 查找缓存池
        val pool = poolMap[poolKey]
        if (pool == null) {
            if (poolKeyMissing.putIfAbsent(poolKey, true) == null) {
                WalrusLogger.logError("WalrusMemoryCacheMgr", "addAnimationCacheModel: pool not found for poolKey=$poolKey")
            }
            MethodTracer.o(54341)
            return false
        }

        // 检查内存可用性
        if (!checkMemoryAvailable(poolKey, animKey, model.cacheMemoryCost, model.traceID)) {
            MethodTracer.o(54341)
            return false
        }

        // 添加到池中
        pool.addModel(animKey, scale, model)

        // 确保过期检测定时器已启动
        synchronized(this) {
            // Runs under the manager's lock, the same lock held by stopTimerIfIdle and
            // updateConfig, so an idle stop cannot interleave with this start.
            if (!expireTimerActive) {
                startExpireTimer()
            }
        }

        MethodTracer.o(54341)
        return true
    }


    /**
     * The decision uses only JVM heap figures. estimatedMemorySize and availableMemory are logged
     * and reported but never compared.
     */
    private fun checkMemoryAvailable(poolKey: String?, animKey: String, estimatedMemorySize: Long, traceId: String?): Boolean {
        MethodTracer.i(54342)
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory()
        val totalMemory = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        val usedMemory = totalMemory - freeMemory
        // Example: max 512MB, total 400MB, free 20MB gives used 380MB and available 132MB. The
        // threshold is 409.6MB, truncated to a Long, so the entry is allowed. The MB values in the
        // log use integer division and round down.
        val availableMemory = maxMemory - usedMemory

        // 输出内存信息
        WalrusLogger.logDebug(
            "WalrusMemoryCacheMgr",
            "checkMemoryAvailable: usedMemory=${usedMemory / 1024 / 1024}MB, " +
                    "maxMemory=${maxMemory / 1024 / 1024}MB, " +
                    "availableMemory=${availableMemory / 1024 / 1024}MB, " +
                    "usageRatio=${String.format("%.2f", usedMemory.toFloat() / maxMemory * 100)}%, " +
                    "estimatedMemorySize=${estimatedMemorySize / 1024 / 1024}MB"
        )

        // 当内存使用超过80%时，阻塞加入缓存
        // 计算已用内存是否超过最大内存的80%
        if (usedMemory > (maxMemory * 0.8).toLong()) {
            // A false return makes addAnimationCacheModel return false without touching the pool.
            WalrusLogger.logError(
                "WalrusMemoryCacheMgr",
                "checkMemoryAvailable: memory exceeded 80% threshold, block cache entry. poolKey=$poolKey, animKey=$animKey"
            )

            // 上报 entryBlocked 事件
            reportEntryBlocked(poolKey, animKey, estimatedMemorySize, availableMemory, traceId)
            MethodTracer.o(54342)
            return false
        }

        MethodTracer.o(54342)
        return true
    }

    /**
     * 执行过期清理
     * 会清理所有缓存池中的过期缓存项
     */
    fun expireCaches() {


        // Iterating the concurrent map's values does not throw if pools are added meanwhile. This
        // is also what each timer tick runs.
        MethodTracer.i(54333)
        for (pool in poolMap.values) {
            pool.cleanUp()
        }
        MethodTracer.o(54333)
    }

    /**
     * 清理所有缓存内存
     * 会清空所有缓存池中的缓存数据
     */
    fun clearAllCacheMemory() {

        // Count and size are read in two separate passes before the clear, so the report describes
        // what was removed. Pools stay registered, and the timer is left for the next tick's idle
        // check to stop.
        MethodTracer.i(54331)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "clearAllCacheMemory")
        val totalCacheCount = getTotalCacheCount()
        val totalCacheSize = getTotalCacheSize()
        for (pool in poolMap.values) {
            pool.clear()
        }

        // 上报 clearAll 事件
        reportClearAll(totalCacheCount, totalCacheSize)
        MethodTracer.o(54331)
    }

    /**
     * 清理指定缓存池
     *
     * @param poolKey 缓存池key
     */
    fun clearMemoryCachePool(poolKey: String?) {

        // A null or empty key, or an unknown pool, returns without a log or a report.
        MethodTracer.i(54330)
        if (poolKey.isNullOrEmpty()) {
            MethodTracer.o(54330)
            return
        }

        val pool = poolMap[poolKey]
        if (pool != null) {
            // Read before clear(), since afterwards both would be zero.
            val cacheCount = pool.size()
            val cacheSize = pool.getTotalMemoryCost()
            pool.clear()
            // 上报 clearPool 事件
            reportPoolClear(poolKey, cacheCount, cacheSize)
        }
        MethodTracer.o(54330)
    }


    /**
     * 获取缓存总数
     *
     * @return 所有缓存池中的缓存总数
     */
    fun getTotalCacheCount(): Long {

        // Accumulates into a Long across all pools. With no pools, the result is 0.
        MethodTracer.i(54334)
        var count = 0L
        for (pool in poolMap.values) {
            count += pool.size()
        }
        MethodTracer.o(54334)
        return count
    }

    /**
     * 获取缓存总大小（字节）
     *
     * @return 所有缓存池中的缓存总内存占用
     */
    fun getTotalCacheSize(): Long {

        // Sums each pool's getTotalMemoryCost. An empty map gives 0.
        MethodTracer.i(54335)
        var totalSize = 0L
        for (pool in poolMap.values) {
            totalSize += pool.getTotalMemoryCost()
        }
        MethodTracer.o(54335)
        return totalSize
    }


    /**
     * 判断是否有缓存数据
     *
     * @return true 如果有缓存数据，false 如果没有缓存数据
     */
    private fun hasCachedData(): Boolean {

        // Stops at the first pool with at least one entry. A map of only empty pools yields false,
        // just like an empty map.
        MethodTracer.i(54324)
        if (poolMap.isEmpty()) {
            MethodTracer.o(54324)
            return false
        }
        var result = false
        for (pool in poolMap.values) {
            if (pool.size() > 0) {
                MethodTracer.o(54324)
                return true
            }
        }
        MethodTracer.o(54324)
        return result
    }


    /**
     * 开始内存缓存过期检测定时器
     */
    private fun startExpireTimer() {

        // Guards run in order: expire check disabled, timer already active, then no cached data.
        // Any one of them leaves expireTimerActive false.
        MethodTracer.i(54321)
        if (!memoryCacheConfig.enableExpireCheck) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "Expire check disabled")
            MethodTracer.o(54321)
            return
        }

        if (expireTimerActive) {
            MethodTracer.o(54321)
            return
        }

        if (!hasCachedData()) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "No cache data, skip starting timer")
            MethodTracer.o(54321)
            return
        }

        val intervalMs = memoryCacheConfig.getExpireCheckIntervalMs()
        // The observer is registered before the flag is set. Both steps happen under the caller's
        // lock.
        TimeObserverManager.addObserver(intervalMs, expireCallback)
        expireTimerActive = true

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "Started expire check timer, interval: ${intervalMs}ms")
        MethodTracer.o(54321)
    }

    /**
     * 过期检测定时器执行完成后调用，检查并停止定时器如果没有缓存数据
     */
    @Synchronized
    private fun stopTimerIfIdle() {

        // Called after each tick's cleanup. If cleanup emptied every pool, the observer
        // unregisters, and the next successful add starts it again.
        MethodTracer.i(54325)
        if (!hasCachedData()) {
            // 没有缓存数据，停止定时器
            stopExpireTimer()
        }
        MethodTracer.o(54325)
    }

    /**
     * 停止内存缓存过期检测定时器
     */
    private fun stopExpireTimer() {

        // Returns early when inactive, so removeObserver is only reached while the observer is
        // registered.
        MethodTracer.i(54323)
        if (!expireTimerActive) {
            MethodTracer.o(54323)
            return
        }

        TimeObserverManager.removeObserver(expireCallback)
        expireTimerActive = false
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "Stopped expire check timer")
        MethodTracer.o(54323)
    }

    /**
     * 从云端配置更新配置
     */
    @Synchronized
    internal fun updateConfig(cloudConfig: WalrusCloudConfigModel, rawConfig: String?) {

        // The old interval must be read before memoryCacheConfig is replaced. A missing
        // memoryCacheConfig section in the cloud model resets the config to defaults and leaves
        // configInterval null.
        MethodTracer.i(54320)
        val oldInterval = memoryCacheConfig.getExpireCheckIntervalMs()
        val configInterval = cloudConfig.memoryCacheConfig?.getExpireCheckIntervalMs()

        // 更新配置
        memoryCacheConfig = cloudConfig.memoryCacheConfig ?: WalrusMemoryCacheConfig()

        // 保存到 SP
        if (!rawConfig.isNullOrEmpty()) {
            // The raw string is saved, not the parsed model. Null or empty text is not written.
            PreferenceUtil.putString("walrusconfig", rawConfig)
        }

        // 检测配置是否变化，使用新的间隔重新启动定时器
        if (configInterval == null || oldInterval != configInterval) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "Expire check interval changed: $oldInterval -> $configInterval")
            updateExpireTimer()
        }

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "Config updated: $memoryCacheConfig")
        MethodTracer.o(54320)
    }

    /**
     * 更新过期检测定时器（使用新的配置间隔）
     */
    private fun updateExpireTimer() {

        // Unlike startExpireTimer, there is no expireTimerActive check, so the observer is
        // registered with the new interval even when it is already running.
        MethodTracer.i(54322)
        if (!memoryCacheConfig.enableExpireCheck) {
            stopExpireTimer()
            MethodTracer.o(54322)
            return
        }

        if (!hasCachedData()) {
            stopExpireTimer()
            MethodTracer.o(54322)
            return
        }

        val intervalMs = memoryCacheConfig.getExpireCheckIntervalMs()
        TimeObserverManager.addObserver(intervalMs, expireCallback)
        expireTimerActive = true

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusMemoryCacheMgr", "Updated expire check timer, interval: ${intervalMs}ms")
        MethodTracer.o(54322)
    }


    /**
     * 上报 clearAll 事件
     */
    private fun reportClearAll(cacheCount: Long, cacheSize: Long) {

        // Values are the totals measured before the clear.
        MethodTracer.i(54348)
        val params = mutableMapOf<String, Any>()
        params["cacheCount"] = cacheCount
        params["cacheSize"] = cacheSize
        PrivacyMethodProcessor.reportEvent(WalrusReportUtils, "EVENT_WALRUS_MEMORY_CACHE_CLEAR_ALL", params)
        MethodTracer.o(54348)
    }

    /**
     * 上报 entryBlocked 事件
     */
    private fun reportEntryBlocked(poolKey: String?, animKey: String, estimatedMemorySize: Long, availableMemory: Long, traceId: String?) {

        // The map allows null values because poolKey and traceId may be null.
        MethodTracer.i(54349)
        val params = mutableMapOf<String, Any?>()
        params["traceID"] = traceId
        params["poolKey"] = poolKey
        params["animKey"] = animKey
        params["estimatedMemorySize"] = estimatedMemorySize
        params["availableMemory"] = availableMemory
        PrivacyMethodProcessor.reportEvent(WalrusReportUtils, "EVENT_WALRUS_MEMORY_CACHE_ENTRY_BLOCKED", params)
        MethodTracer.o(54349)
    }

    /**
     * 上报 clearPool 事件
     */
    private fun reportPoolClear(poolKey: String, cacheCount: Long, cacheSize: Long) {

        // Sent under the event name EVENT_WALRUS_MEMORY_CACHE_CLEAR, with counts taken before the
        // pool was cleared.
        MethodTracer.i(54347)
        val params = mutableMapOf<String, Any>()
        params["poolKey"] = poolKey
        params["cacheCount"] = cacheCount
        params["cacheSize"] = cacheSize
        PrivacyMethodProcessor.reportEvent(WalrusReportUtils, "EVENT_WALRUS_MEMORY_CACHE_CLEAR", params)
        MethodTracer.o(54347)
    }

    /**
     * 上报 poolCreate 事件
     */
    private fun reportPoolCreate(poolKey: String, poolConfig: WalrusAnimationCachePoolConfig) {

        // Reports the config the pool was created with. It runs only for the caller whose
        // putIfAbsent succeeded.
        MethodTracer.i(54345)
        val params = mutableMapOf<String, Any>()
        params["poolKey"] = poolKey
        params["maxCount"] = poolConfig.maxCount
        params["expireTime"] = poolConfig.expireTime
        PrivacyMethodProcessor.reportEvent(WalrusReportUtils, "EVENT_WALRUS_MEMORY_CACHE_POOL_CREATE", params)
        MethodTracer.o(54345)
    }

    // Inner classes
    private inner class ExpireCheckObserver : WalrusMonitorTimeObserver {
        /**
         * timeMillis is not used. Cleanup runs first so that the idle check sees the pools after
         * expired entries are gone.
         */
        override fun onCallback(timeMillis: Long) {

            MethodTracer.i(54314)
            WalrusLogger.logDebug("WalrusMemoryCacheMgr", "Expire memoryCache check callback")
            expireCaches()
            // 检查是否需要停止定时器
            stopTimerIfIdle()
            MethodTracer.o(54314)
        }
    }

    companion object
}
