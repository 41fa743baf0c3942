/*
 * Runs on the view after playback ends and decides what happens next. While the shown count is
 * below the prop count, it adds the increase count, shows the tips with the new count and
 * schedules the end. Otherwise it reports completion and clears the show state.
 */
package com.zalnera.loach.vap.widgets

import android.util.Log

internal class VideoCompleteRunnable(
    private val listener: VapAnimListener
) : Runnable {
    override fun run() {
        listener.provider.view.apply {
            Log.i(
                "animDemo",
                "onVideoComplete propCount: ${mAnimParams?.getHitExtraData()?.getPropCount()}HitExtraData: ${mAnimParams?.getHitExtraData()}"
            )
            // Replays the animation until the shown count reaches the prop count
            if (mAnimParams != null &&
                currentShowNumber < mAnimParams!!.getHitExtraData()!!.getPropCount()
            ) {
                val animParams = mAnimParams ?: return
                        currentShowNumber += animParams.getHitExtraData().getIncreaseCount()
                    logMessage("animId:${animParams.getAnimEffect()?.getAnimId()} , onAnimationEnd , procount is :${animParams.getHitExtraData().getPropCount()} currentShowNumber is:$currentShowNumber")
                    // Example: prop count 5, increase 2. The shown count goes from 0 to 2, which
                    // is still below 5, so the tips show x2 and the end is scheduled with 3.0.
                    if (currentShowNumber < animParams.getHitExtraData().getPropCount()) {
                        val anim = animParams.getAnimEffect()
                        if (anim != null) {
                            mLayoutTips.showTips(anim.getTipsImage(), anim.getTipsTitle(), anim.getTipsContent(), "x$currentShowNumber")
                        }
                        scheduleEnd(3.0f)
                        return
                    }
                // Reached when the increase meets or passes the prop count, so the tips show the
                // final count.
                val anim = animParams.getAnimEffect()
                if (anim != null) {
                    mLayoutTips.showTips(anim.getTipsImage(), anim.getTipsTitle(), anim.getTipsContent(), "x$currentShowNumber")
                }
                    scheduleEnd()
            } else {
                if (isShowing()) {
                    mVapAnimListener?.onComplete(this, loachView)
                }
                showState = false
            }
        }
    }
}
