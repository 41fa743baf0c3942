/*
 * Checks the upload server's status endpoint with a blocking request and reports whether uploads
 * may continue. check runs the HTTP call on the caller's thread, reads the status code and body,
 * and calls onResult once. It reports OK only when the code is 200 and the body is exactly "ok".
 * Any other response, or any thrown error, gives BUSY.
 */
package com.dorvinia.cylavik.rds.upload

import com.dorvinia.cylavik.rds.config.okHttpClient
import com.dorvinia.cylavik.rds.delegate.RDSAgentDelegate
import com.dorvinia.cylavik.rds.util.d
import com.dorvinia.cylavik.rds.util.e
import okhttp3.Request

internal class ServerHealthChecker {

    enum class RESULT {
        /**
         * 客户端可继续调用上传接口
         */
        OK,
        /**
         * 服务端繁忙，客户端不要继续调用上传接口
         */
        BUSY
    }

    fun check(onResult: (RESULT) -> Unit) {
        runCatching {
            val request = getRequest()
            // execute() blocks until the response arrives, and use closes the response after the
            // body string has been read into the pair.
            okHttpClient.newCall(request).execute().use {
                it.code to (it.body?.string() ?: "")
            }
        }.onSuccess { (code, body) ->
            d("ServerHealthChecker", "ServerHealthChecker response code: $code body: $body")
            if (code == 200 && body == "ok") {
                onResult(RESULT.OK)
            } else {
                onResult(RESULT.BUSY)
            }
        }.onFailure {
            e("ServerHealthChecker", "failed request ServerHealthChecker", it)
            onResult(RESULT.BUSY)
        }
    }


    /**
     * The host is read from RDSAgentDelegate on every check, so a changed environment config takes
     * effect on the next call.
     */
    private fun getRequest(): Request = Request.Builder()
        .url(RDSAgentDelegate.getInstance().rdsEnvConfig.host + "/status")
        .build()


    companion object {
        const val TAG = "ServerHealthChecker"
    }
}
