/*
 * Base for guide bubbles that appear after a delay unless a stored prefs flag says they were
 * already shown. A subclass supplies the key. showWithDelay stores the callback and posts
 * delayRunnable on the main handler. When it fires, the runnable checks canShow again, and
 * markShown writes the flag that makes canShow false from then on.
 */
package com.zentezo.hy.live.component.roomOperation.main.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent
import common.prefs.CommonPrefs

abstract class LiveRoomOperationMainGuideBubbleBaseDelayShowProvider {

    /**
     * Holds the last callback passed in. It is never cleared, so cancelDelay keeps removing the
     * runnable after a show.
     */
    private var callback: ((needRequest: Boolean)->Unit)? = null
    private val delayRunnable = Runnable {
        MethodTracer.onMethodEnter(5522)
        if (!canShow()) {
            MethodTracer.onMethodExit(5522)
            return@Runnable
        }
        callback?.invoke(true)
        MethodTracer.onMethodExit(5522)
    }

    /*返回存储字段*/
    abstract fun getStorageKey(): String

    fun canShow(): Boolean {
        MethodTracer.onMethodEnter(5521)
        // A missing key reads as false, so the bubble can show until markShown stores true.
        val boolean6 = !CommonPrefs.getBoolean(getStorageKey(), false)
        MethodTracer.onMethodExit(5521)
        return boolean6
    }

    /*延迟多少秒显示，callback 为显示以及是否需要请求数据*/
    fun showWithDelay(delaySeconds: Int, callback: ((needRequest: Boolean)->Unit)?) {
        MethodTracer.onMethodEnter(5518)
        // Drops any pending post first, so at most one delayed show is queued per provider.
        cancelDelay()
        if (callback == null || !canShow()) {
            MethodTracer.onMethodExit(5518)
            return /*没有回调 或者 不可显示 */
        }
        this.callback = callback
        // Seconds are converted to milliseconds, for example 3 becomes 3000. Zero or a negative
        // value posts with no delay.
        SpiderCoreComponent.get().getMainHandler().postDelayed(
            delayRunnable,
            if (delaySeconds > 0) delaySeconds * 1000L else 0L
        )
        MethodTracer.onMethodExit(5518)
    }

    fun cancelDelay() {
        MethodTracer.onMethodEnter(5519)
        // With no callback ever stored, nothing was posted, so there is nothing to remove.
        if (callback == null) {
            MethodTracer.onMethodExit(5519)
            return
        }
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(delayRunnable)
        MethodTracer.onMethodExit(5519)
    }

    /*标记为已显示*/
    fun markShown() {
        MethodTracer.onMethodEnter(5520)
        CommonPrefs.putBoolean(getStorageKey(), true)
        MethodTracer.onMethodExit(5520)
    }

    companion object
}
