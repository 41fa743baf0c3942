/*
 * Hands out a single InviteFriendLogProvider, typed as its base class.
 */
package com.zentezo.heiye.mine.inviteFriend.main.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object MinInviteFriendMainLogUtil {
    fun getInviteFriendLog(): BasicAbstractLogProvider {
        return inviteFriendLog.value
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one provider.
     */
    private val inviteFriendLog: Lazy<InviteFriendLogProvider> = lazy { InviteFriendLogProvider() }

}
