/*
 * Holds one current HitState and changes it only through transitionTo, which rejects moves outside
 * the allowed table and then tells every registered listener. reset and transitionTo are
 * synchronized on the manager, so transitions run one at a time and listeners are called while
 * that lock is held. A listener that calls transitionTo on the same thread re-enters the lock and
 * nests a transition inside the notification. Listeners sit in a copy-on-write list, so adding or
 * clearing them during a notification does not change the round in progress.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.state

import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 直播间连击状态管理器
 *
 * 状态管理器，使用 sealed class HitState 优雅处理状态转换
 * - 自动验证状态转换合法性
 * - 支持监听器回调
 * - 简化业务代码中的状态判断
 *
 */
class LiveRoomGiftSendGiftDoubleHitStateManager {

    /**
     * 当前连击状态
     */
    var state: HitState = HitState.IdleState
        private set
    
    /**
     * 状态变化监听器列表
     */
    private val listeners = CopyOnWriteArrayList<DoubleHitStateChangeListener>()
    
    /**
     * 添加状态变化监听器
     */
    fun addListener(listener: DoubleHitStateChangeListener) {
        // A listener equal to one already registered is skipped, so each one is called once per
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
    
    /**
     * 清空所有监听器
     */
    fun clearListeners() {
        listeners.clear()
    }

    /**
     * 检查是否处于回到待机状态
     */
    fun isDismissing(): Boolean = state.isDismissing()
    
    /**
     * 检查是否处于空闲状态
     */
    fun isIdle(): Boolean = state.isIdle()
    
    /**
     * 检查是否处于连击状态
     */
    fun isShowing(): Boolean = state.isShowing()

    /**
     * 验证状态转换是否合法
     *
     * @param from 当前状态
     * @param to 目标状态
     * @return true 表示转换合法,false 表示非法
     */
    private fun canTransition(from: HitState, to: HitState): Boolean {
        // Allowed path: Idle to Entering to Showing, Showing to Showing with new counts, Showing
        // to Dismissing, and any state back to Idle. Moves such as Entering to Dismissing or
        // Dismissing to Showing fall to the else branch.
        return when {
            // ✅ 任何状态都可以回到待机状态
            to.isIdle() -> true

            // ✅ 待机状态可以进入进入状态
            from.isIdle() && to.isEntering() -> true

            // ✅ 进入状态可以进入连击状态
            from.isEntering() && to.isShowing() -> true

            // ✅ 连击状态可以转换到连击状态
            from.isShowing() && to.isShowing() -> true

            // ✅ 连击状态可以到回到待机状态
            from.isShowing() && to.isDismissing() -> true

            // ❌ 其他转换都是非法的
            else -> false
        }
    }

    /**
     * 通知监听器状态变化
     *
     * @param oldState 旧状态
     * @param newState 新状态
     */
    private fun notifyListeners(oldState: HitState, newState: HitState) {
        listeners.forEach { listener ->
        runCatching {
                // Each listener runs in its own runCatching, so one that throws is logged and the
                // rest are still told. By this point the state has already changed.
                listener.onStateChanged(oldState, newState)
            }.onFailure { error ->
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().error(TAG, "notifyListeners", "Error notifying listener = ${error.message}")
            }
        }
    }

    /**
     * 重置到待机状态
     */
    @Synchronized
    fun reset() {
        // Always succeeds, since Idle is a legal target from any state and Idle to Idle counts as
        // unchanged.
        transitionTo(HitState.IdleState )
    }
    
    /**
     * 状态转换
     * 
     * @param newState 目标状态
     * @return 是否转换成功
     */
    @Synchronized
    fun transitionTo(newState: HitState): Boolean {
        val oldState = state

        // Equal states, including two ShowingState values with the same counts, return true
        // without notifying anyone.
        if (oldState == newState) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "transitionTo", "State unchanged: $oldState")
            return true
        }

        if (!canTransition(oldState, newState)) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "transitionTo", "Invalid state transition: $oldState -> $newState")
            return false
        }

        // State is written before listeners run, so a listener reading state sees the new value.
        state = newState

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "transitionTo", "oldState = $oldState, newState = $newState")

        notifyListeners(oldState, newState)
        return true
    }
    
    companion object {
        private const val TAG = "LiveHitStateManager"
    }
    
    /**
     * 连击状态变化监听接口
     */
    interface DoubleHitStateChangeListener {
        /**
         * 当状态发生变化时回调
         *
         * @param oldState 旧状态
         * @param newState 新状态
         */
        fun onStateChanged(oldState: HitState, newState: HitState)
    }
}
