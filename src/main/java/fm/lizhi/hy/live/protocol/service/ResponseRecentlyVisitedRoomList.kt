/*
 * Wraps one nullable list of recently visited rooms as a response struct; a null list and an empty
 * list remain distinct values.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.RecentlyVisitedRoom
import kotlin.jvm.JvmField

data class ResponseRecentlyVisitedRoomList(
        @JvmField
        var recentlyVisitedRoomList: List<RecentlyVisitedRoom>?
) : Struct
