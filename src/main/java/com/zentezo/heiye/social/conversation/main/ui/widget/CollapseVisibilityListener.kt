/*
 * Animator callback that marks the recommend view's room area gone, but only for an instance built
 * with isExpand false.
 */
package com.zentezo.heiye.social.conversation.main.ui.widget

import android.animation.Animator
import com.zentezo.hy.basic.ext.setGone

internal class CollapseVisibilityListener(
    private val isExpand: Boolean,
    private val view: SocialConversationMainOfficialRecommendView
) : (Animator?) -> Unit {
    override fun invoke(animator: Animator?) {
        if (!isExpand) {
            view.binding.clRoomArea.setGone()
        }
    }

}
