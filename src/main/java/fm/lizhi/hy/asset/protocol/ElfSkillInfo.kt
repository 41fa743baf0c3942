package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 精灵技能结构
 */
data class ElfSkillInfo(
    @JvmField
    var type: Int?,
    @JvmField
    var url: String?,
) : Struct
