/*
 * Maps the four cover audit stages to the integer codes 0 through 3.
 */
package com.zentezo.hy.live.component.roomInfo.edit.network.model

object LiveRoomInfoCoverAuditStatusEnum {
    var SUBMIT_COVER_AUDIT_PRE = 0
    var SUBMIT_COVER_AUDIT_BEING = 1
    var SUBMIT_COVER_AUDIT_FAIL = 2
    var SUBMIT_COVER_AUDIT_SUCCESS = 3
}
