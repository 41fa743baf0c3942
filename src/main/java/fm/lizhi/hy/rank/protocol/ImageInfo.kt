/*
 * Struct holding one nullable avatar string, with no defaults given.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class ImageInfo(
    @JvmField
    var avatar: String?,
) : Struct
