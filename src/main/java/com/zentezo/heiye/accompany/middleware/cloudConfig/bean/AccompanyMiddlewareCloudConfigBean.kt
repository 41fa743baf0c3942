package com.zentezo.heiye.accompany.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

/**
 * The "accompany" section of the cloud config. Declares no members of its own beyond the contract.
 */
class AccompanyMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract
