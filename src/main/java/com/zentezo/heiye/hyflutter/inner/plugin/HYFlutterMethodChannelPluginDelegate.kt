package com.zentezo.heiye.hyflutter.inner.plugin

import pluginapi.PluginCall

import io.flutter.plugin.common.MethodChannel

import subscription.FlutterSubscription

interface HYFlutterMethodChannelPluginDelegate {
    /**
     * Handles one Flutter call for a subscription and answers it through result.
     */
    fun methodChannelPlugin(
        subscription: FlutterSubscription,
        flutterCall: PluginCall,
        result: MethodChannel.Result
    )
}
