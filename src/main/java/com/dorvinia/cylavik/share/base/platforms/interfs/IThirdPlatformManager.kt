package com.dorvinia.cylavik.share.base.platforms.interfs

import android.app.Activity
import com.dorvinia.cylavik.share.base.providers.ShareViewAndDataProvider

/**
 * Hands out the share platforms and reports each share's outcome to the callback set last.
 */
interface IThirdPlatformManager {

    fun setOnShareCallback(callback: OnShareCallback?)

    fun update(provider: ShareViewAndDataProvider?)

    fun getPlatform(platformId: Int): ThirdPlatform?

    /**
     * Shares the provider's data on each given platform (null entries are skipped). The tree
     * holds no platform chooser, so the share runs directly whatever directShare says.
     */
    fun share(activity: Activity?, platforms: Array<ThirdPlatform?>, provider: ShareViewAndDataProvider?, directShare: Boolean)

    interface OnShareCallback {
        fun onShareCanceled(shareType: Int, shareViewAndDataProvider: ShareViewAndDataProvider?, data: String?)

        fun onShareFailed(shareType: Int, shareViewAndDataProvider: ShareViewAndDataProvider?, data: String?)

        fun onShareSucceeded(shareType: Int, shareViewAndDataProvider: ShareViewAndDataProvider?, data: String?)
    }
}
