/*
 * Keeps personal-sing room state in one lazily created instance: whether the first seat holds a
 * user, and the current play-method info. updateFromFunData writes both fields and then posts
 * LiveLanmeBexMusicPersonalSingEvent, and reset clears them without posting. The query methods
 * combine that state with the chorus and real-time lyric managers. isSinging needs a mic user,
 * SINGING status, and either solo chorus or a showing lyric view, while isPlayAvailable covers
 * chat idle or singing without both. The config getters simply forward to the cloud config
 * manager.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.bean.LiveLanmeBexMusicPersonalPlayMethodInfo
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.define.LiveLanmeBexMusicPersonalPlayMethodStatus
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.util.LiveLanmeBexMusicPersonalLogUtil
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigSingerSoloLiveConfig
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.event2.EventBusHelper
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent
import app.session.SessionUserChecker

/**
 * 个人K歌相关数据管理
 */
class LiveLanmeBexMusicPersonalDataManager {
    /**
     * 个人K歌播放方式数据
     */
    var playMethodInfo: LiveLanmeBexMusicPersonalPlayMethodInfo? = null

    /**
     * 是否有用户上麦
     */
    var hasUserOnMic = false

    /**
     * 当前是否可播放：有用户上麦，且处于闲聊状态，或处于K歌状态但没有合唱和实时歌词
     */
    fun isPlayAvailable(): Boolean {
        MethodTracer.i(8964)
        // && binds tighter than ||, so the chorus and lyric checks apply only to the SINGING
        // branch. Example: mic user present, status SINGING, isSolo false, lyric hidden gives
        // true. If the lyric view is showing, the result is false, and CHAT_IDLE with a mic user
        // is always true.
        val retVal = hasUserOnMic &&
                (playMethodInfo?.status == LiveLanmeBexMusicPersonalPlayMethodStatus.CHAT_IDLE
                        || isSingStatusActive() && !LiveLanmeBexChorusDataManager.get()
                    .isSolo() && !LiveLanmeBexRealTimeLyricDataManager.get()
                    .isLyricViewShowing())
        MethodTracer.o(8964)
        return retVal
    }

    fun isSoloModeAvailable(): Boolean {
        MethodTracer.i(8966)
        // All three checks must hold: seat mode isModeTen, the session user is the channelId, and
        // that channelId is on a seat with state for the current liveId.
        val retVal =
            LiveRoomSeatManager.getInstance().isModeTen && SessionUserChecker.isCurrentUser(
                LivePlayerHelper.getInstance().channelId
            ) &&
                    LiveRoomSeatManager.getInstance().isUserOnSeatWithState(
                        LivePlayerHelper.getInstance().liveId,
                        LivePlayerHelper.getInstance().channelId
                    )
        MethodTracer.o(8966)
        return retVal
    }

    /**
     * 获取卡拉OK状态
     *
     * @return 1：KTV没人唱歌，2：KTV有人唱歌
     */
    fun getSingingState(): Int {
        MethodTracer.i(8965)
        // This is derived only from isSinging(), so an active SINGING status with no solo chorus
        // and no lyric view still reports 1.
        val retVal = if (isSinging()) 2 else 1
        MethodTracer.o(8965)
        return retVal
    }

    /**
     * 是否进入卡拉OK状态，即KTV设备开启状态,也有可能开启时没有人在唱歌。
     */
    fun isSingStatusActive(): Boolean {
        MethodTracer.i(8962)
        // A null playMethodInfo makes the safe call yield null, which never equals SINGING, so the
        // result is false before any update.
        val retVal = playMethodInfo?.status == LiveLanmeBexMusicPersonalPlayMethodStatus.SINGING
        MethodTracer.o(8962)
        return retVal
    }

    /**
     * 是否有人在唱歌：有用户上麦、处于卡拉OK状态，且合唱进行中或实时歌词在展示
     */
    fun isSinging(): Boolean {
        MethodTracer.i(8963)
        // 是否进入卡拉OK状态，即KTV设备开启状态,也有可能开启时没有人在唱歌。
        val isOpen4SingSwitch = isSingStatusActive()
        val isSoloChorus = LiveLanmeBexChorusDataManager.get().isSolo()
        // 实时歌词的显示开关
        val isRealTimeLyricSinging = LiveLanmeBexRealTimeLyricDataManager.get().isLyricViewShowing()
        LiveLanmeBexMusicPersonalLogUtil.getLogProvider().log(
            "LiveLanmeBexMusicPersonalDataManager",
            "isSinging",
            "mIsHasUserOnCNumMic = $hasUserOnMic " +
                    "isOpen4SingSwitch = $isOpen4SingSwitch " +
                    "isSoloChorus = $isSoloChorus " +
                    "isRealTimeLyricSinging = $isRealTimeLyricSinging"
        )

        // Example: hasUserOnMic true, status SINGING, isSolo false, lyric showing gives true. If
        // hasUserOnMic is false, the result is false whatever the other flags are.
        val isSinging = hasUserOnMic && isOpen4SingSwitch && (isSoloChorus || isRealTimeLyricSinging)

        MethodTracer.o(8963)
        return isSinging
    }

    /**
     * 获取独唱直播云配置
     */
    fun getSingerSoloConfig(): LiveMiddlewareCloudConfigSingerSoloLiveConfig {
        MethodTracer.i(8967)
        val retVal =
            LiveMiddlewareCloudConfigManager.get().getSingerSoloLiveConfig()
        MethodTracer.o(8967)
        return retVal
    }

    fun getVirtualSoloSpeakingConfig2(): LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig {
        MethodTracer.i(8968)
        val retVal =
            LiveMiddlewareCloudConfigManager.get().getVirtualSoloSpeakingConfig()
        MethodTracer.o(8968)
        return retVal
    }

    /**
     * Replaces both fields on every call instead of merging, so a message without the play-method
     * sub-message resets status to UNKNOWN.
     */
    fun updateFromFunData(funData: LZModelsPtlbuf.liveFunData) {
        MethodTracer.i(8961)
        // seatsCount is checked first so getSeats(0) is never called on an empty list. Only seat 0
        // counts, and a userId of 0 or less means no user.
        this.hasUserOnMic = funData.seatsCount > 0 && funData.getSeats(0).userId > 0
        this.playMethodInfo = LiveLanmeBexMusicPersonalPlayMethodInfo.from(funData)
        // 通知个人K歌数据已更新
        EventBusHelper.post(LiveLanmeBexMusicPersonalSingEvent())
        MethodTracer.o(8961)
    }

    /**
     * Posts no event, so listeners are not told the state was cleared. After this call every
     * status check returns false.
     */
    fun reset() {
        this.playMethodInfo = null
        this.hasUserOnMic = false
    }

    companion object {
        // 实现数据单例对象
        private val lazyInstance: Lazy<LiveLanmeBexMusicPersonalDataManager> = lazy {
            MethodTracer.i(8958)
            LiveLanmeBexMusicPersonalDataManager().also {
                MethodTracer.o(8958)
            }
        }

        private fun getInstance(): LiveLanmeBexMusicPersonalDataManager {
            MethodTracer.i(8959)
            return lazyInstance.value.also {
                MethodTracer.o(8959)
            }
        }

        @JvmStatic
        fun get(): LiveLanmeBexMusicPersonalDataManager {
            MethodTracer.i(8960)
            return getInstance().also {
                MethodTracer.o(8960)
            }
        }

    }
}
