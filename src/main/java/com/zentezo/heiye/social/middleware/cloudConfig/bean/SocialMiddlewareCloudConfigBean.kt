package com.zentezo.heiye.social.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseSwitchBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

/**
 * 和云控相关的功能开关
 */
class SocialMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract {

    /**
     * 私聊头像框的内测开关,控制内部userId开关
     */
    val grayPrivacyChatAvatarFrame = HYCloudConfigBaseGrayBean()

    /**
     *  融云链接否绕过开关开关
     */
    val rongCloudConnectBugfix = HYCloudConfigBaseSwitchBean()
}
