/*
 * Copies a protocol noble level's id and name into a plain model through from().
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 *@描述 贵族等级
 */
class StructNobleLevel(
    var levelId: String? = null,
    var levelName: String? = null
) {

    companion object{
        fun from(privilege: LZModelsPtlbuf.structNobleLevel): StructNobleLevel {
            // The arguments are positional, so levelId must stay first and levelName second.
            return StructNobleLevel(
                privilege.levelId,
                privilege.levelName
            )
        }

    }
}
