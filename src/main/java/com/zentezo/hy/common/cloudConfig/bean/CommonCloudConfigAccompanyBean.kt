package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：陪伴。
 */
class CommonCloudConfigAccompanyBean : CommonCloudConfigProviderBeanContract
