/*
 * Holds a user's noble data (status, level, privilege amount, icons, action and effect URL) taken
 * from a protocol message. The nested level and icon parts are turned into their own model types,
 * so nothing in the result refers back to the protocol classes.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class CommonStructUserNoble(
    var nobleStatus: Int? = null,
    var structNobleLevel: StructNobleLevel? = null,
    var noblePrivilegeAmount: Int? = null,
    var structNobleIcon: StructNobleIcon? = null,
    var action: String? = null,
    var nobleEffectUrl: String? = null,
    var nobleDetailIcon: StructNobleIcon? = null,
) {
    companion object {
        /**
         * The level, icon and detail icon are converted through StructNobleLevel.from and
         * StructNobleIcon.from only when the message returns them, and otherwise stay null. The
         * two icon fields share one type, and the remaining numbers and strings are copied
         * directly.
         */
        fun from(userNoble: LZModelsPtlbuf.structUserNoble): CommonStructUserNoble {
            return CommonStructUserNoble(
                nobleStatus = userNoble.nobleStatus,
                structNobleLevel = userNoble.nobleLevel?.let { StructNobleLevel.from(it) },
                noblePrivilegeAmount = userNoble.noblePrivilegeAmount,
                structNobleIcon = userNoble.nobleIcon?.let { StructNobleIcon.from(it) },
                action = userNoble.action,
                nobleEffectUrl = userNoble.nobleEffectUrl,
                nobleDetailIcon = userNoble.nobleDetailIcon?.let { StructNobleIcon.from(it) },
            )
        }
    }
}
