/*
 * Groups the pre-download cloud config into a float-screen section and a gift-effect section; both
 * are created with the bean, so they are non-null on a freshly constructed instance.
 */
package com.zentezo.hy.resource.pre.download.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

class HYResourcePreDownloadMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract {

    /**
     * 浮屏场景下的相关配置
     */
    val floatScreen = HYCloudConfigResourcePreDownloadFloatScreenBean()

    /**
     * 礼物特效场景下的相关配置
     */
    val giftEffect = HYCloudConfigResourcePreDownloadGiftEffectBean()
}
