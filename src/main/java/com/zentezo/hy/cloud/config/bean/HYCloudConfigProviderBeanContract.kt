package com.zentezo.hy.cloud.config.bean

/**
 * 客户端云配适配
 */
interface HYCloudConfigProviderBeanContract {
}
