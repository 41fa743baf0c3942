/*
 * Holds the WeChat app credentials in companion properties that are shared across the whole
 * process.
 */
package com.zentezo.component.opensdk.weixin

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class WeiXinThirdManager {
    /**
     * Both values are null until they are set. WXHandlerActivity reads appId when it creates its
     * API object, so appId must be set before that activity starts.
     */
    companion object {
        //微信第三方用户申请的appId
        var appId: String? = null
            get() {
                MethodTracer.i(89646)
                val s = field
                MethodTracer.o(89646)
                return s
            }
            set(value) {
                MethodTracer.i(89647)
                field = value
                MethodTracer.o(89647)
            }

        //微信第三方用户申请的appSecret
        var appSecret: String? = null
            get() {
                MethodTracer.i(89648)
                val s = field
                MethodTracer.o(89648)
                return s
            }
            set(value) {
                MethodTracer.i(89649)
                field = value
                MethodTracer.o(89649)
            }
    }
}
