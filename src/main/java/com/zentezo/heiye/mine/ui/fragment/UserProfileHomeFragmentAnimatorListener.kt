/*
 * When an animation ends, collapses the play status view to zero width through the held layout
 * params, then refreshes the fragment's play status, icon and medal views.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R

class UserProfileHomeFragmentAnimatorListener(
    private val params: ViewGroup.LayoutParams?,
    private val fragment: UserProfileHomeFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        MethodTracer.enter(82503)
        super.onAnimationEnd(animation)
        // With null params the width reset is skipped but all three refreshes still run; without a
        // fragment view the params change but are not reapplied.
        params?.apply {
            width = 0
            fragment.view?.findViewById<View>(R.id.vPlayStatusView)?.layoutParams = this
        }
        fragment.refreshPlayStatusView()
        fragment.refreshIconView()
        fragment.refreshMedalView()
        MethodTracer.exit(82503)
    }
}
