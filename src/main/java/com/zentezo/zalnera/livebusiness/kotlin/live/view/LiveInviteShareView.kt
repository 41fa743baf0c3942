/*
 * Hosts a row of share buttons inflated into this FrameLayout, and each button passes a fixed
 * platform id to doShare. A caller prepares the view in one of two ways.
 * createThirdPlatformManager stores a data provider, a callback and a platform manager, while
 * showShareView stores a LiveShareInfoBean and makes the view visible. doShare uses the bean
 * whenever one has been set and falls back to the provider otherwise; id 21 copies a link to the
 * clipboard instead of sharing to a platform.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import app.manager.ActivityStack
import com.dorvinia.cylavik.common.managers.share.ShareManager
import app.rx.util.ClipboardHelper
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.views.provider.ShareNewLiveViewAndDataProvider
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract
import com.zentezo.hy.basic.share.manager.BasicShareManager
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean
import kotlinx.android.synthetic.main.live_view_invite_share.view.*

class LiveInviteShareView : FrameLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    // 各按钮对应的分享平台 id，21 为复制链接
    private fun init() {
        View.inflate(context, R.layout.live_view_invite_share, this).apply {
            mLiveShareWeChat.setOnClickListener {
                doShare(
                    22
                )
            }
            mLiveShareWePyq.setOnClickListener {
                doShare(
                    23
                )
            }
            mLiveShareQQ.setOnClickListener {
                doShare(
                    24
                )
            }
            mLiveShareQQZone.setOnClickListener {
                doShare(
                    6
                )
            }
            mLiveShareCopy.setOnClickListener {
                doShare(
                    21
                )
            }
        }
    }

    private var thirdPlatformManager: IThirdPlatformManager? = null
    private var shareDataProvider: ShareNewLiveViewAndDataProvider? = null
    private var onItemClick: (() -> Unit)? = null
    private var shareCallback: IThirdPlatformManager.OnShareCallback? = null

    // Builds a new manager on every call, replacing any earlier one, and hands back the same
    // instance it stores; update depends on this having run first.
    fun createThirdPlatformManager(
        shareDataProvider: ShareNewLiveViewAndDataProvider,
        shareCallback: IThirdPlatformManager.OnShareCallback?,
        onItemClick: (() -> Unit)
    ): IThirdPlatformManager {
        thirdPlatformManager = ShareManager.createPlatformManager().apply {
            setOnShareCallback(shareCallback)
        }
        this.shareDataProvider = shareDataProvider
        this.shareCallback = shareCallback
        this.onItemClick = onItemClick
        return thirdPlatformManager!!
    }

    private var shareInfo: LiveShareInfoBean? = null
    private var shareResult: BasicIShareResultContract? = null

    /**
     * Shares the room's share info through BasicShareManager; onItemClick runs after every tap.
     */
    fun showShareView(
        shareData: LiveShareInfoBean,
        callback: BasicIShareResultContract?,
        onItemClick: (() -> Unit)
    ) {
        // These fields take priority in doShare over anything set by createThirdPlatformManager,
        // and nothing in this view clears them.
        shareInfo = shareData
        shareResult = callback
        this.onItemClick = onItemClick
        visibility = View.VISIBLE
    }

    fun update(shareDataProvider: ShareNewLiveViewAndDataProvider) {
        this.shareDataProvider = shareDataProvider
        // Throws a NullPointerException when createThirdPlatformManager has not been called yet,
        // because of the !! on thirdPlatformManager.
        thirdPlatformManager!!.update(shareDataProvider)
    }

    private fun doShare(platformId: Int) {
        val info = shareInfo
        if (info != null) {
            // The copy happens only for a non-empty url, and onSuccess is reported only then; an
            // empty url is ignored without any callback.
            if (21 == platformId) {
                if (!info.url.isNullOrEmpty()) {
                    ClipboardHelper.copyText(info.url)
                    shareResult?.onSuccess(platformId)
                }
            } else {
                BasicShareManager.get().shareWebUrl(
                    ActivityStack.getInstance().topActivity,
                    BasicShareManager.get().mapPlatform(platformId),
                    info.title, info.description, info.url, info.imageUrl, shareResult
                )
            }
            // The return keeps the provider path below from running once a bean is present.
            onItemClick?.invoke()
            return
        }
        if (21 == platformId) {
            // The link is read from the provider's data for key 0, not for 21.
            val link =
                shareDataProvider?.getShareData(0)?.get("url")
            if (CollectionUtils.isNotEmpty(link)) {
                ClipboardHelper.copyText(link)
                shareCallback?.onShareSucceeded(platformId, shareDataProvider, "")
            }
        } else {
            val shareData = shareDataProvider?.getShareData(platformId)
            val platform = thirdPlatformManager?.getPlatform(platformId)
            // If the provider gives no data, there is no top activity, or the manager has no
            // platform for this id, nothing is shared and no callback fires, but onItemClick still
            // runs below.
            if (shareData != null && ActivityStack.getInstance().topActivity != null && platform != null) {
                platform.share(ActivityStack.getInstance().topActivity, shareData)
            }
        }
        onItemClick?.invoke()
    }
}
