/*
 * Internal contract exposing the component's plugin manager and startup manager, implemented by
 * HYFlutterInnerManager.
 */
package com.zentezo.heiye.hyflutter.inner

import com.zentezo.heiye.hyflutter.inner.startup.HYFlutterStartupManager
import plugin.HYFlutterPluginManager

/**
 * HyFlutter组件内部服务的contract
 *
 * [HYFlutterInnerManager]实现此接口提供服务
 */
interface HYFlutterIInnerServiceContract {

    fun pluginManager(): HYFlutterPluginManager

    fun startUpManager(): HYFlutterStartupManager
}
