/*
 * Routes every audio-engine operation to one of two lazily created callers: the own-live caller
 * when openLive is true, otherwise the live-room caller. initEngine sets that flag, so it should
 * run before the other calls. The object also remembers the current CallChannel. When
 * setCallChannel accepts a changed channel, it stores it and calls switchChannelWhenChange. That
 * method in turn calls realSwitchChannelWhenChange, which joins through LiveEngineJoinHelper.
 * clearAllData, onExitLive and onSwitchLive drop the stored channel, so the next identical channel
 * counts as changed again.
 */
package com.zentezo.hy.live.service.lanmeBex.engine

import android.app.Activity
import app.analytics.RdsEventReporter
import app.manager.ActivityStack
import role.LiveRoomRoleChecker
import app.session.SessionUserChecker
import app.text.JsonUtils2
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.common.utils.AppSettings
import com.zentezo.hy.live.component.common.bean.CallChannel
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil
import com.zentezo.hy.live.service.lanmeBex.engine.caller.BaseLiveEngineCaller
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LivePlayMusicCaller
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LiveStudioEngineCaller
import com.zentezo.hy.live.service.lanmeBex.engine.caller.MyLiveStudioEngineCaller
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.audio.BaseSceneType
import com.dorvinia.cylavik.livebusiness.R
import live.engine.join.LiveEngineJoinHelper

/**
 * @description 音频引擎管理器
 */

object LiveEngineManager {

    /**
     * Last accepted channel. setCallChannel only stores a channel when it differs from this one,
     * has a non-empty channelId and has uidNew > 0.
     */
    private var callChannel: CallChannel? = null
    /**
     * Stays -1 until setScene is called; this object only stores and returns it.
     */
    private var scene = -1

    /**
     * Each caller is built on first access and then kept for the life of this object, so switching
     * openLive never discards the other caller's state.
     */
    private val myLiveCaller = lazy { MyLiveStudioEngineCaller() }
    private val liveCaller = lazy { LiveStudioEngineCaller() }
    /**
     * getCurrentEngineCaller reads this flag on every call, so flipping it in initEngine moves all
     * later calls to the other caller.
     */
    private var openLive = false//是否是主播开播音频的直播

    /**
     *静音所有远端音频流
     */
    @JvmStatic
    fun muteAllRemoteAudio(mute:Boolean): Boolean {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "muteAllRemoteAudioStream", "静音所有远端音频流 mOpenLive = $openLive")
        // While the current user is the singer in an active round, the method shows a toast and
        // returns false without touching the engine.
        if (LiveLanmeBexRoundSingingManager.get().isRoundActiveForSinger(SessionUserChecker.currentUserId())){
            toastShort(R.string.live_room_seating_round_singing_initiator_mini_room_tips)
            return false
        }
        // Only a return code of 0 counts as success; any other code gives false.
        return getCurrentEngineCaller().muteRemoteAudio(mute) == 0
    }

    /**
     * 开麦
     */
    fun openMic() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "openMic", "开麦 mOpenLive = $openLive")
        getCurrentEngineCaller().openMic()
    }

    /**
     * 闭麦
     */
    fun closeMic() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "closeMic", "闭麦 mOpenLive = $openLive")
        getCurrentEngineCaller().closeMic()
    }

    /**
     * 闭麦/开麦切换
     */
    fun openOrCloseMic() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "openOrCloseMic", "开麦/闭麦切换 mOpenLive = $openLive")
        getCurrentEngineCaller().toggleMic()
    }

    /**
     * 是否说话状态切换
     */
    fun toggleMic() {
        getCurrentEngineCaller().clearStateListener()
    }

    /**
     * 真正的切换频道，不检测APP是否切后台或退出了
     */
    fun realSwitchChannelWhenChange() {
        // 获取直播间id
        val liveId = LivePlayerHelper.getInstance().getLiveId()
        // 获取直播信息
        val mLiveInfo = LiveRoomSeatManager.getInstance().getLiveData(liveId)
        // The host branch joins its own channel directly, without the seat-leave check and without
        // leaving a previous channel.
        val isMyLive = isJockey()
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "realSwitchChannelWhenChange", "真正切换频道 liveId = $liveId isJockey = $isMyLive")
        if (isMyLive) {
            // 主播房 频道
            LiveEngineJoinHelper.joinMyLiveChannel(liveId,mLiveInfo)
        } else {
            // 直播间 频道
            val helper = LiveEngineJoinHelper

            // When checkSeatLeave returns true, the method stops here: nothing is left and nothing
            // is joined.
            if (helper.checkSeatLeave()) {
                return
            }

            // 如果加入了其他频道，则离开
            if (isSameChannel(callChannel)) {
                helper.setHadInitLive(false)
                leaveChannel()
            }

            helper.joinLiveChannel(liveId,mLiveInfo)
        }
    }

    /**
     * 切换频道：非最小化时仅在目标直播间页面位于前台时切换，最小化时直接切换
     */

    fun switchChannelWhenChange() {
        // In the minimized state the switch always runs. Otherwise it runs only when the matching
        // studio activity is next in front.
        if (!BasicLiveStateUtils.isLiveRoomMiniState()) {
            // 当前为非最小化时，

            // 目标的class
            val targetClass: Class<out Activity?> = if (isJockey()) {
                MyLiveStudioActivity::class.java
            } else {
                LiveStudioActivity::class.java
            }
            // 当前前台显示的activity
            val activities: List<Activity>? = ActivityStack.getInstance().getActivities(targetClass)
            // Only the first activity found is checked. A null or empty list gives false, so no
            // switch happens.
            val isNext = activities?.takeIf { it.isNotEmpty() }?.let { it[0].isNext() } ?: false
            LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "switchChannelWhenChange", "切换频道 非最小化 targetClassName = ${targetClass.simpleName} isNext = ${isNext}")
            // When this is false the new channel stays stored but nothing is joined. A later
            // setCallChannel with the same appKey and channelId will not start the switch again.
            if (isNext) {
                //在前台，切换频道
                realSwitchChannelWhenChange()
            }
        } else {
            LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "switchChannelWhenChange", "切换频道 最小化")
            // 最小化，直接切换
            realSwitchChannelWhenChange()
        }
    }

    /**
     * 设置呼叫信息才走这里
     */
    fun setCallChannel(callChannel: CallChannel?, logSource: String) {
        if (callChannel != null) {
            // True when nothing is stored yet or when appKey or channelId differ. Example: old {A,
            // "c1", uidNew 7} and new {A, "c2", uidNew 0} gives uidNew 7 and true.
            val isChanged = this.callChannel?.let { oldChannel ->
                if (callChannel.appKey == oldChannel.appKey && callChannel.channelId == oldChannel.channelId) {
                    false
                } else {
                    // 新频道的uid无效时，沿用旧频道的uid
                    if (callChannel.uidNew <= 0 && oldChannel.uidNew > 0) {
                        // This writes into the caller's own CallChannel object, so the copied uid
                        // is visible to whoever passed it in.
                        callChannel.uidNew = oldChannel.uidNew
                    }
                    true
                }
            } ?: true
            // A null channel, an unchanged channel, an empty channelId or uidNew <= 0 falls
            // through to the debug log and leaves the stored channel untouched.
            if (isChanged && callChannel.channelId.isNotEmpty() && callChannel.uidNew > 0) {
                LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "setLiveCallChannel", "$logSource callChannel = ${JsonUtils2.toJson(callChannel)}")
                // The channel is stored before the switch, so the join path runs with the new
                // value already in place. The report below is sent even if the switch joined
                // nothing.
                this.callChannel = callChannel
                switchChannelWhenChange()
                RdsEventReporter.reportGetCallChannel(callChannel.channelId, callChannel.uidNew.toString())
                return
            }
        }
        LiveLanmeBexVoiceInteractiveLogUtil.main.logDebugLazy("LiveEngineManager", "setLiveCallChannel") {
            "$logSource callChannel = ${JsonUtils2.toJson(callChannel)}"
        }
    }

    /**
     * 切换本人的角色
     */
    fun setLocalAudioMuted(roleType: Boolean) {
        getCurrentEngineCaller().switchRole(roleType)
    }

    /**
     * 获取本人的callChannel
     */
    fun getCallChannel(): CallChannel? {
        return this.callChannel
    }

    /**
     * 麦克风状态变化
     */
    fun onMicStateChange(isMicOpen: Boolean) {
    }

    /**
     * 初始化引擎
     */
    fun initEngine(isOpenLive: Boolean) {
        // The flag is set first, so unregisterEventHandler runs on the newly selected caller.
        openLive = isOpenLive
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "initEngine", "初始化引擎 mOpenLive = $openLive")
        getCurrentEngineCaller().unregisterEventHandler()
    }

    /**
     * 引擎是否是就绪状态，如果为true，说明引擎可用
     */
    fun isEngineReady(): Boolean {
        // Readiness is the current caller's isJoined state; after a flag change it reflects the
        // other caller.
        return getCurrentEngineCaller().isJoined()
    }


    fun setEngineStateListener(listener: BaseLiveEngineCaller.LiveEngineStateListener) {
        getCurrentEngineCaller().setStateListener(listener)
    }

    // toggleMic is the member that drops the current caller's state listener.
    fun clearEngineStateListener() = toggleMic()

    /**
     * APP彻底退出时调用
     */
    fun clearAllData() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "clearAllData", "清空所有信息 mOpenLive = $openLive")
        // Only the current caller is reset; the caller not selected by openLive keeps its data.
        clearEngineCallerData()
        this.callChannel = null
        openLive = false
    }

    fun clearEngineCallerData() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "clearEngineCallerData", "清空引擎呼叫器数据 mOpenLive = $openLive")
        getCurrentEngineCaller().resetState()
    }

    /**
     * 加入频道
     */
    fun joinChannel(uid: Long, callChannel: CallChannel, isAudience: Boolean): Boolean {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "joinChannel", "加入频道 joinUid = $uid callChannel = ${JsonUtils2.toJson(callChannel)} isAudience = $isAudience")
        // The scene type is media when the channel's appKey equals the Zego RTC key from
        // AppSettings, and entertainment otherwise.
        return getCurrentEngineCaller().joinChannel4(uid, callChannel, isAudience, if (callChannel.appKey == AppSettings.INSTANCE.getZegoRtcAppKey()) BaseSceneType.media else BaseSceneType.entertainment)
    }

    /**
     * 交给当前引擎呼叫器检查该uid
     */
    fun checkUid(uid: Long): Boolean {
        return getCurrentEngineCaller().isOtherUid(uid)
    }

    /**
     * 退出频道
     */
    fun leaveChannel() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "leaveChannel", "离开频道 mOpenLive = $openLive")
        // Leaves through the current caller, unlike onSwitchLive, which always uses the live-room
        // caller.
        getCurrentEngineCaller().leaveChannel4()
    }

    /**
     * 是否在通话中
     */
    fun isInCall(): Boolean {
        return getCurrentEngineCaller().isChannelReady()
    }

    /**
     * 是否开麦
     */
    fun isMyTalking(): Boolean {
        return getCurrentEngineCaller().isMicOpen()
    }

    fun isPublishing(): Boolean = isMyTalking()

    fun isLiving(): Boolean = isInCall()

    fun resetEngine() = clearEngineCallerData()

    fun setLiveCallChannel(callChannel: CallChannel?, logSource: String) = setCallChannel(callChannel, logSource)

    /**
     * 是否是音乐直播间
     */
    fun isMusicPlaying(): Boolean {
        // This always asks the own-live caller, whatever openLive is.
        return getMyLiveStudioCaller().isLive()
    }

    fun isSameChannel(channel: CallChannel?): Boolean {
        // This always uses the live-room caller, whatever openLive is.
        return getLiveStudioCaller().isDifferentChannel(channel)
    }

    /**
     * 是否有直播间id
     */
    fun hasLiveId(): Boolean {
        // Any id of 0 or below counts as no live room.
        return LivePlayerHelper.getInstance().getLiveId() > 0
    }

    /**
     * 设置业务场景
     */
    fun setScene(scene: Int) {
        this.scene = scene
    }

    fun getScene(): Int {
        return scene
    }

    /**
     * 退出直播间
     */
    fun onExitLive() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "onExitLive", "退出直播间 mOpenLive = $openLive")
        // The session is cleared before the channel is dropped. A later setCallChannel with the
        // previous channel is then treated as a change.
        getCurrentEngineCaller().clearSession()
        callChannel = null
    }

    /**
     * 直播间最小化回调
     */
    fun onMiniLive() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "onMiniLive", "直播间最小化 mOpenLive = $openLive")
        getCurrentEngineCaller().onLeft()
    }

    fun onSwitchLive() {
        LiveLanmeBexVoiceInteractiveLogUtil.main.logInfoWithArgs("LiveEngineManager", "onSwitchLive", "切换直播间 mOpenLive = $openLive")
        // Duration is reported with false. The stored channel is then cleared and the live-room
        // caller leaves, regardless of openLive.
        LiveDurationLanvoTix.reportPlayDuration(false)
        callChannel = null
        getLiveStudioCaller().leaveChannel4()
    }

    /**
     * 我的直播间调用器
     */
    fun getMyLiveStudioCaller(): MyLiveStudioEngineCaller {
        return myLiveCaller.value
    }

    /**
     * 直播间调用器
     */
    fun getLiveStudioCaller(): LiveStudioEngineCaller {
        return liveCaller.value
    }

    fun getPlayMusicCaller(): LivePlayMusicCaller {
        // The music caller belongs to the own-live caller, so this creates that caller if it was
        // not yet built.
        return getMyLiveStudioCaller().musicCaller
    }

    fun getMyCaller(): MyLiveStudioEngineCaller {
        return getMyLiveStudioCaller()
    }

    /**
     * 获取当前的引擎呼叫器
     */
    fun getCurrentEngineCaller(): BaseLiveEngineCaller {
        // openLive defaults to false, so before initEngine(true) every call goes to the live-room
        // caller.
        return if (openLive) getMyLiveStudioCaller() else getLiveStudioCaller()

    }

    /**
     * 判断是否是主播本人
     */
    fun isJockey(): Boolean {
        // This result picks the branch in both channel-switch methods: the own-live channel and
        // activity for the host, the live room otherwise.
        return LiveRoomRoleChecker.isJockey()
    }
}
