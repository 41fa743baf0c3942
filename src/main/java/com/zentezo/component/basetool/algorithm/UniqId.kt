/*
 * Builds ids from the current time in ms followed by a five-digit counter that keeps only its low
 * 16 bits (0 to 65535), so ids made in the same millisecond differ.
 */
package com.zentezo.component.basetool.algorithm

import java.util.concurrent.atomic.AtomicInteger

/**
 * 进程内唯一id：毫秒时间戳加自增序号
 */
object UniqId {

    private val sequence = AtomicInteger(0)

    @JvmStatic
    fun getUniqId(): String {
        val seq = sequence.getAndIncrement() and 0xffff
        return System.currentTimeMillis().toString() + String.format("%05d", seq)
    }
}
