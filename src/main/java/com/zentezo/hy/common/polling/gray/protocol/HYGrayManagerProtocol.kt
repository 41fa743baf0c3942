/*
 * Declares the gray manager API: refreshing data, reading a scene's state, subscribing and
 * unsubscribing per scene ID, and switching a scene's state. The companion holds one
 * HYGrayManager, and get and getInstance both return that same object.
 */
package com.zentezo.hy.common.polling.gray.protocol

import com.zentezo.hy.common.polling.gray.manager.HYGrayManager
import com.zentezo.hy.common.polling.gray.network.model.HYGrayInfoBizModel

interface HYGrayManagerProtocol {
    /** 更新灰度数据 */
    fun updateGrayData()

    /** 获取灰度状态 */
    fun getGrayState(sceneID: String): HYGrayInfoBizModel

    /** 添加灰度状态订阅相关事件 */
    fun addGrayStateSubscriber(sceneID: String, subscriber: HYGrayInfoSubscriberProtocol)

    /** 移除对灰度状态事件的订阅 */
    fun removeGrayStateSubscriber(sceneID: String, subscriber: HYGrayInfoSubscriberProtocol)

    /** 主动切换指定业务的灰度状态 */
    fun switchGrayState(sceneID: String)

    companion object {
        // Kotlin's default synchronized lazy creates this instance once, on first access.
        private val instance: HYGrayManager by lazy {
            HYGrayManager()
        }

        fun get(): HYGrayManagerProtocol {
            return getInstance()
        }

        fun getInstance(): HYGrayManagerProtocol {
            return instance
        }
    }
}
