/*
 * Collects a platform bean, a platform number and a callback. share then turns the bean into its
 * own send intent and hands it to LzShareStarter, which aims it at the platform's app or at the
 * system panel. The platform stays 0 (QQ) when setPlatform isn't called.
 */
package com.zentezo.component.share.lzsharesdk.builder

import android.app.Activity
import com.zentezo.component.share.lzsharebase.bean.LzShareBean
import com.zentezo.component.share.lzsharebase.interfaces.OnShareCallback

/**
 * Shares one platform bean (shareType 1 image, 4 web page) to its platform.
 */
class LzBeanShareBuilder {
    private var bean: LzShareBean? = null
    private var shareType: Int = 0
    private var platform: Int = 0
    private var callback: OnShareCallback? = null

    fun setBeanShare(bean: LzShareBean): LzBeanShareBuilder {
        this.bean = bean
        return this
    }

    fun setShareType(shareType: Int): LzBeanShareBuilder {
        this.shareType = shareType
        return this
    }

    fun setPlatform(platform: Int): LzBeanShareBuilder {
        this.platform = platform
        return this
    }

    fun setShareCallback(callback: OnShareCallback): LzBeanShareBuilder {
        this.callback = callback
        return this
    }

    fun share(activity: Activity) {
        val shareBean = bean
        // Without a bean the callback gets ERR_FAILED, and nothing is started.
        if (shareBean == null) {
            callback?.onShareFailed(LzShareStarter.ERR_FAILED, "no content to share")
            return
        }
        LzShareStarter.start(activity, shareBean.toSendIntent(), platform, null, callback)
    }
}
