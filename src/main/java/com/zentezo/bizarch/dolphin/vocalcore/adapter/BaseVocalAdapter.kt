/*
 * Base class for a vendor's RTC adapter. Subclasses implement the abstract playback, scoring, role
 * and volume calls, and the public apply*, playMusic, stopMusic and notifyError wrappers forward
 * to them one to one. It also holds the client role and the current song's IDs, trace ID and role
 * names. Only subclasses change the role, through updateClientRole; updatePlayInfo and
 * resetPlayState change the song info.
 */
package com.zentezo.bizarch.dolphin.vocalcore.adapter

import app.vocal.model.DolphinVocalVolumeConfig
import app.vocal.model.RTCCapabilities
import app.vocal.model.VocalRtcError
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinClientRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinMusicTrackType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinRtcVendor
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import com.zentezo.bizarch.dolphin.vocalcore.model.DolphinPrepareToken

/**
 * 厂商 RTC 适配器基类：声明播放、机评、角色与音量的统一接口，
 * 并保存当前客户端角色与正在播放的歌曲信息（用于日志与上报）。
 */
abstract class BaseVocalAdapter {

    abstract val vendor: DolphinRtcVendor
    abstract val engineConfig: RTCCapabilities

    /**
     * Volatile makes each field's latest write visible to other threads. The five play fields are
     * written one by one, though, so a reader on another thread may see a mix of old and new
     * values during updatePlayInfo.
     */
    @Volatile
    private var clientRoleType: DolphinClientRoleType = DolphinClientRoleType.AUDIENCE
    @Volatile
    private var playSongId: String = ""
    /**
     * playStructId is the value that segmentId() returns.
     */
    @Volatile
    private var playStructId: String = ""
    @Volatile
    private var playClientRoleName: String = ""
    @Volatile
    private var playKtvRoleName: String = ""
    @Volatile
    private var playTraceId: String = ""

    abstract fun registerCallback(callback: DolphinVocalPlayCallback)

    /**
     * Returns whether the vendor accepted the change; applyMusicTrackType passes this result on
     * unchanged.
     */
    abstract fun setTrackMode(trackType: DolphinMusicTrackType): Boolean

    abstract fun startPlay(): Boolean

    /**
     * token carries the song data, lyric, pitch, difficulty and crop window that scoring needs.
     */
    abstract fun startScoring(token: DolphinPrepareToken): Boolean

    abstract fun stopPlay(): Boolean

    abstract fun stopScoring()

    abstract fun getPitchScore(type: DolphinPitchScoreType): Int

    abstract fun setKTVRole(role: DolphinKTVRoleType): Boolean

    abstract fun setVolume(config: DolphinVocalVolumeConfig)

    abstract fun release()

    abstract fun notifyMusicPlayFail(error: VocalRtcError)

    fun applyKTVRoleType(role: DolphinKTVRoleType): Boolean = setKTVRole(role)

    fun applyMusicTrackType(trackType: DolphinMusicTrackType): Boolean = setTrackMode(trackType)

    fun applyVocalVolumeConfig(config: DolphinVocalVolumeConfig) = setVolume(config)

    fun playMusic(): Boolean = startPlay()

    fun stopMusic(): Boolean = stopPlay()

    fun notifyError(error: VocalRtcError) = notifyMusicPlayFail(error)

    /** 当前客户端角色，由厂商的角色变更回调更新，初始为观众。 */
    fun getClientRoleType(): DolphinClientRoleType = clientRoleType

    protected fun updateClientRole(role: DolphinClientRoleType) {
        clientRoleType = role
    }

    /** 记录正在播放的歌曲信息，供之后的日志与上报使用。 */
    fun updatePlayInfo(songId: String, structId: String, clientRoleName: String, ktvRoleName: String, traceId: String) {
        playSongId = songId
        playStructId = structId
        playClientRoleName = clientRoleName
        playKtvRoleName = ktvRoleName
        playTraceId = traceId
    }

    /** 清空播放信息；客户端角色不受影响。 */
    fun resetPlayState() {
        // All five values become empty strings, the same as their initial state.
        updatePlayInfo("", "", "", "", "")
    }

    /**
     * The enum constant's name, e.g. DORE.
     */
    fun vendorName(): String = vendor.name

    fun songId(): String = playSongId

    fun segmentId(): String = playStructId

    fun clientRoleName(): String = playClientRoleName

    fun ktvRoleName(): String = playKtvRoleName

    fun traceId(): String = playTraceId
}
