/*
 * Sends native events to Flutter through a registered plugin's method channel, with the page
 * channel as the default. Blank event names and unregistered plugins are logged and dropped;
 * otherwise the call runs on the main thread.
 */
package com.zentezo.heiye.hyflutter.service.n2f

import com.zentezo.heiye.hyflutter.inner.HYFlutterInnerManager
import com.zentezo.heiye.hyflutter.model.HYFlutterN2FEventRequest
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zc.FlutterEventArguments
import zc.FlutterLogger

class HYFlutterN2FServiceImpl : HYFlutterIN2FServiceContract {

    override fun postNativeEvent(request: HYFlutterN2FEventRequest) {
        // Delegates with a fixed channel name, so the same checks apply.
        postNativeEvent("FlutterPageChannel", request)
    }

    override fun postNativeEvent(pluginName: String, request: HYFlutterN2FEventRequest) {
        if (request.isEventNameBlank()) {
            FlutterLogger.log("N2F通道事件名称不能为空!")
            return
        }
        if (HYFlutterInnerManager.get().pluginManager().findPlugin(pluginName) == null) {
            FlutterLogger.log("${pluginName}插件未注册，无法发送对应通道事件!")
            return
        }
        // The plugin is looked up again on the main thread; if it or its channel is null by then,
        // nothing is sent or logged.
        GlobalScope.launch(Dispatchers.Main) {
            HYFlutterInnerManager.get().pluginManager().findPlugin(pluginName)?.channel?.invokeMethod(
                request.getEventName(), FlutterEventArguments(request.getParams()).build(), object : MethodChannel.Result {
                override fun success(result: Any?) {
                    FlutterLogger.log("N2F通道${request.getEventName()}事件传输成功,结果:$result")
                    //Flutter调用结果回调
                    request.getCallBack()?.callResult(result)
                }

                // Only success reaches the request's callback; errors and unimplemented methods
                // are logged, and the callback is never invoked.
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    FlutterLogger.log("N2F通道${request.getEventName()}事件传输错误，errorCode:${errorCode},errorMessage:${errorMessage},errorDetails:${errorDetails}")
                }

                override fun notImplemented() {
                    FlutterLogger.log("Flutter${request.getEventName()}方法未实现")
                }
            }
            )
        }
    }
}
