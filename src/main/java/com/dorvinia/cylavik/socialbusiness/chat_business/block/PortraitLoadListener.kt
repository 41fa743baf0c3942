package com.dorvinia.cylavik.socialbusiness.chat_business.block

import android.graphics.Bitmap
import android.view.View
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

/**
 * Puts the loaded receiver portrait into the "receiver" slot of the greeting card effect. A failed
 * load leaves the slot with only the portrait URL.
 */
internal class PortraitLoadListener(private val dynamicEntity: WalrusDynamicEntity) : ImageLoadingListener {

    override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
        if (bitmap != null) {
            dynamicEntity.addDynamicImage("receiver", bitmap)
        }
    }

    override fun onException(url: String?, view: View?, e: Exception?) {
    }
}
