/*
 * Carries three nullable, mutable values in a Struct, each exposed to Java as a public field.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class PollingResponseDataVersionInfo(
    @JvmField var dataVersion: Long?,
    @JvmField var nextInterval: Int?,
    @JvmField var traceID: String?
): Struct
