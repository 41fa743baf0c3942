/*
 * Launches host "live", path "/MyLiveStudioActivity", passing a live id and two flags as params.
 */
package com.zentezo.hy.basic.router.module.live

import android.content.Context
import app.router.RouteLauncher

/**
 * 我的直播启动器<br></br>
 *
 */
class MyLiveStudioActivityIntent(
    context: Context,
    liveId: Long,
    shownShareView: Boolean,
    isSaveRecord: Boolean
) :
    RouteLauncher(context) {
    init {
        // Nothing is written unless liveId is positive; with 0 or a negative id, none of the three
        // keys is set, not even the flags.
        if (liveId > 0) {
            params.putLong("key_live_id", liveId)
                .putBoolean("key_shown_share_view", shownShareView)
                .putBoolean("key_is_save_record", isSaveRecord)
        }
    }

    override fun getHost(): String {
        return "live"
    }

    override fun getPath(): String {
        return "/MyLiveStudioActivity"
    }

    companion object
}
