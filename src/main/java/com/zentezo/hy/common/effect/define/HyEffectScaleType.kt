package com.zentezo.hy.common.effect.define

/**
 * How an effect is scaled into its view; nativeInt is the value of the view's
 * hy_effect_view_scaleType attribute. FIT_DEFAULT is used when the attribute is absent.
 */
enum class HyEffectScaleType(val nativeInt: Int) {
    FIT_DEFAULT(0),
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
