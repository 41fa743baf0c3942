/*
 * Callback invoked when the Flutter navigator registers plugins during startup.
 */
package com.zentezo.heiye.hyflutter.inner.startup

import io.flutter.embedding.engine.plugins.PluginRegistry

interface HYFlutterStartupHandler {

    fun startUpFinishCallBack(registry: PluginRegistry?)
}
