/*
 * Maps a cross-room PK challenge protocol message into a mutable model whose missing numeric
 * fields become zero, and answers one state query from the type and stage pair; the nested
 * transition effect is converted by that model's own from method.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.live.protocol.LiveCrossRoomPKChallenge

/**
 * PK数据挑战bizModel
 */
class LiveRoomOperationCrossRoomPKChallengeBizModel {

    /** 挑战者维度 */
    var type: Int = 0

    /** 挑战状态 */
    var challengeStage: Int = 0

    /** 特效参数  */
    var transitionEffect: LiveRoomOperationCrossRoomPKTransitionEffectBizModel? = null

    /** 挑战时长 */
    var challengeDuration: Int = 0

    /** 加成倍率 */
    var additionMultiple: Double = 0.0

    /** 挑战目标值 */
    var challengeTargetValue: Int = 0

    /** 跳转协议 */
    var action: String? = null

    /** 是否是<送礼物后，求pk>状态 */
    fun isSendGiftSuccessState(): Boolean {
        // True only for type 1 with stage 2; since absent fields become 0, a message missing
        // either field never matches.
        return 1 == this.type && 2 == this.challengeStage
    }

    companion object {

        fun from(model: LiveCrossRoomPKChallenge?): LiveRoomOperationCrossRoomPKChallengeBizModel? {
            // Stays null for a null message, so callers must check the result, unlike the other
            // from methods shown here, which always return an instance.
            var bizModel: LiveRoomOperationCrossRoomPKChallengeBizModel? = null
            if (null != model) {
                bizModel = LiveRoomOperationCrossRoomPKChallengeBizModel()
                bizModel.type = model.type?.toInt() ?: 0
                bizModel.challengeStage = model.challengeStage?.toInt() ?: 0
                bizModel.transitionEffect = LiveRoomOperationCrossRoomPKTransitionEffectBizModel.from(model.transitionEffect)
                bizModel.challengeDuration = model.challengeDuration?.toInt() ?: 0
                bizModel.additionMultiple = model.additionMultiple?.toDouble() ?: 0.0
                bizModel.challengeTargetValue = model.challengeTargetValue?.toInt() ?: 0
                bizModel.action = model.action
            }
            return bizModel
        }
    }

}
