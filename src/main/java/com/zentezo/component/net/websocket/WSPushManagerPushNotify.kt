package com.zentezo.component.net.websocket

import android.os.Bundle
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * @Description 通知推流回调
 */
internal fun notifyPushObservers(appId: String, info: Bundle) {
    MethodTracer.enter(8492)
    // An appId with no list is a silent no-op; the handles run synchronously, in list order.
    WSPushManager.pushObserverListMap.get(appId)?.forEach { handle ->
        handle.onPush(appId, info)
    }
    MethodTracer.exit(8492)
}
