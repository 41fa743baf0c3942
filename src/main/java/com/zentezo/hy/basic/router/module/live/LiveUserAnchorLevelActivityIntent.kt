package com.zentezo.hy.basic.router.module.live

import android.content.Context
import vf.BaseIntent

class LiveUserAnchorLevelActivityIntent(
    context: Context,
    userId: Long, index: Int, anchorLevelInfoJson: String, actionWithAtOnceUpgradeJson: String
) :
    BaseIntent(
        context
    ) {
    /**
     * Together with the module name, this path selects the target screen.
     */
    override fun getRouterPath(): String {
        return "/LiveUserCardAnchorLevelActivity"
    }

    override fun getModuleName(): String {
        return "live"
    }

    init {
        // The receiving screen must read these exact keys; both JSON arguments pass through as
        // unparsed strings.
        paramBundle.putLong("keyUserId", userId)
            .putInt("keyUserAnchorLevelIndex", index)
            .putString("keyAnchorLevelInfoJson", anchorLevelInfoJson)
            .putString("keyActionJson", actionWithAtOnceUpgradeJson)
    }

    companion object
}
