/*
 * Drives the live voice engine for one call at a time. joinChannel2 registers the event handler,
 * leaves any previous channel and joins the given one, and leaveChannel2 leaves and resets the
 * state. Engine callbacks update joined and connected, count errors, and report each outcome to
 * the RDS engine service. Once errors reach the configured retry limit, every further error also
 * syncs call status 202 and notifies the call listener.
 */
package com.zentezo.beeper.call.provider

import com.zentezo.beeper.call.bean.BeeLinkingChannelInfoModel
import com.zentezo.beeper.call.manager.BeeCallListenerInnerManager
import com.zentezo.beeper.common.network.manager.BeeNetworkServiceManager
import com.zentezo.beeper.common.rds.manager.BeeRdsManager
import com.zentezo.beeper.config.manager.BeeConfigInnerManager
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.audio.BaseSceneType
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine
import app.beeper.log.BeeperLogger
import callrequest.CallStatusRequest
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Beeper-通电Core层管理核心类
 *
 */
class BeeCallCoreInnerProvider {
    private val tag = "BeeCallCoreProvider"

    /**
     * joined is set from the join return code and again by the callbacks. connected becomes true
     * only in a success callback.
     */
    var joined = false // 频道是否连接
    private var connected = false // 是否连接上语音引擎服务
    private var retryCount = 0 // 重试次数

    // 当前通电的频道信息
    private var callChannelInfo: BeeLinkingChannelInfoModel? = null

    // 未重写的回调都交给空实现的代理处理
    private val mIInteractiveEventHandler = object : IInteractiveEventHandler by (Proxy.newProxyInstance(
        IInteractiveEventHandler::class.java.classLoader,
        arrayOf<Class<*>>(IInteractiveEventHandler::class.java),
        InvocationHandler { _, _, _ -> null }
    ) as IInteractiveEventHandler) {

        // retryCount is compared before it is incremented. For example, with failureRetryCount 2,
        // the first two errors (retryCount 0 and 1) only report, and the third and every later
        // error also sync status 202.
        override fun onLIEError(errorCode: Int) {
            joined = false
            connected = false

            // 错误次数达到最大重试次数后，同步通电状态并通知上层
            val localConfig = BeeConfigInnerManager.get().getConfigInnerService().obtainConfig()
            if (retryCount >= localConfig.failureRetryCount) {
                callChannelInfo?.let {
                    // Only done while a channel is stored. The listener gets the response's callId
                    // and falls back to the stored one when the response or its id is null.
                    BeeNetworkServiceManager.get().getNetworkService().syncCallStatus(
                        CallStatusRequest(it.callId, 202)
                    ) { resp ->
                        BeeCallListenerInnerManager.get().getCallListenerInnerService().onNotifyCallStatus(
                            resp?.callId ?: it.callId, 202
                        )
                    }
                }
            }
            retryCount++ // 每进入一次onLIEError，就表示发生一次错误，那么重试的次数+1

            log("onLIEError", "errorCode = $errorCode")
            // Every error is reported, even before the limit is reached, with channel info that is
            // null after leaveChannel2.
            BeeRdsManager.get().getEngineService().joinChannelResult(
                callChannelInfo, errorCode, 3
            )
        }

        // Both success callbacks set the two flags that joinChannel2 checks to skip a duplicate
        // join. They differ only in the last argument passed to joinChannelResult.
        override fun onLIEJoinChannelSuccess(uid: Long) {
            joined = true
            connected = true

            log("onLIEJoinChannelSuccess", "uid: $uid")
            BeeRdsManager.get().getEngineService().joinChannelResult(
                callChannelInfo, 0, 1
            )
        }

        override fun onLIERejoinChannelSuccess(uid: Long) {
            joined = true
            connected = true

            log("onLIERejoinChannelSuccess", "uid: $uid")
            BeeRdsManager.get().getEngineService().joinChannelResult(
                callChannelInfo, 0, 2
            )
        }
    }

    /**
     * Registration and the scene change happen only when the config has a context. If the config's
     * interactiveEventHandler is null, nothing is registered, but the scene is still set.
     */
    private fun initEngine() {
        // 第一步，初始化AudioEngine
        // 第二步，添加监听
        if (null != BeeConfigInnerManager.get().getConfigInnerService().obtainConfig().context) {
            BeeConfigInnerManager.get().getConfigInnerService().obtainConfig().interactiveEventHandler?.invoke(mIInteractiveEventHandler)
            log("initEngine", "addEventHandler: $mIInteractiveEventHandler")

            // 设置场景
            LiveInteractiveEngine.obtain().setScene(BaseSceneType.entertainment)
        } else {
            log("initEngine", "请先调用 setContext")
        }
    }

    /**
     * 外部开始频道通话
     * @param channelInfo 通话信息
     * @return true：加入成功，否则 false
     * */
    fun joinChannel2(channelInfo: BeeLinkingChannelInfoModel?): Boolean {
        // Returns false with no state change for null info, a non-positive uid, or the same callId
        // already joined and connected. The same call with connected false is joined again.
        if (channelInfo == null || channelInfo.uid <= 0) return false
        // 如果已经加入了，那么就不加入了
        if (callChannelInfo?.callId == channelInfo.callId && joined && connected) return false

        // 初始化
        initEngine()
        // Each new join gets the full failureRetryCount budget before status syncing starts.
        retryCount = 0

        // 每次加入房间前，必须退出当前房间
        LiveInteractiveEngine.obtain().leaveChannel()

        // Stored before joining, so engine callbacks report this channel.
        callChannelInfo = channelInfo
        // 设置用户角色
        LiveInteractiveEngine.obtain().setClientRole(BaseRoleType.broadcaster)

        // 开始加入对应的频道
        val errorCode = LiveInteractiveEngine.obtain()
            .joinChannel(channelInfo.appKey, channelInfo.callId.toString(), channelInfo.uid)
        // joined means only that the engine accepted the request (code 0). connected is cleared
        // until a success callback sets it.
        joined = errorCode == 0
        log("joinChannel", "callChannelInfo: {$callChannelInfo}, errorCode: $errorCode")

        BeeRdsManager.get().getEngineService().joinChannel(channelInfo, errorCode)
        connected = false
        return errorCode == 0
    }

    /**
     * 外部结束通话
     * */
    fun leaveChannel2() {
        // 无论结束频道的结果是什么样，都标记为没加入，没连接
        val errorCode = LiveInteractiveEngine.obtain().leaveChannel()
        log("leaveChannel", "callChannelInfo: {$callChannelInfo}, errorCode: $errorCode")

        BeeRdsManager.get().getEngineService().leaveChannel(
            callChannelInfo, errorCode
        )

        // State is cleared whatever the engine returned, so a later joinChannel2 with the same
        // callId is not skipped.
        connected = false
        joined = false
        callChannelInfo = null
    }

    /**
     * 日志
     * */
    private fun log(functionName: String, hint: String) {
        BeeperLogger.logCall("$tag-$functionName $hint")
    }

    /**
     * 设置静音模式
     * */
    fun setMuteMode(isMute: Boolean) {
        // The engine's error code is only logged, not returned.
        val errorCode = LiveInteractiveEngine.obtain().muteLocalAudioStream(isMute)
        log("setMuteMode", "isMute = $isMute , errorCode = $errorCode")
    }

    /**
     * 设置扬声器模式
     * */
    fun setSpeakerMode(isOpenSpeaker: Boolean) {
        val errorCode = LiveInteractiveEngine.obtain().setSpeakerphone(isOpenSpeaker)
        log("setSpeakerMode", "isOpenSpeaker: $isOpenSpeaker, errorCode: $errorCode")
    }
}
