/*
 * Extension functions that turn round-domain enum values into their GardaTor display counterparts,
 * one `when` per enum. Team type, status and scorer seat status map one-to-one by identical names,
 * and only the role mapping needs extra input. No `when` has an else branch, so adding a domain
 * constant stops compilation until it gets a mapping.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.utils

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerSeatStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorScorerSeatStatus
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorSeatRole
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorStatus
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 轮唱 Domain 枚举到 UI 展示枚举的映射扩展。
 */
fun DolphinRoundRole.toGardaTorRole(isJockey: Boolean): DolphinGardaTorSeatRole {
    MethodTracer.i(9847)
    // Only AUDIENCE depends on isJockey, while SCORER, INITIATOR and PARTICIPANT ignore it.
    // Example: AUDIENCE with isJockey true becomes OTHER, and with false it stays AUDIENCE.
    return when (this) {
        DolphinRoundRole.SCORER -> DolphinGardaTorSeatRole.SCORER
        DolphinRoundRole.AUDIENCE -> {
            if (isJockey) {
                DolphinGardaTorSeatRole.OTHER
            } else {
                DolphinGardaTorSeatRole.AUDIENCE
            }
        }

        // Initiators and participants have no separate display role and fold into OTHER.
        DolphinRoundRole.INITIATOR, DolphinRoundRole.PARTICIPANT -> DolphinGardaTorSeatRole.OTHER
    }.also { MethodTracer.o(9847) }
}

fun DolphinRoundTeamType.toGardaTorTeamType(): DolphinGardaTorTeamType {
    MethodTracer.i(9846)
    // The trailing `also` runs after the `when` has chosen its value and returns that value
    // unchanged, so the numbered call pair brackets the whole mapping.
    return when (this) {
        DolphinRoundTeamType.UNKNOWN -> DolphinGardaTorTeamType.UNKNOWN
        DolphinRoundTeamType.TEAM_A -> DolphinGardaTorTeamType.TEAM_A
        DolphinRoundTeamType.TEAM_B -> DolphinGardaTorTeamType.TEAM_B
    }.also { MethodTracer.o(9846) }
}

/**
 * Sixteen statuses pass through by name; the grab and respond phases each keep their own count,
 * result, ready, sing, score and scored stages.
 */
fun DolphinRoundStatus.toGardaTorStatus(): DolphinGardaTorStatus {
    MethodTracer.i(9848)
    return when (this) {
        DolphinRoundStatus.PENDING -> DolphinGardaTorStatus.PENDING
        DolphinRoundStatus.PREPARE -> DolphinGardaTorStatus.PREPARE
        DolphinRoundStatus.GRAB_COUNT -> DolphinGardaTorStatus.GRAB_COUNT
        DolphinRoundStatus.GRAB_RESULT -> DolphinGardaTorStatus.GRAB_RESULT
        DolphinRoundStatus.GRAB_READY -> DolphinGardaTorStatus.GRAB_READY
        DolphinRoundStatus.GRAB_SING -> DolphinGardaTorStatus.GRAB_SING
        DolphinRoundStatus.GRAB_SCORE -> DolphinGardaTorStatus.GRAB_SCORE
        DolphinRoundStatus.GRAB_SCORED -> DolphinGardaTorStatus.GRAB_SCORED
        DolphinRoundStatus.WAIT_RESPOND -> DolphinGardaTorStatus.WAIT_RESPOND
        DolphinRoundStatus.RESPOND_COUNT -> DolphinGardaTorStatus.RESPOND_COUNT
        DolphinRoundStatus.RESPOND_RESULT -> DolphinGardaTorStatus.RESPOND_RESULT
        DolphinRoundStatus.RESPOND_READY -> DolphinGardaTorStatus.RESPOND_READY
        DolphinRoundStatus.RESPOND_SING -> DolphinGardaTorStatus.RESPOND_SING
        DolphinRoundStatus.RESPOND_SCORE -> DolphinGardaTorStatus.RESPOND_SCORE
        DolphinRoundStatus.RESPOND_SCORED -> DolphinGardaTorStatus.RESPOND_SCORED
        DolphinRoundStatus.COMPLETED -> DolphinGardaTorStatus.COMPLETED
    }.also { MethodTracer.o(9848) }
}

/**
 * Maps the four scorer-seat states by name, keeping ABSTAINED distinct from VOTED.
 */
fun DolphinRoundScorerSeatStatus.toGardaTorScorerSeatStatus(): DolphinGardaTorScorerSeatStatus {
    MethodTracer.i(9849)
    return when (this) {
        DolphinRoundScorerSeatStatus.EMPTY -> DolphinGardaTorScorerSeatStatus.EMPTY
        DolphinRoundScorerSeatStatus.SEATED -> DolphinGardaTorScorerSeatStatus.SEATED
        DolphinRoundScorerSeatStatus.VOTED -> DolphinGardaTorScorerSeatStatus.VOTED
        DolphinRoundScorerSeatStatus.ABSTAINED -> DolphinGardaTorScorerSeatStatus.ABSTAINED
    }.also { MethodTracer.o(9849) }
}
