/*
 * Groups skin, rank and skill data with an action; lists and their elements may be null.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class NoneElfInfo(
        @JvmField var skinList: List<ElfSkinInfo?>?,
        @JvmField var rankInfo: ElfRankInfo?,
        @JvmField var skillInfoList: List<ElfSkillInfo?>?,
        @JvmField var action: String?
) : Struct
