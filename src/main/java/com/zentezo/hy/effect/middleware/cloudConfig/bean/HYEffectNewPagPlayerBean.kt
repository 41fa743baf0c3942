/*
 * Nests the new PAG player switches.
 */
package com.zentezo.hy.effect.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseSwitchBean

class HYEffectNewPagPlayerBean {

    /**
     * 新PAG播放器的一些配置文件
     */
    var clearAfterStop: HYCloudConfigBaseSwitchBean =
        HYCloudConfigBaseSwitchBean(1)
}
