/*
 * Routes live-audio engine operations to one of two engine callers, chosen by a mode flag that
 * initEngine sets. When the flag is true, calls go to MyLiveStudioEngineCaller; otherwise they go
 * to LiveStudioEngineCaller. This singleton also holds process-wide state: the most recently
 * joined channel info and an integer live-flow state. Call initEngine before the routed methods,
 * because until then the flag stays false and every call goes to LiveStudioEngineCaller. Exiting
 * or switching clears the stored channel, and the LiveStudioEngineCaller path also resets the
 * shared mic state.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.engine

import com.zentezo.hy.live.service.lanmeBex.engine.caller.LivePlayMusicCaller
import com.zentezo.zalnera.livebusiness.kotlin.live.engine.caller.LiveStudioEngineCaller
import com.zentezo.zalnera.livebusiness.kotlin.live.engine.caller.MyLiveStudioEngineCaller
import com.zentezo.zalnera.livebusiness.kotlin.live.engine.store.CallChannelStore
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.livebusiness.common.base.bean.JoinedChannelInfo
import com.dorvinia.cylavik.livebusiness.common.manager.MicStateManager
import com.dorvinia.cylavik.livebusiness.player.LiveSessionManager
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * LiveStudioEngine管理类
 *
 */
object LiveEngineManager {

    const val TAG = "TAG_LiveInteractiveEngine"

    //是否是开黑类型 默认不是
    private var mOpenLive = false
    //时刻记录当前已加入的频道信息，有可能为空，但是是最近一次加入的频道信息
    private var mCallChannel: JoinedChannelInfo? = null
    //记录当前直播流程状态
    private var mLiveState: Int = -1

    /**
     * Built lazily on first use. needSwitchChannel, checkJoinUidChangeOrNot and onSwitchLive
     * always use this caller, whatever mOpenLive is.
     */
    private val liveCaller: LiveStudioEngineCaller by lazy {
        LiveStudioEngineCaller()
    }

    /**
     * Built lazily on first use. isMyLiving and getLivePlayMusicCaller always use this caller,
     * whatever mOpenLive is.
     */
    private val myLiveCaller: MyLiveStudioEngineCaller by lazy {
        MyLiveStudioEngineCaller()
    }

    /**
     * 加入频道
     */
    fun joinChannel(joinUid: Long, callChannel: JoinedChannelInfo): Boolean {
        // The result comes straight from whichever caller mOpenLive selects.
        return if (mOpenLive) {
            myLiveCaller.joinChannel(joinUid, callChannel)
        } else {
            liveCaller.joinChannel(joinUid, callChannel)
        }
    }

    /**
     * 是否需要切换直播间
     *
     */
    fun needSwitchChannel(callChannel: JoinedChannelInfo?): Boolean {
        return liveCaller.needSwitchChannel(callChannel)
    }

    /**
     * 直接使用uid + "" 作为 options的一个参数传入
     *
     */
    fun setLiveCallChannel(callChannel: JoinedChannelInfo?) {
        // Debug builds only: shows a toast when the channel has uidNew 0 while a session with a
        // nonzero uid exists. The channel is still stored afterwards.
        if (DebugConfig.isDebug && callChannel != null && callChannel.uidNew == 0L
            && SessionManager.getSession() != null && SessionManager.getSession().uid != 0L) {
            ToastUtils.showToast(AppContextHolder.getContext(), "Debug提示：没有拿到用户进房Id")
        }
        // Saves only on the first non-null value after a clear. For example, setting A and then B
        // saves only A's channelId and uid. After onExitLive nulls mCallChannel, the next non-null
        // value is saved again. uidNew is saved as a decimal string, so 0 becomes "0".
        if (mCallChannel == null && callChannel != null) {
            CallChannelStore.saveChannel(callChannel.channelId, callChannel.uidNew.toString())
            Logz.tag(TAG).i("LiveEngineManager setLiveCallChannel:$callChannel")
        }
        //这里不做判空，因为退出后置空
        mCallChannel = callChannel
    }

    fun checkJoinUidChangeOrNot(uid: Long): Boolean {
        return liveCaller.checkJoinUidChangeOrNot(uid)
    }

    fun openOrCloseMic() {
        if (mOpenLive) {
            myLiveCaller.openOrCloseMic()
        } else {
            liveCaller.openOrCloseMic()
        }
    }

    fun openMic() {
        if (mOpenLive) {
            myLiveCaller.openMic()
        } else {
            liveCaller.openMic()
        }
    }

    /**
     * 设置角色，设置角色主要用于我的直播 游客身份, 用于游离在麦位以外，只作为观众身份进入直播间
     *
     */
    fun setClientRole(isAudience: Boolean) {
        if (mOpenLive) {
            myLiveCaller.setClientRole(isAudience)
        } else {
            liveCaller.setClientRole(isAudience)
        }
    }

    /**
     * 需要获取打开麦克风的状态
     */
    fun isOpenMic(): Boolean {
        return if (mOpenLive) {
            myLiveCaller.isOpenMic()
        } else {
            liveCaller.isOpenMic()
        }
    }

    /**
     * 关闭麦克风
     */
    fun closeMic() {
        if (mOpenLive) {
            myLiveCaller.closeMic()
        } else {
            liveCaller.closeMic()
        }
    }

    /**
     * 退出房间
     */
    fun onExitLive() {
        if (mOpenLive) {
            myLiveCaller.onExitLive()
        } else {
            // Only this path resets MicStateManager on exit. The MyLiveStudioEngineCaller path
            // leaves the mic state as it is.
            MicStateManager.setMicOpen(false)
            liveCaller.onExitLive()
        }
        Logz.tag(TAG).i("LiveEngineManager onExitLive mOpenLive:$mOpenLive")
        //退出后置空当前频道信息
        mCallChannel = null;

    }

    /**
     * 主播最小化浮窗
     */
    fun onMiniLive() {
        if (mOpenLive) {
            myLiveCaller.onMiniLive()
        } else {
            liveCaller.onMiniLive()
        }
        Logz.tag(TAG).i("LiveEngineManager onMiniLive mOpenLive:$mOpenLive")
    }

    /**
     * 切换直播间
     */
    fun onSwitchLive() {
        //切换了直播间，必须要清掉麦状态
        MicStateManager.setMicOpen(false)
        // Cleared before the caller switches, so the next non-null setLiveCallChannel is saved to
        // CallChannelStore again.
        mCallChannel = null;
        // Goes to LiveStudioEngineCaller even when mOpenLive is true.
        liveCaller.onSwitchLive()
        Logz.tag(TAG).i("LiveEngineManager onSwitchLive mOpenLive:$mOpenLive")
    }

    /**
     * 主播是否正在直播
     */
    fun isMyLiving(): Boolean {
        return myLiveCaller.isLiving()
    }

    /**
     * 返回引擎当前是否加入频道
     */
    fun hadJoinedChannel(): Boolean {
        return if (mOpenLive) {
            myLiveCaller.hadJoinedChannel()
        } else {
            liveCaller.hadJoinedChannel()
        }
    }

    /**
     * 是否在直播间内
     */
    fun isInLiveRoom(): Boolean {
        // True only for a positive liveId. A liveId of 0 or below counts as outside any room.
        return LiveSessionManager.getInstance().liveId > 0
    }

    /**
     * 设置开黑
     *
     */
    fun initEngine(openLive: Boolean) {
        Logz.tag(TAG).i("LiveEngineManager initEngine openLive:$openLive")
        // Set before initialising, so later routed calls go to the same caller that was just
        // initialised. The other caller is not touched here.
        mOpenLive = openLive
        if (openLive) {
            myLiveCaller.initEngine()
        } else {
            liveCaller.initEngine()
        }
    }

    /**
     * 设置是否使用扬声器
     */
    fun setSpeakerphone(isSpeaker: Boolean) {
        if (mOpenLive) {
            myLiveCaller.setSpeakerphone(isSpeaker)
        } else {
            liveCaller.setSpeakerphone(isSpeaker)
        }
    }

    /**
     * 获取开黑播放音效caller
     */
    fun getLivePlayMusicCaller(): LivePlayMusicCaller {
        // Always taken from MyLiveStudioEngineCaller. If that caller has not been used yet, this
        // first access constructs it.
        return myLiveCaller.musicCaller
    }

    /**
     * 开黑、直播间离开频道时
     */
    fun leaveChannel() {
        if (mOpenLive) {
            myLiveCaller.leaveChannel()
        } else {
            liveCaller.leaveChannel()
        }
    }

    /**
     * 方法主要用于耳机插拔状态发生改变时
     */
    fun headsetStatusChanged(changed: Boolean) {
        // Goes straight to LiveInteractiveManager and bypasses both callers and mOpenLive.
        LiveInteractiveManager.getInstance().onHeadsetStatusChanged(changed)
    }

    /**
     * 设置当前的主播直播流程的状态
     * @param state
     */
    fun setLiveState(state: Int) {
        // Accepts any int without checks.
        mLiveState = state
    }

    /**
     * 返回主播当前的直播流程的状态
     */
    fun getLiveState(): Int {
        return mLiveState
    }

    /**
     * 供外部获取开黑引擎caller
     */
    fun getMyLiveEngineCaller(): MyLiveStudioEngineCaller {
        return myLiveCaller
    }

    /**
     * 供外部获取直播间引擎caller
     */
    fun getLiveEngineCaller(): LiveStudioEngineCaller {
        return liveCaller
    }

    /**
     * 返回当前已加入的频道信息
     */
    fun getLiveCallChannel(): JoinedChannelInfo? {
        return mCallChannel
    }
}
