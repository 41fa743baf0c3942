/*
 * Network reply carrying one integer call mode, zero by default.
 */
package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

class LiveSeatCallModeResponse : LiveBaseNetworkResponse() {

    var funCallMode :Int = 0
}
