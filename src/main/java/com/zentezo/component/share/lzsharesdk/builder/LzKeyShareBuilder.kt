/*
 * Turns a key-share item into one plain-text ACTION_SEND intent and starts it through
 * LzShareStarter. With the default KEY_SHARE platform it goes to the system panel, titled by the
 * item's title; with a set platform it goes straight to that platform's app. Images are shared
 * here as their address in the text, never as a stream.
 */
package com.zentezo.component.share.lzsharesdk.builder

import android.app.Activity
import android.content.Intent
import com.zentezo.component.share.lzsharebase.bean.LzBaseKeyShare
import com.zentezo.component.share.lzsharebase.bean.LzImageKeyShare
import com.zentezo.component.share.lzsharebase.bean.LzWebpageKeyShare
import com.zentezo.component.share.lzsharebase.constant.PlatformType
import com.zentezo.component.share.lzsharebase.interfaces.OnShareCallback

/**
 * Shares an image or a web page through the share panel (or one platform, when set).
 */
class LzKeyShareBuilder {
    private var keyShare: LzBaseKeyShare? = null
    private var callback: OnShareCallback? = null
    private var platform: Int = PlatformType.KEY_SHARE

    fun setKeyShare(keyShare: LzBaseKeyShare): LzKeyShareBuilder {
        this.keyShare = keyShare
        return this
    }

    fun setShareCallback(callback: OnShareCallback): LzKeyShareBuilder {
        this.callback = callback
        return this
    }

    fun setPlatform(platform: Int): LzKeyShareBuilder {
        this.platform = platform
        return this
    }

    fun show(activity: Activity) {
        val share = keyShare
        val title: String?
        val lines: List<String?>
        when (share) {
            is LzImageKeyShare -> {
                title = share.title
                // An image item leads with its target address and falls back to imageUrl only when
                // targetUrl is null.
                lines = listOf(share.title, share.text, share.targetUrl ?: share.imageUrl)
            }

            is LzWebpageKeyShare -> {
                title = share.title
                lines = listOf(share.title, share.text, share.webpageUrl)
            }

            else -> {
                callback?.onShareFailed(LzShareStarter.ERR_FAILED, "no content to share")
                return
            }
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        if (!title.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        }
        // Null and empty lines are dropped and repeats merged, so a title equal to the text
        // appears once: title "Sale", text "Sale" and address "u" give "Sale\nu".
        intent.putExtra(Intent.EXTRA_TEXT, lines.filter { !it.isNullOrEmpty() }.distinct().joinToString("\n"))
        LzShareStarter.start(activity, intent, platform, title, callback)
    }
}
