/*
 * Groups live-room cloud config entries as switch and gray beans and implements
 * HYCloudConfigProviderBeanContract. Each property is created with a default instance, so none
 * starts null.
 */
package com.zentezo.hy.live.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseSwitchBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

class HYCloudConfigLiveBean : HYCloudConfigProviderBeanContract {
    /**
     * Declared var, so unlike the val gray fields it can be replaced with another switch bean
     * after construction.
     */
    var giftPollFeatureBugfix: HYCloudConfigBaseSwitchBean = HYCloudConfigBaseSwitchBean()

    /**
     * Typed as the HYCloudConfigLiveGraySingPanelNative subclass of HYCloudConfigBaseGrayBean
     * rather than as the base bean.
     */
    val graySingPanelNative: HYCloudConfigLiveGraySingPanelNative = HYCloudConfigLiveGraySingPanelNative()

    /**
     * 灰度feature: 直播间预加载改成原生 首次打开房间
     */
    val grayRoomInfoNative: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    /**
     * 灰度feature: 直播间发礼物走json接口
     */
    val sendGiftUseNewWay: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    /**
     * 灰度feature: 编辑房间信息原生化
     */
    val grayEditRoomInfoNative: HYCloudConfigLiveGrayEditRoomInfoNative = HYCloudConfigLiveGrayEditRoomInfoNative()

    /**
     * 性能优化灰度
     */
    var grayCpuPerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()
    var grayFpsPerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()
    var grayMemoryPerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()
    var grayImagePerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()
    var grayMiniGamePerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()
}
