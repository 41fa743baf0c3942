/*
 * Animator callback that makes the recommend view's room area visible, but only for an instance
 * built with isExpand true.
 */
package com.zentezo.heiye.social.conversation.main.ui.widget

import android.animation.Animator
import com.zentezo.hy.basic.ext.setVisible

internal class ExpandVisibilityListener(
    private val isExpand: Boolean,
    private val view: SocialConversationMainOfficialRecommendView
) : (Animator?) -> Unit {
    override fun invoke(animator: Animator?) {
        if (isExpand) {
            view.binding.clRoomArea.setVisible()
        }
    }

}
