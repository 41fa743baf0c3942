/*
 * Converts a cover status protobuf response into a mutable model. It copies only the fields the
 * response carries, so absent fields keep their defaults. statusContent and statusColor are never
 * set by the conversion and stay at their initial values until other code assigns them.
 */
package com.zentezo.hy.live.component.roomInfo.edit.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

class LiveRoomInfoEditCoverAuditStatusBizModel {

    companion object {

        const val TAG = "LiveRoomInfoEditCoverAuditStatusBizModel"

        /**
         * Each has-check guards one field. For example, a response carrying only a cover image
         * yields status 0, an empty coverAuditResult and the given URL.
         */
        fun from(resp: LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus): LiveRoomInfoEditCoverAuditStatusBizModel {
            // The i and o calls with the same number bracket this method's body for tracing.
            MethodTracer.i(3213)
            val editCoverStatusModel = LiveRoomInfoEditCoverAuditStatusBizModel()
            if (resp.hasStatus()) {
                editCoverStatusModel.status = resp.status
            }
            if (resp.hasCoverImage()) {
                editCoverStatusModel.coverURL = resp.coverImage
            }
            if (resp.hasCoverAuditResult()) {
                editCoverStatusModel.coverAuditResult = resp.coverAuditResult
            }
            MethodTracer.o(3213)
            return editCoverStatusModel
        }
    }

    var status: Int = 0

    var statusContent: String = ""
        set(value) {
            MethodTracer.i(3214)
            field = value
            MethodTracer.o(3214)
        }

    /**
     * Holds a color resource ID, not a resolved color value.
     */
    var statusColor: Int = R.color.standard_white_30

    var coverURL: String = ""
        set(value) {
            MethodTracer.i(3215)
            field = value
            MethodTracer.o(3215)
        }

    var coverAuditResult: String = ""
        set(value) {
            MethodTracer.i(3216)
            field = value
            MethodTracer.o(3216)
        }
}
