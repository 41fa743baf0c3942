/*
 * A Struct holding a nullable type, version and performance ID; data-class equality compares all
 * three.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGroupEmotionInfo(
        @JvmField var type: Int?,
        @JvmField var version: Int?,
        @JvmField var performanceId: String?
) : Struct
