/*
 * Mutable Struct of five nullable strings; with no defaults, every constructor argument is
 * required.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class RoomActivityInfo(
    @JvmField
    var iconUrl: String?,
    @JvmField
    var title: String?,
    @JvmField
    var desc: String?,
    @JvmField
    var backgroundURL: String?,
    @JvmField
    var descColor: String?,
) : Struct
