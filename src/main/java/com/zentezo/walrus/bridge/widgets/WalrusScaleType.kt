package com.zentezo.walrus.bridge.widgets

/**
 * How an animation is fitted into its view: the ImageView scale types, plus fitting the width or
 * the height only (the other side follows the aspect ratio). nativeInt is the value the
 * walrus_anim_view_scaleType attribute takes; the first seven follow ImageView's own numbering.
 */
enum class WalrusScaleType(val nativeInt: Int) {
    FIT_XY(1),
    FIT_START(2),
    FIT_CENTER(3),
    FIT_END(4),
    CENTER(5),
    CENTER_CROP(6),
    CENTER_INSIDE(7),
    FIT_CENTER_WIDTH(8),
    FIT_CENTER_HEIGHT(9)
}
