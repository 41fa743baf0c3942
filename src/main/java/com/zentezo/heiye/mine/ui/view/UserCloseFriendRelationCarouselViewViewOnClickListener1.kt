/*
 * Click callback that opens the user page for the carousel's last (topmost) card, whose id holds
 * its entry index.
 */
package com.zentezo.heiye.mine.ui.view

import kotlin.jvm.functions.Function0

internal class UserCloseFriendRelationCarouselViewViewOnClickListener1(private val carouselView: UserCloseFriendRelationCarouselView) :
        Function0<Unit> {
    override fun invoke() {
        performClick()
    }

    fun performClick() = carouselView.openUserPlusAt(carouselView.topInView.id)
}
