package com.dorvinia.cylavik.common.base.models.bean

import java.io.Serializable

/**
 * Serializing this needs LiveEffectInfo to be Serializable too, or it throws.
 */
data class LiveEffectInfoModel(val effectInfo: LiveEffectInfo) : Serializable
