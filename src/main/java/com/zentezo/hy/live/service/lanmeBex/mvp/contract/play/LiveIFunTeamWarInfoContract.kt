/*
 * Pairs a team-war PK countdown view with its presenter. The presenter stores a LiveFunTeamWar,
 * starts and stops a countdown task, and pushes each tick's remaining time and formatted text to
 * the view.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play

import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2
import com.zentezo.hy.basic.mvp.view.IBaseView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar

interface LiveIFunTeamWarInfoContract {

    /**
     * The presenter here passes the same StringBuilder on every tick and refills it in place, so
     * the view should read its text at once rather than keep the reference.
     */
    interface IView: IBaseView<IPresenter> {

        /**
         * PK 结束时间刷新
         * @param duration PK剩余时间
         */
        fun updateTeamWarDuration(remainingTime: Long, duration: StringBuilder)
    }

    interface IPresenter: IBasePresenterV2<IView> {

        /**
         * 保存LiveFunTeamWar
         */
        fun saveLiveFunTeamWarData(liveFunTeamWar: LiveFunTeamWar?)

        /**
         * 获取LiveFunTeamWar
         */
        fun getLiveFunTeamWarData(): LiveFunTeamWar?

        /**
         * 开始倒计时任务
         */
        fun startCountdownTask()

        /**
         * 结束倒计时任务
         */
        fun stopCountdownTask()

        /**
         * 更新PK倒计时
         */
        fun updateTimeDuration(remainingTime: Long, sb: StringBuilder)

    }


}
