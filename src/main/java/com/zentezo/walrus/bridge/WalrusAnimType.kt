/*
 * Lists the animation kinds, each with an integer code. The codes are not contiguous and differ
 * from ordinal, so conversions must go through type.
 */
package com.zentezo.walrus.bridge

enum class WalrusAnimType(val type: Int) {
    TYPE_VAP(1),
    TYPE_SVGA(2),
    TYPE_WEB(4),
    TYPE_PAG(5),
    TYPE_PAINT(6),
    TYPE_AVATAR_EFFECT(7),
    TYPE_TREASURE(8),
    TYPE_IMAGE(9),
}
