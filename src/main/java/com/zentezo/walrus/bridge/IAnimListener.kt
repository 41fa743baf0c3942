/*
 * Receives start, success, error and cancel events for an animation, each tagged with the trace id
 * of one run; the error message may be null.
 */
package com.zentezo.walrus.bridge

interface IAnimListener {
    fun onStart(traceId: String)
    fun onSuccess(traceId: String)
    fun onError(traceId: String, errorMsg: String?)
    fun onCancel(traceId: String)
}
