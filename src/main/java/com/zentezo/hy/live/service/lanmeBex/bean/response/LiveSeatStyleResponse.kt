/*
 * Network reply with one seat-style code, left at 0 until set.
 */
package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

class LiveSeatStyleResponse :LiveBaseNetworkResponse() {

   // 嘉宾端麦位风格1.嘉宾主动上麦 2.用户上麦需房主同意 3.房主邀请用户上麦
    var mTargetStyle:Int = 0
}
