/*
 * Declares callbacks for room pendant clicks, exposures, screen views and toasts. Each callback is
 * keyed by a String live id, or by a Long live, host or user id, and the toast callback also takes
 * a toast type. inviteHeatMatchViewExposure is the only one declared to throw JSONException.
 */
package com.zentezo.hy.live.service.roomPendant.lanvoTix.contract

import org.json.JSONException

interface LiveIPendantLanvoTixContract {

    fun reportLiveRankBannerLaunchAppClick(liveId: String?)

    fun reportLiveRankBannerLaunchAppExposure(liveId: String?)

    fun reportLiveSuspendAppClick(liveId: String?)

    fun reportLiveSuspendAppExposure(liveId: String?)

    fun reportStageViewElementExposure(hostId: Long)

    fun passwordBubblePendantViewScreen(liveId: Long)

    fun passwordPendantElementExposure(liveId: Long)

    fun passwordPendantAppClick(liveId: Long)

    fun passwordPendantSendAppClick(liveId: Long)

    fun floatCommentPendantElementExposure(liveId: Long)

    fun heartBeatNotOnSeatToastExposure(toastType: Int, userId: Long)

    @Throws(JSONException::class)
    fun inviteHeatMatchViewExposure(userId: Long)

    fun inviteHeatMatchViewAppClick(userId: Long)
}
