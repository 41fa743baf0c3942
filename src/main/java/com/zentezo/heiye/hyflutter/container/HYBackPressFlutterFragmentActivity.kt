/*
 * Flutter container activity that lets the Flutter side decide what the system back key does. A
 * back press posts a "backPressedEvent" to Flutter, and BackPressCallBack pops the current
 * FlutterBoost route unless Flutter replies true. onCreate finishes at once when the default
 * engine is not yet cached.
 */
package com.zentezo.heiye.hyflutter.container

import android.os.Bundle

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.heiye.hyflutter.model.HYFlutterN2FEventRequest
import com.zentezo.heiye.hyflutter.model.HYFlutterN2FEventRequestCallBack
import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterNavFragmentActivity

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor

import analytics.ClickAnalytics
import io.flutter.embedding.engine.FlutterEngineCache
import app.text.JsonUtils2

import com.idlefish.flutterboost.FlutterBoost

open class HYBackPressFlutterFragmentActivity : LZFlutterNavFragmentActivity() {
    /**
     * super.onBackPressed is never called here, so the activity closes only if the callback pops
     * the route.
     */
    override fun onBackPressed() {
        MethodTracer.enter(1381)
        ClickAnalytics.recordBackPress()
        // 将返回事件交给Flutter侧处理，未处理时关闭当前页面
        HYFlutterServiceManager.get().native2FlutterService().postNativeEvent(
            HYFlutterN2FEventRequest.create(
                "backPressedEvent",
                callBack = BackPressCallBack()
            )
        )
        MethodTracer.exit(1381)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(1380)
        // 默认引擎尚未缓存时，创建并缓存引擎后直接关闭当前页面
        if (!FlutterEngineCache.getInstance().contains("flutter_boost_default_engine")) {
            val engine = FlutterEngine(this)
            engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())

            FlutterEngineCache.getInstance().put("flutter_boost_default_engine", engine)
            // super.onCreate must still run before finish, since Android throws if an activity's
            // onCreate skips its super call.
            super.onCreate(savedInstanceState)
            this.finish()
            // Exit is recorded on this early-return path too, keeping each MethodTracer.enter
            // paired with an exit.
            MethodTracer.exit(1380)
            return
        }
        super.onCreate(savedInstanceState)
        MethodTracer.exit(1380)
    }

    class BackPressCallBack : HYFlutterN2FEventRequestCallBack {
        override fun callResult(result: Any?) {
            MethodTracer.enter(1265)
            // Expects a Map whose "data" is a JSON string; for example "true" parses to true and
            // keeps the page, while "false", a missing key, a non-String value or a non-Map result
            // give false or null and lead to a pop.
            val flutterEventData: Boolean? = ((result as? Map<*, *>)?.get("data") as? String)?.let {
                JsonUtils2.parse(it, Boolean::class.java)
            }
            if (flutterEventData != true) {
                FlutterBoost.instance().plugin.popRoute(null, null)
            }
            MethodTracer.exit(1265)
        }
    }
}
