/*
 * When the guide dialog closes, clears the fragment's guide flag and resumes top-card voice, but
 * only if the fragment is visible to the user.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog

class FragmentDismissListener(
    private val fragment: AccompanyHeartbeatMatchMainFragment
) : SimpleCenterDialog.DismissListener {

    override fun onDismiss() {
        fragment.isGuideShowing = false
        if (fragment.isVisibleToUser) {
            fragment.controlTopCardVoice(true)
        }
    }
}
