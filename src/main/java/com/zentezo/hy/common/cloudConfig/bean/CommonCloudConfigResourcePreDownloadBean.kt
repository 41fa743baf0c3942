/*
 * Resource pre-download section of the config root.
 */
package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：资源预下载。
 * @property floatScreen 全局飘屏
 */
class CommonCloudConfigResourcePreDownloadBean : CommonCloudConfigProviderBeanContract {
    val floatScreen = CommonCloudConfigResourcePreDownloadFloatScreenBean()
    /**
     * The switch starts at 2, so isOpen() is false until it is set to 1.
     */
    val giftEffect = CommonCloudConfigResourcePreDownloadGiftEffectBean()
}
