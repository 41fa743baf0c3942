package com.zentezo.bizarch.dolphin.vocalcore.interfaces

/** A scene instance that takes the vocal core's playback events while it is the active one. */
interface DolphinSceneRTCBridgeProvider {
    val rtcCallback: DolphinVocalPlayCallback
}
