package com.zentezo.heiye.hyflutter.inner.plugin

import io.flutter.plugin.common.MethodChannel
import channel.FlutterChannelPlugin

/**
 * flutter MethodChannelping机制事件的observer
 */
interface HYFlutterMethodChannelEventObserver {

    /**
     * 处理MethodChannel调用事件
     */
    fun handleMethodChannelEvent(
        registerDiskCacheKey: String,
        call: FlutterChannelPlugin,
        method: String,
        arguments: String,
        result: MethodChannel.Result
    )
}
