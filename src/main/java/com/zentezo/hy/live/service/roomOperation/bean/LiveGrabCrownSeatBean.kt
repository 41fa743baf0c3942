package com.zentezo.hy.live.service.roomOperation.bean

/**
 * A crowned seat of the grab-crown game: its user, seat and the crown avatar widget shown on it.
 */
class LiveGrabCrownSeatBean {
    var userId: Long = 0L
    var avatarWidgetUrl: String? = null
    var seatIndex: Int = 0
}
