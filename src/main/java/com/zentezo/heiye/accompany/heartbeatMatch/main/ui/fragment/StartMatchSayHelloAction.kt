/*
 * Handles the say-hello choice: it reports the click, closes any popup, and opens the user's
 * social detail page.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.heiye.accompany.heartbeatMatch.main.lanvoTix.AccompanyHeartbeatMatchMainLanvoTixService
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainSuccessEffectView
import navigation.SocialNavigator

internal class StartMatchSayHelloAction(
    private val userId: Long,
    private val fragment: AccompanyHeartbeatMatchMainFragment,
    private val successEffectView: AccompanyHeartbeatMatchMainSuccessEffectView
) : () -> Unit {

    override fun invoke() {
        AccompanyHeartbeatMatchMainLanvoTixService.get()
            .reportSayHelloAppClick(userId)
        fragment.popWindow?.dismiss()
        // The effect view supplies the Context for navigation and is otherwise unused here.
        SocialNavigator.openSocialDetail(successEffectView.context, userId)
    }
}
