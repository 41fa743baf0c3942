package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置基类。
 */
interface CommonCloudConfigProviderBeanContract
