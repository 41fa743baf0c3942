package com.zentezo.bizarch.dolphin.round.interfaces

import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceProtocol
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundScoreConfig
import dolphin.round.model.SessionModel

/**
 * 费亮点唱场景控制器协议
 */
interface DolphinRoundControllerProtocol : DolphinSceneInstanceProtocol {

    /**
     * 用户当前的房间身份（已废弃）。
     *
     * @deprecated 请改用 [isInitiator] / [isScorer] / [isParticipant] 判断身份。
     */
    @Deprecated(message = "请改用 isInitiator() / isParticipant() / isScorer() 做正向身份判断")
    @Suppress("DEPRECATION")
    val role: DolphinRoundRole

    /**
     * 当前会话状态
     */
    val state: SessionModel?

    /**
     * 当前评分配置，可能为 null
     */
    val scoreConfig: DolphinRoundScoreConfig?

    /**
     * 是否正在演唱中
     */
    val isSinging: Boolean

    /**
     * 当前歌曲伴奏是否就绪。
     */
    val isCurrentSongReady: Boolean

    /**
     * 增加回调监听
     */
    fun addCallback(callback: DolphinRoundCallback)

    /**
     * 移除回调监听
     */
    fun removeCallback(callback: DolphinRoundCallback)

    /**
     * 进入独唱
     */
    fun enter()

    /**
     * 退出独唱
     */
    fun leave()

    /**
     * 退出评分员
     */
    fun leaveScorer()

    /**
     * 抢唱
     */
    fun grabSing()

    /**
     * 接唱
     */
    fun respondSing()

    /**
     * 提交评分
     */
    fun submitScore(score: Int)

    /**
     * 暂停
     */
    fun pause()

    /**
     * 继续
     */
    fun resume()

    /**
     * 获取歌词
     */
    fun getLyric(songID: String, segmentID: String, callback: (DolphinRoundLyricModel?) -> Unit)

    /**
     * 获取音高数据
     */
    fun getPitch(songID: String, segmentID: String, callback: (DolphinRoundPitchModel?) -> Unit)

    // MARK: - 多角色派生访问器
    //
    // 一个用户可以同时拥有多种身份，这里按身份分别判断，替代单值 [role]。

    /**
     * 当前用户是否为本次会话的发起者。
     */
    val isInitiator: Boolean

    /**
     * 当前用户是否在评分员席位上。
     */
    fun isScorer(): Boolean

    /**
     * 当前用户是否为本次会话的参与者。
     */
    fun isParticipant(): Boolean
}
