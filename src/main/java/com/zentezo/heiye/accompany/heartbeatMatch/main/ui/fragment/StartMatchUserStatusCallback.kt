/*
 * Decides from a fetched user status whether to enter that user's room or show a leave-room toast.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.heiye.accompany.R
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.zentezo.spider.toast.manager.toastShort

internal class StartMatchUserStatusCallback(
    private val fragment: AccompanyHeartbeatMatchMainFragment,
    private val userId: Long
) : (UserStatusBean?) -> Unit {

    override fun invoke(bean: UserStatusBean?) {
        // A null status ends silently, with neither room entry nor toast.
        bean ?: return
        // only statuses 2 and 3 lead into the user's room
        if (bean.status == 2 || bean.status == 3)
            fragment.enterRoomPlay(bean.liveId, userId)
        else toastShort(R.string.accompany_heartbeat_match_main_leave_room)
    }
}
