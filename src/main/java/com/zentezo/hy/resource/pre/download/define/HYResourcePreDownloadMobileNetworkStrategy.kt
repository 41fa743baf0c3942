/*
 * Lists how pre-download behaves on a mobile network: download anyway (0), cap the number of
 * downloads at the gift-effect config's unWifiDownloadMaxCount (1), or skip (2); the IntDef is
 * source-retained, so the check exists only at lint time.
 */
package com.zentezo.hy.resource.pre.download.define

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    HYResourcePreDownloadMobileNetworkStrategy.IGNORE,
    HYResourcePreDownloadMobileNetworkStrategy.MAX_COUNT_LIMIT,
    HYResourcePreDownloadMobileNetworkStrategy.SKIP
)
@Retention(AnnotationRetention.SOURCE)
annotation class HYResourcePreDownloadMobileNetworkStrategy {

    companion object {

        /**
         * 忽略网络类型, wifi 或移动网络下都可以下载
         */
        const val IGNORE = 0

        /**
         * 移动网络处理方式为限制下载数量
         * @see HYCloudConfigResourcePreDownloadGiftEffectBean.unWifiDownloadMaxCount
         */
        const val MAX_COUNT_LIMIT = 1

        /**
         * 移动网络下跳过
         */
        const val SKIP = 2
    }
}
