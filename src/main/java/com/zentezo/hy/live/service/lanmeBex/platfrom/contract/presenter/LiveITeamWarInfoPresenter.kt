/*
 * Contract that stores team war data and runs a countdown; the listener's (Long, StringBuilder)
 * signature matches updateTeamWarInfoDuration, so remaining time and duration text pass straight
 * through.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar

/**
 * 关于团战信息逻辑层Presenter接口
 */
interface LiveITeamWarInfoPresenter {
    /**
     * 保存团战数据
     */
    fun saveLiveFunTeamWarData(liveFunTeamWar: LiveFunTeamWar?)
    /**
     * 开启更新团战定时任务
     */
    fun startTeamWarInfoCountdownTask()

    /**
     * 结束团战时间倒计时
     */
    fun stopTeamWarInfoCountdownTask()
    /**
     * 获取团战数据
     */
    fun getLiveFunTeamWarData(): LiveFunTeamWar?
    /**
     * 更新团战剩余时长
     * @param remainingTime 剩余时间
     * @param sb 时长文本
     */
    fun updateTeamWarInfoDuration(remainingTime: Long, sb: StringBuilder)

    fun setOnTeamWarInfoCountdownListener(callback: ((Long, StringBuilder) -> Unit)?)
}
