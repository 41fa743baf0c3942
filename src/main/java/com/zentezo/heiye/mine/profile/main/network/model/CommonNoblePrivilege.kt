/*
 * Wraps a noble privilege taken from a protocol message, pairing the user's noble details with a
 * highlight status value.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class CommonNoblePrivilege(
    var structUserNoble: CommonStructUserNoble? = null,
    var highlightStatus: Int? = null,
) {
    companion object {
        /**
         * The noble details are converted only when the message returns them; otherwise
         * structUserNoble stays null, while highlightStatus is copied as is.
         */
        fun from(privilege: LZModelsPtlbuf.structNoblePrivilege): CommonNoblePrivilege {
            return CommonNoblePrivilege(
                structUserNoble = privilege.noble?.let { CommonStructUserNoble.from(it) },
                highlightStatus = privilege.highlightStatus,
            )
        }
    }
}
