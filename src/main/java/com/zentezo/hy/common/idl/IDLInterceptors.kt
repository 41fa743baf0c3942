/*
 * Logs each IDL request at two hooks. onPrepare logs the request URL and parameters, and onDecode
 * logs the trace ID, the path and the response code.
 */
package com.zentezo.hy.common.idl

import com.zentezo.itnet.lthrift.service.ITInterceptor
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.RequestInfo
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * IDL 请求日志拦截器
 */
class IDLInterceptors : ITInterceptor {

    override fun <T> onDecode(traceID: String, path: String?, response: ITResponse<T>?) {
        Logz.tag("IDLInterceptors").i("onDecode# traceID = $traceID, path = $path result: ${response?.code}")
    }

    override fun onPrepare(traceID: String, path: String?, info: RequestInfo?) {
        // If info is null, both the URL and the parameters are printed as "null".
        Logz.tag("IDLInterceptors").i("onPrepare# path = ${info?.url}, params = ${info?.params.toString()}")
    }

    companion object
}
