/*
 * Holds the room's current function mode and pushes every change to registered observers, through
 * one lazily created shared instance. setFunMode stores the mode and then broadcasts it via
 * onFunModeNotify. reset drops all observers and returns the mode to -1.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager

import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkFunModeObservable
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkFunModeObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 房间功能模式管理器
 */
class LiveRoomFrameworkFunModeManager private constructor() : LiveRoomFrameworkFunModeObservable {

    /** 当前模式 */
    private var currentMode = -1

    /** 功能模式消息通知观察者 */
    private var observers = CopyOnWriteArrayList<LiveRoomFrameworkFunModeObserver>()

    companion object {

        /** 单例 */
        private val instance by lazy {
            LiveRoomFrameworkFunModeManager()
        }

        fun get(): LiveRoomFrameworkFunModeManager {
            return instance
        }
    }

    // ———————————————————————————————————————— Broadcast ————————————————————————————————————————

    /**
     * 添加观察者
     */
    fun addObserver(observer: LiveRoomFrameworkFunModeObserver) {
        // The contains check keeps each observer registered once, so it is notified once per
        // change.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    /**
     * 移除观察者
     */
    fun removeObserver(observer: LiveRoomFrameworkFunModeObserver) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    /**
     * 设置功能模式
     * @param funMode 房间模式
     */
    fun setFunMode(funMode: Int) {
        // No comparison with the previous mode is made; setting the same mode twice notifies
        // observers twice.
        currentMode = funMode
        onFunModeNotify(funMode)
    }

    /** 功能模式通知 */
    override fun onFunModeNotify(mode: Int) {
        // CopyOnWriteArrayList iterates a snapshot, so observers added or removed inside a
        // callback do not change the current broadcast.
        observers.forEach {
            it.onFunModeChange(mode)
        }
    }

    /**
     * 重置
     */
    fun reset() {
        // After reset, observers must register again to receive changes.
        observers.clear()
        currentMode = -1
    }
}
