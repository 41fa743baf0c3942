package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * pk 次数选项
 */
data class LivePKTimes(
    @JvmField var timeId: Int?,
    @JvmField var text: String?,
) : Struct
