/*
 * Turns a protocol structLiveBond into a LiveFunLineData. It builds one LiveMicLine per
 * liveMicBondList entry, in list order, through LiveMicLine.from.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveFunLineData {
    var liveMicLineList: MutableList<LiveMicLine> = ArrayList()

    companion object {
        fun from(structLiveBond: LZModelsPtlbuf.structLiveBond?): LiveFunLineData {
            val data = LiveFunLineData()
            // A null bond or an empty bond list returns data with an empty liveMicLineList, never
            // null.
            if (structLiveBond?.liveMicBondList?.isNotEmpty() == true) {
                structLiveBond.liveMicBondList.forEach {
                    data.liveMicLineList.add(LiveMicLine.from(it))
                }
            }

            return data
        }
    }
}
