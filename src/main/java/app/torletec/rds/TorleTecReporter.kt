/*
 * Sends offline-package and offline svga telemetry through RDSAgent. Each method builds a JSON
 * payload and posts it under a fixed event name. Download success and failure share one finish
 * event and differ only by the result field. Except for postEnableOfflineSvga, each method catches
 * exceptions from building or posting and logs them through Logger2, so reporting never throws to
 * the caller.
 */
package app.torletec.rds

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.rds.RdsParam

import app.common.Logger2

import org.json.JSONObject

/**
 * 离线包相关埋点上报
 */
object TorleTecReporter {

    /**
     * 上报是否开启离线 svga
     */
    @JvmStatic
    fun postEnableOfflineSvga(enable: Int) {
        MethodTracer.i(47069)
        // The flag is sent as its decimal string, so an enable value of 1 is sent as "1".
        val param = RdsParam.create(
            "enable",
            enable.toString()
        )
        // Unlike the other methods, this one is not wrapped in try/catch and is the only one
        // exposed as a JVM static.
        RDSAgent.postEvent("EVENT_SUPPORT_SETTING_ENABLE_OFFLINE_SVGA", param.params)
        MethodTracer.o(47069)
    }

    /**
     * 上报下载离线包结果
     */
    fun reportDownloadFailed(pakHash: String, error: DownloadException?) {
        MethodTracer.i(47066)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("pakHash", pakHash)
            jsonObject.put("result", "1")
            // When the error is null, the string templates write the literal text "null". For
            // example, reportDownloadFailed("abc", null) sends
            // {"pakHash":"abc","result":"1","code":"null","errMsg":"null"}.
            jsonObject.put("code", "${error?.errorCode}")
            jsonObject.put("errMsg", "${error?.message}")
            RDSAgent.postEvent("EVENT_SUPPORT_TORLETEC_DOWNLOAD_FINISH", jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
        MethodTracer.o(47066)
    }

    /**
     * 上报下载离线包结果
     */
    fun reportDownloadSucceeded(pakHash: String) {
        MethodTracer.i(47065)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("pakHash", pakHash)
            // A result of "0" marks success. Code and errMsg are sent as empty strings so the
            // payload has the same keys as a failure.
            jsonObject.put("result", "0")
            jsonObject.put("code", "")
            jsonObject.put("errMsg", "")
            RDSAgent.postEvent("EVENT_SUPPORT_TORLETEC_DOWNLOAD_FINISH", jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
        MethodTracer.o(47065)
    }

    /**
     * 上报离线包拉取成功
     */
    fun reportGetSuccess(torleTecSize: Int, rcode: Int) {
        MethodTracer.i(47063)
        try {
            val jsonObject = JSONObject()
            // Both values are put as JSON numbers, not strings.
            jsonObject.put("torleTecSize", torleTecSize)
            jsonObject.put("rcode", rcode)
            RDSAgent.postEvent("EVENT_SUPPORT_TORLETEC_GET_SUCCESS", jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
        MethodTracer.o(47063)
    }

    /**
     * 上报开始下载离线包
     */
    fun reportDownloadStart(pakHash: String) {
        MethodTracer.i(47064)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("pakHash", pakHash)
            RDSAgent.postEvent("EVENT_SUPPORT_TORLETEC_START_DOWNLOAD", jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
        MethodTracer.o(47064)
    }

    /**
     * 上报替换路径结果
     */
    fun reportReplaceResult(beforeUrl: String, afterUrl: String, reason: Int? = null) {
        MethodTracer.i(47067)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("beforeUrl", beforeUrl)
            jsonObject.put("afterUrl", afterUrl)
            // When reason is null the key is left out of the payload entirely, rather than sent as
            // null.
            if (reason != null) {
                jsonObject.put("reason", reason)
            }
            RDSAgent.postEvent("EVENT_SUPPORT_TORLETEC_REPLACE_RESULT", jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
        MethodTracer.o(47067)
    }
}
