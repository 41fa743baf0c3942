/*
 * Fluent configuration: every setter returns the contract itself, so calls can be chained, and
 * most setters take a function rather than a plain value.
 */
package com.zentezo.beeper.config.contract

import android.content.Context

import com.zentezo.beeper.common.network.model.BeePrompt
import com.zentezo.beeper.config.model.BeeIDLHeaderRequest
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler

/**
 * setIDLHeader takes a supplier instead of a fixed header, so an implementation can build fresh
 * header values each time it invokes the block.
 */
interface BeeIConfigServiceContract {

    /**
     * 设置上下文
     */
    fun setContext(
        context: Context
    ): BeeIConfigServiceContract

    /**
     * 设置日志处理函数
     */
    fun setLogHandler(block: (tag: String, log: String) -> Unit): BeeIConfigServiceContract

    /**
     * 设置AppID
     */
    fun setAppId(appId: String): BeeIConfigServiceContract

    /**
     * 设置HttpHead请求数据
     */
    fun setIDLHeader(block: () -> BeeIDLHeaderRequest): BeeIConfigServiceContract

    /**
     * 设置Error失败重试次数
     */
    fun setFailureRetryCount(failureRetryCount: Int): BeeIConfigServiceContract

    /**
     * 设置Rds打点处理函数
     */
    fun setRdsHandler(block: (eventName: String, params: Map<String, Any>, isRealTime: Boolean) -> Unit): BeeIConfigServiceContract

    /**
     * 设置通知监听函数
     */
    fun setPromptHandler(block: (beePrompt: BeePrompt) -> Unit): BeeIConfigServiceContract

    /**
     * 网络库事件监听
     */
    fun setInteractiveEventHandler(block: (eventHandler: IInteractiveEventHandler) -> Unit): BeeIConfigServiceContract
}
