/*
 * Carries the room and detail ids from a countdown push; from() copies just those two ids out of
 * the protobuf liveCountdownPushInfo into a new bean inside MethodTracer.aop.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveLanmeBexCountdownPushInfoBean {
    /** 直播间ID */
    var liveId: Long = 0L

    /** 详情ID */
    var detailId: Long = 0L

    companion object {

        const val TAG = "LiveLanmeBexCountdownPushInfoBean"

        fun from(data: LZModelsPtlbuf.liveCountdownPushInfo): LiveLanmeBexCountdownPushInfoBean = MethodTracer.aop {
            LiveLanmeBexCountdownPushInfoBean().also {p->
                p.liveId = data.liveId
                p.detailId = data.detailId
            }
        }
    }
}
