/*
 * Contract for subscribing observers, which may be null, to events sent from Flutter, optionally
 * scoped to a plugin name and channel name. Each subscription returns a FlutterChannelPlugin, and
 * a subscription is removed by its string id.
 */
package com.zentezo.heiye.hyflutter.service.f2n

import channel.FlutterChannelPlugin

interface HYFlutterIF2NServiceContract {
    fun addSubscribeFlutterEvent(subscriber: HYFlutterF2NObserver?): FlutterChannelPlugin

    /**
     * @param pluginName 指Flutter端一些原生插件时的名称,例如 camera，
     * @param channelName 订阅的通道名称
     *
     */
    fun addSubscribeFlutterEvent(
        pluginName: String,
        channelName: String,
        subscriber: HYFlutterF2NObserver?
    ): FlutterChannelPlugin

    fun removeSubscribeFlutterEvent(subscriptionId: String)
}
