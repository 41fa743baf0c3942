/*
 * Holds one match result: two result lists, a guest flag, a tips code and a tonight-safe flag.
 * Every field has a default, so a new instance is usable before any of them are filled in.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveHeartbeatMomentMatchResultBean {

    var heartbeatMomentResultList : List<LiveHeartbeatMomentResult> = arrayListOf()
        set(value) {
            // The tracer enter and exit calls wrap a plain assignment, so the list passed in is
            // stored as it is.
            MethodTracer.i(12451)
            field = value
            MethodTracer.o(12451)
        }

    var heartbeatMomentResultUserBeanList : List<LiveHeartbeatMomentResultUserBean> = arrayListOf()
    set(value) {
        MethodTracer.i(12452)
        field = value
        MethodTracer.o(12452)
    }
    /**
     * 是否是嘉宾
     */
    var isGuest: Boolean = false

    var matchTips:Int = -1

    /**
     * 今夜安全
     */
    var isTonightSafe:Boolean = false
}
