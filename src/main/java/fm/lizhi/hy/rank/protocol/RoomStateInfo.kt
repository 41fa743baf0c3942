/*
 * Icon string plus a nullable list that may hold null entries.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class RoomStateInfo(
    @JvmField
    var iconURL: String?,
    @JvmField
    var descContents: List<String?>?,
) : Struct
