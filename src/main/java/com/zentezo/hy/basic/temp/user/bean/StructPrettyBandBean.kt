/*
 * Copies a protocol pretty-band message into a mutable bean.
 */
package com.zentezo.hy.basic.temp.user.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class StructPrettyBandBean {
    var band: String = ""
    var latelyReceivedTime: Long = 0L
    var pretty: Boolean = false

    companion object {
        /**
         * Null input still returns a bean, keeping the defaults: empty band, zero time and pretty
         * false.
         */
        fun from(prettyBand: LZModelsPtlbuf.structPrettyBand?): StructPrettyBandBean {
            val bean = StructPrettyBandBean()
            prettyBand?.let {
                bean.band = it.band
                bean.latelyReceivedTime = it.latelyReceivedTime
                bean.pretty = it.pretty
            }
            return bean
        }
    }
}
