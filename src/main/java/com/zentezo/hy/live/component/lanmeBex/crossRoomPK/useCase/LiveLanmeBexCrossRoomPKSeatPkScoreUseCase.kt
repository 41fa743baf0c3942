/*
 * Turns both rooms' total PK scores into this room's share of the bar, kept within 0.05 to 0.95.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase

/**
 * desc：跨房座位PK分值UseCase
 */
class LiveLanmeBexCrossRoomPKSeatPkScoreUseCase {

    companion object {

    }

    /**
     * @desc 计算本房和对方PK分值占比，默认为0.5
     */
    fun calculateScoreRatio(myTotalScore: Long?, targetTotalScore: Long?): Float {
        var ratio = 0.5f
        val myScore = myTotalScore ?: 0L
        val targetScore = targetTotalScore ?: 0L
        // Null scores count as 0. Pairs that match no branch, such as a negative score, keep the
        // 0.5 default.
        if (myScore>0&&targetScore>0) {
            ratio = myScore.toFloat()/(myScore+targetScore)
        }else if (myScore==0L&&targetScore==0L){
            ratio = 0.5f
        }else if (myScore==0L&&targetScore>0){
            ratio = 0.0f
        }else if (myScore>0&&targetScore==0L){
            ratio = 1.0f
        }
        // Clamping keeps each side visible. For example, 1 versus 99 gives 0.01, which becomes
        // 0.05.
        if (ratio < 0.05f) {
            ratio = 0.05f
        }
        if (ratio > 0.95f) {
            ratio = 0.95f
        }
        return ratio

    }
}
