/*
 * Mutable holder for one live effect's trace id, live id, effect id, type and name. It is copied
 * field by field to and from BasicEffectRdsBasicInfoOrm so both sides carry the same values.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.rds.bean

import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm

data class LiveEffectRdsBasicInfo(
    var traceId: String?,
    var liveId: Long,
    var effectId: Long,
    var effectType: Int,
    var effectName: String?
){
    companion object{
        /**
         * 从 BasicEffectRdsBasicInfoOrm 转换为 LiveEffectRdsBasicInfo
         */
        fun from(info: BasicEffectRdsBasicInfoOrm?): LiveEffectRdsBasicInfo? {
            // A null source yields null rather than an empty instance, so callers must handle a
            // missing record.
            return info?.let {
                LiveEffectRdsBasicInfo(
                    traceId = it.traceId,
                    liveId = it.liveId,
                    effectId = it.effectId,
                    effectType = it.effectType,
                    effectName = it.effectName
                )
            }
        }
    }

    /**
     * 转换为 BasicEffectRdsBasicInfoOrm
     */
    fun to(): BasicEffectRdsBasicInfoOrm {
        return BasicEffectRdsBasicInfoOrm(
            traceId = traceId,
            liveId = liveId,
            effectId = effectId,
            effectType = effectType,
            effectName = effectName
        )
    }
}
