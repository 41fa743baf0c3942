/*
 * Copies action and liveId out of a protobuf push-action struct into a plain object.
 */
package com.zentezo.hy.live.component.common.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 统一LivePushAction
 */
class LivePushAction {
    var action: String? = null
    /**
     * Stays -1 until parse copies the struct's liveId.
     */
    var liveId: Long = -1L

    companion object {
        @JvmStatic
        fun parse(structLivePushAction: LZModelsPtlbuf.structLivePushAction): LivePushAction {
            return LivePushAction().apply {
                this.action = structLivePushAction.action
                this.liveId = structLivePushAction.liveId
            }
        }
    }
}
