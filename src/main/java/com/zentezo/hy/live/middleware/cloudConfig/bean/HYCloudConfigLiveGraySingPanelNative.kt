package com.zentezo.hy.live.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean

/**
 * 演出项目原生化改造
 */
class HYCloudConfigLiveGraySingPanelNative : HYCloudConfigBaseGrayBean()
