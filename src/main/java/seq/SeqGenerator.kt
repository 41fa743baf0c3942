/*
 * Atomic increments give concurrent callers distinct numbers, starting at 1.
 */
package seq

import java.util.concurrent.atomic.AtomicLong

/**
 * 进程内递增的请求序号，用于关联请求与响应
 */
object SeqGenerator {
    private val seq = AtomicLong(0L)

    fun nextSeq(): Long {
        return seq.incrementAndGet()
    }
}
