/*
 * Gift-effect settings: an on/off switch plus two timings with fallbacks.
 */
package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：礼物效果。
 * @property firstInstallDelay 首次安装延迟
 * @property fetchListInterval 拉取列表间隔
 */
class CommonCloudConfigResourcePreDownloadGiftEffectBean : CommonCloudConfigBaseSwitchBean() {
    /**
     * Any stored value of 0 or less reads back as 180.
     */
    var firstInstallDelay: Int = 0
        get() = if (field <= 0) 3 * 60 else field

    /**
     * Any stored value of 0 or less reads back as 3600.
     */
    var fetchListInterval: Int = 0
        get() = if (field <= 0) 60 * 60 else field
}
