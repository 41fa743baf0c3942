/*
 * Hides the soft keyboard, then runs a caller's action on the main handler 50 ms later, but only
 * while the Activity still passes isNext(). prepareAndDelay hides the keyboard and hands off to
 * postDelayedAction, which posts runDelayedAction. runDelayedAction checks the Activity again when
 * the post fires and logs any exception from the action instead of letting it propagate.
 */
package com.zentezo.heiye.square.trend.publish.util

import android.app.Activity
import android.content.Context
import com.zentezo.hy.basic.utils.KeyboardUtils2
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.page.ext.isNext
import java.lang.ref.WeakReference

/**
 * 动态发布软键盘处理
 */
object SquareTrendPublishSoftKeyboardUtil {

    /**
     * 处理并延迟执行
     */
    fun prepareAndDelay(context: Context, action: () -> Unit) {
        if (context is Activity && context.isNext()) {
            KeyboardUtils2.hideKeyboard(context, true)
            postDelayedAction(context, action)
        }
    }

    /**
     * 发送延迟任务
     */
    fun postDelayedAction(context: Context, action: () -> Unit) {
        if (context is Activity && context.isNext()) {
            // The weak reference stops the pending post from keeping the Activity alive during the
            // delay.
            val ref = WeakReference<Context>(context)
            SpiderCoreComponent.get().getMainHandler().postDelayed({
                runDelayedAction(ref, action)
            }, 50)
        }
    }

    /**
     * 执行延迟任务
     */
    private fun runDelayedAction(weakActivity: WeakReference<Context>, delayAction: () -> Unit) {
        val activity = weakActivity.get() as? Activity
        // The Activity may have been collected or may have left the isNext() state during the
        // delay.
        if (activity == null || !activity.isNext()) return
        runCatching {
            delayAction.invoke()
        }.exceptionOrNull()?.let {
            SquareTrendPublishLogUtil.getLogProvider().logErrorWithArgs("SquareTrendPublishSoftKeyboardUtil", "delayAction", "执行延迟操作失败，reason = ${it.message}")
        }

    }
}
