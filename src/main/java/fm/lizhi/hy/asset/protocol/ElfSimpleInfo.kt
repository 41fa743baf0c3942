/*
 * Mutable Struct record of two resource URLs, two Long guard values and two integer codes, each
 * nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class ElfSimpleInfo(
    @JvmField var effectResourceUrl: String?,
    @JvmField var staticResourceUrl: String?,
    @JvmField var currentGuardValues: Long?,
    @JvmField var nextLevelGuardValues: Long?,
    @JvmField var quoteType: Int?,
    @JvmField var needShow: Int?
): Struct
