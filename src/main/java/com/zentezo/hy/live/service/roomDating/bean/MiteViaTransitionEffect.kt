/*
 * Adds a start timestamp, zero by default, to the inherited effect fields.
 */
package com.zentezo.hy.live.service.roomDating.bean

class MiteViaTransitionEffect(
) : MiteViaEffect() {
    var startTimeStamp = 0L
}
