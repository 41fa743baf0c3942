/*
 * A callback pair keyed by a trace id and path. onPrepare gets the request info before sending,
 * and onDecode gets the decoded response. The path, params and result may all be null.
 */
package com.zentezo.itnet.lthrift.service

interface ITInterceptor {
    /**
     * 拦截器，这个方法在request发出前调用
     * 你可以在这个方法中修改请求的参数，或者输出一些log
     *
     * @param params 这次请求的信息
     */

    fun onPrepare(traceID: String, path: String?, params: RequestInfo?)


    fun <T> onDecode(traceID: String, path: String?, result: ITResponse<T>?)

}
