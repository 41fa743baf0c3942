package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：登录页。
 */
class CommonCloudConfigLoginBean : CommonCloudConfigProviderBeanContract
