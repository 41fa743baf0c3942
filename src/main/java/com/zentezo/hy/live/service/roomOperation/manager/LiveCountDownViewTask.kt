/*
 * Periodic job that drives a countdown on one view. setTarget picks the view and the target count.
 * Each run reaches tick through runOnTarget, which advances the counter and hands the remaining
 * count to the view when it implements LiveCountDownListener. reset clears everything, so the next
 * setTarget always applies.
 */
package com.zentezo.hy.live.service.roomOperation.manager

import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveCountDownListener
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.dorvinia.cylavik.lzlogan.Logz

class LiveCountDownViewTask constructor(
    period: Long
) : LiveJobManager.WeakReferenceTask<Any>("", period) {

    private var targetView: View? = null
    private var targetTime = 0// 目标时间
    private var curCountDown = 0 // 当前轮询进度

    fun reset() {
        targetView = null
        targetTime = 0
        curCountDown = 0
    }

    fun setTarget(view: View, targetTime: Int) {
        MethodTracer.i(12304)
        // A repeat of the same nonzero target is ignored unless the counter sits on a multiple of
        // 5. Target 30 set again at count 7 keeps counting, while at count 10 it restarts from 0.
        if (this.targetTime != 0 && this.targetTime == targetTime && curCountDown % 5 != 0) {
            MethodTracer.o(12304)
            return
        }

        this.targetView = view
        this.targetTime = targetTime
        this.curCountDown = 0
        MethodTracer.o(12304)
    }

    fun tick(target: String?) {
        MethodTracer.i(12305)
        if (targetView == null || targetView?.isAttachedToWindow == false) {
            MethodTracer.o(12305)
            return
        }
        // The counter advances before the subtraction and the result floors at 0, so target 10
        // gives 9 on the first tick and 0 from the tenth tick on.
        val gap = if (targetTime - (++curCountDown) < 0) 0 else targetTime - curCountDown
        (targetView as? LiveCountDownListener)?.countDown(gap)
        Logz.tag("LiveCountDownViewTask").d("mTargetTime = $targetTime mCurCountDown = $curCountDown gap = $gap")
        MethodTracer.o(12305)
    }

    override fun runOnTarget(target: Any?) {
        MethodTracer.i(12306)
        tick(target as String?)
        MethodTracer.o(12306)
    }
}
