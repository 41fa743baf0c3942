/*
 * Bridges the Flutter method channel "log_lzflutter" to native logging. onAttachedToEngine creates
 * the channel and registers this object as its handler, and onDetachedFromEngine clears that
 * handler. onMethodCall sends the "d", "i", "w" and "e" calls to the matching Logz level. The
 * channel field is assigned only in onAttachedToEngine, so calling onDetachedFromEngine first
 * would touch an uninitialized lateinit.
 */
package com.zentezo.log_lzflutter

import android.os.Build
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** LogLzflutterPlugin */
class LogLzflutterPlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  lateinit var channel : MethodChannel

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    MethodTracer.h(419)
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "log_lzflutter")
    channel.setMethodCallHandler(this)
    MethodTracer.k(419)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    MethodTracer.h(420)
    when(call.method) {
      "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
      "d", "i", "w", "e" -> {
        // If the "tag" or "format" key is missing, the value is null, and the call then ends in
        // notImplemented instead of being logged.
        val tag = call.argument<String>("tag")
        val format = call.argument<String>("format")
        if (tag != null && format != null) {
          when(call.method) {
            "d" -> Logz.tag(tag).d(format)
            "i" -> Logz.tag(tag).i(format)
            "w" -> Logz.tag(tag).w(format)
            "e" -> Logz.tag(tag).e(format)
            else -> Logz.tag(tag).i(format)
          }
          // Replies to Dart with the logged text. For example, "w" with tag "net" and format
          // "timeout" logs at warn level and returns "timeout".
          result.success(format)
        } else {
          result.notImplemented()
        }
      }
      else -> result.notImplemented()
    }
    MethodTracer.k(420)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    MethodTracer.h(425)
    channel.setMethodCallHandler(null)
    MethodTracer.k(425)
  }

  companion object
}
