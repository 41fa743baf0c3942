/*
 * Launches host "mine", path "/LiveVipUserListActivity" with the live id under "LIVE_ID".
 */
package com.zentezo.hy.basic.router.module.mine

import android.content.Context
import app.router.RouteLauncher

/**
 * 直播vip观众列表启动器<br></br>
 *
 */
class LiveVipUserListActivityIntent(context: Context, liveId: Long) :
    RouteLauncher(context) {
    init {
        // Unlike MyLiveStudioActivityIntent, this stores the id without checking that it is
        // positive.
        params.putLong("LIVE_ID", liveId)
    }

    override fun getHost(): String {
        return "mine"
    }

    override fun getPath(): String {
        return "/LiveVipUserListActivity"
    }

    companion object
}
