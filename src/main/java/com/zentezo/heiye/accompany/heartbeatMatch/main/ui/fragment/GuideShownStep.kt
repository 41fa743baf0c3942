/*
 * Marks the guide as shown through HeartbeatMatchUtil, as a suspendable fragment step.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import app.accompany.HeartbeatMatchUtil

internal suspend fun AccompanyHeartbeatMatchMainFragment.guideShownStep() {
    HeartbeatMatchUtil.setGuideShown()
}
