package com.zentezo.component.tekiapm.core.frame

/** Told of each frame: how long the UI thread spent on it and how many frames it dropped. */
interface OnFrameCallback {
    fun onFrame(uiDuration: Long, dropFrames: Int, frameIntervalNs: Long)
}
