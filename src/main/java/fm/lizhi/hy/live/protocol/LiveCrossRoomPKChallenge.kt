/*
 * Describes a cross-room PK challenge's type, stage, transition effect, duration, multiplier,
 * target value and action.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * transitionEffect nests another type, and additionMultiple is the only Double field.
 */
data class LiveCrossRoomPKChallenge(
   @JvmField var type: Int?,
   @JvmField var challengeStage: Int?,
   @JvmField var transitionEffect: LiveTransitionEffect?,
   @JvmField var challengeDuration: Int?,
   @JvmField var additionMultiple: Double?,
   @JvmField var challengeTargetValue: Int?,
   @JvmField var action: String?,
) : Struct
