package com.zentezo.hy.effect.constant

/** Which side of an effect is fitted to its container: the width, the height, or not known. */
enum class HYEffectResizeType {
    TYPE_UNKNOWN,
    TYPE_WIDTH,
    TYPE_HEIGHT
}
