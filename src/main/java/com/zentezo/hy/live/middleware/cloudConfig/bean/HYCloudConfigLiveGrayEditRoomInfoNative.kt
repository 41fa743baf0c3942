package com.zentezo.hy.live.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean

/**
 * 灰度feature: 编辑房间信息原生化
 */
class HYCloudConfigLiveGrayEditRoomInfoNative : HYCloudConfigBaseGrayBean()
