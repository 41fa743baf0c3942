package com.zentezo.hy.live.service.roomOperation.bean

/**
 * The grab-crown game: the seat holding the top crown and the one crowned last.
 */
class LiveGrabCrownGameBean {
    var topGrabCrownBean: LiveGrabCrownSeatBean? = null
    var lastGrabCrownBean: LiveGrabCrownSeatBean? = null
}
