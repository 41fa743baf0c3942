/*
 * Mutable holder for the fields sent when saving live info; IDs default to 0 and the other fields
 * to null.
 */
package com.zentezo.hy.live.component.roomInfo.edit.network.model

import com.google.protobuf.ByteString

open class LiveRoomInfoEditSaveInfoBizModel {
    var cover: ByteString? = null
    var liveId: Long = 0
    var title: String? = null
    var intro: String? = null
    var labelId: Long = 0
    var labelText: String? = null
    var welcome: String? = null
}
