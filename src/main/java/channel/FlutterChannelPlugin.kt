package channel

import com.zentezo.heiye.hyflutter.inner.plugin.HYFlutterMethodChannelEventObserver
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * A named plugin on one method channel. Once added to an engine it opens the channel; each call
 * from Flutter goes to the observer the plugin manager registered, with the call's payload (its
 * "data" JSON text) as the argument.
 */
class FlutterChannelPlugin(val pluginName: String, val channelName: String) : FlutterPlugin,
    MethodChannel.MethodCallHandler {

    var channel: MethodChannel? = null
        private set

    var eventObserver: HYFlutterMethodChannelEventObserver? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, channelName).also {
            it.setMethodCallHandler(this)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Without an observer nobody handles the call.
        val observer = eventObserver ?: return result.notImplemented()
        // A map carries its payload under "data"; any other argument is the payload itself.
        val payload = if (call.arguments is Map<*, *>) call.argument<Any?>("data") else call.arguments
        val argument = payload?.toString() ?: ""
        observer.handleMethodChannelEvent(pluginName, this, call.method, argument, result)
    }
}
