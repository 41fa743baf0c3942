/*
 * Wraps one LiveEffectInfo in a data class that implements Serializable.
 */
package com.dorvinia.cylavik.common.base.models.bean

import com.zentezo.hy.basic.bean.LiveEffectInfo
import java.io.Serializable

data class LiveEffectInfoModel(val effectInfo: LiveEffectInfo) : Serializable
