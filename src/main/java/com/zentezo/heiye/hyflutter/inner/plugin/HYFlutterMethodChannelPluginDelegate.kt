/*
 * Contract for handling a Flutter method call that arrives on a channel plugin and answering it
 * through the given MethodChannel.Result.
 */
package com.zentezo.heiye.hyflutter.inner.plugin

import io.flutter.plugin.common.MethodCall

import io.flutter.plugin.common.MethodChannel

import channel.FlutterChannelPlugin

interface HYFlutterMethodChannelPluginDelegate {
    fun methodChannelPlugin(
        subscription: FlutterChannelPlugin,
        flutterCall: MethodCall,
        result: MethodChannel.Result
    )
}
