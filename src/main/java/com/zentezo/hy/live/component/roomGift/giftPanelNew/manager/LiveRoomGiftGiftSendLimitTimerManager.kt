/*
 * Shares one repeating timer among the gift countdowns, each identified by a product id. A caller
 * registers one listener per product id. The first registration builds and adds an interval task,
 * and every tick hands each stored listener its own product id. Unregistering the last listener,
 * clearing the map, or calling stopTimer removes the task and drops the reference to it. The map,
 * the task and the running flag are all guarded by the map's monitor, which the tick also takes,
 * so registration never runs while a tick is in progress.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.manager

import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil

/**
 * 礼物发送限制定时器管理器
 *
 * 作用：统一管理所有礼物的1秒刷新定时器
 * 采用事件订阅模式，由每个礼物自己注册和注销监听器
 */
class LiveRoomGiftGiftSendLimitTimerManager private constructor() {

    // 定时器监听器
    interface OnGiftCountdownListener {
        /**
         * Called once per tick for each registered product, on the interval task's thread while
         * the manager's lock is held. Throwing an Exception here removes this listener from the
         * map.
         */
        fun onCountdownTick(productId: Long)
    }

    // 定时器任务配置（用于管理定时器）
    private var timerTask: BasicIntervalTaskConfig? = null

    // 定时器是否正在运行标记
    private var timerRunning = false

    // 存储注册的监听器，key为商品ID，value为监听器
    private val listeners = mutableMapOf<Long, OnGiftCountdownListener>()

    /**
     * 注册监听器
     *
     * @param productId 礼物商品ID
     * @param listener 监听器实例
     */
    fun registerListener(productId: Long, listener: OnGiftCountdownListener) {
        // This is the same lock dispatchTick holds while it iterates, so a registration made
        // during a tick waits for that tick to finish.
        synchronized(listeners) {
            val existingListener = listeners[productId]
            // The check compares identity. Re-registering the same object does nothing, while a
            // different object replaces the old one. Each product therefore keeps at most one
            // listener, and a replaced listener gets no further ticks.
            if (existingListener === listener) {
                // 已经注册过，跳过
                LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "registerListener", "重复注册: productId=$productId, listener=$listener (同一对象)")
                return
            }

            if (existingListener != null) {
                // 如果已有监听器，覆盖
                LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "registerListener", "覆盖注册: productId=$productId, 旧listener=$existingListener, 新listener=$listener")
            }
            listeners[productId] = listener
            LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "registerListener", "注册成功: productId=$productId, listener=$listener, 当前总数=${listeners.size}")
            // 如果定时器没有启动，启动它
            if (!timerRunning) {
                // startTimer locks the map again, which is fine because synchronized is reentrant
                // on the same thread.
                startTimer()
            }
        }
    }

    /**
     * 取消注册监听器
     *
     * @param productId 礼物商品ID
     * @param listener 监听器实例（用于验证是否匹配）
     */
    fun unregisterListener(productId: Long, listener: OnGiftCountdownListener) {
        synchronized(listeners) {
            val existingListener = listeners[productId]
            if (existingListener == null) {
                LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "unregisterListener", "监听器不存在: productId=$productId, listener=$listener")
                return
            }
            // Removal requires the stored object itself. For example, if A and then B register for
            // product 5, unregisterListener(5, A) logs a mismatch and keeps B ticking.
            if (existingListener === listener) {
                listeners.remove(productId)
                LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "unregisterListener", "移除成功: productId=$productId, listener=$listener, 剩余总数=${listeners.size}")
            } else {
                LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "unregisterListener", "监听器不匹配，跳过移除: productId=$productId, 当前listener=$existingListener, 要移除的listener=$listener")
            }
            // 如果没有监听器了，停止定时器
            if (listeners.isEmpty() && timerRunning) {
                // This path only runs after an entry was found for the product. If the map is
                // already empty, the early return above leaves the timer running.
                stopTimer()
            }
        }
    }

    /**
     * 每秒回调，通知所有监听器
     * 如果监听器抛出异常，使用迭代器安全移除
     */
    private fun dispatchTick() {
        synchronized(listeners) {
            // Listeners dropped for throwing can empty the map without stopping the timer. Each
            // later tick then returns here until something stops it.
            if (listeners.isEmpty()) {
                return
            }
            // 使用迭代器来安全移除抛出异常的监听器
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val productId = entry.key
                val listener = entry.value
                try {
                    // Listeners run one after another under the lock. A slow listener therefore
                    // delays the rest and blocks register and unregister until it returns.
                    listener.onCountdownTick(productId)
                } catch (e: Exception) {
                    // 如果监听器抛出异常，记录日志并移除该监听器
                    LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().e(TAG, "onTimerTick", "onTimerTick: productId=$productId 执行异常", e)
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 启动定时器（每秒执行一次）
     */
    fun startTimer() {
        synchronized(listeners) {
            // The guard makes repeated starts harmless and prevents a second task from being
            // added.
            if (timerRunning) {
                LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "start", "start: 定时器已在运行中")
                return
            }
            LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "start", "start: 开启定时器")
            // The runnable only forwards to dispatchTick, which does its own locking.
            timerTask = BasicIntervalTaskConfig.Builder()
                .setName("GiftSendLimitTimer")
                .setInterval(1L) // 每秒执行一次
                .setStartWhenAddTask(true)
                .setFirstPeriodExecute(true)
                .setRunnable { dispatchTick() }
                .build()
            BasicIntervalTaskManager.get().service.addTask(timerTask)
            // The flag is set only after the task has been added, inside the same lock, so no
            // caller sees it running without a task.
            timerRunning = true
        }
    }

    /**
     * 关闭定时器
     */
    fun stopTimer() {
        synchronized(listeners) {
            if (!timerRunning) {
                LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "stop", "stop: 定时器未运行")
                return
            }
            LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "stop", "stop: 关闭定时器")
            if (timerTask != null) {
                // The task is removed using the same config object that was added.
                BasicIntervalTaskManager.get().service.removeTask(timerTask)
            }
            // Clearing the reference means the next startTimer builds a fresh task.
            timerTask = null
            timerRunning = false
        }
    }

    /**
     * 清空所有监听器并停止定时器
     */
    fun clearAllListeners() {
        synchronized(listeners) {

            LiveRoomGiftGiftPanelLogUtil.getGiftCountDownLogProvider().logDebugWithArgs(TAG, "clearAllListeners", "clearAllListeners: 清空${listeners.size}个监听器")
            // stopTimer is called while this lock is still held, which is safe because the lock is
            // reentrant.
            listeners.clear()
            stopTimer()
        }
    }

    /**
     * 获取当前注册的监听器数量
     */
    fun getListenerCount(): Int {
        synchronized(listeners) {
            return listeners.size
        }
    }

    companion object {
        private const val TAG = "LiveRoomGiftGiftSendLimitTimerManager"

        // 线程安全的单例实例
        private val instance: LiveRoomGiftGiftSendLimitTimerManager by lazy {
            // A plain lazy uses synchronized initialization, so every thread gets this one
            // instance.
            LiveRoomGiftGiftSendLimitTimerManager()
        }

        /**
         * 获取单例实例
         *
         * @return LiveRoomGiftGiftSendLimitTimerManager实例
         */
        @JvmStatic
        fun get(): LiveRoomGiftGiftSendLimitTimerManager {
            return instance
        }

        @JvmStatic
        fun obtainInstance(): LiveRoomGiftGiftSendLimitTimerManager = get()
    }
}
