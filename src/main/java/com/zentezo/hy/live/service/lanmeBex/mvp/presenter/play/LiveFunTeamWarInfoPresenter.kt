/*
 * Runs a team-war PK countdown. saveLiveFunTeamWarData stores the war, and startCountdownTask
 * registers a TimeDurationTask with LiveJobManager, seeded from the war's remainingTime. Each run
 * of the task decrements the count, formats it as mm:ss and calls updateTimeDuration, which caches
 * the value and forwards it to the bound view. getLiveFunTeamWarData writes the cached value back
 * into the war. Data must be saved before starting; without it nothing is scheduled.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIFunTeamWarInfoContract
import java.text.DecimalFormat

class LiveFunTeamWarInfoPresenter : LiveIFunTeamWarInfoContract.IPresenter {

    private var view: LiveIFunTeamWarInfoContract.IView? = null
    private var teamWar: LiveFunTeamWar? = null

    /**
     * Created once and reused across restarts.
     */
    private var countdownTask: LiveFunTeamWarInfoPresenter.TimeDurationTask? = null
    //剩余时间
    private var remainingTime: Long = 0

    override fun init(context: Context) {

    }

    override fun onDestroy() {
        MethodTracer.i(12766)
        view = null
        teamWar = null
        LiveJobManager.getInstance().removeTask(countdownTask)
        MethodTracer.o(12766)
    }

    /**
     * An existing task is removed, reseeded from the stored war and added again. So a restart
     * counts from the war's value, not from the last tick, unless getLiveFunTeamWarData ran in
     * between.
     */
    override fun onStartLogic() {
        MethodTracer.i(12767)
        val curTask = teamWar
        if (curTask != null) {
            if (countdownTask == null) {
                countdownTask = LiveFunTeamWarInfoPresenter.TimeDurationTask(this, curTask.remainingTime)
            } else {
                LiveJobManager.getInstance().removeTask(countdownTask)
                countdownTask?.setRemainingTime(curTask.remainingTime)
            }
            LiveJobManager.getInstance().addTask(countdownTask)
        }
        MethodTracer.o(12767)
    }

    override fun onStopLogic() {
    }

    override fun bindView(view: LiveIFunTeamWarInfoContract.IView) {
        MethodTracer.i(12768)
        this.view = view
        MethodTracer.o(12768)
    }

    override fun unBindView() {
        view = null
    }

    /**
     * Throws if no view is bound, including after unBindView or onDestroy.
     */
    override fun getView(): LiveIFunTeamWarInfoContract.IView {
        MethodTracer.i(12769)
        val view = this@LiveFunTeamWarInfoPresenter.view!!
        MethodTracer.o(12769)
        return view
    }

    override fun saveLiveFunTeamWarData(liveFunTeamWar: LiveFunTeamWar?) {
        this@LiveFunTeamWarInfoPresenter.teamWar = liveFunTeamWar
    }

    /**
     * Mutates the saved object itself, copying the latest ticked value into it before returning.
     */
    override fun getLiveFunTeamWarData(): LiveFunTeamWar? {
        if(teamWar != null){
            teamWar!!.remainingTime = remainingTime
        }
        return teamWar
    }

    override fun startCountdownTask() {
        MethodTracer.i(12770)
        onStartLogic()
        MethodTracer.o(12770)
    }

    /**
     * Only unregisters the task. Resuming goes through onStartLogic, which reseeds the count from
     * the war.
     */
    override fun stopCountdownTask() {
        MethodTracer.i(12772)
        if(countdownTask != null) {
            LiveJobManager.getInstance().removeTask(countdownTask)
        }
        MethodTracer.o(12772)
    }

    override fun updateTimeDuration(remainingTime: Long, sb: StringBuilder) {
        MethodTracer.i(12771)
        this.remainingTime = remainingTime
        // The safe call lets ticks that arrive after unbinding still update the cached value.
        view?.updateTeamWarDuration(remainingTime, sb)
        MethodTracer.o(12771)
    }

    private class TimeDurationTask(target: LiveIFunTeamWarInfoContract.IPresenter, remainingTime: Long) :
        LiveJobManager.WeakReferenceTask<LiveIFunTeamWarInfoContract.IPresenter>(target, 1L, true, false) {

        //剩余时间
        private var remainingTime: Long = 0

        private val timeFormat = DecimalFormat("#00")

        /**
         * Cleared and refilled on every run, then passed by reference.
         */
        private var string = StringBuilder()

        init {
            this.remainingTime = remainingTime
        }

        /**
         * For example, 245 becomes 244, so minute is 4, second is 4 and the text is "04:04". The
         * count is clamped at 0, so it keeps reporting "00:00". "#00" only sets a minimum width,
         * so 100 minutes prints as "100".
         */
        override fun runOnTarget(target: LiveIFunTeamWarInfoContract.IPresenter) {
            MethodTracer.i(12764)
            //每一秒减掉一秒
            remainingTime += -1L
            //不能小于0
            if (remainingTime < 0) {
                remainingTime = 0
            }
            string.clear()
            //先处理分
            val minute = remainingTime / 60
            //再处理秒
            val second = remainingTime % 60
            string.append(timeFormat.format(minute)).append(":").append(timeFormat.format(second))

            val updatePresenter =  target

            updatePresenter .updateTimeDuration(remainingTime, string)
            MethodTracer.o(12764)
        }

        fun setRemainingTime(remainingTime: Long) {
            this.remainingTime = remainingTime
        }

        companion object {}
    }
}
