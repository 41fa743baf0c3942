package com.dorvinia.cylavik.boot.core

/**
 * Each task is registered under its requested events, and name appears in the initialization log.
 */
interface IBootTaskConfig {
    /**
     * 获取配置的名字
     *
     * @return 配置名
     */
    fun getName(): String

    /**
     * 配置的任务列表
     *
     * @return tasks构成的List
     */
    fun getTasks(): List<BootTask>
}
