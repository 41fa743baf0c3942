/*
 * Collects a key share, a callback and a platform type through chainable setters, then builds an
 * LzKeyShareBuilder from them when share is called. Each setContent overload converts its content
 * at once, so a later call replaces the earlier content. The platform type starts at
 * PlatformType.KEY_SHARE unless set.
 */
package lib.base.component.share.sdk.request

import android.app.Activity
import com.zentezo.component.share.lzsharebase.bean.LzBaseKeyShare
import com.zentezo.component.share.lzsharebase.constant.PlatformType
import com.zentezo.component.share.lzsharebase.interfaces.OnShareCallback
import com.zentezo.component.share.lzsharesdk.builder.LzKeyShareBuilder
import lib.base.component.share.common.content.ImageShareContent
import lib.base.component.share.common.content.WebShareContent

/**
 * A share with no platform picked: the content goes to the share panel (LzKeyShareBuilder).
 */
class DefaultShareRequest {
    private var keyShare: LzBaseKeyShare? = null
    private var callback: OnShareCallback? = null
    private var platformType: Int = PlatformType.KEY_SHARE

    fun setContent(content: WebShareContent): DefaultShareRequest {
        keyShare = content.toKeyShare()
        return this
    }

    fun setContent(content: ImageShareContent): DefaultShareRequest {
        keyShare = content.toKeyShare()
        return this
    }

    fun setCallback(callback: OnShareCallback): DefaultShareRequest {
        this.callback = callback
        return this
    }

    fun setPlatformType(platformType: Int): DefaultShareRequest {
        this.platformType = platformType
        return this
    }

    fun share(activity: Activity) {
        val builder = LzKeyShareBuilder().setPlatform(platformType)
        // Content and callback left unset are skipped rather than passed as null, so share still
        // shows the builder without them.
        keyShare?.let { builder.setKeyShare(it) }
        callback?.let { builder.setShareCallback(it) }
        builder.show(activity)
    }
}
