/*
 * Hooks the host app supplies: registering plugins on a Flutter engine, and opening a native page
 * by route path.
 */
package com.zentezo.navigator_lzflutter.router

import io.flutter.embedding.engine.plugins.PluginRegistry

interface INavigatorlzFlutter {
    //注册flutter创建的engine 的plugins
    fun registryPlugins(plugins: PluginRegistry?)


    //打开native页面的实现
    fun openNativePage(routerPath: String, params: Map<String, Any>?, requestCode: Int)

}
