package com.hy.component.telroto.config

/** Whether a layer starts its frames over on each state change or keeps a fixed frame. */
enum class HYTelroToFrameMode {
    RESTART,
    FIXED
}
