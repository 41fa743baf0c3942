/*
 * Groups nullable noble status, level, privilege amount, icon and action string into one mutable
 * record.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class UserNoble(
    @JvmField var nobleStatus: Int?,
    @JvmField var nobleLevel: Int?,
    @JvmField var noblePrivilegeAmount: Int?,
    @JvmField var nobleIcon: NobleIcon?,
    @JvmField var action: String?
) : Struct
