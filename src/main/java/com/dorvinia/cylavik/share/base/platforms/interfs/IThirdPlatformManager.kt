package com.dorvinia.cylavik.share.base.platforms.interfs

import com.dorvinia.cylavik.share.base.providers.ShareViewAndDataProvider

/**
 * Hands out the share platforms and reports each share's outcome to the callback set last.
 */
interface IThirdPlatformManager {

    fun setOnShareCallback(callback: OnShareCallback?)

    fun update(provider: ShareViewAndDataProvider?)

    fun getPlatform(platformId: Int): ThirdPlatform?

    interface OnShareCallback {
        fun onShareCanceled(shareType: Int, shareViewAndDataProvider: ShareViewAndDataProvider?, data: String?)

        fun onShareFailed(shareType: Int, shareViewAndDataProvider: ShareViewAndDataProvider?, data: String?)

        fun onShareSucceeded(shareType: Int, shareViewAndDataProvider: ShareViewAndDataProvider?, data: String?)
    }
}
