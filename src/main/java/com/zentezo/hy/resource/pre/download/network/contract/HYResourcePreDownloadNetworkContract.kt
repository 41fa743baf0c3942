/*
 * Declares the single request for the gift-effect pre-download list, whose result arrives through
 * the nullable callback rather than being returned.
 */
package com.zentezo.hy.resource.pre.download.network.contract

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.resource.pre.download.network.model.HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel

interface HYResourcePreDownloadNetworkContract {
    fun getEffectPreDownloadList(callback: CommonArchitectureNetworkCallbackContract<List<HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel>>?)
}
