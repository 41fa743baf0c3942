package com.zentezo.component.share.lzsharebase.constant

/**
 * The share platforms: QQ 0, WeChat 1 (chat), 8 (moments) and 9 (favourites), QZone 4; KEY_SHARE
 * (-2) is the share panel with every app that takes the content.
 */
object PlatformType {
    const val KEY_SHARE = -2
    const val QQ = 0
    const val WECHAT = 1
    const val QZONE = 4
    const val WECHAT_TIMELINE = 8
    const val WECHAT_FAVORITE = 9

    private const val QQ_PACKAGE = "com.tencent.mobileqq"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun getPlatformName(platform: Int): String {
        return when (platform) {
            QQ -> "qq"
            WECHAT -> "wechat"
            QZONE -> "qzone"
            WECHAT_TIMELINE -> "wechatTimeline"
            WECHAT_FAVORITE -> "wechatFavorite"
            KEY_SHARE -> "keyShare"
            else -> "unknown"
        }
    }

    /** The app that shares to the platform, or null for the share panel and unknown platforms. */
    @JvmStatic
    fun getPlatformPackage(platform: Int): String? {
        return when (platform) {
            QQ, QZONE -> QQ_PACKAGE
            WECHAT, WECHAT_TIMELINE, WECHAT_FAVORITE -> WECHAT_PACKAGE
            else -> null
        }
    }
}
