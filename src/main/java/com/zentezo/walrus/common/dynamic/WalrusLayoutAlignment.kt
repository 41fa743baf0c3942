package com.zentezo.walrus.common.dynamic

/** Horizontal alignment of a dynamic text in its layer. */
enum class WalrusLayoutAlignment {
    LEFT,
    CENTER,
    RIGHT
}
