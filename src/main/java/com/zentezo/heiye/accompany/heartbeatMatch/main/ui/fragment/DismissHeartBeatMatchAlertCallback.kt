/*
 * Resets the HeartbeatMatch home exposure report when dismissing the match alert fails, tagging
 * the report with the alert's target user.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.common.common.home.event.DismissHeartBeatMatchAlertEvent

internal class DismissHeartBeatMatchAlertCallback(
    private val event: DismissHeartBeatMatchAlertEvent
) : (Boolean) -> Unit {

    /**
     * A true result does nothing; only a failure triggers the reset, with tgtUid taken from the
     * event's targetUserId.
     */
    override fun invoke(success: Boolean) {
        if (success.not())
            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                "HeartbeatMatch",
                LiveHomeExposureSource.ComeServerSource.get(15, mapOf("tgtUid" to event.targetUserId))
            )
    }
}
