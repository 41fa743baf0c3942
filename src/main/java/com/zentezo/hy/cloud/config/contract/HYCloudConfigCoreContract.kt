package com.zentezo.hy.cloud.config.contract

/**
 * Cloud config core interface（云配核心接口）
 *  负责将云配映射为 JSON，供灰度/开关解析消费
 */
interface HYCloudConfigCoreContract {

    /**
     * 初始化
     */
    fun init()

    /**
     * 获取最外层目标格式的 JSON 字符串（供消费方解析字段与灰度规则）
     */
    fun getCloudConfigJSONString(): String?

    /**
     * 添加云配变更监听
     */
    fun addConfigChangeListener(callback: HYCloudConfigConfigChangeContract?)

    /**
     * 移除云配变更监听
     */
    fun removeConfigChangeListener(callback: HYCloudConfigConfigChangeContract?)

    /**
     * 销毁云配（释放内部资源）
     */
    fun destroy()
}
