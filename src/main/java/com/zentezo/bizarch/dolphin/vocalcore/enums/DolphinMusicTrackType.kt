package com.zentezo.bizarch.dolphin.vocalcore.enums

/** Which track of the song is heard: the original vocals or the accompaniment. */
enum class DolphinMusicTrackType {
    ORIGINAL,
    ACCOMPANY
}
