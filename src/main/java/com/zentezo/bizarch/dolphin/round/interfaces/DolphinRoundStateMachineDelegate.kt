package com.zentezo.bizarch.dolphin.round.interfaces

import com.zentezo.bizarch.dolphin.round.DolphinRoundStateMachine
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundScorerSeat
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.SessionModel

/**
 * 状态机输出 callback 的 delegate 接口。
 */
interface DolphinRoundStateMachineDelegate {

    // MARK: - 数据面 callback

    /** session 更新。`isFirstFrame` 表示是否首次拿到 session。 */
    fun onSessionUpdate(
        machine: DolphinRoundStateMachine,
        session: SessionModel,
        isFirstFrame: Boolean,
    )

    /** round 更新。`roleSet` 是本人的角色集。 */
    fun onRoundUpdate(
        machine: DolphinRoundStateMachine,
        round: DolphinRoundModel,
        roleSet: DolphinRoundRoleSet,
    )

    // MARK: - 控制面 callback

    /** 人气分变更。 */
    fun onPopularityScoreUpdate(machine: DolphinRoundStateMachine, score: Int)

    /** 评分员席位变更。 */
    fun onScorerSeatsUpdate(machine: DolphinRoundStateMachine, seats: List<DolphinRoundScorerSeat>)

    /** 双队伍变更。 */
    fun onTeamMembersUpdate(
        machine: DolphinRoundStateMachine,
        teamA: DolphinRoundTeam,
        teamB: DolphinRoundTeam,
    )

    /** 双队伍分数变更。 */
    fun onTeamScoresUpdate(
        machine: DolphinRoundStateMachine,
        teamA: DolphinRoundTeam,
        teamB: DolphinRoundTeam,
    )

    /** 本人角色集变更。 */
    fun onRoleSetChanged(
        machine: DolphinRoundStateMachine,
        roleSet: DolphinRoundRoleSet,
        previousRoleSet: DolphinRoundRoleSet,
    )

    /** legacy 角色变更。 */
    @Suppress("DEPRECATION")
    fun onLegacyRoleChanged(machine: DolphinRoundStateMachine, role: DolphinRoundRole)

    // MARK: - 转场

    /**
     * 会话状态转场。
     */
    fun onSessionTransition(
        machine: DolphinRoundStateMachine,
        status: DolphinRoundSessionStatus,
    )
}
