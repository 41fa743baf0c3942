/*
 * Struct record of two resource URLs plus wear status and type codes, all nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class ElfSkinInfo(
    @JvmField var effectResourceUrl: String?,
    @JvmField var staticResourceUrl: String?,
    @JvmField var wearStatus: Int?,
    @JvmField var type: Int?
): Struct
