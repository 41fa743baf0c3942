package com.zentezo.bizarch.dolphin.api.interfaces

/** What a scene instance asks the SDK before it drives the vocal core. */
interface DolphinSceneInstanceDelegate {
    fun isActiveBizId(bizID: String): Boolean

    fun canUseRTC(): Boolean
}
