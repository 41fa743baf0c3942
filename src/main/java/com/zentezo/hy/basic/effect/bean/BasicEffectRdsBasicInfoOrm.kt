package com.zentezo.hy.basic.effect.bean

/**
 * Only traceId and effectName may be null. Data-class equality compares all five fields.
 */
data class BasicEffectRdsBasicInfoOrm(
    var traceId: String?,//TraceId
    var liveId: Long,//直播间Id
    var effectId: Long,//特效Id
    var effectType: Int,//特效类型
    var effectName: String?,//特效名称
)
