/*
 * Extends BWIConfigService with obtainConfig, which returns the ModuleConfig.
 */
package com.zentezo.black.widow.config.contract

import com.zentezo.black.widow.config.module.ModuleConfig

interface BWIConfigInnerService : BWIConfigService {
    /**
     * 获取配置
     */
    fun obtainConfig(): ModuleConfig
}
