/*
 * Holds a mark's nullable url, text and type as a Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveMark(
    @JvmField var url: String?,
    @JvmField var text: String?,
    @JvmField var type: Int?
) : Struct
