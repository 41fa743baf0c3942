package com.zentezo.bizarch.dolphin.commonui.effectplayer

/** How an effect is fitted into its view; each player maps it to its own scale type. */
enum class DolphinEffectPlayerScaleType {
    FIT_XY,
    FIT_START,
    FIT_CENTER,
    FIT_END,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER_WIDTH,
    FIT_CENTER_HEIGHT
}
