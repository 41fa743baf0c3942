package com.zentezo.component.basetool.http

/**
 * One HTTP request: a null method is sent as GET; a timeout of 0 or less keeps the client's own.
 */
class Request(
    var url: String,
    var method: String? = null,
    var header: Map<String, String>? = null,
    var body: IBody<*>? = null,
    var timeout: Long = 0
)
