/*
 * Drives the lucky bag pendant. A polling task fetches task info for the current live room, stores
 * it in the data manager, posts an update event, and starts or stops a local countdown that is
 * pushed to registered listeners. Every fetch reads the luckBagId and requestType set by start()
 * or startPolling(). countDown is written both by the fetch callback and by the countdown ticks.
 * start() fires one fetch directly, while startPolling() registers the task with LiveJobManager
 * for repeated runs; stopPolling() and reset() undo that registration.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.manager

import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomPendant.luckyBag.event.LiveRoomPendantLuckyBagDataUpdateEvent
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.LiveRoomPendantLuckyBagNetworkService
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.contract.LiveRoomPendantLuckyBagNetworkContract
import com.zentezo.hy.live.component.roomPendant.luckyBag.util.LiveRoomPendantLuckyBagLogUtil
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager

class LiveRoomPendantLuckyBagOperationManager {

    companion object {
        private const val TAG = "LiveRoomPendantLuckyBagOperationManagerTAG"

        private val instanceLazy = lazy {
            LiveRoomPendantLuckyBagOperationManager()
        }

        private val instance by instanceLazy

        @JvmStatic
        fun get(): LiveRoomPendantLuckyBagOperationManager {
            return instance
        }
    }

    /**
     * Declared as an inner class so its callback can read and write the manager's luckBagId,
     * requestType, countDown and errorCount; runOnTarget ignores the "" target.
     */
    inner class LuckyBagPollingTask(interval: Long) : LiveJobManager.WeakReferenceTask<String>("", interval) {

        private val networkContractLazy = lazy {
            LiveRoomPendantLuckyBagNetworkService()
        }

        val mNetworkContract: LiveRoomPendantLuckyBagNetworkContract by networkContractLazy

        override fun runOnTarget(target: String) {
            // The live id is read on each run, so the response is stored under whichever room is
            // playing at fetch time.
            val liveId = LivePlayerHelper.getInstance().liveId
            mNetworkContract.fetchLuckyBagTaskInfo(liveId, luckBagId, requestType) { data ->
                countDown = data.countDownTime
                // A positive server countdown resets the error streak and starts the local ticker
                // from that value.
                if (data.countDownTime > 0) {
                    errorCount = 0
                    startCountDownTime()
                } else {
                    // 无结果且状态异常时累计错误次数，超过3次停止轮询
                    if (data.luckyBagResult == null && data.status != 2) {
                        // Only consecutive bad responses accumulate, because a positive countdown
                        // sets the counter back to 0. For example, at 3 the next bad response
                        // makes it 4, which exceeds 3, and polling stops.
                        errorCount++
                        if (errorCount > 3) {
                            LiveRoomPendantLuckyBagLogUtil.getLogProvider().log(LiveRoomPendantLuckyBagOperationManager.TAG, "LuckyBagPollingTask", "\u8fd4\u56de\u72b6\u6001\u9519\u8bef\u8d85\u8fc73\u6b21\uff0c\u5173\u95ed\u8f6e\u8be2\uff0c\u9632\u6b62\u65e0\u6548\u8bf7\u6c42")
                            stopPolling()
                        }
                    } else {
                        // A zero countdown that comes with a result, or with status 2, ends
                        // polling at once.
                        stopPolling()
                    }
                    stopCountDown()
                }
                // The response is saved and announced after the branch, so the update event also
                // fires for the response that just stopped polling.
                LiveRoomPendantLuckyBagDataManager.get().save(liveId, data)
                LiveRoomPendantLuckyBagDataUpdateEvent.post(liveId)
            }
        }
    }

    private var luckBagId = 0L

    private var countDown: Int = 0

    private var countTimeProvider: BasicCountTimeProvider? = null

    private var requestType = 0

    private var errorCount = 0

    private var pollingInterval = 3L

    /**
     * The interval is captured when the task is first built; later changes go through the interval
     * assignment in startPolling.
     */
    private val pollingTaskLazy = lazy {
        LuckyBagPollingTask(pollingInterval).apply {
            setRunAtInit(true)
        }
    }

    val pollingTask by pollingTaskLazy

    private var listeners = arrayListOf<LiveRoomPendantLuckyBagCountDownListener>()

    fun addCountDownListener(listener: LiveRoomPendantLuckyBagCountDownListener?) {
        listener?.let {
            listeners.add(it)
        }
    }

    fun start(luckBagId: Long, requestType: Int) {
        this.requestType = requestType
        this.luckBagId = luckBagId
        // Runs one fetch directly, without registering the task with LiveJobManager.
        pollingTask.run()
    }

    fun reset() {
        // Clears cached data and listeners, then stops both the countdown and polling.
        LiveRoomPendantLuckyBagDataManager.get().clear()
        listeners.clear()
        stopCountDown()
        stopPolling()
    }

    fun removeCountDownListener(listener: LiveRoomPendantLuckyBagCountDownListener?) {
        listeners.remove(listener)
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        countTimeProvider?.stop()
        countTimeProvider = null
    }

    /**
     * 开始倒计时
     */
    private fun startCountDownTime() {
        // An existing provider is reused, so repeated positive responses restart the same ticker
        // instead of creating another one.
        if (countTimeProvider == null) {
            countTimeProvider = BasicCountTimeProvider {
                // Each tick lowers countDown by one. Below zero it is clamped to 0 and the ticker
                // is stopped: for example, 0 becomes -1, and listeners receive 0.
                countDown--
                listeners.forEach {
                    if (countDown < 0) {
                        countDown = 0
                        stopCountDown()
                    }
                    it.countDownTime(countDown)
                }
            }
        }
        countTimeProvider?.start()
    }

    fun startPolling(interval: Long) {
        // Repeated polls use request type 3, overriding whatever start() set.
        requestType = 3
        pollingInterval = interval
        pollingTask.interval = pollingInterval
        // The containsTask check keeps the same task from being added twice.
        if (!LiveJobManager.getInstance().containsTask(pollingTask)) {
            LiveJobManager.getInstance().addTask(pollingTask, true)
        }
    }

    fun stopPolling() {
        // The task is removed only when it is present, so repeated calls do nothing extra.
        if (LiveJobManager.getInstance().containsTask(pollingTask)) {
            LiveJobManager.getInstance().removeTask(pollingTask)
        }
    }
}
