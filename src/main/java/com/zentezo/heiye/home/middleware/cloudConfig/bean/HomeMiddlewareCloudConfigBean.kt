/*
 * Typed bean for the home cloud config, with no fields of its own.
 */
package com.zentezo.heiye.home.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

class HomeMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract
