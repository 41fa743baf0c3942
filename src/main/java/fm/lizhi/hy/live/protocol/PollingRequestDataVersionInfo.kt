/*
 * Holds polling metadata from the server: the request interval, data version, trigger type and
 * trace id, all nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class PollingRequestDataVersionInfo(
        @JvmField var currentInterval: Int?,// 当前server端控制的请求间隔
        @JvmField var dataVersion: Long?,// 当前返回的请求数据版本
        @JvmField var triggerType: Int?,// 触发类型
        @JvmField var traceID: String?
) : Struct
