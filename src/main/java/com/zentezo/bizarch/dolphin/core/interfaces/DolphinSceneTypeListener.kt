package com.zentezo.bizarch.dolphin.core.interfaces

import com.zentezo.bizarch.dolphin.api.enums.DolphinSceneType

/** Told when the scene type of a business ID changes. */
fun interface DolphinSceneTypeListener {
    fun onSceneTypeChanged(bizID: String, sceneType: DolphinSceneType)
}
