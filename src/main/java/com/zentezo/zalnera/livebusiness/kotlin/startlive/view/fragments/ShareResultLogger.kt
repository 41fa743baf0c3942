/*
 * Share callback that only writes a debug log for each outcome; share type, provider and data are
 * not read.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager
import com.dorvinia.cylavik.share.base.providers.ShareViewAndDataProvider

// 分享结果监听
internal class ShareResultLogger : IThirdPlatformManager.OnShareCallback {

    /**
     * Runs when the user cancels the share.
     */
    override fun onShareCanceled(
        shareType: Int,
        shareViewAndDataProvider: ShareViewAndDataProvider?,
        data: String?
    ) {
        Logz.d("分享直播信息 => 取消")
    }

    /**
     * Runs when the share fails.
     */
    override fun onShareFailed(
        shareType: Int,
        shareViewAndDataProvider: ShareViewAndDataProvider?,
        data: String?
    ) {
        Logz.d("分享直播 => 失败")
    }

    /**
     * Runs when the share succeeds.
     */
    override fun onShareSucceeded(
        shareType: Int,
        shareViewAndDataProvider: ShareViewAndDataProvider?,
        data: String?
    ) {
        Logz.d("分享直播信息 => 成功")
    }
}
