package com.braratix.dns.sonar

import com.braratix.dns.sonar.bean.ProbeBean

/**
 * One way of probing an address (ping, TCP connect): the cost of each attempt, in ms.
 */
internal interface IProbe {
    fun execute(
        dest: String,
        port: Int,
        ping_count: Int,
        interval: Long,
        timeout: Int,
        packet_size: Int = 56
    ): ProbeBean?
}
