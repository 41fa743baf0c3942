/*
 * Carries one label's id, update time, name and tab id as a Struct.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class TabLabelInfo(
    @JvmField
    var labelID: Long?,
    @JvmField
    var labelUpdateTime: Long?,
    @JvmField
    var labelName: String?,
    @JvmField
    var tabID: String?
) : Struct
