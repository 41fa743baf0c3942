package plugin

import channel.FlutterChannelPlugin
import com.zentezo.heiye.hyflutter.inner.plugin.HYFlutterMethodChannelEventObserver

/**
 * The channel plugins of the Flutter container, by plugin name. Registering binds a plugin to the
 * observer its calls go to; a name holds one plugin.
 */
class HYFlutterPluginManager {

    private val plugins = HashMap<String, FlutterChannelPlugin>()

    @Synchronized
    fun registerPlugin(plugin: FlutterChannelPlugin, observer: HYFlutterMethodChannelEventObserver) {
        plugin.eventObserver = observer
        plugins[plugin.pluginName] = plugin
    }

    @Synchronized
    fun unregisterPlugin(pluginName: String) {
        plugins.remove(pluginName)?.eventObserver = null
    }

    @Synchronized
    fun getPlugin(pluginName: String): FlutterChannelPlugin? = plugins[pluginName]

    fun findPlugin(pluginName: String): FlutterChannelPlugin? = getPlugin(pluginName)
}
