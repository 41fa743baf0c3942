package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A song's lyric file: its type and URL.
 */
data class Lyric(
    @JvmField
    var type: String?,
    @JvmField
    var url: String?
) : Struct
