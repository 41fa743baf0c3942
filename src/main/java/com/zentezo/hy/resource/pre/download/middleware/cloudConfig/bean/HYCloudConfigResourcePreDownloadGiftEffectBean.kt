/*
 * Holds the gift-effect scene's cloud-configured timing and mobile-network download limit on top
 * of the gray-release base bean; each of the four getters turns a zero or negative stored value
 * into a default, so the initial 0 of fetchListInterval reads as 3600 seconds and -5 for
 * delaySeconds reads as 10.
 */
package com.zentezo.hy.resource.pre.download.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean

/**
 * 礼物特效场景的资源预下载云配置, 支持灰度
 */
class HYCloudConfigResourcePreDownloadGiftEffectBean : HYCloudConfigBaseGrayBean() {

    /**
     * 拉取列表间隔（秒）
     * 默认值：3600秒
     */
    var fetchListInterval: Long = 0L
        get() {
            return if (field <= 0L) 3600L else field
        }

    /**
     * 首次安装延迟时长（秒）
     * 默认值：3分钟
     */
    var firstInstallDelay: Int = 0
        get() {
            return if (field <= 0) 180 else field
        }

    /**
     * 延迟时长（秒）
     * 默认值：10秒
     */
    var delaySeconds: Int = 0
        get() {
            return if (field <= 0) 10 else field
        }

    /**
     * 移动网络下的最大下载数量
     * 默认值：10
     */
    var unWifiDownloadMaxCount: Int = 0
        get() {
            return if (field <= 0) 10 else field
        }
}
