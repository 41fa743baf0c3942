/*
 * Turns ITClient callback outcomes into a Flutter channel reply. An error becomes a null success,
 * and an ITResponse becomes a map with code, msg and, when present, data. A success value that is
 * not an ITResponse gets no reply.
 */
package com.zentezo.net_lzflutter

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import io.flutter.plugin.common.MethodChannel.Result

class ReqCallback(private val result: Result) : MethodCallback<Any> {
    override fun onError(e: Exception) {
        MethodTracer.enter(382)
        if (e != null) {
            result.success(null)
        }
        MethodTracer.exit(382)
    }

    override fun onSuccess(t: Any) {
        MethodTracer.enter(383)
        if (t is ITResponse<*>) {
            val map: MutableMap<String, Any?> = mutableMapOf()
            map["code"] = t.code
            map["msg"] = t.msg
            // A null data leaves the "data" key out of the map rather than storing null.
            if (t.data != null) {
                map["data"] = t.data
            }
            result.success(map)
        }
        MethodTracer.exit(383)
    }
}
