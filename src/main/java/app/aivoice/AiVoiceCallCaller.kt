/*
 * Ties an AI voice call to the calling service. When the engine reports that the local uid has
 * joined, the call is marked active, the service is started from the current activity, and that
 * activity's application context is kept. resetState undoes this: it stops the service, clears the
 * flag and the kept context, leaves the channel and resets the shared call and network state.
 * serviceContext is the state shared between the two paths, so a reset after a join can still stop
 * the service when no activity is on top. Engine events go to VoiceEventHandlerProxy, whose
 * callbacks all forward to a dynamic proxy that does nothing.
 */
package app.aivoice

import app.common.CallStateHelper
import android.content.Context
import app.manager.ActivityStack
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ai.engine.caller.AiBaseVoiceCallEngineCaller
import com.zentezo.hy.ai.engine.service.AiVoiceCallingService
import com.dorvinia.cylavik.audio.BaseAudioPlayerState
import com.dorvinia.cylavik.audio.BaseAudioRouterType
import com.dorvinia.cylavik.audio.BaseKTVRoleType
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson
import com.dorvinia.cylavik.audio.MediaContentType
import com.dorvinia.cylavik.audio.MediaPlayerInfo
import com.dorvinia.cylavik.audio.MediaStreamInfo
import com.dorvinia.cylavik.audio.MediaType
import com.dorvinia.cylavik.audio.SingerStatus
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener
import audio.interactive.info.LatencyRecord
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * AI语音通话引擎调用者：加入通话时启动通话服务，重置时停止服务
 */
class AiVoiceCallCaller : AiBaseVoiceCallEngineCaller() {
    /**
     * 是否正在通话
     */
    var calling: Boolean = false

    /**
     * 启动通话服务时使用的应用上下文
     */
    private var serviceContext: Context? = null

    /**
     * Returns a new VoiceEventHandlerProxy on every call, so each one carries its own no-op
     * dynamic proxy, and nothing is cached on this caller.
     */
    override fun getDelegateHandler(): IInteractiveEventHandler {
        MethodTracer.i(38857)
        val handlerProxy = VoiceEventHandlerProxy()
        MethodTracer.o(38857)
        return handlerProxy
    }

    /**
     * Calls super.resetState() before any local cleanup, then stops the service, clears the
     * join-time state, leaves the channel and resets the shared helpers. It does not check calling
     * first, so a reset with no prior join still runs every step. If there is no current activity
     * and serviceContext is null, only the stop is skipped.
     */
    override fun resetState() {
        MethodTracer.i(38859)
        super.resetState()
        // The service is stopped with the current activity, or with the application context kept
        // at join when no activity is on top.
        (ActivityStack.getInstance().getCurrentActivity() ?: serviceContext)?.let { activity ->
            AiVoiceCallingService.stopService(activity)
        }
        // Cleared after the stop so that a later reset without a new join cannot stop the service
        // through a context kept from an earlier call.
        serviceContext = null
        this.calling = false
        // calling is already false here, so anything reading the flag while the channel is being
        // left sees the call as ended.
        leaveChannel()

        // release is called before reset, and both are called on CallStateHelper itself rather
        // than on this caller, so they act on state that is not owned by this instance.
        CallStateHelper.release()
        CallStateHelper.reset()

        // registered is a flag on NetWorkChangeListener, not on this caller, so setting it false
        // here changes it for every reader in the process.
        NetWorkChangeListener.registered = false
        MethodTracer.o(38859)
    }

    override fun onJoinedUid(uid: Long) {
        MethodTracer.i(38858)
        super.onJoinedUid(uid)
        // The flag is set even when no activity is current. In that case no service starts and
        // serviceContext keeps what it held, for example null after a reset, so a later reset can
        // stop the service only through whatever activity is current at that time.
        calling = true
        ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
            serviceContext = activity.applicationContext
            // The service is started with the activity itself, while only its application context
            // is stored for the later stop.
            AiVoiceCallingService.startService(activity)
        }
        MethodTracer.o(38858)
    }

    /**
     * 所有回调都转发给一个空实现的动态代理，其余回调使用接口默认实现
     */
    class VoiceEventHandlerProxy : IInteractiveEventHandler {

        /**
         * Built once per VoiceEventHandlerProxy, using the interface's own class loader and that
         * single interface, so the cast to IInteractiveEventHandler always holds. Every method
         * called on it, interface default methods included, goes to NoOpInvocationHandler.
         */
        private val handler: IInteractiveEventHandler = Proxy.newProxyInstance(
            IInteractiveEventHandler::class.java.classLoader, arrayOf(
                IInteractiveEventHandler::class.java
            ), NoOpInvocationHandler
        ) as IInteractiveEventHandler

        /**
         * KTV本地音乐播放进度回调
         */
        override fun onKTVLocalMusicPlayPosition(position: Long) {
            MethodTracer.i(38826)
            // Each block-bodied callback brackets its forward between MethodTracer.i and
            // MethodTracer.o with the same number, and the forwarded call comes back from the
            // no-op handler without doing anything.
            handler.onKTVLocalMusicPlayPosition(position)
            MethodTracer.o(38826)
        }

        /**
         * KTV远程伴唱进度回调
         */
        override fun onKTVRemoteMusicPlayPosition(position: Long) {
            MethodTracer.i(38827)
            handler.onKTVRemoteMusicPlayPosition(position)
            MethodTracer.o(38827)
        }

        /**
         * This is the overload taking an Int routing value. The Boolean overload further down
         * forwards separately, each to the matching overload on handler.
         */
        override fun onLIEAudioDeviceChange(routing: Int) {
            MethodTracer.i(38829)
            handler.onLIEAudioDeviceChange(routing)
            MethodTracer.o(38829)
        }

        /**
         * 设备切换
         */
        override fun onLIEAudioDeviceChangeForAgora(isHeadSet: Boolean) {
            MethodTracer.i(38830)
            handler.onLIEAudioDeviceChangeForAgora(isHeadSet)
            MethodTracer.o(38830)
        }

        /**
         * 音频音效播放完毕
         */
        override fun onLIEAudioEffectPlayFinished() {
            MethodTracer.i(38831)
            handler.onLIEAudioEffectPlayFinished()
            MethodTracer.o(38831)
        }

        /**
         * 音频音效播放状态
         *
         * @param state 播放状态
         */
        override fun onLIEAudioEffectPlayStateChanged(state: Int) {
            MethodTracer.i(38832)
            handler.onLIEAudioEffectPlayStateChanged(state)
            MethodTracer.o(38832)
        }

        /**
         * 音频焦点变化
         */
        override fun onLIEAudioFocusChange(focusChange: Int) {
            MethodTracer.i(38833)
            handler.onLIEAudioFocusChange(focusChange)
            MethodTracer.o(38833)
        }

        /**
         * 混音播放状态
         */
        override fun onLIEAudioMixingStateChanged(state: Int, errorCode: Int) {
            MethodTracer.i(38834)
            handler.onLIEAudioMixingStateChanged(state, errorCode)
            MethodTracer.o(38834)
        }

        /**
         * 通话状态改变
         *
         * @param callState 状态
         */
        override fun onLIECallStateChanged(callState: String?) {
            MethodTracer.i(38835)
            // A null callState is passed through as is, and the no-op handler ignores all of its
            // arguments.
            handler.onLIECallStateChanged(callState)
            MethodTracer.o(38835)
        }

        /**
         * 房间内角色发生变化
         */
        override fun onLIEClientRoleChanged(oldRole: BaseRoleType, newRole: BaseRoleType) {
            MethodTracer.i(38836)
            handler.onLIEClientRoleChanged(oldRole, newRole)
            MethodTracer.o(38836)
        }

        /**
         * 错误回调
         * @param errorCode 错误码
         */
        override fun onLIEError(errorCode: Int) {
            MethodTracer.i(38837)
            // Errors are forwarded like every other event, so nothing in this class reacts to an
            // error code.
            handler.onLIEError(errorCode)
            MethodTracer.o(38837)
        }

        /**
         * 收到远端第一帧视频时回调
         */
        override fun onLIEFirstRemoteVideoFrame(
            videoWidth: Int, videoHeight: Int, speed: Int, rotation: Int
        ) {
            MethodTracer.i(38838)
            handler.onLIEFirstRemoteVideoFrame(videoWidth, videoHeight, speed, rotation)
            MethodTracer.o(38838)
        }

        /**
         * 加入房间成功
         */
        override fun onLIEJoinChannelSuccess(uid: Long) {
            MethodTracer.i(38839)
            handler.onLIEJoinChannelSuccess(uid)
            MethodTracer.o(38839)
        }

        /**
         * 本地音频质量回调
         */
        override fun onLIELocalAudioQuality(quality: Int) {
            MethodTracer.i(38840)
            handler.onLIELocalAudioQuality(quality)
            MethodTracer.o(38840)
        }

        /**
         * 音乐播放完成
         */
        override fun onLIEMusicPlayFinished() {
            MethodTracer.i(38841)
            handler.onLIEMusicPlayFinished()
            MethodTracer.o(38841)
        }

        /**
         * 音乐播放状态
         * @param state 播放状态
         */
        override fun onLIEMusicPlayStateChanged(state: Int) {
            MethodTracer.i(38842)
            handler.onLIEMusicPlayStateChanged(state)
            MethodTracer.o(38842)
        }

        /**
         * 对应用户传输质量
         * @param uid 流对应的用户id
         * @param txQuality 对外发送的网络质量
         * @param rxQuality 外部拉流的网络质量
         */
        override fun onLIENetworkQuality(uid: Long, txQuality: Int, rxQuality: Int) {
            MethodTracer.i(38843)
            handler.onLIENetworkQuality(uid, txQuality, rxQuality)
            MethodTracer.o(38843)
        }

        /**
         * 播放状态变化
         * @param status 播放状态
         */
        override fun onLIEPlayerStateChanged(status: LiveInteractiveConstant.PlayerStatus?) {
            MethodTracer.i(38844)
            handler.onLIEPlayerStateChanged(status)
            MethodTracer.o(38844)
        }

        /**
         * 收到同步信息
         */
        override fun onLIEReceiveSyncInfo(syncInfo: ByteArray?) {
            MethodTracer.i(38845)
            // A null syncInfo array is forwarded unchanged, with no check or copy in this method.
            handler.onLIEReceiveSyncInfo(syncInfo)
            MethodTracer.o(38845)
        }

        /**
         * 麦克风采集音频的本地音量
         */
        override fun onLIERecorderVolume(audioStatus: LatencyRecord) {
            MethodTracer.i(38846)
            handler.onLIERecorderVolume(audioStatus)
            MethodTracer.o(38846)
        }

        /**
         * 收到其他用户透传过来的信息
         * @param msg 透传的内容
         */
        override fun onLIERecvExtraInfo(msg: ByteArray?) {
            MethodTracer.i(38847)
            handler.onLIERecvExtraInfo(msg)
            MethodTracer.o(38847)
        }

        /**
         * 收到歌词回调
         * @param wordTime 歌词时间
         */
        override fun onLIERecvLyrics(
            uid: Long, songId: Int, lyricId: Int, wordTime: Int, content: String?, pinyin: String?
        ) {
            MethodTracer.i(38848)
            // All six lyric arguments, including the nullable content and pinyin, are passed
            // through in the same order.
            handler.onLIERecvLyrics(uid, songId, lyricId, wordTime, content, pinyin)
            MethodTracer.o(38848)
        }

        /**
         * 断线重连后再次加入频道回调
         * @param uid 再次重新加入频道后的ID
         */
        override fun onLIERejoinChannelSuccess(uid: Long) {
            MethodTracer.i(38849)
            handler.onLIERejoinChannelSuccess(uid)
            MethodTracer.o(38849)
        }

        /**
         * 对方网络质量回调
         * @param uid      用户ID
         * @param quality 用户网络质量
         */
        override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int) {
            MethodTracer.i(38850)
            handler.onLIERemoteAudioQualityOfUid(uid, quality)
            MethodTracer.o(38850)
        }

        /**
         * 说话者音量回调
         */
        override fun onLIEReportVolumeOfSpeakers(speakers: MutableList<LatencyRecord>?) {
            MethodTracer.i(38851)
            handler.onLIEReportVolumeOfSpeakers(speakers)
            MethodTracer.o(38851)
        }

        /**
         * 说话状态回调
         */
        override fun onLIESpeakingStates(status: MutableList<LatencyRecord>?) {
            MethodTracer.i(38852)
            handler.onLIESpeakingStates(status)
            MethodTracer.o(38852)
        }

        /**
         * 其他用户加入房间回调
         * @param uid 用户id
         */
        override fun onLIEUserJoined(uid: Long) {
            MethodTracer.i(38853)
            handler.onLIEUserJoined(uid)
            MethodTracer.o(38853)
        }

        /**
         * 其他用户离开房间回调
         * @param uid 用户id
         */
        override fun onLIEUserOffline(uid: Long) {
            MethodTracer.i(38854)
            // A user going offline is forwarded like a join, so this class keeps no record of who
            // is in the channel.
            handler.onLIEUserOffline(uid)
            MethodTracer.o(38854)
        }

        /**
         * 远端视图大小变化回调
         */
        override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, elapsed: Int) {
            MethodTracer.i(38855)
            handler.onLIEVideoSizeChanged(uid, width, height, elapsed)
            MethodTracer.o(38855)
        }

        /**
         * 用户静音状态回调
         * @param uid 用户ID
         * @param muted 静音
         */
        override fun onUserMuteAudio(uid: Long, muted: Boolean) {
            MethodTracer.i(38856)
            handler.onUserMuteAudio(uid, muted)
            MethodTracer.o(38856)
        }

        /**
         * This is the Boolean overload of onLIEAudioDeviceChange. Kotlin picks the overload by the
         * static argument type, so this one and the Int one never call each other.
         */
        override fun onLIEAudioDeviceChange(audioDevice: Boolean) {
            MethodTracer.i(38828)
            handler.onLIEAudioDeviceChange(audioDevice)
            MethodTracer.o(38828)
        }

        /**
         * From here on, callbacks forward as single expressions without a MethodTracer bracket, so
         * they leave no entry or exit record. Each returns whatever the handler call returns.
         */
        override fun onLIEWarn(error: Int) = handler.onLIEWarn(error)

        override fun onLIELocalSetAiVoiceResult(requestId: String?, result: Boolean, error: LiveInteractiveConstant.LZAISoundEffectError?) =
            handler.onLIELocalSetAiVoiceResult(requestId, result, error)

        override fun onLIERemoteSetAiVoice(type: Long, requestId: String?) = handler.onLIERemoteSetAiVoice(type, requestId)

        override fun onLIEAecLatencyPredictUpdate(diff: Int) = handler.onLIEAecLatencyPredictUpdate(diff)

        /**
         * Array<out ...> matches the Java array parameter, and a null array is passed on as is.
         */
        override fun onLIEUserMediaStreamUpdate(uid: Long, mediaStreamInfos: Array<out MediaStreamInfo>?) =
            handler.onLIEUserMediaStreamUpdate(uid, mediaStreamInfos)

        override fun onLIELocalMediaChannelDestroyed(mediaStreamInfo: MediaStreamInfo?, destroyReson: MediaChannelDestroyReson?) =
            handler.onLIELocalMediaChannelDestroyed(mediaStreamInfo, destroyReson)

        override fun onLIERemoteMuteStateChange(uid: Long, remoteUid: Long, state: Boolean, type: MediaType?, mediaType: MediaContentType?) =
            handler.onLIERemoteMuteStateChange(uid, remoteUid, state, type, mediaType)

        override fun onLIEKTVRoleChanged(uid: Long, count: Long, oldRole: BaseRoleType?, newRole: BaseKTVRoleType?) =
            handler.onLIEKTVRoleChanged(uid, count, oldRole, newRole)

        override fun onLIEKTVMediaPlayerStateUpdate(playerState: BaseAudioPlayerState?, code: Int, message: String?) =
            handler.onLIEKTVMediaPlayerStateUpdate(playerState, code, message)

        override fun onLIEKTVMediaPlayerInfo(info: MediaPlayerInfo?) = handler.onLIEKTVMediaPlayerInfo(info)

        override fun onLIEKTVSingerStatus(status: SingerStatus?) = handler.onLIEKTVSingerStatus(status)

        override fun onLIEKTVPitchValueUpdate(mediaPosition: Long, audioUrl: String?, pitch: Int, volume: Int) =
            handler.onLIEKTVPitchValueUpdate(mediaPosition, audioUrl, pitch, volume)

        override fun onLIEKTVLineScoreValue(mediaPosition: Long, audioUrl: String?, scoreSt: Int, lineScore: Int, countScore: Int) =
            handler.onLIEKTVLineScoreValue(mediaPosition, audioUrl, scoreSt, lineScore, countScore)

        override fun onLIEAudioDeviceAllRoutesUpdate(routes: Array<out BaseAudioRouterType>?) = handler.onLIEAudioDeviceAllRoutesUpdate(routes)

        /**
         * The test callback goes to the same no-op handler as the real events.
         */
        override fun onTestCallBack(eventName: String?, eventId: String?) = handler.onTestCallBack(eventName, eventId)

        /**
         * A single stateless object shared by every VoiceEventHandlerProxy, so one instance serves
         * all the dynamic proxies.
         */
        private object NoOpInvocationHandler : InvocationHandler {
            // Ignores proxy, method and args and returns the Unit that handleCall yields. For
            // interface methods declared void, the proxy discards that value, so each forwarded
            // callback returns having done nothing.
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any = handleCall(
                proxy,
                method,
                args
            )

            // The empty body's Unit result is what invoke hands back to the proxy.
            private fun handleCall(
                proxy: Any?, method: Method?, args: Array<out Any>?
            ) {
            }
        }

    }

}
