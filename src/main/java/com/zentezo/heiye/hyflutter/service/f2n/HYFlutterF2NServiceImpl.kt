/*
 * Registers Flutter method-channel plugins with the inner plugin manager and passes each incoming
 * Dart call to the observers stored under that plugin's name. pluginObservers is the shared state.
 * The add methods fill it, the handler reads it on every call, and removeSubscribeFlutterEvent
 * clears it. Every reply to Dart is posted on the Main dispatcher through GlobalScope and wrapped
 * in invokeSafely. A subscriber can only be stored once a list exists for its plugin name, and
 * this class creates that list only when it registers the plugin itself.
 */
package com.zentezo.heiye.hyflutter.service.f2n

import channel.FlutterChannelPlugin
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hyflutter.inner.HYFlutterInnerManager
import com.zentezo.heiye.hyflutter.inner.plugin.HYFlutterMethodChannelEventObserver
import com.zentezo.heiye.hyflutter.model.HYFlutterF2NEventResponse
import com.zentezo.heiye.hyflutter.util.ChannelCode
import common.ChannelResult
import zc.FlutterLogger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HYFlutterF2NServiceImpl : HYFlutterIF2NServiceContract {
    /**
     * Maps a plugin name to the observers that get its calls. An entry appears only when this
     * class registers the plugin, so it stays missing for a plugin registered some other way.
     */
    private var pluginObservers: HashMap<String, ArrayList<HYFlutterF2NObserver>> = HashMap()
    /**
     * Uses a fixed plugin name and channel name, so repeated calls share one plugin and add
     * observers to one list.
     */
    override fun addSubscribeFlutterEvent(subscriber: HYFlutterF2NObserver?): FlutterChannelPlugin {
        MethodTracer.h(4735)
        val addSubscribeFlutterEvent = addSubscribeFlutterEvent(
            "FlutterPageChannel",
            "flutter.method.channel",
            subscriber
        )
        MethodTracer.k(4735)
        return addSubscribeFlutterEvent
    }

    // Runs the given reply, ignoring an IllegalStateException it throws
    private fun invokeSafely(function: () -> Unit) {
        MethodTracer.h(4737)
        try {
            function.invoke()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        MethodTracer.k(4737)
    }

    /**
     * Drops the observer list and the manager registration together. The next add for this name
     * therefore builds a fresh plugin instead of reusing the old one.
     */
    override fun removeSubscribeFlutterEvent(pluginName: String) {
        MethodTracer.h(4738)
        FlutterLogger.log("移除$pluginName" + "插件")
        this.pluginObservers.remove(pluginName)
        HYFlutterInnerManager.get().pluginManager().unregisterPlugin(pluginName)
        MethodTracer.k(4738)
    }

    override fun addSubscribeFlutterEvent(
        pluginName: String,
        channelName: String,
        subscriber: HYFlutterF2NObserver?
    ): FlutterChannelPlugin {
        MethodTracer.h(4736)
        // A non-null plugin here means the reuse path runs, and no new channel or handler is
        // created.
        val channelPlugin = HYFlutterInnerManager.get().pluginManager().getPlugin(pluginName)
        if (channelPlugin != null) {
            FlutterLogger.log("已经注册过$pluginName" + "插件,无需重复注册")
            // The list is not checked for duplicates. An observer added twice gets each call
            // twice. If no list exists for the name, the subscriber is not stored.
            subscriber?.run {
                pluginObservers[pluginName]?.add(this)
            }
        } else {
            FlutterLogger.log("启动注册$pluginName" + "插件")
            val plugin = FlutterChannelPlugin(pluginName, channelName).apply {
                HYFlutterInnerManager.get().pluginManager().registerPlugin(
                    this,
                    object : HYFlutterMethodChannelEventObserver {
                        // Looks up the map on each call rather than capturing a list. Observers
                        // added or removed after registration are seen by later calls.
                        override fun handleMethodChannelEvent(
                            pluginName: String,
                            plugin: FlutterChannelPlugin,
                            methodName: String,
                            argument: String,
                            methodResult: MethodChannel.Result
                        ) {
                            MethodTracer.h(4656)
                            // With no observer, the call is answered notImplemented so the Dart
                            // side's future still completes.
                            if (pluginObservers[pluginName].isNullOrEmpty()) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    invokeSafely {
                                        methodResult.notImplemented()
                                    }
                                }
                            }
                            // Each observer gets its own response callback tied to the same
                            // methodResult. When several observers reply, the extra replies only
                            // run inside invokeSafely.
                            pluginObservers[pluginName]?.let { observers ->
                                observers.forEach { observer ->
                                    runCatching {
                                        observer.handleFlutterF2NEvent(
                                            HYFlutterF2NEventResponse.create(
                                                methodName,
                                                argument,
                                                object : HYFlutterF2NEventResponseCallBack {
                                                    override fun success(result: Any?) {
                                                        MethodTracer.h(4464)
                                                        // The reply is queued on the Main dispatcher, not
                                                        // sent on the calling thread. success can therefore
                                                        // be called from any thread.
                                                        GlobalScope.launch(Dispatchers.Main) {
                                                            invokeSafely {
                                                                // The observer's raw result is wrapped in
                                                                // ChannelResult, so Dart always receives the built
                                                                // params shape and never the bare value.
                                                                methodResult.success(
                                                                    ChannelResult(result).buildParams()
                                                                )
                                                            }
                                                        }
                                                        MethodTracer.k(4464)
                                                    }

                                                    override fun error(
                                                        errorCode: String,
                                                        errorMessage: String?
                                                    ) {
                                                        MethodTracer.h(4466)
                                                        FlutterLogger.log("F2N${methodName}方法传输错误,errorCod:$errorCode,errorMessage:$errorMessage")
                                                        GlobalScope.launch(Dispatchers.Main) {
                                                            invokeSafely {
                                                                // Only the code and message reach Dart. The details
                                                                // argument is always null.
                                                                methodResult.error(errorCode, errorMessage, null)
                                                            }
                                                        }

                                                        MethodTracer.k(4466)
                                                    }

                                                    override fun notImplemented() {
                                                        MethodTracer.h(4468)
                                                        FlutterLogger.log("F2N${methodName}方法未实现")
                                                        GlobalScope.launch(Dispatchers.Main) {
                                                            invokeSafely {
                                                                methodResult.notImplemented()
                                                            }
                                                        }
                                                        MethodTracer.k(4468)
                                                    }


                                                }
                                            )
                                        )
                                    }.onFailure { throwable ->
                                        FlutterLogger.log("参数异常，数据解析失败${throwable.message}")
                                        // A failure here is reported to Dart as a success whose
                                        // ChannelResult carries PARAMS_ERROR and no data. Dart
                                        // gets a normal result it can inspect, not a platform
                                        // exception.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            invokeSafely {
                                                methodResult.success(
                                                    ChannelResult(
                                                        null,
                                                        ChannelCode.PARAMS_ERROR,
                                                        "参数错误"
                                                    ).buildParams()
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            MethodTracer.k(4656)
                        }
                    }
                )
            }
            // Creates the list after registerPlugin returns, so the handler sees it on later
            // calls. This line replaces any list already stored under the name.
            pluginObservers[pluginName] = ArrayList()
            subscriber?.run {
                pluginObservers[pluginName]?.add(this)
            }
            MethodTracer.k(4736)
            // Returns the new plugin. The reuse path below returns the one already held by the
            // manager.
            return plugin
        }
        MethodTracer.k(4736)
        return channelPlugin
    }
}
