/*
 * Launches the route with host "live" and path "/LiveUserCardAnchorLevelActivity", passing the
 * user id, level index and two JSON strings as params.
 */
package com.zentezo.hy.basic.router.module.live

import android.content.Context
import app.router.RouteLauncher

class LiveUserAnchorLevelActivityIntent(
    context: Context,
    userId: Long, index: Int, anchorLevelInfoJson: String, actionWithAtOnceUpgradeJson: String
) :
    RouteLauncher(
        context
    ) {
    override fun getPath(): String {
        return "/LiveUserCardAnchorLevelActivity"
    }

    override fun getHost(): String {
        return "live"
    }

    /**
     * Runs after the RouteLauncher constructor, so the extras are written into its params.
     */
    init {
        params.putLong("keyUserId", userId)
            .putInt("keyUserAnchorLevelIndex", index)
            .putString("keyAnchorLevelInfoJson", anchorLevelInfoJson)
            .putString("keyActionJson", actionWithAtOnceUpgradeJson)
    }

    companion object
}
