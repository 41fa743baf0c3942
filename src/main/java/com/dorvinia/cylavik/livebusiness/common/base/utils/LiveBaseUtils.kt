package com.dorvinia.cylavik.livebusiness.common.base.utils

import app.common.AppContextHolder
import com.wbtech.ums.UmsAgent

/**
 * Event reports of the live screens.
 */
object LiveBaseUtils {

    // event name not given in the tree
    private const val EVENT_START_LIVE_PROFILE_RESUME = ""

    /**
     * Reports that the start-live profile page came to the front. The event name is not given in
     * the tree, so nothing is reported while it is empty.
     */
    @JvmStatic
    fun onProfileLifecycle() {
        if (EVENT_START_LIVE_PROFILE_RESUME.isNotEmpty()) {
            UmsAgent.onEvent(AppContextHolder.getContext(), EVENT_START_LIVE_PROFILE_RESUME)
        }
    }

    /**
     * Reports that the anchor started a live from the phone, and the pre-live share when
     * shareEnabled.
     */
    @JvmStatic
    fun onLivePublished(shareEnabled: Boolean) {
        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_BEGIN_FROM_PHONE")
        if (shareEnabled) {
            UmsAgent.onEvent(AppContextHolder.getContext(), "LIVE_ANCHOR_PRELIVE_SHARE")
        }
    }
}
