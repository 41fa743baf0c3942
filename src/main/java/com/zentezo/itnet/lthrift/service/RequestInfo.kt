/*
 * Carries the URL, string headers and optional parameters of one request.
 */
package com.zentezo.itnet.lthrift.service

class RequestInfo(
    /**
     * 请求的 URL
     */
    var url: String?,
    /**
     * 请求头
     */
    var headers: Map<String, String>,
    /**
     * 请求参数
     */
    var params: Map<String, Any>?
)
