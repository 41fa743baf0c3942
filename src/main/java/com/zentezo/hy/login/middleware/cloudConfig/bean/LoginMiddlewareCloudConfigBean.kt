/*
 * Empty bean type that the login cloud-config manager is parameterized with.
 */
package com.zentezo.hy.login.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

class LoginMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract
