package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：全局飘屏。
 */
class CommonCloudConfigResourcePreDownloadFloatScreenBean : CommonCloudConfigBaseGrayBean()
