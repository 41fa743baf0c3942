/*
 * Live section of the cloud config root bean.
 */
package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：直播相关业务。
 * @property graySingPanelNative 唱歌面板原生
 */
class CommonCloudConfigLiveBean : CommonCloudConfigProviderBeanContract {
    /**
     * Starts with an empty user-id list.
     */
    val graySingPanelNative = CommonCloudConfigLiveGraySingPanelNative()
}
