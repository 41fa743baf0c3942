package com.hy.component.telroto.decision

/** Whether a song has lyrics, and whether the play position is inside one of its lines. */
data class LyricActivityResult(
    val hasLyrics: Boolean,
    val inWindow: Boolean
)
