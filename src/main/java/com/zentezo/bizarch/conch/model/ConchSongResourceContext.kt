package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchActionType
import java.util.Date

/**
 * One song resource task as it runs: the request, its trace id for the logs, why it runs, when it
 * started, and the song play info once known (the request's own, else fetched) with the time the
 * fetch took.
 */
class ConchSongResourceContext(
    val param: ConchSongResourceParam,
    val traceID: String,
    var actionType: ConchActionType,
    val startTime: Date = Date()
) {
    val songID: String
        get() = param.songID

    var songPlayInfo: ConchSongPlayInfo? = param.songPlayInfo

    var networkDurationMs: Long = 0L
}
