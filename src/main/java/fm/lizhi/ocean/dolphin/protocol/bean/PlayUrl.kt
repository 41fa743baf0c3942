package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A play URL of a song with its file type and expiry.
 */
data class PlayUrl(
    @JvmField
    var fileType: String?,
    @JvmField
    var url: String?,
    @JvmField
    var expire: String?
) : Struct
