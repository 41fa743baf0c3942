/*
 * Contract for a waiting-for-mic queue: a listener is registered, a polling task is started and
 * stopped around fetches of the waiting list, and local entries are patched after add or remove
 * results.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveCallListPresenterWrapper

interface LiveICallListPresenter {
    fun setLiveWaitingUsersPollingListener(listener: LiveCallListPresenterWrapper.LiveIWaitingUsersPollingListener)
    // 开始等麦列表任务
    fun startLiveWaitingUserPollingTask()
    // 停止等麦列表任务
    fun stopLiveWaitingUserPollingTask()
    /**
     * 添加移除麦时，更新本地对应列表中的数据
     */
    fun updateLiveFunWaitingUsers(operation: Int, result: Boolean)
    /**
     * 拉取等待上麦排队列表
     */
    fun fetchLiveFunModeWaitingUsersPolling()
    // 显示更多数量的items
    fun showMoreItems(countItems: Int)
    // 获取召集模式
    fun getCallState(): Int
    // 获取召集的index
    fun getCallIndex(): Int
}
