/*
 * Holds one process-wide vocal engine adapter, chosen by vendor, together with a music player and
 * a scorer that are built lazily around it, all guarded by a single lock. configure swaps in a new
 * engine and drops the cached player and scorer, then releases the old pair outside the lock,
 * applies volume and registers every stored callback. The getters build their object on first use
 * after configure and reuse it until the next configure, and the player gets the same scorer
 * instance. Callbacks are kept here so each later engine receives them too.
 */
package com.zentezo.bizarch.dolphin.vocalcore

import com.zentezo.bizarch.dolphin.vocalcore.adapter.DolphinDoreRTCAdapter
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinRtcVendor
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import app.vocal.model.DolphinVocalConfig
import com.zentezo.bizarch.dolphin.vocalcore.adapter.BaseVocalAdapter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 声音内核引擎统一入口：
 * - 负责创建并缓存 RTC 引擎实例、歌曲播放器及系统评分模块。
 * - 支持厂商引擎初始化、音量配置、回调统一注册。
 */
object DolphinVocalCore {

    private val lock = Any()
    private val callbacks = CopyOnWriteArrayList<DolphinVocalPlayCallback>()
    private var engine: BaseVocalAdapter? = null
    internal var musicPlayer: DolphinMusicPlayer? = null
    internal var systemScorer: DolphinSystemScorer? = null
    private var configured = false
    private var vocalConfig: DolphinVocalConfig? = null

    /**
     * 配置声音内核。
     *
     * - 会构造厂商引擎实例，完成初始化与回调绑定。
     * - 音量配置会在初始化后同步到厂商引擎。
     */
    fun configure(vocalConfig: DolphinVocalConfig) {
        // The new adapter is constructed before the lock is taken, so the lock is not held while
        // it is built.
        val newEngine = createEngine(vocalConfig.vendor)
        val (closableEngine, closablePlayer) = synchronized(lock) {
            val previousEngine = engine
            val previousPlayer = musicPlayer
            // Clearing the cache makes the next getter rebuild against the new engine rather than
            // return objects bound to the engine about to be released.
            musicPlayer = null
            systemScorer = null
            engine = newEngine
            this.vocalConfig = vocalConfig
            configured = true
            previousEngine to previousPlayer
        }
        // Release runs after the lock is dropped, with the player released before the engine it
        // was built on.
        closablePlayer?.release()
        closableEngine?.release()
        newEngine.setVolume(vocalConfig.volumeConfig)
        // Callbacks added before any configure call are bound here for the first time.
        callbacks.forEach { callback ->
            newEngine.registerCallback(callback)
        }
    }

    /** 准备好就返回歌曲播放器，未配置则为空。 */
    fun getMusicPlayer(): DolphinMusicPlayer? = synchronized(lock) {
        if (musicPlayer != null) return@synchronized musicPlayer
        val currentEngine = engine ?: return@synchronized null
        val cfg = vocalConfig ?: return@synchronized null
        if (!configured) return@synchronized null
        // Reuses a scorer created earlier by getSystemScorer, so the player and any direct scorer
        // caller share one instance.
        val scorer = systemScorer ?: DolphinSystemScorer(currentEngine).also { systemScorer = it }
        DolphinMusicPlayer(currentEngine, scorer, cfg.volumeConfig).also { musicPlayer = it }
    }

    /**
     * 获取系统评分模块。
     *
     * - 与播放器共享同一个评分计算器。
     * - 不需要播放器时可在配置完成后单独调用。
     */
    fun getSystemScorer(): DolphinSystemScorer? = synchronized(lock) {
        if (systemScorer != null) return@synchronized systemScorer
        val currentEngine = engine ?: return@synchronized null
        if (!configured) return@synchronized null
        DolphinSystemScorer(currentEngine).also { systemScorer = it }
    }

    /**
     * 返回声音内核版本号。
     */
    fun getVersion(): String = "1.0.0"

    /**
     * 注册播放回调：
     * - 回调在多次注册时做去重处理。
     * - 与当前全局引擎绑定，切换厂商时自动重新应用所有回调。
     */
    fun addCallback(cb: DolphinVocalPlayCallback) {
        val currentEngine = synchronized(lock) {
            // Duplicate registration is detected through list equality and returns without
            // touching the engine.
            if (callbacks.contains(cb)) return
            callbacks.add(cb)
            engine
        } ?: return
        currentEngine.registerCallback(cb)
    }

    /**
     * Each vendor value maps to one factory, and DORE is the only branch here.
     */
    fun createEngine(vendor: DolphinRtcVendor): BaseVocalAdapter = when (vendor) {
        DolphinRtcVendor.DORE -> createDoreEngine()
    }

    fun createDoreEngine(): BaseVocalAdapter {
        val version = getVersion()
        // The adapter receives the core's own version string as its sdkVersion.
        return DolphinDoreRTCAdapter(sdkVersion = version)
    }

}
