/*
 * Shares one LiveCountDownViewTask with period 1 through a lazily created singleton and registers
 * it with LiveJobManager. start must come before setCountDownView, since until then the task is
 * null and the view is dropped. stop resets and unregisters the task but keeps the object, so a
 * later start reuses it.
 */
package com.zentezo.hy.live.service.roomOperation.manager

import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager

/**
 * 直播-迷你卡片-管理类
 */
class LiveMiniCountDownManager {

    private var countDownTask: LiveCountDownViewTask? = null

    /**
     * 开始定时任务
     */
    fun start() = startCountDown()

    fun stop() = stopCountDown()

    fun startCountDown() {
        MethodTracer.i(12300)
        if (countDownTask == null) {
            countDownTask = LiveCountDownViewTask(1).apply {
                runAtInit = true
            }
        }
        // The containsTask check keeps repeated start calls from adding the same task twice.
        if (!LiveJobManager.getInstance().containsTask(countDownTask!!)) {
            LiveJobManager.getInstance().addTask(countDownTask!!, true)
        }
        MethodTracer.o(12300)
    }

    /**
     * 结束轮询
     */
    fun stopCountDown() {
        MethodTracer.i(12302)
        countDownTask?.let {
            it.reset()
            LiveJobManager.getInstance().removeTask(it)
        }
        MethodTracer.o(12302)
    }

    /**
     * 设置轮询控件
     */
    fun setCountDownView(view: View, targetTime: Int) {
        MethodTracer.i(12301)
        countDownTask?.setTarget(view, targetTime)
        MethodTracer.o(12301)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all threads get one instance.
         */
        private val instance: LiveMiniCountDownManager by lazy {
            LiveMiniCountDownManager()
        }

        @JvmStatic
        fun get(): LiveMiniCountDownManager {
            MethodTracer.i(12299)
            val instance = instance
            MethodTracer.o(12299)
            return instance
        }
    }
}
