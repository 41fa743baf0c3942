/*
 * Runs one call's lifecycle against the network service. callOut or answer stores the call id,
 * starts a repeating poll task that runs this object's run(), subscribes this object to the shared
 * listener provider, and sends an operate request whose reply decides whether a channel is joined.
 * Each poll reply is turned into a BeeCallResult and fanned out through the listener provider,
 * which calls onResult here. When onResult sees status 3, or a status of at least 100, for the
 * current call, it stops polling, unsubscribes and leaves the channel. callId and pollTaskConfig
 * are the shared state, and hangUp and cancelCallOut send nothing until callOut or answer has set
 * a positive callId.
 */
package com.zentezo.beeper.call.provider

import app.beeper.log.BeeperLogger
import app.call.BoundInterval
import app.call.OffsetInterval
import app.call.ScaleInterval
import callresult.BeeCallExtraInfo
import callresult.BeeCallResult
import callresult.BeeCallStatus
import com.zentezo.beeper.call.bean.BeeLinkingChannelInfoModel
import com.zentezo.beeper.call.contract.BeeICallNetworkCallback
import com.zentezo.beeper.call.contract.BeeICallServiceContract
import com.zentezo.beeper.call.contract.BeeICallSubscriberListener
import com.zentezo.beeper.call.manager.BeeCallListenerInnerManager
import com.zentezo.beeper.call.network.response.BeeCallOperateResponse
import com.zentezo.beeper.common.interval.bean.BeeIntervalTaskConfig
import com.zentezo.beeper.common.interval.manager.BeeIntervalTaskManager
import com.zentezo.beeper.common.network.manager.BeeNetworkServiceManager
import callrequest.BeeCallOperateRequest
import callrequest.BeeCallPollInfoRequest

class BeeCallCoreProvider :  BeeICallServiceContract, BeeICallSubscriberListener, Runnable {

    private val tag: String = "BeeCallProvider"

    /**
     * 轮询配置
     */
    private var pollTaskConfig: BeeIntervalTaskConfig? = null

    /**
     * 通话id
     */
    private var callId: Long = 0

    /**
     * Created on first access; mute, speaker and channel join or leave all go through this one
     * instance.
     */
    private val mCoreProvider by lazy {
        BeeCallCoreInnerProvider()
    }

    /**
     * Resolved once from the manager on first access, while run() asks the manager again each time
     * instead of using this field.
     */
    private val mCallListener by lazy {

        BeeCallListenerInnerManager.get()
            .getCallListenerInnerService()
    }

    /**
     * 获取通话监听器
     */
    fun getCallListener(): BeeCallListenerInnerProvider {
        return mCallListener
    }

    /**
     *  获取核心内部层
     */
    fun getCoreInnerProvider(): BeeCallCoreInnerProvider {
        return mCoreProvider
    }

    override fun callOut(request: ScaleInterval) {


        if (!request.isValid()) {
            logError(
                "callOut",
                "BeeCallOutRequest 参数异常，msg = ${request.errorMessage}"
            )
            return
        }
        // 开启轮询
        this.callId = request.callId
        // Polling and the subscription start before the request is sent, so poll results can
        // arrive even while the operate reply is still pending.
        startPollTask()
        getCallListener().addListener(this)
        BeeNetworkServiceManager.get()
            .getNetworkService().updateCallOperate(
                BeeCallOperateRequest(
                    request.callId,
                    1
                )
            ) {

                // A non-zero state is treated as failure, so the poll task and subscription
                // started above are undone here; otherwise polling would continue for a call that
                // was never placed.
                if (it.state != 0) {
                    logError("callOut", "code = ${it.state} reason = ${it.prompt?.msg}")
                    stopPollTask()
                    getCallListener().removeListener(this)
                    return@updateCallOperate
                }
                // Status 1 is reported only after the server accepts the request.
                getCallListener().onNotifyCallStatus(
                    callId,
                    1
                )
                // With state 0 but no channel info, only an error is logged, and polling and the
                // subscription stay active.
                val channelInfo = it.callChannelInfo
                if (channelInfo != null) {
                    // 加入频道
                    getCoreInnerProvider().joinChannel2(
                        BeeLinkingChannelInfoModel().apply {
                            appKey = channelInfo.appKey
                            uid = channelInfo.uid
                            callId = channelInfo.callId
                        }
                    )
                } else {
                    logError("callOut", "频道信息缺失")
                }
            }
    }

    override fun answer(
        request: OffsetInterval,
        callback: BeeICallNetworkCallback<BeeCallOperateResponse>
    ) {
        // Follows the same pattern as callOut with operate code 2, but reports to the callback.
        // Unlike callOut, no failure path here stops polling or removes the subscription.
        if (!request.isValid()) {
            logError(
                "answer",
                "BeeAnswerRequest 参数异常，msg = ${request.errorMessage}"
            )
            return
        }
        this.callId = request.callId
        // 开启轮询
        startPollTask()
        getCallListener().addListener(this)
        BeeNetworkServiceManager.get().getNetworkService()
            .updateCallOperate(
                BeeCallOperateRequest(
                    request.callId, 2
                )
            ) {
                if (it.state == 0) {
                    val channelInfo = it.callChannelInfo

                    if (channelInfo != null) {
                        // The callback fires before status 2 is broadcast and before the channel
                        // join.
                        callback.onSuccess(it)
                        getCallListener().onNotifyCallStatus(
                            request.callId,
                            2
                        )
                        // 加入频道
                        getCoreInnerProvider().joinChannel2(
                            BeeLinkingChannelInfoModel().apply {
                                appKey = channelInfo.appKey
                                uid = channelInfo.uid
                                callId = channelInfo.callId
                            }
                        )
                    } else {
                        // State 0 without channel info is reported as onFailure(-1, ...) even
                        // though the server accepted the answer.
                        logError("answer", "code = 0 reason = 频道信息缺失")
                        callback.onFailure(-1, "频道信息缺失")
                    }
                } else {
                    // prompt may be absent, so msg and the failure message passed on can be null.
                    val msg = it.prompt?.msg
                    logError("answer", "code = ${it.state} reason = $msg")
                    callback.onFailure(it.state, msg)
                }


            }

    }

    override fun denial(request: BoundInterval) {
        // Denial neither records callId nor starts polling.
        if (!request.isValid()) {
            logError(
                "denial",
                "BeeDenialRequest 参数异常，msg = ${request.errorMessage}"
            )
            return
        }
        BeeNetworkServiceManager.get()
            .getNetworkService().updateCallOperate(
                BeeCallOperateRequest(
                    request.callId,
                    3
                )
            ) {

                // Status 102 is broadcast whatever state the reply carries.
                getCallListener().onNotifyCallStatus(
                    request.callId,
                    102
                )
            }

    }

    override fun setMuteMode(isMute: Boolean) {

        // Delegated without checking whether a call is active.
        getCoreInnerProvider().setMuteMode(isMute)
    }

    override fun setSpeakerMode(isSpeaker: Boolean) {


        getCoreInnerProvider().setSpeakerMode(isSpeaker)

    }



    override fun hangUp() {


        // A callId of 0 means no callOut or answer has run, so nothing is sent.
        if (this.callId > 0) {
            BeeNetworkServiceManager.get().getNetworkService().updateCallOperate(
                BeeCallOperateRequest(
                    callId,
                    4
                )
            ) {
                // Status 3 is broadcast regardless of the reply. If this object is still
                // subscribed, onResult matches the same callId and status 3, then stops polling
                // and leaves the channel. callId is not reset, so a second hangUp sends code 4
                // again.
                getCallListener().onNotifyCallStatus(
                    callId,
                    3
                )
            }
        }
    }

    override fun cancelCallOut() {

        if (this.callId > 0) {
            BeeNetworkServiceManager.get().getNetworkService().updateCallOperate(
                BeeCallOperateRequest(
                    callId,
                    5
                )
            ) {

                // Status 101 is at least 100, so the same teardown as for hang-up runs in
                // onResult.
                getCallListener().onNotifyCallStatus(
                    callId,
                    101
                )
            }
        }
    }


    override fun addListener(listener: BeeICallSubscriberListener?) {
        getCallListener().addListener(listener)
    }

    override fun removeListener(listener: BeeICallSubscriberListener?) {
        getCallListener().removeListener(listener)
    }

    /**
     * 开始轮询任务
     */
    fun startPollTask() {


        // The config is built once and reused, so stopPollTask can remove exactly the instance
        // that was added.
        if (this.pollTaskConfig == null) {
            this.pollTaskConfig = BeeIntervalTaskConfig.Builder()
                .setName("callPollTask")
                .setInterval(2)
                .setStartWhenAddTask(true)
                .setRunnable(this)
                .build()
        }
        // setStartWhenAddTask(true) makes the first poll start on adding. run() may later
        // overwrite the interval.
        BeeIntervalTaskManager.get().getService().addTask(pollTaskConfig)

    }

    fun stopPollTask() {


        // Does nothing if startPollTask never ran.
        this.pollTaskConfig?.let {
            BeeIntervalTaskManager.get().getService().removeTask(it)
        }
    }

    override fun onResult(result: BeeCallResult?) {


        // Example: status 3 with callId 0 tears down. Status 2 with the current id does nothing.
        // Status 101 with another id is ignored.
        if (result != null) {
            val status = result.status
            // 3: 挂断；>= 100: 取消、拒绝等结束状态. A result for another call is ignored; call id 0
            // (a response without data) counts as the current call.
            if (status != null && (status.callId == 0L || status.callId == this.callId) && (status.status == 3 ||
                status.status >= 100)
            ) {
                // 停止轮询
                stopPollTask()
                // 移除监听器
                getCallListener().removeListener(this)
                // 结束通话
                getCoreInnerProvider().leaveChannel2()
            }

        }
    }

    override fun run() {


        // Polls with whatever callId is current, which is 0 if polling somehow starts before an id
        // is stored.
        BeeNetworkServiceManager.get().getNetworkService().getCallPollInfo(
            BeeCallPollInfoRequest(this.callId)
        ) {

            // Only a positive heartBeatInterval replaces the shared config's interval; zero or
            // negative keeps the previous one.
            if (it.heartBeatInterval > 0) {
                this.pollTaskConfig?.interval = it.heartBeatInterval.toLong()
            }

            // 通话Id改变
            if (this.callId > 0 && it.callId != this.callId) {

            }


            // Every poll reply is forwarded, including one with a non-zero state, which goes into
            // code. An end status in the reply therefore reaches onResult above and stops polling.
            BeeCallListenerInnerManager.get().getCallListenerInnerService().onResult(
                BeeCallResult().apply {
                    code = it.state
                    status = BeeCallStatus().apply {
                        callId = it.callId
                        status = it.status
                    }
                    extraInfo = BeeCallExtraInfo().apply {
                        timerInterval = it.timerInterval
                        timeDirection = it.timeDirection
                    }
                }
            )
        }
    }

    override fun release() {

        // Only polling stops; the subscription and the channel are left as they are.
        stopPollTask()
    }

    fun logError(method: String, msg: String) {

        // Prefixes the tag and method name, for example "BeeCallProvider-answer code = 5 reason =
        // ...".
        BeeperLogger.logCall("$tag-$method $msg")
    }

}
