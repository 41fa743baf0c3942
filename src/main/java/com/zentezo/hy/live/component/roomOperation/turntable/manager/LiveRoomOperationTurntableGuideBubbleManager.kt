/*
 * Decides whether a one-time turntable guide bubble may appear, based on a persisted preference
 * flag, and reports that decision through a callback after a delay on the main handler. The posted
 * runnable sets the flag before calling back. Once the flag is set, later calls to showWithDelay
 * return before posting anything.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.manager

import com.zentezo.spider.core.SpiderCoreComponent
import common.prefs.CommonPrefs

class LiveRoomOperationTurntableGuideBubbleManager {

    private var callback: ((Boolean) -> Unit)? = null

    private val dismissRunnable = Runnable { onDismissTimeout() }

    fun shouldShowGuide(): Boolean {
        return !CommonPrefs.getBoolean(KEY_GUIDE_BUBBLE_SHOW_STATE, false)
    }

    /**
     * 延时后回调显示气泡
     * @param showTime 延时秒数
     * @param callback 延时到达后的回调
     */
    fun showWithDelay(showTime: Int, callback: ((Boolean) -> Unit)?) {
        cancelDismiss()
        if (callback == null || !shouldShowGuide()) return

        this.callback = callback
        // 秒转毫秒，非正数时不延时
        val delay = if (showTime > 0) showTime * 1000L else 0L
        SpiderCoreComponent.get().getMainHandler().postDelayed(dismissRunnable, delay)
    }

    private fun onDismissTimeout() {
        // The flag is checked again because markGuideShown may have been called while the delay
        // was pending.
        if (!shouldShowGuide()) return
        markGuideShown()
        callback?.invoke(true)
    }

    /**
     * 移除尚未执行的延时任务
     */
    fun cancelDismiss() {
        // callback is set only just before the first post, so while it is still null nothing can
        // be pending.
        if (callback == null) return
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(dismissRunnable)
    }

    /**
     * 标记为只显示一次气泡
     */
    fun markGuideShown() {
        CommonPrefs.putBoolean(KEY_GUIDE_BUBBLE_SHOW_STATE, true)
    }

    companion object {

        private const val KEY_GUIDE_BUBBLE_SHOW_STATE = "KEY_GUIDE_BUBBLE_SHOW_STATE"

        @get:JvmName("instanceLazy")
        private val instance by lazy { LiveRoomOperationTurntableGuideBubbleManager() }

        fun getInstance() = instance
    }
}
