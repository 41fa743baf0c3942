/*
 * Holds a talent's id and name, copied field by field from an LZModelsPtlbuf.Talent by the
 * companion create factory.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

data class Talent(
    var talentId: Long = 0L,
    var talentName: String? = null
) {
    companion object {
        fun create(t: LZModelsPtlbuf.Talent): Talent {
            return Talent(
                talentId = t.talentId,
                talentName = t.talentName
            )
        }
    }
}
