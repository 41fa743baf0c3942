/*
 * Fetches a gift effect as a WalrusResourceManager request built from the same config model type
 * as the normal effect provider. hasCache always reports false, so every call goes through
 * downloadFile. UnpackEffectResourceListener forwards Walrus's outcome to the caller's block.
 */
package com.zentezo.hy.resource.pre.download.provider

import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadDownloadContract
import com.zentezo.hy.resource.pre.download.network.model.HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.resource.callback.WalrusResourceListener
import com.zentezo.walrus.resource.manager.WalrusResourceManager

class HYResourcePreDownloadGiftEffectSceneUnpackEffectProvider(
    private val configModel: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel?
) : HYResourcePreDownloadDownloadContract {

    override fun hasCache(): Boolean {
        return false
    }

    override fun downloadFile(block: (result: Boolean, reason: String) -> Unit) {
        // A null model or one failing checkDataValid gets an immediate false with the
        // incomplete-config reason, and no request is made.
        configModel?.takeIf { it.checkDataValid() }?.let {
            // The numeric effect id is passed as a string via toString, and every request uses
            // Normal priority.
            val effectRequest = WalrusEffectRequest.createRequest(
                it.effectURL,
                it.effectFileMD5,
                it.effectId.toString()
            )
            WalrusResourceManager.downloadResource(
                effectRequest,
                WalrusResourcePriority.Normal,
                UnpackEffectResourceListener(block)
            )
        } ?: run {
            block.invoke(false, "特效配置信息不全")
        }
    }

    /**
     * Success gives true with an empty reason, and failure gives false with a fixed
     * download-failed reason. Progress and completion are ignored, so the block runs only from
     * onSuccess or onFail.
     */
    class UnpackEffectResourceListener(
        private val block: (result: Boolean, reason: String) -> Unit
    ) : WalrusResourceListener {

        override fun onProgress(request: WalrusResourceRequest, progress: Float) {}

        override fun onSuccess(result: WalrusResourceResult) {
            block.invoke(true, "")
        }

        override fun onFail(request: WalrusResourceRequest) {
            block.invoke(false, "下载失败")
        }

        override fun onComplete() {}
    }

    companion object
}
