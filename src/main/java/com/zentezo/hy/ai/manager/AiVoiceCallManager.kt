/*
 * Keeps the single state of the current AI voice call and drives it. createVoiceCall or
 * answerVoiceCall fill configInfo, persist the call id under KEY_AI_CALLING and open the call
 * page. startHeartbeat then polls the server on the main thread, and onLoopInfoUpdate, fed by that
 * poll or by pushes, updates configInfo and tells the observers. Ending takes two steps:
 * releaseCallResources stops the call but keeps configInfo, and exitAndClear later wipes
 * everything.
 */
package com.zentezo.hy.ai.manager

import android.os.Handler
import android.os.Looper
import app.manager.ActivityStack
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo
import com.zentezo.hy.ai.bean.AiVoiceCallLoopInfo
import com.zentezo.hy.ai.bean.AiVoiceCallOrderInfo
import com.zentezo.hy.ai.engine.AiVoiceCallEngine
import com.zentezo.hy.ai.network.AiVoiceCallNetworkService
import com.zentezo.hy.ai.network.contract.AiIVoiceCallNetworkService
import com.zentezo.hy.ai.ui.AiVoiceCallActivity
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.ai.router.AIModuleServiceImpl
import common.prefs.CommonPrefs
import common.value.LongValueHolder
import common.value.VoiceCallEngineErrorEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI 语音通话的状态：当前通话配置（configInfo）、AI 角色（agentData）、心跳轮询与观察者。
 * 状态：1 匹配中 | 2 通话中 | 3 匹配超时 | 4 通话结束，其余为异常结束。
 * 主叫由 createVoiceCall 建立（userIdentity 1），被叫由 answerVoiceCall 建立（userIdentity 2）；
 * 两者成功后都打开通话页，通话页在 onCreate 时把本对象注册到 EventBus。
 */
class AiVoiceCallManager private constructor() {

    companion object {
        private val instance by lazy { AiVoiceCallManager() }

        fun get() = instance

        /** 心跳间隔缺省（秒），服务端未给出时使用 */
        private const val DEFAULT_HEARTBEAT_INTERVAL = 2
    }

    interface VoiceCallStatusObserver {
        /** 通话状态变化 */
        fun onVoiceCallStatusChanged(voiceCallConfigInfo: AiVoiceCallConfigInfo)

        /** 状态未变的一次轮询/推送 */
        fun onVoiceCallLooping(voiceCallConfigInfo: AiVoiceCallConfigInfo)
    }

    private val networkService: AiIVoiceCallNetworkService = AiVoiceCallNetworkService()
    /**
     * A copy-on-write list lets an observer add or remove itself while a notification loop is
     * iterating.
     */
    private val observers = CopyOnWriteArrayList<VoiceCallStatusObserver>()
    /**
     * Bound to the main looper, so every heartbeat tick and the poll request it makes start on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 当前通话配置，没有通话时为 null */
    var configInfo: AiVoiceCallConfigInfo? = null
        private set

    private var agentData: AIAgentData? = null

    /** 通话页是否在前台，由通话页设置 */
    var isCallActive = false

    /** 本次通话已发起匹配的次数，exitAndClear 时清零 */
    var matchCount = 0
        private set

    /** 主叫 1 / 被叫 2，配置中没有身份时使用 */
    private var userIdentity = 1

    /** AI 页 A/B 实验分组 */
    private var abTestIdentity = 0

    private var callEnded = true
    private var heartbeatRunning = false

    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            val config = configInfo
            // A tick that runs after stopHeartbeat, or once configInfo is cleared, ends here
            // without rescheduling.
            if (!heartbeatRunning || config == null) {
                return
            }
            // The reply is not awaited: the next tick is scheduled right away, so a slow reply can
            // overlap later polls.
            networkService.fetchAiVoiceCallLoopInfo(config.callId, config.status) { loopInfo ->
                onLoopInfoUpdate(loopInfo, 0)
            }
            // For example, a heartBeatInterval of 0 falls back to 2 and the next tick comes 2000
            // ms later; a value of 5 gives 5000 ms.
            val interval = if (config.heartBeatInterval > 0) config.heartBeatInterval else DEFAULT_HEARTBEAT_INTERVAL
            handler.postDelayed(this, interval * 1000L)
        }
    }

    fun getAgentData(): AIAgentData? = agentData

    fun setAgentData(data: AIAgentData?) {
        agentData = data
    }

    fun setIdentity(identity: Int) {
        AiVoiceCallLogUtil.get().logInfo("setIdentity abTest=$identity")
        abTestIdentity = identity
    }

    fun getUserIdentity(): Int = userIdentity

    fun isCallEnded(): Boolean = callEnded

    fun addObserver(observer: VoiceCallStatusObserver) {
        // Adding an observer that is already registered does nothing, so each one is notified once
        // per event.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: VoiceCallStatusObserver) {
        observers.remove(observer)
    }

    /**
     * 发起通话（主叫）。成功时保存配置、计一次匹配并打开通话页，再回调 success；失败回调错误码。
     */
    fun createVoiceCall(
        agentId: Long,
        targetUserId: Long,
        success: (AiVoiceCallOrderInfo) -> Unit,
        fail: ((Int) -> Unit)?
    ) {
        AiVoiceCallLogUtil.get().logInfo("createVoiceCall agentId=$agentId, targetUserId=$targetUserId, abTest=$abTestIdentity")
        networkService.fetchCreateVoiceCall(agentId, targetUserId, { orderInfo ->
            if (orderInfo == null) {
                // A success callback with no order is reported to fail as -1, the same code the
                // network layer uses for an exception.
                fail?.invoke(-1)
            } else {
                userIdentity = 1
                // Counts only successful creates; exitAndClear resets it to 0.
                matchCount++
                callEnded = false
                // The call id is also written to prefs so it persists beyond this object;
                // exitAndClear writes 0 back.
                CommonPrefs.putLong(AIModuleServiceImpl.KEY_AI_CALLING, orderInfo.callId)
                configInfo = AiVoiceCallConfigInfo().apply {
                    callId = orderInfo.callId
                    status = orderInfo.status
                    callChannel = orderInfo.callChannel
                    matchState = orderInfo.callerMatchState
                    report = orderInfo.report
                    remind = orderInfo.remind
                    this.targetUserId = targetUserId
                    userIdentity = 1
                }
                startCallPage()
                success(orderInfo)
            }
        }, { code ->
            AiVoiceCallLogUtil.get().logError("createVoiceCall failed code=$code")
            fail?.invoke(code)
        })
    }

    /**
     * 接听来电（被叫）。成功时取 AI 角色信息、保存配置（状态 2）、打开通话页，并广播已接听的 callId。
     */
    fun answerVoiceCall(callId: Long, agentId: Long, userId: Long) {
        AiVoiceCallLogUtil.get().logInfo("answerVoiceCall callId=$callId, agentId=$agentId, userId=$userId")
        networkService.fetchAnswerVoiceCall(callId, { orderInfo ->
            if (orderInfo != null) {
                userIdentity = 2
                callEnded = false
                CommonPrefs.putLong(AIModuleServiceImpl.KEY_AI_CALLING, callId)
                configInfo = AiVoiceCallConfigInfo().apply {
                    this.callId = callId
                    // The answered call is marked in progress (2) at once, without waiting for a
                    // poll.
                    status = 2
                    callChannel = orderInfo.callChannel
                    matchState = orderInfo.callerMatchState
                    report = orderInfo.report
                    remind = orderInfo.remind
                    targetUserId = userId
                    userIdentity = 2
                }
                // The page opens only after the agent request answers. On a failed lookup,
                // agentData keeps whatever it held and the page still opens.
                networkService.fetchAiAgentInfo(agentId) { data ->
                    data?.let { setAgentData(it) }
                    startCallPage()
                }
                EventBus.getDefault().post(LongValueHolder(callId))
            }
        }, { code ->
            AiVoiceCallLogUtil.get().logError("answerVoiceCall failed callId=$callId, code=$code")
        })
    }

    /** 拒接来电 */
    fun refuseCall(callId: Long, agentId: Long, userId: Long) {
        AiVoiceCallLogUtil.get().logInfo("refuseCall callId=$callId, agentId=$agentId, userId=$userId")
        networkService.fetchRefuseVoiceCall(callId) { result ->
            AiVoiceCallLogUtil.get().logInfo("refuseCall callId=$callId, result=$result")
        }
    }

    /**
     * 挂断当前通话：释放通话资源，服务端确认后把状态置为结束（4）并通知观察者。
     */
    fun hangUpVoiceCall() {
        val config = configInfo ?: return
        AiVoiceCallLogUtil.get().logInfo("hangUpVoiceCall callId=${config.callId}")
        // Releasing first cancels the pending requests before the hang-up request is queued, so
        // the hang-up itself is not among the cancelled ones.
        releaseCallResources()
        networkService.fetchHangUpVoiceCall(config.callId, 0L) { result ->
            AiVoiceCallLogUtil.get().logInfo("hangUpVoiceCall callId=${config.callId}, result=$result")
            // The reply ends the call only if configInfo is still this same object and it is
            // matching (1) or in the call (2). A timeout (3) or error (-1) status set meanwhile is
            // kept, and a reply arriving after exitAndClear or a new call changes nothing.
            if (result && configInfo === config && (config.status == 1 || config.status == 2)) {
                config.status = 4
                notifyStatusChanged(config)
            }
        }
    }

    /**
     * 匹配中查询通话：以当前 callId 结束匹配，用返回的订单信息更新配置后回调。
     */
    fun queryCallStatus(callId: Long, onResult: () -> Unit) {
        networkService.fetchCancelVoiceCallMatch(callId) { orderInfo ->
            val config = configInfo
            // Nothing happens, and onResult is not called, when the request fails or the current
            // call id differs from the queried one. Status is left as it was.
            if (orderInfo != null && config != null && config.callId == callId) {
                // A reply without channel info keeps the channel already stored.
                orderInfo.callChannel?.let { config.callChannel = it }
                config.matchState = orderInfo.callerMatchState
                config.report = orderInfo.report
                config.remind = orderInfo.remind
                onResult()
            }
        }
    }

    /** 开始心跳轮询，已在轮询时不重复开始 */
    fun startHeartbeat() {
        if (heartbeatRunning || configInfo == null) {
            return
        }
        heartbeatRunning = true
        handler.post(heartbeatRunnable)
    }

    private fun stopHeartbeat() {
        heartbeatRunning = false
        handler.removeCallbacks(heartbeatRunnable)
    }

    /**
     * 轮询（source 0）或推送（source 1）得到的通话信息。只处理当前 callId；状态变化时通知
     * onVoiceCallStatusChanged，否则通知 onVoiceCallLooping。状态不是 1/2 时通话已结束，先释放资源。
     */
    fun onLoopInfoUpdate(loopInfo: AiVoiceCallLoopInfo?, source: Int) {
        val info = loopInfo ?: return
        val config = configInfo ?: return
        // An id of 0 in the update is treated as the current call.
        if (info.callId != 0L && info.callId != config.callId) {
            AiVoiceCallLogUtil.get().logDebug("onLoopInfoUpdate other call ${info.callId}, current=${config.callId}, source=$source")
            return
        }
        val statusChanged = info.status != config.status
        config.status = info.status
        config.countDown = info.countDown
        // A zero interval keeps the previous one, as a missing target user on the next line keeps
        // the stored user.
        if (info.heartBeatInterval > 0) {
            config.heartBeatInterval = info.heartBeatInterval
        }
        info.targetUser?.let { config.targetUser = it }
        config.matchState = info.matchState
        // Any status but 1 or 2 ends the call, and resources are released before observers hear of
        // it, so isCallEnded is already true for them. For example, status 2 followed by 4
        // releases and then calls onVoiceCallStatusChanged.
        if (info.status != 1 && info.status != 2) {
            releaseCallResources()
        }
        if (statusChanged) {
            AiVoiceCallLogUtil.get().logInfo("voice call status=${info.status}, source=$source")
            notifyStatusChanged(config)
        } else {
            observers.forEach { it.onVoiceCallLooping(config) }
        }
    }

    /** 停止轮询、取消未完成请求并释放通话引擎，页面不再算通话中；配置保留给结束页 */
    fun releaseCallResources() {
        AiVoiceCallLogUtil.get().logInfo("releaseCallResources callId=${configInfo?.callId}")
        stopHeartbeat()
        networkService.clearAllFuture()
        AiVoiceCallEngine.get().release()
        callEnded = true
        isCallActive = false
    }

    /** 退出通话页时清空本次通话的全部状态 */
    fun exitAndClear() {
        releaseCallResources()
        configInfo = null
        agentData = null
        matchCount = 0
        // abTestIdentity is not reset here and carries over to the next call.
        userIdentity = 1
        // Writes 0 over the id stored by create or answer.
        CommonPrefs.putLong(AIModuleServiceImpl.KEY_AI_CALLING, 0L)
    }

    /** 通话引擎出错：结束通话并以异常状态通知观察者 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceCallEngineErrorEvent(event: VoiceCallEngineErrorEvent) {
        val config = configInfo ?: return
        AiVoiceCallLogUtil.get().logError("voice call engine error, callId=${config.callId}")
        // hangUpVoiceCall releases resources and sends the hang-up. Setting -1 right after means
        // its reply finds a status outside 1 and 2 and leaves -1 in place.
        hangUpVoiceCall()
        config.status = -1
        notifyStatusChanged(config)
    }

    private fun notifyStatusChanged(config: AiVoiceCallConfigInfo) {
        observers.forEach { it.onVoiceCallStatusChanged(config) }
    }

    private fun startCallPage() {
        // With no live foreground activity, the page is not opened and only an error is logged;
        // the call state set by the caller stays.
        val activity = ActivityStack.getInstance().currentActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            AiVoiceCallActivity.start(activity)
        } else {
            AiVoiceCallLogUtil.get().logError("startCallPage no foreground activity")
        }
    }
}
