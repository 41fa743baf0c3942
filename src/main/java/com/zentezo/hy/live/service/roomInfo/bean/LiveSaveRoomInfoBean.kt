/*
 * Open base holding the editable room fields, with the cover as raw protobuf bytes;
 * LiveFetchRoomInfoBean extends it with more fields.
 */
package com.zentezo.hy.live.service.roomInfo.bean

import com.google.protobuf.ByteString

/**
 *
 * desc   : 保存直播间基本信息的数据结构
 */
open class LiveSaveRoomInfoBean {

    var liveId: Long = 0L

    var title: String? = null

    var intro: String? = null

    var cover: ByteString? = null

    // 标签Id
    var labelId: Long = 0

    // 标签文案
    var labelText: String? = null

    var welcome: String? = null
}
