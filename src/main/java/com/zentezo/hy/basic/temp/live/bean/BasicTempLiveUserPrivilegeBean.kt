/*
 * Holds a room privilege's bannable and kickable statuses, copied by from(); a null struct gives
 * an instance with both statuses left at 0.
 */
package com.zentezo.hy.basic.temp.live.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class BasicTempLiveUserPrivilegeBean {
    var bannableStatus: Int = 0
    var kickableStatus: Int = 0
    companion object {
        const val TAG = "BasicTempLiveUserPrivilegeBean"

        fun from(roomPrivilege: LZModelsPtlbuf.structRoomPrivilege?): BasicTempLiveUserPrivilegeBean {
            return BasicTempLiveUserPrivilegeBean().apply {
                roomPrivilege?.let {
                    bannableStatus = it.bannableStatus
                    kickableStatus = it.kickableStatus
                }
            }
        }
    }
}
