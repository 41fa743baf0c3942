/*
 * Each public method builds an ordered map of its fields and hands it to one private formatter,
 * which writes an info line prefixed with the trace id and the event name. Enums are logged by
 * their value codes, not their names. Nullable figures, such as a missing pitch path or missing
 * metrics, print as null.
 */
package com.zentezo.bizarch.conch.util

import com.zentezo.bizarch.conch.constants.ConchActionType
import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchResourceScope
import com.zentezo.bizarch.conch.constants.ConchSongResourceType

/**
 * Track records of the song resource tasks: task start and end, the song play info fetch and the
 * pitch task's end. No report event ids are given in the tree, so each record is written to the
 * Conch log as one line of its fields.
 */
object ConchTrackUtil {
    private const val TAG = "ConchTrackUtil"

    private fun track(event: String, fields: Map<String, Any?>) {
        // The trace id is read back from the map, so every caller stores it under "traceID". mapOf
        // keeps insertion order, so traceID=t1 and songID=s1 give "[TraceID:t1] taskStart |
        // traceID=t1, songID=s1", with the id appearing twice.
        logI(TAG, "[TraceID:${fields["traceID"]}] $event | " + fields.entries.joinToString(", ") { "${it.key}=${it.value}" })
    }

    /**
     * Logged when a task begins. segmentID is a non-null parameter, so callers pass a string even
     * for song-scope tasks.
     */
    fun trackTaskStart(
        traceID: String,
        songID: String,
        scope: ConchResourceScope,
        segmentID: String,
        resourceType: ConchSongResourceType,
        actionType: ConchActionType
    ) {
        track(
            "taskStart",
            mapOf(
                "traceID" to traceID, "songID" to songID, "scope" to scope.value, "segmentID" to segmentID,
                "resourceType" to resourceType.value, "actionType" to actionType.value
            )
        )
    }

    /**
     * Pairs with trackTaskStart through the same trace id, adding the error code value and
     * message.
     */
    fun trackTaskComplete(
        traceID: String,
        songID: String,
        scope: ConchResourceScope,
        segmentID: String,
        resourceType: ConchSongResourceType,
        errorCode: ConchErrorCode,
        errorMsg: String,
        actionType: ConchActionType
    ) {
        track(
            "taskComplete",
            mapOf(
                "traceID" to traceID, "songID" to songID, "scope" to scope.value, "segmentID" to segmentID,
                "resourceType" to resourceType.value, "errorCode" to errorCode.value, "errorMsg" to errorMsg,
                "actionType" to actionType.value
            )
        )
    }

    /**
     * playInfo arrives already turned into a string by the caller and is logged as given, so a
     * long record makes a long line.
     */
    fun trackSongPlayInfoSuccess(
        traceID: String,
        songID: String,
        scope: ConchResourceScope,
        segmentID: String,
        playInfo: String,
        actionType: ConchActionType
    ) {
        track(
            "songPlayInfoSuccess",
            mapOf(
                "traceID" to traceID, "songID" to songID, "scope" to scope.value, "segmentID" to segmentID,
                "playInfo" to playInfo, "actionType" to actionType.value
            )
        )
    }

    /**
     * Failure counterpart of the fetch record; it carries the error instead of any play info.
     */
    fun trackSongPlayInfoFailed(
        traceID: String,
        songID: String,
        scope: ConchResourceScope,
        segmentID: String,
        errorCode: ConchErrorCode,
        errorMsg: String,
        actionType: ConchActionType
    ) {
        track(
            "songPlayInfoFailed",
            mapOf(
                "traceID" to traceID, "songID" to songID, "scope" to scope.value, "segmentID" to segmentID,
                "errorCode" to errorCode.value, "errorMsg" to errorMsg, "actionType" to actionType.value
            )
        )
    }

    /**
     * Unlike the other records, this one has no actionType. A null metrics gives null for both
     * abnormalSegmentCount and cacheHit, not the defaults 0 and false.
     */
    fun trackPitchTaskComplete(
        traceID: String,
        songID: String,
        scope: ConchResourceScope,
        segmentID: String,
        pitchURL: String,
        pitchPath: String?,
        errorCode: ConchErrorCode,
        errorMsg: String,
        metrics: PitchTaskTrackMetrics?
    ) {
        track(
            "pitchTaskComplete",
            mapOf(
                "traceID" to traceID, "songID" to songID, "scope" to scope.value, "segmentID" to segmentID,
                "pitchURL" to pitchURL, "pitchPath" to pitchPath, "errorCode" to errorCode.value,
                "errorMsg" to errorMsg, "abnormalSegmentCount" to metrics?.abnormalSegmentCount,
                "cacheHit" to metrics?.cacheHit
            )
        )
    }
}
