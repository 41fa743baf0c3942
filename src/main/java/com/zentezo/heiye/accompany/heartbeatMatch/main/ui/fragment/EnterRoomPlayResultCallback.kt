/*
 * Handles a failed attempt to enter a room: it caches the live id under the user id, then resets
 * the HeartbeatMatch home exposure report for that user.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.common.common.live.manager.CommonLiveDataCacheManager

internal class EnterRoomPlayResultCallback(
    private val liveId: Long,
    private val userId: Long
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success.not()) {
            // Runs before the report reset; a successful entry leaves both the cache and the
            // report untouched.
            CommonLiveDataCacheManager.get().putCachedValue(liveId, userId)
            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                "HeartbeatMatch",
                LiveHomeExposureSource.ComeServerSource.get(15, mapOf("tgtUid" to userId))
            )
        }
    }
}
