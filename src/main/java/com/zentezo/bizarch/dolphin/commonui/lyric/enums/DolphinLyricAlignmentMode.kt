/*
 * Three horizontal alignments for lyric display: left, center and right.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric.enums

enum class DolphinLyricAlignmentMode {
    LEFT,
    CENTER,
    RIGHT
}
