/*
 * Immutable effect resource description; effectName is the only nullable field.
 */
package com.zentezo.hy.basic.effect.bean

data class BasicEffectResourceInfoBean(
    val effectId: Long,
    val effectType: Int,
    val effectTypeName: String,
    val effectName: String?,
)
