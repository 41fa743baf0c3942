/*
 * Posts three kinds of events through RDSAgent, one per method, with no state shared between
 * calls. Each method builds a fresh JSONObject from its arguments, logs any JSONException through
 * Logz, and posts the serialized object under its own event name. Each method is bracketed by
 * MethodTracer.i and MethodTracer.o with the same id.
 */
package com.zentezo.hy.basic.resx

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONException
import org.json.JSONObject

/**
 * 上报
 */
object DyResxReporter {
    fun reportSourceGet(key: String, state: Int, onResult: Boolean) {
        MethodTracer.i(47145)
        val object2JSON = JSONObject()
        try {
            object2JSON.put("key", key)
            // The state is stored as its decimal string, so state 2 is sent as "2", while onResult
            // stays a JSON boolean.
            object2JSON.put("state", state.toString())
            object2JSON.put("onResult", onResult)
        } catch (e: JSONException) {
            Logz.e(e)
        } finally {
            // Posting sits in finally, so the event is sent even when a put threw. In that case
            // the payload holds only the fields added before the failure, and MethodTracer.o still
            // pairs with the earlier i call.
            RDSAgent.postEvent("EVENT_SUPPORT_DYRESX_SOURCE_GET", object2JSON.toString())
            MethodTracer.o(47145)
        }
    }

    /**
     * 上报查询配置结果
     */
    fun reportQueryConfig(rcode: Int, resxSize: Int) {
        MethodTracer.i(47144)
        val object2JSON = JSONObject()
        try {
            // Both numbers go out as strings: rcode 0 and resxSize 12 give "rcode":"0" and
            // "resxSize":"12".
            object2JSON.put("rcode", rcode.toString())
            object2JSON.put("resxSize", resxSize.toString())
        } catch (e: JSONException) {
            Logz.e(e)
        } finally {
            RDSAgent.postEvent("EVENT_SUPPORT_DYRESX_QUERY_CONFIG", object2JSON.toString())
            MethodTracer.o(47144)
        }
    }

    /**
     * 上报下载结果
     */
    fun reportDownloadResult(key: String, code: Int, errMsg: String) {
        MethodTracer.i(47146)
        val object2JSON = JSONObject()
        try {
            object2JSON.put("key", key)
            object2JSON.put("errMsg", errMsg)
            // Every field in this payload is a JSON string, since code is converted with toString.
            object2JSON.put("code", code.toString())
        } catch (e: JSONException) {
            Logz.e(e)
        } finally {
            RDSAgent.postEvent("EVENT_SUPPORT_DYRESX_DOWNLOAD_RESULT", object2JSON.toString())
            MethodTracer.o(47146)
        }
    }
}
