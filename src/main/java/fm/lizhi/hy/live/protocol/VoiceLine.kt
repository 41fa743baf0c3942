/*
 * Bundles a voice line's name, color and code as nullable strings.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class VoiceLine(
    @JvmField var name: String?,
    @JvmField var color: String?,
    @JvmField var code: String?
) : Struct
