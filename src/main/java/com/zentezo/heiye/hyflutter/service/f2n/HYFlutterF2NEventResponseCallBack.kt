/*
 * Callback for answering a Flutter event with success, error or notImplemented.
 */
package com.zentezo.heiye.hyflutter.service.f2n

interface HYFlutterF2NEventResponseCallBack {
    fun success(result: Any?)
    fun error(errorCode: String, errorMessage: String?)
    fun notImplemented()
}
