/*
 * Mine-page section of the config root.
 */
package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心-我的页面
 * @property grayInviteFriendNative 邀请好友灰度
 */
class CommonCloudConfigMineBean : CommonCloudConfigProviderBeanContract {
    /**
     * Declared var, so it can be reassigned; starts with no user ids.
     */
    var grayInviteFriendNative: CommonCloudConfigBaseGrayBean = CommonCloudConfigBaseGrayBean()
}
