/*
 * Mutable holder for live-room settings; every property starts as null or zero.
 */
package com.zentezo.hy.live.service.common.flutter.bean

class LiveFlutterLiveSaveRoomInfoBean {
    var welcome: String? = null
    var labelId: Long = 0
    /**
     * Cover is held as raw bytes, not text.
     */
    var cover: ByteArray? = null
    var liveId: Long = 0
    var intro: String? = null
    var title: String? = null
    var labelText: String? = null
}
