/*
 * Wraps one LzBeanShareBuilder created with the request; each chainable setter forwards its value
 * straight to that builder, and share hands the activity to it.
 */
package lib.base.component.share.sdk.request

import android.app.Activity
import com.zentezo.component.share.lzsharebase.interfaces.OnShareCallback
import com.zentezo.component.share.lzsharesdk.builder.LzBeanShareBuilder
import lib.base.component.share.common.content.ShareContent

/**
 * A share to one platform (contentType 1 image, 4 web page) through LzBeanShareBuilder.
 */
class PlatformShareRequest {
    /**
     * One builder per request: every setter writes into it, so this class puts no order on the
     * setter calls before share.
     */
    private val builder = LzBeanShareBuilder()

    fun setContent(content: ShareContent): PlatformShareRequest {
        builder.setBeanShare(content)
        return this
    }

    fun setContentType(contentType: Int): PlatformShareRequest {
        builder.setShareType(contentType)
        return this
    }

    fun setPlatformType(platformType: Int): PlatformShareRequest {
        builder.setPlatform(platformType)
        return this
    }

    fun setCallback(callback: OnShareCallback): PlatformShareRequest {
        builder.setShareCallback(callback)
        return this
    }

    fun share(activity: Activity) {
        builder.share(activity)
    }
}
