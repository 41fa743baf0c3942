/*
 * Handles Flutter's reply to a back-press event by reading the reply's "data" string as a JSON
 * boolean and popping the current FlutterBoost route unless that boolean is true.
 */
package com.zentezo.heiye.hyflutter.container

import com.idlefish.flutterboost.FlutterBoost
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hyflutter.model.HYFlutterN2FEventRequestCallBack
import app.text.JsonUtils2 as JsonUtil

class BackPressResultCallback : HYFlutterN2FEventRequestCallBack {
    override fun callResult(result: Any?) {
        MethodTracer.h(1084)
        val resultMap = result as? Map<String, Any?>
        // A non-map result or a missing or non-string "data" gives null, which also closes the
        // page.
        val map = (resultMap?.get("data") as? String)?.let { JsonUtil.fromJson(it, Boolean::class.java) }
        // flutter侧未处理返回事件时，由native关闭当前页面
        if (map != true) {
            FlutterBoost.instance().plugin.popRoute(null, null)
        }
        MethodTracer.k(1084)
    }
}
