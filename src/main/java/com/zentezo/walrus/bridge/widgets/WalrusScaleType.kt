package com.zentezo.walrus.bridge.widgets

/**
 * How an animation is fitted into its view: the ImageView scale types, plus fitting the width or
 * the height only (the other side follows the aspect ratio).
 */
enum class WalrusScaleType {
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
