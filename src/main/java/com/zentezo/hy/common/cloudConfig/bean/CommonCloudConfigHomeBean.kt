package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：首页主页。
 */
class CommonCloudConfigHomeBean : CommonCloudConfigProviderBeanContract
