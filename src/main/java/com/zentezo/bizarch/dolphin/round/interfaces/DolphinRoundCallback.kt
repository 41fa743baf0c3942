package com.zentezo.bizarch.dolphin.round.interfaces

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import dolphin.round.model.DolphinRoundLineScore
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundMusicError
import dolphin.round.model.DolphinRoundScorerSeat
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.SessionModel

/**
 * 费亮点唱场景回调接口
 */
interface DolphinRoundCallback {

    /**
     * 当前房间回合状态更新
     *
     * @param sceneInstanceId 场景实例ID
     * @param roundData 回合信息
     */
    fun onRoundStatusChanged(sceneInstanceId: String, roundData: DolphinRoundModel)

    /**
     * 当前房间会话状态更新
     *
     * @param sceneInstanceId 场景实例ID
     * @param sessionData 会话信息
     */
    fun onSessionStatusChanged(sceneInstanceId: String, sessionData: SessionModel)

    /**
     * 队伍成员更新
     *
     * @param sceneInstanceId 场景实例ID
     * @param teamA 队伍 A
     * @param teamB 队伍 B
     */
    fun onTeamMembersChanged(sceneInstanceId: String, teamA: DolphinRoundTeam, teamB: DolphinRoundTeam)

    /**
     * 播放进度回调
     *
     * @param sceneInstanceId 场景实例ID
     * @param progress 播放进度
     */
    fun onPlayProgress(sceneInstanceId: String, progress: Long)

    /**
     * 音高数据更新
     *
     * @param sceneInstanceId 场景实例ID
     * @param progress 当前进度
     * @param pitchValue 音高值
     */
    fun onPitchValue(sceneInstanceId: String, progress: Long, pitchValue: Int)

    /**
     * 歌词行评分回调
     *
     * @param sceneInstanceId 场景实例ID
     * @param score 行评分数据
     */
    fun onLineScore(sceneInstanceId: String, score: DolphinRoundLineScore)

    /**
     * RTC设备被踢回调
     *
     * @param sceneInstanceId 场景实例ID
     */
    fun onRtcDeviceKicked(sceneInstanceId: String)

    /**
     * 抢唱失败回调
     *
     * @param sceneInstanceId 场景实例ID
     */
    fun onGrabFailed(sceneInstanceId: String)

    /**
     * 用户当前身份变更回调，默认空实现。
     *
     * 新代码请订阅 [onRoleSetChanged]。
     *
     * @param sceneInstanceId 场景实例ID
     * @param role 变更后的房间身份
     */
    @Deprecated("请改用 onRoleSetChanged 接收完整身份集合变更")
    @Suppress("DEPRECATION")
    fun onRoleChanged(sceneInstanceId: String, role: DolphinRoundRole) {
    }

    /**
     * 用户角色集合变化回调，携带新老角色集合的值。
     *
     * @param sceneInstanceId 场景实例ID
     * @param userID 用户ID
     * @param newRoleSetValue 变更后的角色集合
     * @param oldRoleSetValue 变更前的角色集合
     */
    fun onRoleSetChanged(
        sceneInstanceId: String,
        userID: Long,
        newRoleSetValue: Int,
        oldRoleSetValue: Int
    )

    /**
     * 评分员席位列表变更回调
     *
     * @param sceneInstanceId 场景实例ID
     * @param seats 变更后的评分员席位列表
     */
    fun onScorerSeatsChanged(sceneInstanceId: String, seats: List<DolphinRoundScorerSeat>)

    /**
     * 两个队伍成绩变化回调
     *
     * @param sceneInstanceId 场景实例ID
     * @param teamA 队伍 A
     * @param teamB 队伍 B
     */
    fun onTeamScoresChanged(sceneInstanceId: String, teamA: DolphinRoundTeam, teamB: DolphinRoundTeam)

    /**
     * 演唱时麦克风被静音回调
     *
     * @param sceneInstanceId 场景实例ID
     */
    fun onMicMutedWhileSinging(sceneInstanceId: String)

    /**
     * 进入条件不满足回调
     *
     * @param sceneInstanceId 场景实例ID
     */
    fun onEnterConditionNotMet(sceneInstanceId: String)

    /**
     * 音乐服务异常回调
     *
     * @param sceneInstanceId 场景实例ID
     * @param error 错误详情
     */
    fun onMusicError(sceneInstanceId: String, error: DolphinRoundMusicError)

    /**
     * 人气分更新回调
     *
     * @param sceneInstanceId 场景实例ID
     * @param score 当前累计人气分
     */
    fun onPopularityScoreUpdated(sceneInstanceId: String, score: Int)
}
