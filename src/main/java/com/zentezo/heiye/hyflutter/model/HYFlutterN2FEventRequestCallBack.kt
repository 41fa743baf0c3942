/*
 * Single-method callback that receives Flutter's reply, possibly null, to a posted native event.
 */
package com.zentezo.heiye.hyflutter.model

interface HYFlutterN2FEventRequestCallBack {
    fun callResult(result: Any?)
}
