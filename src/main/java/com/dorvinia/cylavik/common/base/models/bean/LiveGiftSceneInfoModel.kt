/*
 * Wraps one LiveGiftSceneInfo in a data class that implements Serializable.
 */
package com.dorvinia.cylavik.common.base.models.bean

import com.zentezo.hy.basic.bean.LiveGiftSceneInfo
import java.io.Serializable

data class LiveGiftSceneInfoModel(val liveGiftSceneInfo: LiveGiftSceneInfo) : Serializable
