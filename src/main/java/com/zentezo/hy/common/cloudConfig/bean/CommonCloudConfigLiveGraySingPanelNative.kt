package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：直播相关业务 -> 唱歌面板原生。
 */
class CommonCloudConfigLiveGraySingPanelNative : CommonCloudConfigBaseGrayBean()
