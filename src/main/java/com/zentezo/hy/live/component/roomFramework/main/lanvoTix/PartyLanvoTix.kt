/*
 * Wraps three party events, EnterParty, LeaveParty and PartyDuration, each by passing a map of
 * fixed keys to quickCobub. Callers supply every value already formatted as a string; the methods
 * only map parameters to keys. EnterParty and LeaveParty also pass 1 as a third argument, which
 * the PartyDuration call leaves out.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix

import com.zentezo.hy.basic.ext.quickCobub

object PartyLanvoTix {

    var defaultOccasion = "other"

    /**
     * 进入派对上报
     */
    fun reportEnterParty(
        sessionId: String?,
        contentSource: String?,
        pageBusinessType: String?,
        contentName: String?,
        anchorId: String?,
        liveId: String?,
        wheatUserList: String?,
        reportJson: String?,
    ) {
        // EnterParty carries content_source but no duration or occasion_type; its parameters are
        // nullable, so null values go into the map unchanged.
        quickCobub(
            "EnterParty",
            mapOf(
                "session_id" to sessionId,
                "content_source" to contentSource,
                "page_business_type" to pageBusinessType,
                "content_name" to contentName,
                "anchor_id" to anchorId,
                "live_id" to liveId,
                "wheat_user_list" to wheatUserList,
                "report_json" to reportJson
            ),
            1
        )
    }

    /**
     * Uses the same keys as reportPartyDuration, differing in event name and the trailing 1; every
     * parameter here is non-null.
     */
    fun reportLeaveParty(
        sessionId: String,
        pageBusinessType: String,
        contentName: String,
        anchorId: String,
        liveId: String,
        duration: String,
        occasionType: String,
        wheatUserList: String,
        reportJson: String,
    ) {
        quickCobub(
            "LeaveParty",
            mapOf(
                "session_id" to sessionId,
                "page_business_type" to pageBusinessType,
                "content_name" to contentName,
                "anchor_id" to anchorId,
                "live_id" to liveId,
                "duration" to duration,
                "occasion_type" to occasionType,
                "wheat_user_list" to wheatUserList,
                "report_json" to reportJson
            ),
            1
        )
    }

    /**
     * PartyDurationTask calls this with occasion type 4 for periodic reports, or its caller's type
     * on finish, and always passes an empty reportJson.
     */
    fun reportPartyDuration(
        sessionId: String,
        pageBusinessType: String,
        contentName: String,
        anchorId: String,
        liveId: String,
        occasionType: String,
        duration: String,
        wheatUserList: String,
        reportJson: String,
    ) {
        // No third argument is given, so quickCobub's behaviour for an omitted third argument
        // applies.
        quickCobub(
            "PartyDuration",
            mapOf(
                "session_id" to sessionId,
                "page_business_type" to pageBusinessType,
                "content_name" to contentName,
                "anchor_id" to anchorId,
                "live_id" to liveId,
                "duration" to duration,
                "occasion_type" to occasionType,
                "wheat_user_list" to wheatUserList,
                "report_json" to reportJson,
            )
        )
    }
}
