/*
 * Chat section of the cloud config root bean.
 */
package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：聊天相关业务。
 * @property grayPrivacyChatAvatarFrame 隐私聊天头像框
 */
class CommonCloudConfigChatBean : CommonCloudConfigProviderBeanContract {
    /**
     * Starts with an empty user-id list.
     */
    val grayPrivacyChatAvatarFrame: CommonCloudConfigBaseGrayBean = CommonCloudConfigBaseGrayBean()
}
