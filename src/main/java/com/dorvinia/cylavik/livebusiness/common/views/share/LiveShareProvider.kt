package com.dorvinia.cylavik.livebusiness.common.views.share

import android.app.Activity
import com.dorvinia.cylavik.livebusiness.common.views.provider.ShareNewLiveViewAndDataProvider
import com.dorvinia.cylavik.share.base.providers.ShareViewAndDataProvider
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean

/**
 * Share data of the live liveId, opened from activity. Until setShareInfo is called there is
 * nothing to share.
 */
class LiveShareProvider(activity: Activity?, val liveId: Long) : ShareViewAndDataProvider {

    private var dataProvider: ShareNewLiveViewAndDataProvider? = null

    fun setShareInfo(shareInfo: LiveShareInfoBean?) {
        dataProvider = shareInfo?.let { ShareNewLiveViewAndDataProvider(it) }
    }

    override fun getShareData(platformId: Int): HashMap<String, String>? = dataProvider?.getShareData(platformId)
}
