/*
 * Lets the Flutter page decide what the back key does: each press is recorded, a
 * "backPressedEvent" is posted to Flutter, and BackPressResultCallback closes the page only if
 * Flutter does not report the event as handled.
 */
package com.zentezo.heiye.hyflutter.container

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.heiye.hyflutter.model.HYFlutterN2FEventRequest
import com.zentezo.navigator_lzflutter.router.view.FlutterNavActivity
import analytics.ClickAnalytics

/**
 * flutter页面，有返回按钮容器
 */
open class HYBackPressFlutterActivity : FlutterNavActivity() {

    /**
     * 物理返回键，先通知flutter侧，再根据结果决定是否关闭页面
     */
    override fun onBackPressed() {
        MethodTracer.h(1199)
        ClickAnalytics.recordBackPress()
        // super.onBackPressed is never called here, so the activity stays open unless the callback
        // pops the route.
        HYFlutterServiceManager.get().native2FlutterService()
            .postNativeEvent(
                HYFlutterN2FEventRequest.create(
                    "backPressedEvent",
                    null,
                    BackPressResultCallback()
                )
            )
        MethodTracer.k(1199)
    }
}
