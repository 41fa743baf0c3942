package com.dorvinia.cylavik.common.base.models.bean

import java.io.Serializable

/**
 * Serializing this needs LiveGiftSceneInfo to be Serializable too, or it throws.
 */
data class LiveGiftSceneInfoModel(val liveGiftSceneInfo: LiveGiftSceneInfo) : Serializable
