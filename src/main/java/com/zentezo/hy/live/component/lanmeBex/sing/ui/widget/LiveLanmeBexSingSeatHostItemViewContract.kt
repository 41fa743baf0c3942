/*
 * Declares what a sing host seat item must offer: show, hide and visibility intercepts,
 * stage-position and fade animations, rendering from a room host, a singer or a chorus seat, and
 * chorus lyric display.
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixUser

interface LiveLanmeBexSingSeatHostItemViewContract {
    fun resetFromChorus()
    fun isShow(): Boolean
    fun hide()
    fun show()
    fun cancelAnim()
    fun resetCurrentStageState()
    fun animateContainerToTargetPosition(durationMs: Long)
    fun animateContainerToOriginalPosition(durationMs: Long)
    fun resetInitState()
    fun renderFromRoomHost(host: LiveFunSeat)
    fun renderFromSinger(singer: MelnoRixUser)
    fun renderChorusSinger(chorus: LiveFunSeat?, targetUserId: Long, seat: Int)
    /**
     * Kotlin overrides cannot redeclare defaults, so needClear defaults to false in every
     * implementation.
     */
    fun showAvatarFrameView(needClear: Boolean = false)
    /**
     * The same rule applies here: endAction defaults to null, and callers may leave it out.
     */
    fun fadeInAnim(durationMs: Long, endAction: (() -> Unit)? = null)
    fun fadeOutAnim(durationMs: Long, endAction: (() -> Unit)? = null)
    fun interceptVisible(isIntercept: Boolean)
    fun renderChorusLyricView(bean: HYKTVSingingInfoBean?)
    fun isLyricViewVisible(): Boolean
}
