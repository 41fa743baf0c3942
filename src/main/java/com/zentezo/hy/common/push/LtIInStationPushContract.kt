package com.zentezo.hy.common.push

import com.zentezo.component.itnet.push.observer.ConnStatusObserver
import com.zentezo.component.itnet.push.observer.PushObserver
import com.zentezo.hy.common.push.topic.contract.CommonPushSubscribeTopicContract

/**
 * @Description: Itnet站内信
 */
interface LtIInStationPushContract {

    /**
     * Description: 初始化
     */
    fun init()

    /**
     * Description: 长连接
     */
    fun connect()

    /**
     * Description: 断开长连接
     */
    fun disconnect()

    /**
     * Description: 释放资源
     */
    fun release()

    /**
     * The list is nullable, so an implementation has to accept null as well as an empty list.
     */
    fun setAlias(mutableList: List<String>?)

    /**
     * Counterpart of setAlias, taking no list.
     */
    fun clearAlias()

    /**
     * Description: 订阅Topic
     * @param topic
     */
    fun subscribeTopic(topic: CommonPushSubscribeTopicContract)

    /**
     * Description: 取消订阅Topic
     * @param topic
     */
    fun unsubscribeTopic(topic: CommonPushSubscribeTopicContract)

    /**
     * Description: 添加增强网络连接状态监听者
     */
    fun addConnStatusObserver(observer: ConnStatusObserver)

    /**
     * Description: 移除增强网络连接状态监听者
     */
    fun removeConnStatusObserver(observer: ConnStatusObserver)

    /**
     * Description: 添加增强API业务推送相关的监听者
     */
    fun addPushObserver(observer: PushObserver)

    /**
     * Description: 移除增强API业务推送相关的监听者
     */
    fun removePushObserver(observer: PushObserver)
}
