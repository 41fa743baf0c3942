/*
 * Holds a user's band string, when it was last received and a pretty flag, copied from a protocol
 * message.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class CommonPrettyBandBean(
    var band: String = "",
    var latelyReceivedTime: Long = 0,
    var pretty: Boolean = false,
) {
    companion object {
        /**
         * A null message yields null instead of a default bean, so callers can tell an absent band
         * from one that has empty or zero values.
         */
        fun from(prettyBand: LZModelsPtlbuf.structPrettyBand?): CommonPrettyBandBean? {
            return prettyBand?.let {
                CommonPrettyBandBean(
                    band = it.band,
                    latelyReceivedTime = it.latelyReceivedTime,
                    pretty = it.pretty,
                )
            }
        }
    }
}
