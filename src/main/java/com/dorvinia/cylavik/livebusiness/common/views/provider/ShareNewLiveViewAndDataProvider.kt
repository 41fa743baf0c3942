/*
 * Builds the share map directly from one LiveShareInfoBean; platformId is never read.
 */
package com.dorvinia.cylavik.livebusiness.common.views.provider

import com.dorvinia.cylavik.share.base.providers.ShareViewAndDataProvider
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean

/**
 * Share data of a live room, the same for every platform.
 */
class ShareNewLiveViewAndDataProvider(private val shareInfo: LiveShareInfoBean) : ShareViewAndDataProvider {

    /**
     * A null bean field leaves its key absent rather than mapped to null; description is stored
     * under "text".
     */
    override fun getShareData(platformId: Int): HashMap<String, String> {
        val data = HashMap<String, String>()
        shareInfo.title?.let { data["title"] = it }
        shareInfo.description?.let { data["text"] = it }
        shareInfo.url?.let { data["url"] = it }
        shareInfo.imageUrl?.let { data["imageUrl"] = it }
        return data
    }
}
