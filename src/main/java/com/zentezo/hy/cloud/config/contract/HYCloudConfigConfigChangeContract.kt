package com.zentezo.hy.cloud.config.contract

/**
 *  * 监听云配服务
 */
interface HYCloudConfigConfigChangeContract {
    /**
     * 监听云配变化

     * @param oldConfig 旧值
     * @param newConfig 新值
     */
    fun onChange(oldConfig: String?, newConfig: String?)
}
