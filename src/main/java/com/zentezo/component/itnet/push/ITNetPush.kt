package com.zentezo.component.itnet.push

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.push.model.PushData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 租户的长连接推送客户端：登记推送的观察者与订阅的主题，收到的推送交给观察者。
 * 内部观察者（itnet 自身的，如 op 推送）先于业务观察者收到推送。
 */
class ITNetPush internal constructor(val appId: String) {

    private val innerObservers = CopyOnWriteArrayList<(String?, PushData?) -> Unit>()
    private val observers = CopyOnWriteArrayList<(String?, PushData?) -> Unit>()
    private val topics = CopyOnWriteArraySet<String>()

    fun addPushObserver(observer: (topic: String?, data: PushData?) -> Unit) {
        observers.add(observer)
    }

    fun removePushObserver(observer: (topic: String?, data: PushData?) -> Unit) {
        observers.remove(observer)
    }

    fun addPushObserverInside(observer: (key: String?, data: PushData?) -> Unit) {
        innerObservers.add(observer)
    }

    fun subscribeTopic(topic: String) {
        topics.add(topic)
        LogUtils.info("ITNetPush", "[$appId] subscribe topic $topic")
    }

    fun unsubscribeTopic(topic: String) {
        topics.remove(topic)
        LogUtils.info("ITNetPush", "[$appId] unsubscribe topic $topic")
    }

    fun getSubscribedTopics(): Set<String> = topics.toSet()

    /**
     * 长连接收到一条推送时调用
     */
    fun onPush(data: PushData) {
        innerObservers.forEach { it.invoke(appId, data) }
        observers.forEach { it.invoke(data.data?.topic, data) }
    }
}

/**
 * 该租户的推送客户端（首次使用时创建）
 */
fun ITNet.push(): ITNetPush = synchronized(this) {
    properties["push"] as? ITNetPush ?: ITNetPush(identity.appId).also { properties["push"] = it }
}
