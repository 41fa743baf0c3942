/*
 * Downloads an ordinary gift effect package described by a config model through LoachDownload.
 * hasCache asks BasicEffectConfigManager about a positive effect id. downloadFile builds an
 * AnimEffect from id, URL and MD5 and reports through NormalEffectDownloadCallback.
 */
package com.zentezo.hy.resource.pre.download.provider

import com.zentezo.hy.basic.downloader.LoachDownload
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadDownloadContract
import com.zentezo.hy.resource.pre.download.network.model.HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel
import com.zalnera.loach.download.bean.AnimEffect
import com.zalnera.loach.download.downloader.LoachDownloadStatusListener

class HYResourcePreDownloadGiftEffectSceneNormalEffectProvider(
    private val configModel: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel?
) : HYResourcePreDownloadDownloadContract {

    override fun hasCache(): Boolean {
        // A null model, a null id or an id of zero or below counts as not cached. For example,
        // effectId 0 returns false without querying the manager.
        return configModel?.effectId?.takeIf { it > 0L }?.let {
            BasicEffectConfigManager.get().hasResourcePackage(it)
        } ?: false
    }

    override fun downloadFile(block: (result: Boolean, reason: String) -> Unit) {
        // A null model or one failing checkDataValid fails at once with the incomplete-config
        // reason. Otherwise the block runs later from the listener.
        configModel?.takeIf { it.checkDataValid() }?.let {
            val animEffect = AnimEffect(it.effectId, it.effectURL, it.effectFileMD5)
            LoachDownload.download(
                animEffect,
                false,
                NormalEffectDownloadCallback(block)
            )
        } ?: run {
            block.invoke(false, "特效配置信息不全")
        }
    }

    /**
     * 普通特效下载结果回调
     */
    class NormalEffectDownloadCallback(
        private val block: (result: Boolean, reason: String) -> Unit
    ) : LoachDownloadStatusListener() {

        /**
         * LoachDownload tells its listeners of a finished effect through onDownloadFinish.
         */
        override fun onDownloadFinish(effectId: String) {
            super.onDownloadFinish(effectId)
            // Only the finish event reports back, always as success with an empty reason. Other
            // listener events keep the base class behaviour.
            block.invoke(true, "")
        }
    }

    companion object
}
