package com.zentezo.hy.ktv.component.enums

/**
 * The track a KTV song plays: the accompaniment alone or the original singing.
 */
enum class HYKTVSongPlayMode {
    ACCOMPANY,
    ORIGINAL
}
