package com.zentezo.hy.effect.constant

/** Horizontal alignment of a text layer of an effect. */
enum class HYEffectLayerLayoutAlignment {
    LEFT,
    CENTER,
    RIGHT
}
