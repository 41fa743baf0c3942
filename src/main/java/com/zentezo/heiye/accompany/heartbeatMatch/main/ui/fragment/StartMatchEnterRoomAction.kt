/*
 * Handles the enter-room choice: it reports the click, closes the popup, then looks up the user's
 * live info and lets StartMatchUserStatusCallback decide whether to enter.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.heiye.accompany.heartbeatMatch.main.lanvoTix.AccompanyHeartbeatMatchMainLanvoTixService

internal class StartMatchEnterRoomAction(
    private val userId: Long,
    private val fragment: AccompanyHeartbeatMatchMainFragment
) : () -> Unit {

    override fun invoke() {
        AccompanyHeartbeatMatchMainLanvoTixService.get()
            .reportEnterRoomPlayAppClick(userId)
        // When popWindow is null, only the dismissal is skipped and the lookup still runs.
        fragment.popWindow?.dismiss()
        fragment.getCommonLiveNetworkService().getLiveInfoByUserId(
            userId,
            StartMatchUserStatusCallback(fragment, userId)
        )
    }
}
