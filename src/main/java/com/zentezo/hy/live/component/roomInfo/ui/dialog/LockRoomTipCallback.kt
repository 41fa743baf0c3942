/*
 * Animation callback that ignores pause, repeat and per-frame steps, and on finish dismisses
 * whichever SafeDialog show() stored last.
 */
package com.zentezo.hy.live.component.roomInfo.ui.dialog

import com.opensource.svgaplayer.SVGACallback

class LockRoomTipCallback : SVGACallback {
    override fun onPause() = Unit
    override fun onFinished() = LiveLockRoomTipDialog.safeDialog.dismiss()
    override fun onRepeat() = Unit
    override fun onStep(frame: Int, percentage: Double) = Unit
}
