package com.zentezo.hy.resource.pre.download.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean

/**
 * 浮屏场景的资源预下载云配置, 支持灰度
 */
class HYCloudConfigResourcePreDownloadFloatScreenBean : HYCloudConfigBaseGrayBean()
