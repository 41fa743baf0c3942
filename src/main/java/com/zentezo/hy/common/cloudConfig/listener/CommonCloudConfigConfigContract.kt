/*
 * Callback the config center calls to give a module the previous and new root config.
 */
package com.zentezo.hy.common.cloudConfig.listener

import com.zentezo.hy.common.cloudConfig.bean.CommonCloudConfigRootBean

interface CommonCloudConfigConfigContract {

    /**
     * 配置更新
     */
    fun onChange(old: CommonCloudConfigRootBean?, new: CommonCloudConfigRootBean?)
}
